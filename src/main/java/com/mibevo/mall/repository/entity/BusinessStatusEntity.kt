package com.mibevo.mall.repository.entity

/**
 * 营业状态 Entity
 */
data class BusinessStatusEntity(
    val businessStatus: Boolean = false, // 营业状态
    val autoOpen: Boolean = false, // 是否自动营业
    val autoOpenTime: String = "", // 自动营业时间
    val openAllDay: Boolean = false, // 是否全天营业
    val businessDate: List<String> = emptyList(), // 营业日期
    val businessTimeStartHour: String = "", // 营业开始时间的小时
    val businessTimeStartMinute: String = "", // 营业开始时间的分钟
    val businessTimeEndHour: String = "", // 营业结束时间的小时
    val businessTimeEndMinute: String = "", // 营业结束时间的分钟
)
