/*
 * Holds an activity as nested mutable data: the activity has a list of products, and each product
 * has a list of SKU specs. Every field has a default, so each class can be built empty and filled
 * in later.
 */
package com.mibevo.mall.repository.entity

/**
 * Times default to 0 and other settings default to empty strings; this class does not parse or
 * check any of them.
 */
data class UploadDiscountEntity(
    var id: String = "",
    var activityName: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var activityLabel: String = "",
    var preheatFlag: String = "",
    var limitSetting: String = "",
    var limitedQuantity: String = "",
    var eraseSetting: String = "",
    var promotionOverlay: List<String> = emptyList(),
    var timeLimitedDiscountProductReqVOList: MutableList<DiscountProductEntity> = mutableListOf()
) {

    /**
     * Each product owns its own mutable spec list, so specs can still be added after the product
     * is put in the parent list.
     */
    data class DiscountProductEntity(
        var activityId: String = "",
        var spuId: String = "",
        var spuName: String = "",
        var spuImgUrl: String = "",
        var sourceType: String = "",
        var sourceId: String = "",
        var timeLimitedDiscountProductSpecificationsVOList: MutableList<DiscountProductSpecEntity> = mutableListOf()
    )

    /**
     * Prices and discount are strings, so nothing here checks that they are numbers.
     */
    data class DiscountProductSpecEntity(
        var skuId: String = "",
        var skuActivityPrice: String = "",
        var skuDiscount: String = "",
        var skuOriginalPrice: String = "",
        var formulaType: String = ""
    )
}
