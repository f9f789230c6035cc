/*
 * Holds one order's summary as preformatted strings plus its goods list, with a mutable check flag
 * that starts true.
 */
package com.mibevo.mall.repository.entity

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
data class CombineOrderDeliveryItemEntity(
    val orderSn: String = "", // 订单编号
    val createTime: String = "", // 下单时间
    val status: String = "",
    val statusStr: String = "",
    val goodsList: MutableList<RawOrderEntity.GoodsListEntity> = mutableListOf(),
    val goodsCount: String = "",
    val payAmountStr: String = "",
    var check: Boolean = true
)
