/*
 * Wallet data holding balances, amounts and hints as ready-made strings, plus a service list that
 * can be changed in place; every field has a default, so it builds with no arguments.
 */
package com.mibevo.mall.repository.entity

data class MyWalletEntity(
    val currentBalanceCurrencyStr: String = "",
    val rmbBalanceCurrencyStr: String = "",
    val frozenBalanceStr: String = "",
    val pendingAmountStr: String = "",
    val currentBalanceAmountStr: String = "",
    val rmbBalanceAmountStr: String = "",
    val serviceList: MutableList<ServiceListEntity> = mutableListOf(),
    val availableBalanceHint: String = "",
    val frozenBalanceHint: String = "",
    val pendingAmountHint: String = ""
) {
    /**
     * Service entries default to empty strings.
     */
    data class ServiceListEntity(
        val id: String = "",
        val name: String = "",
        val icon: String = ""
    )
}
