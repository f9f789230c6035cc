/*
 * Carries one customer's profile, tags, blocked flag and order and refund totals as a read-only
 * value; every field has an empty or false default.
 */
package com.mibevo.mall.repository.entity

/**
 * This is not a data class, so two instances compare equal only when they are the same object.
 */
class CustomerDetailEntity(
    val avatar: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val tags: List<LabelEntity> = emptyList(),
    val remark: String = "",
    val forbid: Boolean = false,
    val cardsCount: String = "",
    val points: String = "",
    val couponCount: String = "",
    val totalAmount: String = "",
    val totalOrderCount: String = "",
    val atvAmount: String = "",
    val totalRefundAmount: String = "",
    val totalRefundOrderCount: String = "",
    val vipInfos: List<CustomerListEntity.VipInfo> = emptyList()
)
