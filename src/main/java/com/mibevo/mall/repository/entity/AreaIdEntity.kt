/*
 * Carries province, city and area id lists and moves them through Android Parcels. writeToParcel
 * writes the three lists in that order, and Creator reads them back in the same order, so both
 * sides must change together. arrayForTransfer turns each list into one comma-joined string, so
 * lists [1, 2], [3], [4] become "1,2", "3", "4".
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable

data class AreaIdEntity(
    val provinceIdList: List<String> = listOf(),
    val cityIdList: List<String> = listOf(),
    val areaIdList: List<String> = listOf()
) : Parcelable {
    // Province, city and area ids, each list joined with commas
    val arrayForTransfer: Array<String>
        get() = arrayOf(
            provinceIdList.joinToString(","),
            cityIdList.joinToString(","),
            areaIdList.joinToString(",")
        )

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeStringList(provinceIdList)
        out.writeStringList(cityIdList)
        out.writeStringList(areaIdList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when all three lists are empty; a single city id makes it false.
     */
    fun isEmpty(): Boolean {
        return provinceIdList.isEmpty() && cityIdList.isEmpty() && areaIdList.isEmpty()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaIdEntity> = Creator()
    }

    class Creator : Parcelable.Creator<AreaIdEntity> {
        override fun createFromParcel(parcel: Parcel): AreaIdEntity {
            return AreaIdEntity(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<AreaIdEntity?> {
            return arrayOfNulls(size)
        }
    }
}
