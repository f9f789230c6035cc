/*
 * Holds the after-sale (refund) detail of one order as an immutable value: status texts, refund
 * amounts and reason, return shipping and buyer data, the consultation record, the goods concerned
 * and the available actions, which reuse RawOrderEntity's action type. Every property, the nested
 * ones included, has a default, so an instance can be built with no arguments and unset text reads
 * as an empty string, not null. Counts and amounts such as refundGoodsNum and refundAmountStr are
 * kept as strings. The flags differ in default: consultExist is false, specialHandle is true.
 */
package com.mibevo.mall.repository.entity

/**
 * 售后详情
 */
data class AfterSaleDetailEntity(
    val status: String = "",
    val statusStr: String = "",
    val statusExplain: String = "",
    val refundSn: String = "",
    val orderSn: String = "",
    val createTime: String = "",
    val refundTypeStr: String = "",
    val refundGoodsNum: String = "",
    val refundAmountStr: String = "",
    val goodsStatusStr: String = "",
    val refundReason: String = "",
    val refundExplain: String = "",
    val buyerMobile: String = "",
    val consultExist: Boolean = false,
    val consultInfo: ConsultInfoEntity = ConsultInfoEntity(),
    val actions: List<RawOrderEntity.ActionArrayEntity> = ArrayList(),
    val exchangeRateStr: String = "",
    val exchangeAmountStr: String = "",
    val exchangeCurrencyName: String = "",
    val returnExpressName: String = "",
    val returnTrackNo: String = "",
    val lastestLogisticStatus: String = "",
    val logisticsTime: String = "",
    val returnAddress: String = "",
    val returnMobile: String = "",
    val returnReceiver: String = "",
    val specialHandle: Boolean = true,
    val buyerId: String = "",
    val buyerName: String = "",
    val buyerAvatar: String = "",
    val orderGoods: OrderGoodsEntity = OrderGoodsEntity(),
    val shippingFeeStr: String = "",
    val completeTimeStr: String = "",
    // 成功退款时间
    val successRefundTimeStr: String = "",
    // 退款进度状态
    val refundProgressState: String = ""
) {

    /**
     * Consultation details of the refund request, including refuse and success texts, return
     * address and tracking, and two lists of image or proof strings that default to empty. The
     * outer class fills consultInfo with a default instance even when consultExist is false;
     * nothing in the code ties the flag to this object.
     */
    data class ConsultInfoEntity(
        val statusStr: String = "",
        val createTime: String = "",
        val refundAmountStr: String = "",
        val refundReason: String = "",
        val refundExplain: String = "",
        val buyerMobile: String = "",
        val refundType: String = "",
        val refundTypeStr: String = "",
        val refundGoodsNum: String = "",
        val goodsStatus: String = "",
        val goodsStatusStr: String = "",
        val successDesc: String = "",
        val refuseReason: String = "",
        val returnAddress: String = "",
        val returnMobile: String = "",
        val returnReceiver: String = "",
        val returnExpressName: String = "",
        val returnTrackNo: String = "",
        val returnMemo: String = "",
        val certifications: List<String> = ArrayList(),
        val expressCertifications: List<String> = ArrayList()
    )

    /**
     * The order item the after-sale refers to. Price and quantity are strings like the outer
     * amounts, and the vendor and tracking ids default to empty text.
     */
    data class OrderGoodsEntity(
        val id: String = "",
        val imageUrl: String = "",
        val name: String = "",
        val goodsSpecDesc: String = "",
        val priceStr: String = "",
        val num: String = "",
        val sendStatusStr: String = "",
        val vendorSpuId: String = "",
        val vendorSkuId: String = "",
        val trackingId: String = "",
    )
}
