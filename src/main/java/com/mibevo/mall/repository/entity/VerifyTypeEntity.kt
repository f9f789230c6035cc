/*
 * Pairs a verification type code with a name and two hint strings.
 */
package com.mibevo.mall.repository.entity

data class VerifyTypeEntity(
        val type: String = "",
        val name: String = "",
        val hintName: String = "",
        val hint: String = ""
)
