/*
 * Holds a tag and description pair, both defaulting to empty strings.
 */
package com.mibevo.mall.repository.entity

data class HomeGoodsChangeEntity(
    val tag: String = "",
    val description: String = ""
)
