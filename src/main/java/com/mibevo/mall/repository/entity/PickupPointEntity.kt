package com.mibevo.mall.repository.entity

/**
 * 自提点
 *
 */
data class PickupPointEntity(
    val id: String = "",      // 自提点id
    val name: String = "",    // 自提点名称
    val mobile: String = "",   // 自提点手机号码
    val area: String = "",     // 自提点区域
    val address: String = "",  // 自提点详细地址
    val businessDate: List<String> = listOf(), // 营业日期
    val businessTimeStartHour: String = "",    // 营业时间开始时
    val businessTimeStartMinute: String = "",  // 营业时间开始分
    val businessTimeEndHour: String = "",      // 营业时间结束时
    val businessTimeEndMinute: String = "",    // 营业时间结束分
    val areaIds: List<String> = listOf()
)
