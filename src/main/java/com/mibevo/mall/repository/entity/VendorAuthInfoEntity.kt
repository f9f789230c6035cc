/*
 * Immutable, Parcelable record of a vendor's identification type, number and status, along with a
 * name and currency.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VendorAuthInfoEntity(
        val vendorId: String = "",
        val identificationType: String = "",
        val currencyCode: String = "",
        val currencyName: String = "",
        val name: String = "",
        val idNumber: String = "",
        val identificationStatus: String = ""
) : Parcelable
