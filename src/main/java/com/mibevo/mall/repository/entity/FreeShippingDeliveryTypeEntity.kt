package com.mibevo.mall.repository.entity

/**
 * 包邮配送方式
 */
data class FreeShippingDeliveryTypeEntity(
    val id: String = "",
    val name: String = "",
    val checked: Boolean = false,
)
