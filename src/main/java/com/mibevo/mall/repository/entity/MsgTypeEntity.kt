/*
 * Describes a message type with an unread count, made Parcelable by hand through paired write and
 * read methods.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable

data class MsgTypeEntity(
    val icon: String = "",
    val name: String = "",
    val type: Int = 0,
    val url: String = "",
    var unReadNum: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or every later value
     * shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(name)
        out.writeInt(type)
        out.writeString(url)
        out.writeInt(unReadNum)
    }

    companion object CREATOR : Parcelable.Creator<MsgTypeEntity> {
        override fun createFromParcel(parcel: Parcel): MsgTypeEntity {
            // The !! reads hold for parcels from writeToParcel, since it writes only non-null
            // strings.
            return MsgTypeEntity(
                icon = parcel.readString()!!,
                name = parcel.readString()!!,
                type = parcel.readInt(),
                url = parcel.readString()!!,
                unReadNum = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MsgTypeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
