/*
 * Carries one coupon's settings as a mutable data class whose properties all have defaults, so an
 * empty instance can be built first.
 */
package com.mibevo.mall.repository.entity

/**
 * Counts and amounts are strings; the effective start and end times are Longs defaulting to 0L.
 */
data class CouponUploadEntity(
    var id: String = "",
    var vendorId: String = "",
    var name: String = "",
    var count: String = "",
    var amount: String = "",
    var amountTxt: String = "",
    var useThreshold: String = "",
    var useType: String = "",
    var perLimit: String = "",
    var validityType: String = "",
    var effectiveDays: String = "",
    var effectiveStartTime: Long = 0L,
    var effectiveEndTime: Long = 0L,
    var status: Int = 0,
    var spuIdList: List<String> = listOf(),
    var otherSettingStatus: Int = 0,
    var originalPricePurchaseStatus: Int = 0,
    var publicClaimStatus: Int = 0,
    var memo: String = "",
    var spuList: List<PromotionEntity> = listOf(),
)
