/*
 * Carries a signing result: a numeric status with its display text, a failure message, a QR code
 * and a sign URL.
 */
package com.mibevo.mall.repository.entity

/**
 * Every field has a default, so an empty instance gets status 0.
 */
data class GPaySignResultEntity(
    val status: Int = 0,// 签约状态
    val failMsg: String = "",
    val authQrCode: String = "",
    val signUrl: String = "", // 签约地址
    val tips: String = "",
    val statusStr: String = "",// 状态
    val authHelpTitle: String = "", // 授权帮助标题
    val authHelpUrl: String = "", // 授权帮助跳转地址
)
