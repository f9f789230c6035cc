/*
 * Describes one customer list row; amounts and points stay strings, forbid is mutable, and every
 * field defaults to empty or false.
 */
package com.mibevo.mall.repository.entity

/**
 * decs: 消费者列表
 */

data class CustomerListEntity(
    val id: String = "",
    val buyerId: String = "",
    val avatar: String = "",
    val remark: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val totalAmount: String = "",
    val points: String = "",
    var forbid: Boolean = false,
    val vipInfos: List<VipInfo> = emptyList()
) {
    /**
     * One VIP level and type pair.
     */
    data class VipInfo(
        val vipLevel: String = "",
        val vipType: String = ""
    )
}
