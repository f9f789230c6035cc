/*
 * Carries an order's logistics update as mutable strings that default to empty.
 */
package com.mibevo.mall.repository.entity

data class UpdateOrderModifyLogisticsInfo(
    var id:String = "",
    var expressId:String = "",
    var trackNo:String = "",
    var deliveryType:String = "",
)
