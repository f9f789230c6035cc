/*
 * Immutable data class grouping twelve share-display values; prices are kept as strings, not
 * numbers.
 */
package com.mibevo.mall.repository.entity

/**
 * Every parameter has a default, so unset fields read as empty strings or 0, never null.
 */
data class ShareSecKillInfoEntity(
        val skuImgUrl: String = "",
        val skuName: String = "",
        val activityPrice: String = "",
        val originalPrice: String = "",
        val activityLabel: String = "",
        val xcxCodeImgUrl: String = "",
        val skuId: String = "",
        val miniProgramId: String = "",
        val miniProgramPath: String = "",
        val miniProgramType: Int = 0,
        val slogan: String = "",
        val qrCode: String = "",
)
