/*
 * Holds an order's current and previous goods amount and shipping fee as strings, plus the
 * editable newPrice and newShippingFee. distribution is true only when type is "2".
 */
package com.mibevo.mall.repository.entity

data class OrderModifyPriceEntity(
    var orderSn: String = "",
    var type: String = "",
    /**
     * 商品实付金额
     */
    val goodsPayAmount: String = "",
    /**
     * 物流费
     */
    val shippingFee: String = "",
    /**
     * 上一次商品总价
     */
    val prevGoodsPayAmount: String = "",
    /**
     * 上一次运费
     */
    val prevShippingFee: String = "",

    var newPrice: String = "",
    var newShippingFee: String = ""
) {
    /**
     * true:关联第三方称为配送中
     */
    val distribution get() = type == "2"
}
