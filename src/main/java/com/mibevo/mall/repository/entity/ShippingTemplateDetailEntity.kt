/*
 * Describes a shipping template as plain data: template flags, then delivery areas that each carry
 * first and next item pricing, optional weight-range prices and two mutable display fields. Every
 * property has a default, so an empty instance can be built with no arguments.
 */
package com.mibevo.mall.repository.entity

/**
 * 物流模板详情
 * @param billingType 计费方式(1=按重量 2=按件数)
 */
data class ShippingTemplateDetailEntity(
    val id: String = "",
    val name: String = "",
    val freeShipping: Boolean = false,
    val billingType: String = "1",
    val deliveryAreaList: List<DeliveryAreaEntity> = listOf(),
    val systemItem: Boolean = false,

    val updateTime: String = "",
    var defaultFlag: Boolean = false
) {
    /**
     * @param billingType 计费方式(1=按重量 2=按件数)
     */
    data class DeliveryAreaEntity(
        var areaId: AreaIdEntity = AreaIdEntity(),
        var areaNameList: List<String> = listOf(),
        val firstItem: String = "",
        val firstItemPrice: String = "",
        val nextItem: String = "",
        val nextItemPrice: String = "",
        val nonFixedWeightList: List<DynamicWeightEntity> = listOf(),

        // 界面展示扩展
        var expanded: Boolean = false, // 默认折叠
        var billingType: String = "1" // 计费方式(1=按重量 2=按件数)
    )

    /**
     * One weight band and its price, all kept as unparsed strings that default to empty.
     */
    data class DynamicWeightEntity(
        val minWeight: String = "",
        val maxWeight: String = "",
        val price: String = ""
    )
}
