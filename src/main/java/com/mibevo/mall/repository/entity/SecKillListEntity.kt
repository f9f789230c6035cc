package com.mibevo.mall.repository.entity

/**
 * Every field defaults to an empty string, so an instance can be built with no arguments;
 * activityPrice is held as text.
 */
data class SecKillListEntity(
    val id: String = "",//活动 id
    val activityName: String = "",//活动名称
    val activityTime: String = "",//活动时间
    val spuImgUrl: String = "",//商品图片
    val spuName: String = "",//商品名称
    val activityPrice: String = "",//限时活动价格
    val prevUrl: String = "",//预览
)
