/*
 * Mutable data holders describe a reduction activity for upload. The outer entity holds the
 * activity fields and two lists, one of discount tiers and one of products, and each tier lists
 * gifts and coupons by id and count. Every field has a default, so an empty instance can be built
 * and then filled field by field.
 */
package com.mibevo.mall.repository.entity

/**
 * copy() is shallow, so a copy shares its mutable lists with the source.
 */
data class UploadReductionEntity(
    var id: String = "",
    var vendorId: String = "",
    var activityName: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var fullReductionActivityType: String = "",
    var productFlag: String = "",
    var promotionOverlay: List<String> = listOf(),
    var reductionType: String = "",
    var discountList: MutableList<UploadDiscountListEntity> = mutableListOf(),
    var productList: MutableList<UploadProductListEntity> = mutableListOf(),
) {
    /**
     * 满减优惠列表
     */
    data class UploadDiscountListEntity(
        var consumeAmount: String = "",
        var consumeNumber: String = "",
        var reduceAmount: String = "",
        var reduceDiscount: String = "",
        var discountType: String = "",
        var giftList: MutableList<UploadGiftListEntity> = arrayListOf(),
        var couponList: MutableList<UploadCouponListEntity> = arrayListOf(),
        var integralNum: String = "",
    )

    /**
     * A gift is named by id only, with a count that defaults to 0.
     */
    data class UploadGiftListEntity(
        var id: String = "",
        var count: Int = 0,
    )

    data class UploadCouponListEntity(
        var id: String = "", //优惠券Id
        var count: Int = 0,
    )

    /**
     * Products are strings throughout, keyed by spuId.
     */
    data class UploadProductListEntity(
        var spuId: String = "",
        var spuName: String = "",
        var spuImgUrl: String = "",
        var sourceType: String = "",
        var sourceId: String = ""
    )
}
