/*
 * Holds the details of one refund request as read-only values: status, amount, reason, buyer
 * contact, return shipping data, two string lists, exchange figures and the owner's name and
 * avatar.
 */
package com.mibevo.mall.repository.entity

/**
 * Every property has a default, so an instance built with no arguments holds empty strings and
 * empty lists, not nulls. Amounts and counts are kept as strings, so nothing is parsed as a number
 * here.
 */
data class ConsultDetailEntity(
    val statusStr: String = "",
    val createTime: String = "",//申请时间
    val refundAmountStr: String = "",
    val refundReason: String = "",//退款原因
    val refundExplain: String = "",//退款说明
    val buyerMobile: String = "",//买家电话
    val refundType: String = "",//退款类型
    val refundTypeStr: String = "",//退款类型
    val refundGoodsNum: String = "",//退货数量
    val goodsStatus: String = "",
    val goodsStatusStr: String = "",
    val from: String = "",
    val successDesc: String = "",
    val refuseReason: String = "",
    val returnAddress: String = "",
    val returnMobile: String = "",
    val returnReceiver: String = "",
    val returnExpressName: String = "",
    val returnTrackNo: String = "",
    val returnMemo: String = "",
    val certifications: List<String> = ArrayList(),
    val expressCertifications: List<String> = ArrayList(),
    val exchangeRateStr: String = "",
    val exchangeAmountStr: String = "",
    val exchangeCurrencyName: String = "",
    val ownerAvatar: String = "",
    val ownerName: String = "",
)
