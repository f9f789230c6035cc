package com.mibevo.mall.repository.entity

/**
 * 标签详情实体
 */
data class LabelDetailEntity(
    var id: String = "",
    var name: String = "",
    var type: String = "",
    var condition: String = "",
    var lastTimeType: String = "",
    var days: String = "",
    var startTime: Long = 0, // 活动开始时间
    var endTime: Long = 0, // 活动结束时间
    var minConsumeTimes: String = "",
    var maxConsumeTimes: String = "",
    var minConsumeAmount: String = "", // 交易金额最小值
    var maxConsumeAmount: String = "", // 交易金额最大值
    var minPerCustomerTrans: String = "", // 单客户交易金额最小值
    var maxPerCustomerTrans: String = "", // 单客户交易金额最大值
    var productList: MutableList<PromotionEntity> = mutableListOf()
)
