/*
 * Immutable refund item value whose fields are all Strings, including price, quantity, refund cap
 * and shipping fee, each with a default.
 */
package com.mibevo.mall.repository.entity

data class BusinessRefundEntity(
    val id: String = "",
    val name: String = "",
    val price: String = "",
    val num: String = "",
    val specDesc: String = "",
    val imageUrl: String = "",
    val maxRefundPrice: String = "",
    val shippingFee: String = ""
)
