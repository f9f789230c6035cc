/*
 * Holds one distribution goods item, with its prices and stock as strings plus a selection flag.
 */
package com.mibevo.mall.repository.entity

/**
 * Every parameter has a default, so it builds with no arguments, and copy(checked = true) changes
 * selection without mutating.
 */
data class DistributionGoodsEntity(
        val spuId: String = "",
        val name: String = "",
        /**
         * 首段图
         */
        val firstImageUrl: String = "",
        /**
         * 供应价格
         */
        val supplyPrice: String = "",
        /**
         * 供应价格
         */
        val supplyPriceStr: String = "",

        /**
         * 库存
         */
        val storeCount: String = "",

        /**
         * 最后一项id
         */
        val lastId: String = "",
        /**
         * 是否选中
         */
        val checked: Boolean = false
)
