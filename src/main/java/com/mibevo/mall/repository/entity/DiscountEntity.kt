/*
 * Models a limited-time discount activity, its products and each product's SKU specs as plain data
 * holders. Every field has a default (empty string, zero or empty list), so any instance can be
 * built with no arguments. Prices, discounts, stock and sales are held as strings.
 * transToDiscountProductEntity builds one product from a PromotionEntity, then appends one spec
 * per goods product.
 */
package com.mibevo.mall.repository.entity

/**
 * Of the activity-level fields only promotionOverlay is a var. startTime and endTime are Long
 * values that default to 0.
 */
data class DiscountEntity(
    /**
     * 主键id
     */
    val id: String = "",
    /**
     * 活动名称
     */
    val activityName: String = "",
    /**
     * 开始时间
     */
    val startTime: Long = 0,
    /**
     * 结束时间
     */
    val endTime: Long = 0,
    /**
     * 活动标签
     */
    val activityLabel: String = "",
    /**
     * 商户id
     */
    val vendorId: String = "",
    /**
     * 预热标识
     */
    val preheatFlag: String = "",
    /**
     * 限购设置
     */
    val limitSetting: String = "",
    /**
     * 限购数量
     */
    val limitedQuantity: String = "",
    val eraseSetting: String = "",
    var promotionOverlay: List<String> = emptyList(),
    val promotionOverlayStr: List<String> = emptyList(),
    /**
     * 活动状态
     */
    val status: Int = 0,
    /**
     * 活动商品
     */
    val timeLimitedDiscountProductRespVOList: List<DiscountProductEntity> = ArrayList(),
    /**
     * 绑定的spuidList
     */
    val spuIdList: List<String> = ArrayList(),
) {
    /**
     * The fields that transToDiscountProductEntity fills are declared as var. The spec list is a
     * MutableList, so specs can be appended after construction.
     */
    data class DiscountProductEntity   (
        /**
         * 主键id
         */
        val id: String = "",
        /**
         * 活动ID
         */
        val activityId: String = "",
        /**
         * 商品源id
         */
        var spuId: String = "",
        /**
         * 商品名称
         */
        var spuName: String = "",
        /**
         * 商品主图
         */
        var spuImgUrl: String = "",
        /**
         * 来源
         */
        val sourceType: String = "",
        /**
         * 来源ID
         */
        val sourceId: String = "",
        /**
         * 商品参与活动的价格
         */
        val activityPrice: String = "",
        /**
         * 商品折扣
         */
        val productDiscount: String = "",
        /**
         * 商品原价
         */
        val originalPrice: String = "",
        /**
         * 最小价格
         */
        var minGoodsPrice: String = "",
        /**
         * 最大价格
         */
        var maxGoodsPrice: String = "",
        /**
         * 商品销量
         */
        var goodsSalenum: String = "",
        /**
         * 商品库存
         */
        var goodsStorage: String = "",
        /**
         * 商品状态
         */
        val goodsState: String = "",
        val taxation: String = "",
        /**
         * 跨境商品税率
         */
        var taxRate: String = "",
        /**
         * 活动类型
         */
        val type: String = "",
        /**
         * 状态
         */
        val status: String = "",
        /**
         * 规格
         */
        var timeLimitedDiscountProductSpecificationsVOList: MutableList<DiscountProductSpecEntity> = ArrayList()
    )

    /**
     * Only skuId and skuOriginalPrice are var, and they are the two fields the conversion sets.
     * The activity price, discount and formula type keep their empty defaults.
     */
    data class DiscountProductSpecEntity(
        /**
         * 主键id
         */
        val id: String = "",
        /**
         * 规格源id
         */
        var skuId: String = "",
        /**
         * DiscountProductEntity外键
         */
        val productId: String = "",
        /**
         * 商品参与活动的价格
         */
        val skuActivityPrice: String = "",
        /**
         * 商品折扣
         */
        val skuDiscount: String = "",
        /**
         * 商品原价
         */
        var skuOriginalPrice: String = "",
        /**
         * 折扣类型
         */
        val formulaType: String = "",
        val skuTaxation: String = "",
        val skuActivityPriceStr: String = "",
    )

    /**
     * 将推广商品转换为活动商品，每个规格取其 sku id 和原价
     */
    fun transToDiscountProductEntity(e: PromotionEntity): DiscountProductEntity {
        /**
         * apply starts from a default instance, so id, activityId, activityPrice, status and the
         * other unset fields stay empty strings. Values are copied as they are, with no format or
         * unit conversion.
         */
        return DiscountProductEntity().apply {
            spuId = e.spuId
            spuName = e.name
            spuImgUrl = e.firstImageUrl
            goodsStorage = e.storeCount
            goodsSalenum = e.saleCount
            minGoodsPrice = e.minPrice
            maxGoodsPrice = e.maxPrice
            taxRate = e.crossBorderTaxRatio

            // Specs follow the order of goodsProducts, one for each. If goodsProducts is empty,
            // the spec list stays empty. Each new product gets its own ArrayList from the default
            // parameter, so appending here never touches another product's list.
            for (specEntity in e.goodsProducts) {
                this.timeLimitedDiscountProductSpecificationsVOList.add(
                    DiscountProductSpecEntity().apply {
                        // Inside this inner apply, this is the spec, not the product. The sku id
                        // comes from vendorSkuId.
                        this.skuId = specEntity.vendorSkuId
                        this.skuOriginalPrice = specEntity.price
                    }
                )
            }
        }
    }
}
