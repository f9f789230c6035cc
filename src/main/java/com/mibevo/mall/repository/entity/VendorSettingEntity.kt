/*
 * Holds editable vendor settings and builds display text from them: email and mobile go through
 * masking helpers only when they pass validation, and the real-name type code becomes a store-type
 * label.
 */
package com.mibevo.mall.repository.entity

import app.util.isValidEmail
import app.util.isValidPhone
import app.util.maskEmail
import app.util.maskPhone

data class VendorSettingEntity(
    var name: String = "",
    var area: String = "",
    var address: String = "",
    var provinceId: String = "",
    var cityId: String = "",
    var areaId: String = "",
    var openingDate: String = "",
    var serviceMobile: String = "",
    var logo: String = "",
    var banner: String = "",
    var shareTitle: String = "",
    var shareImage: String = "",
    var realNameType: String = "",
    var mainClassification: String = "",
    var mobile: String = "",
    var email: String = "",
    var invitationCode: String = "",
    val invitationCodeForbidChangeReason: String = "",
){

    private fun emailFormat(): String {
        // Only a valid address longer than four characters is masked; anything else, including the
        // empty default, is returned unchanged.
        if (email.isValidEmail() && email.length > 4) {
            return maskEmail(email)
        }
        return email
    }

    private fun mobileFormat(): String {
        if (mobile.isValidPhone()) {
            return maskPhone(mobile)
        }
        return mobile
    }

    fun getEmailText(): String = emailFormat()
    fun getMobileText(): String = mobileFormat()

    /**
     * Codes "1" to "3" map to three store-type labels; any other value, including the empty
     * default, gets the fallback label.
     */
    fun getVendorType(): String =
        when (realNameType) {
            "1" -> "个人店铺"
            "2" -> "个体工商户店铺"
            "3" -> "企业店铺"
            else -> "未认证"
        }
}
