package com.mibevo.mall.repository.entity

/**
 * - Description:商品管理-消息推送
 */
data class AddGoodsNotifyEntity(
    val id:String?=null,
    val switchStatus:Boolean?=null,
    val remindHour:String?=null,
    val remindMinute:String?=null,
    val remindContent:String?=null,
)
