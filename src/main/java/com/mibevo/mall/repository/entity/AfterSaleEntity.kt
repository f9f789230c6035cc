/*
 * Holds one after-sale (return or exchange) record as plain strings plus a list of order actions,
 * and lets it travel between Android components as a Parcelable. The write method and the private
 * Parcel constructor must agree on the field order: 13 strings, then a count-prefixed action list,
 * then 10 strings. CREATOR hands that constructor to the framework.
 * detailEntityTransToAfterSaleEntity builds a fresh instance from an AfterSaleDetailEntity.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to an empty string or an empty list, so AfterSaleEntity() is always valid.
 * The goods fields are val, so only the constructor or the parcel can set them.
 */
data class AfterSaleEntity(
    var refundSn: String = "",// 售后订单号
    var orderSn: String = "",// 主订单号
    var status: String = "",
    var statusStr: String = "",
    var createTime: String = "",
    var refundAmountStr: String = "",// 售后价格（金额）
    var refundGoodsNum: String = "",// 退的商品数量
    var goodsRefundTypeStr: String = "", // 售后类型（换货/退货）
    // 商品信息
    val goodsName: String = "",
    val goodsImageUrl: String = "",
    val goodsSpecDesc: String = "",
    val goodsNum: String = "",
    val goodsPriceStr: String = "",
    var actions: List<RawOrderEntity.ActionArrayEntity> = arrayListOf(),
    var exchangeRateStr: String = "",
    var exchangeAmountStr: String = "",
    // 换货信息
    var returnAddress: String = "",
    var returnMobile: String = "",
    var returnReceiver: String = "",
    var refundGoodsExist: String = "",// 是否退货退款
    var buyerId: String = "",
    var buyerName: String = "",
    var buyerAvatar: String = "",
    var sendStatusStr: String = ""
) : Parcelable {

    // Reads the fields in the order written by writeToParcel
    private constructor(parcel: Parcel) : this(
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        arrayListOf<RawOrderEntity.ActionArrayEntity>().apply {
            // The count comes from the size written before the actions. With a count of 2, two
            // ActionArrayEntity records are read before the next string. With 0, the list stays
            // empty.
            repeat(parcel.readInt()){
                add(RawOrderEntity.ActionArrayEntity.CREATOR.createFromParcel(parcel))
            }
        } ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!!
    )

    /**
     * Neither reads nor changes the receiver; it returns a new entity. The goods fields,
     * refundGoodsExist and sendStatusStr are not copied from e and keep their empty defaults.
     */
    fun detailEntityTransToAfterSaleEntity(e: AfterSaleDetailEntity): AfterSaleEntity {
        val aftersaleEntity = AfterSaleEntity().apply {
            refundSn = e.refundSn// 售后订单号
            orderSn = e.orderSn// 主订单号
            status = e.status
            statusStr = e.statusStr
            createTime = e.createTime
            refundAmountStr = e.refundAmountStr// 售后价格（金额）
            refundGoodsNum = e.refundGoodsNum// 退的商品数量
            goodsRefundTypeStr = e.refundTypeStr // 售后类型（换货/退货）

            // This assigns the same list reference as e, so a change made through either entity
            // shows in both.
            actions = e.actions

            exchangeRateStr = e.exchangeRateStr
            exchangeAmountStr = e.exchangeAmountStr
            // 换货信息
            returnAddress = e.returnAddress
            returnMobile = e.returnMobile
            returnReceiver = e.returnReceiver

            buyerId = e.buyerMobile
            buyerName = e.buyerName
            buyerAvatar = e.buyerAvatar
        }
        return aftersaleEntity
    }

    /**
     * The write order here must match the parcel constructor's argument order exactly. Adding or
     * moving one write without the same change there shifts every later field on read.
     */
    override fun writeToParcel(parcel: Parcel , flags: Int) {
        parcel.run {
            parcel.writeString(refundSn)// 售后订单号
            parcel.writeString(orderSn)// 主订单号
            parcel.writeString(status)
            parcel.writeString(statusStr)
            parcel.writeString(createTime)
            parcel.writeString(refundAmountStr)// 售后价格（金额）
            parcel.writeString(refundGoodsNum)// 退的商品数量
            parcel.writeString(goodsRefundTypeStr)

            // 商品信息
            parcel.writeString(goodsName)
            parcel.writeString(goodsImageUrl)
            parcel.writeString(goodsSpecDesc)
            parcel.writeString(goodsNum)
            parcel.writeString(goodsPriceStr)

            // The size is written first so the reader knows how many action records follow. Each
            // action then writes itself into the same parcel.
            actions.let {
                writeInt(it.size)
                it.forEach {it->
                    it.writeToParcel(this , flags)

                }
            }

            parcel.writeString(exchangeRateStr)
            parcel.writeString(exchangeAmountStr)

            parcel.writeString(returnAddress)
            parcel.writeString(returnMobile)
            parcel.writeString(returnReceiver)

            parcel.writeString(refundGoodsExist)
            parcel.writeString(buyerId)
            parcel.writeString(buyerName)
            parcel.writeString(buyerAvatar)
            parcel.writeString(sendStatusStr)
        }
    }

    /**
     * Returning 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AfterSaleEntity> {
        override fun createFromParcel(parcel: Parcel): AfterSaleEntity {
            return AfterSaleEntity(parcel)
        }

        /**
         * The array slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<AfterSaleEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AfterSaleEntity> = Creator()
    }


}
