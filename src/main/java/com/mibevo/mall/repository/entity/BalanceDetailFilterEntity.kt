package com.mibevo.mall.repository.entity

/**
 * 余额明细筛选实体
 */
data class BalanceDetailFilterEntity(
    val tradeTypeList: MutableList<ClassEntity> = mutableListOf(),// 交易方式列表
    val transactionTypeList: MutableList< ClassEntity> = mutableListOf(),//交易类型列表
    val orderTypeList: MutableList<ClassEntity> = mutableListOf()//订单类型列表
)
