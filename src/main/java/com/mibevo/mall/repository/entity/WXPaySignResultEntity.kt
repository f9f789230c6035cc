/*
 * Holds a sign result: an integer status, a failure message, and authorization QR code and URL
 * strings.
 */
package com.mibevo.mall.repository.entity

data class WXPaySignResultEntity(
        val status: Int = 0,
        val failMsg: String = "",
        val authQrCode: String = "",
        val authUrl: String = "",
)
