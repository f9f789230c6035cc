package com.mibevo.mall.repository.entity

/**
 * 满额包邮
 */
data class FreeShippingEntity(
    var id: String = "",//优惠ID
    var activityName: String = "",//优惠名称
    var startTime: Long = 0L,//有效期开始时间
    var endTime: Long = 0L, //结束时间
    var deliveryTypeList: List<String> = listOf(),//配送方式
    val deliveryTypeStr: String = "",//配送方式文字
    var productFlag: String = "",//商品范围
    val status: Int = 0,
    val spuList: List<PromotionEntity> = listOf(),//指定商品列表
    var ruleList: List<RuleEntity> = listOf(),//规则列表
    var freeShippingRange: String = "",//包邮范围
    var promotionOverlay: List<String> = listOf(),//促销叠加
    val promotionOverlayStr: List<String> = listOf(),//促销叠加文字
    var alwaysEffectiveFlag: String = "",// 是否长期有效
    var spuIdList: List<String> = listOf(), // 此规则下的商品
) {
    /**
     * Equality and copy() cover only the constructor fields; inputInfo lives in the body, so
     * copies start with it empty.
     */
    data class RuleEntity(
        var type: String = "1",//类型 1 -依据金额,2-依据数量
        var limit: String = "", //输入的限制数量或金额
        var areaId: AreaIdEntity = AreaIdEntity(), // 区域 ID 数组
        var areaNameList: List<String> = listOf(),//区域名称数组
    ) {
        // 设置输入内容时同步更新限制值
        var inputInfo: String = ""
            set(value) {
                field = value
                // The sync runs one way only: assigning limit directly leaves inputInfo unchanged,
                // so the two can differ.
                limit = value
            }
    }
}
