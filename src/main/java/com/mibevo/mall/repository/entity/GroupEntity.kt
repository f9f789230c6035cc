/*
 * Holds one activity record for a product: times, vendor and product ids, prices, flags, and
 * per-SKU specs nested as GoodsSpecEntity. Every property has a default, so on the JVM Kotlin also
 * emits a no-argument constructor.
 */
package com.mibevo.mall.repository.entity

/**
 * Prices, counts and flags are strings; only status is an Int. promotionOverlayStr is the one
 * read-only property.
 */
data class GroupEntity(
    var id:String="",
    var activityName:String="",
    var activityType:String="",
    var startTime:Long=0,
    var endTime:Long=0,
    var vendorId:String="",
    var activityProductId:String="",
    var spuId:String="",
    var spuName:String="",
    var spuImgUrl:String="",
    var sourceType:String="",
    var sourceId:String="",
    var activityPrice:String="",
    var originalPrice:String="",//原始价格
    var hasSpec:String="",
    var invalidFlag:String="",
    var status:Int=0,//活动状态
    var groupSize:String="",//拼购人数
    var limitedQuantity:String="",
    var validityDays:String="",
    var validityHours:String="",
    var gatherFlag:String="",//凑成团
    var simulateFlag:String="",
    var preheatFlag:String="",
    var crossBorderTaxRatio:String="",//海淘的平均税率
    var promotionOverlay:List<String> = listOf(),
    val promotionOverlayStr:List<String> = listOf(),
    var productSpecificationsRespVOList:MutableList<GoodsSpecEntity> = mutableListOf()
){

    /**
     * One entry per SKU in the mutable productSpecificationsRespVOList. Each entry has its own
     * crossBorderTaxRatio beside the parent's.
     */
    data class GoodsSpecEntity(
        var skuId:String="",
        var specName:String="",
        var type:String="",
        var skuActivityPrice:String="",
        var skuSupplyPrice:String="",
        var skuOriginalPrice:String="",
        var crossBorderTaxRatio:String=""
    )


}
