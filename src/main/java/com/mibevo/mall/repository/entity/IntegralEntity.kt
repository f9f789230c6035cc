/*
 * Holds one points record's id, reason, time and points text, each defaulting to an empty string.
 */
package com.mibevo.mall.repository.entity

data class IntegralEntity(
    val id: String = "",
    val reason: String = "",
    val time: String = "",
    val pointsStr: String = ""
)
