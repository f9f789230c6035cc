/*
 * Verify status result for the vendor home page, defaulting to dest 0.
 */
package com.mibevo.mall.repository.entity

data class VendorHomePageVerifyStatusEntity(
    val dest: Int = 0,//0停留首页 1跳选供应商
    val desc: String = "",
    val btnText: String = ""
)
