/*
 * Holds four nullable values with no defaults.
 */
package com.mibevo.mall.repository.entity

/**
 * Every argument must be passed explicitly, but any of them may be null.
 */
data class GTApi1Entity(
    val success: Int?,
    val challenge: String?,
    val gt: String?,
    val gtServerStatus: String?
)
