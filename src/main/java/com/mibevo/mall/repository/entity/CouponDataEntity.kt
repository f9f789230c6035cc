package com.mibevo.mall.repository.entity

/**
 * Every field has a default, so a no-argument instance exists; only stopUseStatus can change after
 * construction.
 */
data class CouponDataEntity(
    // 记录id
    val id: String = "",
    //券Id
    val couponId: String = "",
    // 商家id
    val vendorId: String = "",
    // 买家昵称
    val buyerNickname: String = "",
    // 买家头像
    val buyerAvatar: String = "",
    // 状态
    val status: Int = 0,
    // 状态
    val statusStr: String = "",
    // 停止使用状态
    var stopUseStatus: Int = 0,
    // 获取时间
    val createTime: Long = 0,
    // 获得途径
    val sourceTypeStr: String = ""
)
