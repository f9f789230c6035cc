/*
 * Mutable holder for one spec item's value, image URL and ID; each defaults to an empty string.
 */
package com.mibevo.mall.repository.entity

data class SpecItemEntity(
    var specValue:String="",
    var imageUrl:String="",
    var id:String=""
)
