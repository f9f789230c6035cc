/*
 * Settlement settings; each field defaults to false or empty, so the class can be built without
 * arguments.
 */
package com.mibevo.mall.repository.entity

data class SettlementSettingEntity(
    val hasAccount: Boolean = false,//有无有效结算账号
    val defaultCurrencyName: String = "",//默认结算
    val currencyList: List<CurrencyEntity> = arrayListOf()//结算币种列表
)
