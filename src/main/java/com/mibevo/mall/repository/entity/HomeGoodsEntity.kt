/*
 * Holds four goods-count and message strings, and every field defaults to an empty string.
 */
package com.mibevo.mall.repository.entity

data class HomeGoodsEntity(
    val onSaleCount: String = "",
    val offShelfCount: String = "",
    val changeMessage: String = "",
    val remindMessage: String = ""
)
