/*
 * Pairs one specification name with its value, both plain strings.
 */
package com.mibevo.mall.repository.entity

data class SimpleSpecEntity(
    val specName: String = "",
    val specValue: String = ""
)
