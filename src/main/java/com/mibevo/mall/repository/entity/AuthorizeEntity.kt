/*
 * Pairs a web URL with a dialog message, both empty strings by default.
 */
package com.mibevo.mall.repository.entity

data class AuthorizeEntity(
    val webUrl: String = "",
    val dialogMsg: String = ""
)
