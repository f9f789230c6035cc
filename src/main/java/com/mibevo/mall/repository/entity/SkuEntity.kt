/*
 * Mutable holder for one SKU's spec values, price text, stock count and IDs; every field has a
 * default.
 */
package com.mibevo.mall.repository.entity

data class SkuEntity(
    var specValues:List<String> =emptyList(),
    var priceStr:String="",
    var storeCount:Int=0,
    var vendorSkuId:String="",
    var skuId:String=""
)
