/*
 * Holds a code, name and subName, each defaulting to an empty string.
 */
package com.mibevo.mall.repository.entity

data class VendorManageMenuEntity(
    val code:String="",
    val name:String="",
    val subName:String="",
)
