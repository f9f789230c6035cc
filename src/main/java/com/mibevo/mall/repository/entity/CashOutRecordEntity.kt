package com.mibevo.mall.repository.entity

/**
 * 提现记录 Entity
 */
data class CashOutRecordEntity(
    val amountStr: String = "", // 提现金额
    val content: String = "",
    val statusStr: String = "", // 状态文案
    val timeStr: String = "", // 时间文案
    val time: Long = 0,
    val status: String = "", // 状态
    val failReason: String = "" // 失败原因
)
