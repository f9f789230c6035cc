/*
 * Describes one rights gift pack, with a gift list that defaults to empty.
 */
package com.mibevo.mall.repository.entity

data class GiftPackEntity(
    val type: String = "", // 权益礼包类型
    val name: String = "",
    val content: String = "",
    val desc: String = "",
    val giftList: List<RightsGiftList> = emptyList()
)
