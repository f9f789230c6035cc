/*
 * Data holder pairing a list of ClassEntity items with payout account entries; only an account's
 * defaultFlag can change after construction.
 */
package com.mibevo.mall.repository.entity

data class ApplyCashOutInitEntity(
    val withdrawList: List<ClassEntity> = arrayListOf(),
    val accountList: List<AccountListEntity> = arrayListOf(),
) {
    data class AccountListEntity(
        val id: String = "",
        val name: String = "",
        val icon: String = "",
        var defaultFlag: Boolean = false,
        val cardType: String = ""
    )
}
