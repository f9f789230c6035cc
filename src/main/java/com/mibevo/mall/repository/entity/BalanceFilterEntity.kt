package com.mibevo.mall.repository.entity

/**
 * 余额明细的筛选标签（三组，每项 id/name/checked）与汇总
 */
data class BalanceFilterEntity(
    val firstFilterList: MutableList<ClassEntity> = mutableListOf(), // 交易方式
    val secondFilterList: MutableList<ClassEntity> = mutableListOf(), // 业务类型
    val thirdFilterList: MutableList<ClassEntity> = mutableListOf(), // 状态
    val totalIncomeStr: String = "",
    val totalExpensesStr: String = ""
)
