/*
 * Holds a vendor page's ID, name, introduction, update time and two URLs.
 */
package com.mibevo.mall.repository.entity

data class VendorPageEntity(
    val id: String = "",
    val name: String = "",
    val introduction: String = "",
    val updateTime: Long = 0,
    val prevUrl: String = "",
    val copyUrl: String = ""
)
