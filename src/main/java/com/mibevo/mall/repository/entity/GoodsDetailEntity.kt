/*
 * Holds a goods item's status, links and deletion flag, along with string codes for its previous
 * status.
 */
package com.mibevo.mall.repository.entity

import com.google.gson.annotations.JsonAdapter

import com.solbebex.baselib.net.BooleanTypeAdapter

/**
 * Gson reads deleted through BooleanTypeAdapter instead of its default boolean parsing.
 */
data class GoodsDetailEntity(
    val status: String = "",
    val url: String = "",
    val spuId: String = "",
    val type: String = "",
    val vendorSpuId: String = "",
    @field:JsonAdapter(BooleanTypeAdapter::class) val deleted: Boolean = false,

    val prevStatus: String = "", // 最近一次的spu状态
    val prevStatusStr: String = ""
) {
    companion object {
        const val PREV_NORMAL = "0"
        const val PREV_DELETED = "1"
        const val PREV_OFF_SHELVE = "2"
    }
}
