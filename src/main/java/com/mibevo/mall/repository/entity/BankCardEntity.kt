/*
 * Holds one bank card's details, with only defaultFlag mutable, and lets Android pass it between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Description: 银行卡实体类</p>
 */
data class BankCardEntity(
    val id: String = "",
    val icon: String = "",
    val name: String = "",
    val account: String = "",
    var defaultFlag: Boolean = false,
    val type: String = "",
    val cardNo: String = "",
    val bankName: String = "",
    val branchBankName: String = "",
    val ownerName: String = "",
    val currencyType: String = "",
    val currencyName: String = "",
    val bankArea: String = "",
    val bankAddress: String = "",
    val areaCode: String = ""
) : Parcelable {

    /**
     * Writes fifteen values in constructor order. createFromParcel reads them back by position, so
     * adding or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(icon)
        writeString(name)
        writeString(account)
        // The flag travels as an int: true is written as 1, and any nonzero value read back
        // becomes true.
        writeInt((if (defaultFlag) 1 else 0))
        writeString(type)
        writeString(cardNo)
        writeString(bankName)
        writeString(branchBankName)
        writeString(ownerName)
        writeString(currencyType)
        writeString(currencyName)
        writeString(bankArea)
        writeString(bankAddress)
        writeString(areaCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BankCardEntity> {
        /**
         * Each readString result is forced non-null with !!, so reading a null string throws.
         */
        override fun createFromParcel(source: Parcel): BankCardEntity = BankCardEntity(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )
        override fun newArray(size: Int): Array<BankCardEntity?> = arrayOfNulls(size)
    }
}
