/*
 * Immutable company record holding name, location text and ids, business scope and licence
 * validity; every field has a default, so it can be built without arguments.
 */
package com.mibevo.mall.repository.entity

data class BusinessInfoEntity(
    val companyName: String = "",
    val area: String = "",
    val address: String = "",
    val businessScope: String = "",
    val businessLicenseValidUntilDate: Long = 0L,
    val businessLicenseValidForever: Boolean = false,
    val provinceId: String = "",
    val cityId: String = "",
    val areaId: String = ""
)
