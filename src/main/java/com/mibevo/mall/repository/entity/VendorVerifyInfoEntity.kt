/*
 * Holds one vendor's verification record as an immutable value with no logic of its own: subject
 * and certificate details, region ids, image URLs, validity terms, contacts and the review
 * outcome.
 */
package com.mibevo.mall.repository.entity

/**
 * Every property has a default, so calling the constructor with no arguments gives a record of
 * empty strings and false flags. Dates, status and region ids stay raw strings, and nothing checks
 * that each ValidForever flag agrees with its matching until-date.
 */
data class VendorVerifyInfoEntity(
    /*主体类型*/
    val type: String = "",
    /*证件类型*/
    val certificateType: String = "",
    /*证件名称*/
    val certificateName: String = "",
    /*证件号码*/
    val creditCode: String = "",
    /*公司名称*/
    val companyName: String = "",
    /*经营区域*/
    val area: String = "",
    val provinceId: String = "",
    val cityId: String = "",
    val areaId: String = "",
    /*详细地址*/
    val address: String = "",
    /*营业执照、统一社会信用代码证书图片URL*/
    val businessLicenseUrl: String = "",
    /*人像面图片URL*/
    val portraitUrl: String = "",
    /*国徽面图片URL*/
    val emblemUrl: String = "",
    /*手持身份证图片URL*/
    val idCardByHandUrl: String = "",
    /*企业营业执照有效期*/
    val businessLicenseValidUntilDate: String = "",
    /*企业营业执照是否长期*/
    val businessLicenseValidForever: Boolean = false,
    /*经营范围*/
    val businessScope: String = "",
    /*证件姓名*/
    val name: String = "",
    /*证件号*/
    val number: String = "",
    /*证件号有效期*/
    val numberValidUntilDate: String = "",
    /*证件号是否长期*/
    val numberValidForever: Boolean = false,
    /*联系人*/
    val contactPersonName: String = "",
    /*联系电话*/
    val contactPersonMobile: String = "",
    /*联系邮箱*/
    val email: String = "",
    /*审核状态*/
    val status: String = "",
    /*审核原因*/
    val reason: String = "",
    /*即将过期*/
    val aboutToExpire: Boolean = false
)
