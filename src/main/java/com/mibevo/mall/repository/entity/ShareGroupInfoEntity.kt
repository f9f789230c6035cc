package com.mibevo.mall.repository.entity

/**
 * 拼团
 */
data class ShareGroupInfoEntity(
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
    val qrCode: String = ""
)
