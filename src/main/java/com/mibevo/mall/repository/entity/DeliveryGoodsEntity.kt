package com.mibevo.mall.repository.entity

/**
 * decs: 待发货商品
 */

data class DeliveryGoodsEntity(
    var receiverName: String = "",
    var receiverMobile: String = "",
    var receiverAddress: String = "",
    var shippedNum: Int = 0,
    var goodsList: MutableList<GoodsEntity> = mutableListOf(),
)
