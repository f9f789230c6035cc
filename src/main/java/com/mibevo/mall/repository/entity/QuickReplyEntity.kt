/*
 * Carries a quick reply's nullable id and text, with hand-written Parcelable support to write it
 * to and rebuild it from a Parcel.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable

data class QuickReplyEntity(val id: String? = null,
                            val content: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<QuickReplyEntity> {
        /**
         * Reads id then content, matching writeToParcel's order; a mismatch would swap the two
         * values.
         */
        override fun createFromParcel(parcel: Parcel): QuickReplyEntity {
            return QuickReplyEntity(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<QuickReplyEntity?> {
            return arrayOfNulls(size)
        }
    }
}
