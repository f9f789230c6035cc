package com.mibevo.mall.repository.entity

/**
 * 文件描述：申请提现管理页面
 */
data class ApplyCashOutEntity(
    val amountStr: String = "",
    val currencyTypeStr: String = "",
    val cashOutTypeStr: String = "",
    val tips: String = ""
)
