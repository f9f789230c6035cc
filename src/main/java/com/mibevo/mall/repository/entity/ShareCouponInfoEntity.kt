/*
 * Coupon share data: amount text, mini-program fields and a QR code, all defaulting to empty
 * strings or zero.
 */
package com.mibevo.mall.repository.entity

data class ShareCouponInfoEntity(
    val amountTxt: String = "",
    val miniProgramQrCode: String = "",
    val miniProgramId: String = "",
    val miniProgramPath: String = "",
    val miniProgramType: Int = 0,
    val qrCode: String = ""
)
