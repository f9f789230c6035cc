/*
 * Immutable holder of a vendor's version, status text and payment flag; every field has a default,
 * so it can be built with no arguments.
 */
package com.mibevo.mall.repository.entity

data class VendorStatusEntity(
    val versionCode: String = "",
    val versionName: String = "",
    val statusName: String = "",
    val statusDesc: String = "",
    val updateStr: String = "",
    val rightsUrl: String = "",
    val status: String = "",
    val payed: Boolean = false
)
