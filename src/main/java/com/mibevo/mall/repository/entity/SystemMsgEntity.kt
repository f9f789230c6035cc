/*
 * Holds one system message as an immutable record whose fields default to empty strings, zero or
 * false, so a partly filled message still builds. The numeric type doubles as the list item type,
 * which lets a multi-item list adapter choose a layout per message category. The optional
 * extraData holds order, refund, product and announcement identifiers, all as strings.
 */
package com.mibevo.mall.repository.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Data class equality covers every constructor field, including read, so a copy with read flipped
 * compares unequal to the original.
 */
data class SystemMsgEntity(
    /**
     * 消息标题
     */
    val title: String = "",
    /**
     * 消息内容
     */
    val content: String = "",
    /**
     * 图片路径
     */
    val imageUrl: String = "",
    /**
     * 消息时间
     */
    val time: String = "",
    /**
     * 消息id
     */
    val id: String = "",
    /**
     * 信息id
     */
    val msgId: String = "",
    /**
     * 消息类型
     */
    val type: Int = 0,
    /**
     * 跳转链接
     */
    val url: String = "",
    /**
     * 商品类型
     */
    val goodsType: String = "",
    /**
     * 是否已读
     */
    val read: Boolean = false,
    val extraData: ExtraDataEntity? = null
) : MultiItemEntity {

    /**
     * 消息附加数据
     */
    data class ExtraDataEntity(
        val code: String = "",
        val order_sn: String = "",
        val refund_sn: String = "",
        val type: String = "",
        val vendor_spu_id: String = "",
        val spu_id: String = "",
        val commission_id: String = "",
        val announcement_title: String = "",
        val announcement_url: String = ""
    )

    // 列表条目类型即消息类型
    override val itemType: Int
        get() = type

    /**
     * These constants are the expected values of type. The default type 0 equals PLATFORM, so a
     * message without a type lands in the platform category.
     */
    companion object {
        /**
         * 平台消息的标记
         */
        const val PLATFORM = 0

        /**
         * 店铺消息的标记
         */
        const val SHOP = 1

        /**
         * 商品消息的标记
         */
        const val GOODS = 2

        /**
         * 订单消息的标记
         */
        const val ORDER = 3

        /**
         * 售后消息的标记
         */
        const val REFUND = 4

        /**
         * 资金消息的标记
         */
        const val FUND = 5
    }
}
