/*
 * Carries the goods counts for three listing states, each defaulting to zero.
 */
package com.mibevo.mall.repository.entity

data class GoodsCountEntity(
    val onSaleCount: Int = 0,           // 出售中商品数
    val inWarehouseCount: Int = 0,      // 下架中商品数
    val soldOutCount: Int = 0           // 售完商品数
)
