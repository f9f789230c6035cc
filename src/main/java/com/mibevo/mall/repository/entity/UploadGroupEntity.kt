/*
 * Holds one activity record and its per-SKU price entries; every property is a var with a default,
 * so an empty instance can be built and filled in later.
 */
package com.mibevo.mall.repository.entity

/**
 * Only startTime and endTime are numeric and default to 0; counts and flags are kept as strings.
 */
data class UploadGroupEntity(
    var id: String = "",
    var hasSpec: String = "",
    var activityName: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var vendorId: String = "",
    var spuId: String = "",
    var activityProductId: String = "",
    var spuName: String = "",
    var spuImgUrl: String = "",
    var sourceType: String = "",
    var sourceId: String = "",
    var groupSize: String = "",
    var limitedQuantity: String = "",
    var validityDays: String = "",
    var validityHours: String = "",
    var gatherFlag: String = "",
    var simulateFlag: String = "",
    var preheatFlag: String = "",
    var promotionOverlay: List<String> = emptyList(),
    var productSpecificationsReqVOList: MutableList<GoodsSpecEntity> = mutableListOf()
) {
    /**
     * Both prices are strings, so comparing them needs parsing first.
     */
    data class GoodsSpecEntity(
        var skuId: String = "",
        var skuActivityPrice: String = "",
        var skuOriginalPrice: String = "",
    )
}
