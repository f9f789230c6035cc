/*
 * Plain data holder for vendor share and mini-program values; every field has a default, so it can
 * be built with no arguments.
 */
package com.mibevo.mall.repository.entity

/**
 * Only vendorSpuId can be reassigned, and showMiniProgramCode alone defaults to true.
 */
data class ShareVendorInfoEntity(
    val showItems: List<Int> = listOf(),
    var vendorSpuId: String = "",
    val miniProgramId: String = "",
    val miniProgramPath: String = "",
    val miniProgramType: Int = 0,
    val miniProgramQrCode: String = "",
    val miniProgramQrCodeMemo: String = "",
    val miniProgramWithShareTicket: String = "",

    val vendorName: String = "",
    val vendorLogoUrl: String = "",
    val shareTitle: String = "",
    val shareImageUrl: String = "",
    val wapUrl: String = "",
    val shareInvitationCodeUrl: String = "",
    val shareTitleForMiniProgram: String = "",
    val miniProgramShareShow: Boolean = false,
    val showMiniProgramCode: Boolean = true,
    val h5QrCode: String = "",
)
