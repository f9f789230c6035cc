/*
 * Describes one free-shipping list entry: display strings plus a numeric status.
 */
package com.mibevo.mall.repository.entity

/**
 * Every field has a default, so absent values become empty strings or 0.
 */
data class FreeShippingListEntity(
    /**活动id*/
    val id: String = "",
    /**活动名称*/
    val activityName: String = "",
    /**活动时间*/
    val activityTime: String = "",
    /**活动状态*/
    val status: Int = 0,
    /**配送方式字符串*/
    val deliveryTypeStr: String = ""
)
