/*
 * Turns one raw order into rows for a multi-type list. The sealed base reads order-level fields
 * from RawOrderEntity, so every row can reach the order number, status, receiver and buyer data.
 * InfoEntity adds header data such as creation time and a pre-sale flag, which is set when
 * preSaleType is "1" or "2". GoodsEntity pairs the order with one goods entry and derives its spec
 * text and jump flag. OperateEntity adds totals, the seller memo and actions. Each subclass
 * reports a fixed itemType, which a MultiItemEntity adapter uses to pick the row's layout.
 */
package com.mibevo.mall.repository.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Sealed, so these three nested classes are the only row kinds. Each field is read from the raw
 * entities once, when the row is built.
 */
sealed class OrderItemEntity(e: RawOrderEntity): MultiItemEntity {
    companion object {
        /**
         * Row kind codes returned by itemType. They must stay distinct, because the adapter tells
         * layouts apart by them.
         */
        const val TYPE_ORDER_INFO = 0

        const val TYPE_GOODS = 1

        const val TYPE_OPERATE = 2
    }

    /**
     * Starts at 0 and is never assigned in this class, so any index it should hold must be set by
     * the code that builds the rows.
     */
    var realPosition = 0

    /**
     * 订单编号
     */
    val orderSn = e.orderSn
    /**
     * 订单主状态
     */
    val status = e.status
    /**  0: 普通订单,1:电子卡券,2:正式员工订单,备注:订单为电子卡券时跳转到电子卡券专用详情
     *    页面，并且不显示操作按钮
     */
    val type = e.type
    /**
     * 角标内容
     */
    val label = e.goodsLabel
    /**
     * 收货人信息
     */
    val receiverName = e.receiverName
    val receiverMobile = e.receiverMobile
    val receiverAddress = e.receiverAddress
    /**
     * 省id,市id,区id
     */
    val areaIds = e.areaIds
    /**
     * 配送方式：1.正常配送 2.自提
     */
    val orderType = e.orderType
    /**
     * true:有订单地址变更记录
     */
    val hasModifiedAddress = e.hasModifiedAddress
    /**
     * 自提提货码
     */
    val pickupCode = e.pickupCode
    /**
     * 订单商品信息列表
     */
    val goodsList = e.goodsList
    /**
     * 买家ID
     */
    val buyerId = e.buyerId
    /**
     * 买家名称
     */
    val buyerName = e.buyerName
    /**
     * 买家头像
     */
    val buyerAvatar = e.buyerAvatar

    /**
     * Abstract so that each subclass fixes its own kind. Every override here is a getter returning
     * one of the constants above.
     */
    abstract override val itemType: Int

    /**
     * 订单信息 order info. 0
     *
     */
    class InfoEntity(e: RawOrderEntity): OrderItemEntity(e) {
        /**
         * 创建时间
         */
        val createTime = e.createTime
        /**
         * 1：物流费补链接
         *
         */
        val orderTag = e.orderTag
        /**
         * true:是预售订单
         *
         */
        val isPreSale = e.preSaleType == "1" || e.preSaleType == "2"
        /**
         * 订单状态
         *
         */
        val statusStr = e.statusStr

        override val itemType: Int
            get() = TYPE_ORDER_INFO
    }

    /**
     * 商品信息 goods info. 1
     *
     */
    class GoodsEntity(e: RawOrderEntity, goodEntity: RawOrderEntity.GoodsListEntity): OrderItemEntity(e) {
        /**
         * 商品ID
         *
         */
        val id = goodEntity.id
        /**
         * 商品图片
         *
         */
        val imageUrl = goodEntity.imageUrl
        /**
         * 商品名称
         *
         */
        val name = goodEntity.name
        /**
         * 优惠后单价，含有符号￥
         *
         */
        var priceStr = goodEntity.priceStr
        /**
         * 购买数量
         *
         */
        val num = goodEntity.num
        /**
         * 规格信息
         *
         */
        val specDesc = if (goodEntity.orderGoodsType == "2" || goodEntity.orderGoodsType == "3") {
            // Goods whose orderGoodsType is "2" or "3" show their validity text instead of specs.
            goodEntity.validTimeStr
        } else {
            // Other goods join their spec values with ";". For example, values "Red" and "XL" give
            // "Red;XL", and an empty specs list gives an empty string.
            goodEntity.specs.joinToString(";") { it.specValue }
        }

        /**
         * 状态文案
         *
         */
        val statusStr = goodEntity.statusStr
        /**
         * 是否可申请售后
         *
         */
        val canRefund = goodEntity.canRefund
        /**
         * 是否显示售后:可申请（can_refund = true）或有售后记录（has_refund_record = true）都为
         * true，前端可使用此字段显示售后记录入口等。
         *
         */
        val showRefund = goodEntity.showRefund
        /**
         * 是否有售后记录
         *
         */
        val hasRefundRecord = goodEntity.hasRefundRecord
        /**
         * 发货状态
         *
         */
        val sendStatusStr = goodEntity.sendStatusStr
        /**
         * 退单号
         *
         */
        val refundSn = goodEntity.refundSn
        /**
         * 第三方商品ID
         *
         */
        val vendorSpuId = goodEntity.vendorSpuId
        /**
         * 第三方商品SKU ID
         *
         */
        val vendorSkuId = goodEntity.vendorSkuId
        /**
         * 该商品限购label
         */
        val tag = goodEntity.tag
        /**
         * 留言模板列表
         */
        val leaveMsgList = goodEntity.leaveMessageList
        /**
         * 不可售后原因
         */
        val noRefundReason = goodEntity.noRefundReason
        /**
         * 是否可以跳转
         *
         */
        val canJump = goodEntity.orderGoodsType == "1"

        /**
         * Returns TYPE_GOODS, 1, for every goods row, whatever its orderGoodsType. Only canJump
         * depends on that type being "1".
         */
        override val itemType: Int
            get() = TYPE_GOODS
    }

    /**
     * 操作选项 operate item. 2
     *
     */
    class OperateEntity(e: RawOrderEntity): OrderItemEntity(e) {
        /**
         * 商品数量（种类）
         *
         */
        val goodsCount = e.goodsCount

        /**
         * 实付款，含有货币符号￥
         *
         */
        var payAmountStr = e.payAmountStr
        /**
         * 商家备注
         *
         */
        var sellerMemo = e.sellerMemo
        /**
         * 动作集合
         *
         */
        var actions = e.actions

        override val itemType: Int
            get() = TYPE_OPERATE
    }
}
