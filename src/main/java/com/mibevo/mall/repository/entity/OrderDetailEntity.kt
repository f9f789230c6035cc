/*
 * Holds the full detail of one order: identifiers, status and refund texts, receiver and pickup
 * data, timestamps, and money values stored both as plain strings and as display strings. Every
 * constructor parameter has a default (an empty string, false or a new empty mutable list), so an
 * instance can be built with no arguments. It is a plain class, so unlike its two nested types it
 * gets no generated equals or copy. Goods and action entries reuse the nested types of
 * RawOrderEntity.
 */
package com.mibevo.mall.repository.entity

/**
 * 订单详情数据
 */
class OrderDetailEntity(
    val orderSn: String = "",
    val status: String = "",
    val groupStatus: String = "",
    val statusStr: String = "",
    val statusExplain: String = "",
    val refundStatus: String = "",
    val refundStatusStr: String = "",
    val buyerId: String = "",
    val receiverMobile: String = "",
    val receiverAddress: String = "",
    val receiverName: String = "",
    val canModifyReceiver: Boolean = false,
    val SelfPickup: Boolean = false,
    val type: String = "",
    val payAmount: String = "",
    val payAmountStr: String = "",
    val shippingFee: String = "",
    val shippingFeeStr: String = "",
    val goodsPayAmount: String = "",
    val goodsPayAmountStr: String = "",
    val goodsAmount: String = "",
    val goodsAmountStr: String = "",
    val vendorDiscountStr: String = "",
    val sellerMemo: String = "",
    val deliveryType: String = "",
    val buyerMemo: String = "",
    val payWay: String = "",
    val createTime: String = "",
    val payTime: String = "",
    val shippingTime: String = "",
    val finishTime: String = "",
    val distributionProfitStr: String = "",
    val latestDeliveryInfo: String = "",
    val latestDeliveryTime: String = "",
    val pickupAddressName: String = "",
    val pickupAddressInfo: String = "",
    val idNumber: String = "",
    val portraitUrl: String = "",
    val emblemUrl: String = "",
    val currencyExchangeRateStr: String = "",
    val currencyName: String = "",
    val vendorDiscountDetailList: MutableList<VendorDiscountDetailListEntity> = mutableListOf(),
    val actionArray: MutableList<RawOrderEntity.ActionArrayEntity> = mutableListOf(),
    val goodsList: MutableList<RawOrderEntity.GoodsListEntity> = mutableListOf(),
    val changePriceList: MutableList<ChangePriceList> = mutableListOf()
) {
    // One title and content pair in the vendor discount breakdown held by
    // vendorDiscountDetailList.
    data class VendorDiscountDetailListEntity(
        val title: String = "",
        val content: String = ""
    )

    // One price change on the order, with its time, new price, shipping fee and memo, all as
    // strings.
    data class ChangePriceList(
        val time: String = "",
        val priceStr: String = "",
        val shippingFeeStr: String = "",
        val memo: String = "",
    )
}
