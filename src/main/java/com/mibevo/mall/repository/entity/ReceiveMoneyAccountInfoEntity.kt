/*
 * Carries an account's name, number and bank, each defaulting to an empty string.
 */
package com.mibevo.mall.repository.entity

data class ReceiveMoneyAccountInfoEntity(
    val accountName: String = "",
    val accountNumber: String = "",
    val accountBank: String = ""
)
