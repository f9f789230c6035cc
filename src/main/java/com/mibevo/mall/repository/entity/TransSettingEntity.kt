/*
 * Carries transaction settings as read-only properties; every field has a default, so it can be
 * built with no arguments.
 */
package com.mibevo.mall.repository.entity

data class TransSettingEntity(
    val stockReduceStrategy: String = "",
    val oversoldStrategy: String = "",
    val orderTimeoutLimit: String = "",
    val autoConfirmReceiptTimeout: String = "",
    val needIdCardInfo: Boolean = false,
    val needIdCardImage: Boolean = false,
    val afterSaleType: String = "",
)
