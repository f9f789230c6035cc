package com.mibevo.mall.repository.entity

/**
 * 推广员审核
 */
data class PromoterAuditEntity(
    val id: String = "",
    val nickName: String = "",
    val mobile: String = "",
    val avatar: String = "",
    val transactionAmountTotal: String = "",
    val orderTotal: String = "",
    val applyTime: Long = 0,
    val auditStatus: String = "",
    val auditMessage: String = "",
    val buyerId: String = "",
)
