/*
 * Mutable holder grouping a spec's ID and name with its item list, which defaults to empty.
 */
package com.mibevo.mall.repository.entity

data class SpecEntity(
    var specId:String="",
    var specName:String="",
    var goodsSpecItems:List<SpecItemEntity> =emptyList()
)
