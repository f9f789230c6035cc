/*
 * Holds one coupon's display texts, counts, a selectable quantity and a checked flag, and makes it
 * Parcelable so it can travel through Android Bundles. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in exactly that order. Each string read is
 * asserted non-null, so a null string in the parcel throws on read.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable

data class CouponListEntity(
    // 优惠券id
    val id: String = "",
    // 优惠券名称
    val name: String = "",
    // 使用时间 有效期
    val timeTxt: String = "",
    // 优惠券金额
    val amountTxt: String = "",
    // 优惠券门槛
    val thresholdTxt: String = "",
    // 优惠券使用范围
    val useTypeTxt: String = "",
    // 优惠券状态
    val status: Int = 0,
    // 已领取数量
    val receivedCount: Int = 0,
    // 已领取人数
    val receivedBuyerCount: Int = 0,
    // 已使用数量
    val usedCount: Int = 0,
    // 已使用人数
    val usedBuyerCount: Int = 0,
    // 剩余数量
    val remainingCount: Int = 0,
    // 数量
    var count: Int = 1,
    // 主动领取状态
    val publicClaimStatus: String = "",
    // 是否选中
    var checked: Boolean = false
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * machinery looks up on the class.
     */
    companion object CREATOR : Parcelable.Creator<CouponListEntity> {
        // 按 writeToParcel 的写入顺序读取
        override fun createFromParcel(parcel: Parcel): CouponListEntity =
            CouponListEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<CouponListEntity?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be written here and read in createFromParcel at the same position.
     * Otherwise every later field is read out of place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(timeTxt)
        out.writeString(amountTxt)
        out.writeString(thresholdTxt)
        out.writeString(useTypeTxt)
        out.writeInt(status)
        out.writeInt(receivedCount)
        out.writeInt(receivedBuyerCount)
        out.writeInt(usedCount)
        out.writeInt(usedBuyerCount)
        out.writeInt(remainingCount)
        out.writeInt(count)
        out.writeString(publicClaimStatus)
        // The Boolean travels as an int: true is written as 1, and the reader treats any nonzero
        // value as true.
        out.writeInt(if (checked) 1 else 0)
    }
}
