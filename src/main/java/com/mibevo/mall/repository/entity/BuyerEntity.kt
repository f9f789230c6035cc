package com.mibevo.mall.repository.entity

/**
 * 买家 Entity
 */
data class BuyerEntity(
    val nickname: String = "", // 买家昵称
    val avatar: String = "" // 买家头像
)
