/*
 * Holds one customer's identity, contact, personal and address fields plus spending totals as a
 * read-only value in which every field has a default.
 */
package com.mibevo.mall.repository.entity

/**
 * As a data class, it compares by field values and provides copy; sex and birthday default to
 * zero.
 */
data class CustomerEntity(
    val id: String = "",
    val avatar: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val customerTimeStr: String = "",
    val sourceStr: String = "",
    val vipTime: String = "",
    val name: String = "",
    val sex: Int = 0,
    val birthday: Long = 0,
    val address: String = "",
    val provinceId: String = "",
    val cityId: String = "",
    val areaId: String = "",
    val wechat: String = "",
    val totalAmount: String = "",
    val totalOrderCount: String = "",
    val buyerId: String = "",
    val integralNum: String = ""
)
