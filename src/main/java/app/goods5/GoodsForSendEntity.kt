/*
 * Carries a goods item chosen to send in a chat, with Parcelable written by hand so it can travel
 * in a Bundle or Intent. writeToParcel writes the five strings in declaration order, and the
 * Parcel constructor reads them back in that same order, turning nulls into "".
 */
package app.goods5

import android.os.Parcel
import android.os.Parcelable

/**
 * 聊天中选择发送的商品
 */
data class GoodsForSendEntity(val vendorSpuId: String = "", val vendorSkuId: String = "", val goodsName: String = "", val imageUrl: String = "", val priceStr: String = "") : Parcelable {

    /**
     * The read order must match writeToParcel exactly; reordering either side swaps fields
     * silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vendorSpuId)
        parcel.writeString(vendorSkuId)
        parcel.writeString(goodsName)
        parcel.writeString(imageUrl)
        parcel.writeString(priceStr)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR for the Parcelable machinery to find it.
     */
    companion object CREATOR : Parcelable.Creator<GoodsForSendEntity> {
        override fun createFromParcel(parcel: Parcel): GoodsForSendEntity = GoodsForSendEntity(parcel)

        override fun newArray(size: Int): Array<GoodsForSendEntity?> = arrayOfNulls(size)
    }
}
