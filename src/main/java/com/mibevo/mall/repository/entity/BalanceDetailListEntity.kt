package com.mibevo.mall.repository.entity

/**
 * 余额-记录
 *  */

data class BalanceDetailListEntity(
    val sn: String = "",
    val snStr: String = "",
    val imageUrl: String = "",
    val tradeType: String = "",
    val tradeTypeStr: String = "",
    val transactionType: String = "", /// 交易类型
    val createTimeStr: String = "",
    val timeStr: String = "",
    val payAmount: String = "",
    val payAmountStr: String = "",
    val totalIncomeStr: String = "",
    val totalExpensesStr: String = "",
    val createTime: Long = 0, /// 时间戳
    val statusStr: String = "", /// 余额-状态
    val orderTypeStr: String = "", /// 业务类型
    val orderStatusStr: String = "", /// 订单-状态

)
