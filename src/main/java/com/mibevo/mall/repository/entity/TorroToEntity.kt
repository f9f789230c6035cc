/*
 * Parcelable record whose parcel code the parcelize plugin writes from the constructor properties.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only default and check are var, so they can change in place.
 */
@Parcelize
data class TorroToEntity(
        val id: String = "",
        val name: String = "",
        val mobile: String = "",
        val area: String = "",
        val address: String = "",
        var default: Boolean = false,
        val landline: String = "",
        val provinceId: String = "",
        val cityId: String = "",
        val areaId: String = "",
        var check: Boolean = false,
) : Parcelable {

}
