/*
 * Read-only status record with type code, tips, button text and destination code.
 */
package com.mibevo.mall.repository.entity

data class WxPayConfigStatusEntity(
    val configType: Int = 0,
    val tips: String = "",
    val btnText: String = "",
    val dest: Int = 0,
    val realNameType: String = "",
)
