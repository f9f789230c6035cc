/*
 * Read-only currency record of code, name and symbol, each defaulting empty.
 */
package com.mibevo.mall.repository.entity

data class CurrencyEntity(
    val code: String = "",
    val name: String = "",
    val symbol: String = ""
)
