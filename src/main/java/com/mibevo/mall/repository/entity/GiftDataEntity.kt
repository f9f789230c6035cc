/*
 * Describes one gift order with the buyer's nickname and avatar, plus separate send and receive
 * states.
 */
package com.mibevo.mall.repository.entity

/**
 * Each numeric status comes with a matching Str text; without input, expired defaults to false and
 * sourceType is empty.
 */
data class GiftDataEntity(
    val id: String = "",
    val orderSn: String = "",
    val orderStatusStr: String = "",
    val buyerNickname: String = "",
    val buyerAvatar: String = "",
    val sendStatus: Int = 0,
    val sendStatusStr: String = "",
    val sendTimeStr: String = "",
    val receiveStatusStr: String = "",
    val receiveStatus: Int = 0,
    /**是否过期*/
    val expired: Boolean = false,
    /**来源类型*/
    val sourceType: String = "",
    val sourceTypeStr: String = ""
)
