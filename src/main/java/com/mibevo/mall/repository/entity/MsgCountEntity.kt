/*
 * Holds five per-category message counts; any count not passed to the constructor is zero.
 */
package com.mibevo.mall.repository.entity

data class MsgCountEntity(
    val platformCount: Int = 0,
    val orderCount: Int = 0,
    val refundCount: Int = 0,
    val goodsCount: Int = 0,
    val financialCount: Int = 0
)
