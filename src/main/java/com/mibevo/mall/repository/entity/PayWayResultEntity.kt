/*
 * Holds a payment-option result: period id, amount, notes and the offered payment methods, all
 * defaulting to empty so partial data still builds.
 */
package com.mibevo.mall.repository.entity

/**
 * 支付方式参数
 *
 */
data class PayWayResultEntity(
    /** 支付期数id **/
    var periodId:String = "",
    /** 支付金额 **/
    val amount: String = "",
    /** 注意事项 **/
    val desc: String = "",
    val paymentList: List<PaymentEntity> = listOf()   // 支付方式列表
){
    /**
     * One payment method; nothing here stops several entries being checked as default.
     */
    data class PaymentEntity(
        val code: String = "",      // 支付方式编码
        val name: String = "",      // 支付方式名称
        val icon: String = "",      // 图标地址
        val tips: String = "",      // 支付方式描述
        val checked: Boolean = false// 是否默认选中
    )
}
