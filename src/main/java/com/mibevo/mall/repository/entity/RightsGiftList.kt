package com.mibevo.mall.repository.entity

/**
 * 充值有礼内实体类
 */
data class RightsGiftList(
    val name: String = "",
    val num: String = ""
)
