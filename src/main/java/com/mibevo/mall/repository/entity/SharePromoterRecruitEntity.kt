package com.mibevo.mall.repository.entity

/**
 * 推广员招募分享
 */
data class SharePromoterRecruitEntity(
    val shareTitle: String = "",
    val shareImageUrl: String = "",
    val miniProgramId: String = "",
    val miniProgramPath: String = "",
    val miniProgramType: Int = 0,
    val miniProgramQrCode: String = "",
    val miniProgramQrCodeMemo: String = "",
    val vendorName: String = "",
    val vendorLogoUrl: String = "",
    val webUrl: String = "",
    val shareItemTypes: List<Int> = emptyList()
)
