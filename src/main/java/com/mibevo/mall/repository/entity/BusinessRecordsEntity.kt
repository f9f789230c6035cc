/*
 * Immutable value for one business record entry; prices, refund amounts and quantity are kept as
 * Strings, and only completeTime is numeric.
 */
package com.mibevo.mall.repository.entity

data class BusinessRecordsEntity(
    val time: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val priceStr: String = "",
    val refundPriceStr: String = "",
    val specDesc: String = "",
    val numStr: String = "",
    val refundAmount: String = "",
    val completeTime: Long = 0
)
