package com.mibevo.mall.repository.entity

/**
 * 分组-商品-推荐商品-筛选条件
 */
data class GoodsRecommendFilterEntity(
        val goodsLabels: List<ClassEntity>,     // 商品标签
        val goodsClassifications: List<ClassEntity> // 商品分类
)
