/*
 * Holds ten order-summary strings, with amounts and counts kept as text next to their
 * descriptions, and every field defaults to an empty string.
 */
package com.mibevo.mall.repository.entity

data class HomeOrderEntity(
    val amountStr: String = "",
    val count: String = "",
    val customerPriceStr: String = "",
    val amountDesc: String = "",
    val countDesc: String = "",
    val customerDesc: String = "",
    val toBePaidCount: String = "",
    val toBeDeliveredCount: String = "",
    val refundCount: String = "",
    val sendCount: String = ""
)
