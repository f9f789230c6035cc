/*
 * Holds one gift item's display and selection data as a parcelable value.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so the mutable count
 * and checked go into the parcel too.
 */
@Parcelize
data class GiftInfoEntity(
    val id: String = "",                    // 赠品ID
    val spuImgUrl: String = "",             // 赠品图片
    val activityName: String = "",          // 赠品名称
    val skuPriceStr: String = "",           // 赠品价格
    val skuStoreCount: Int = 0,
    val perLimitStr: String = "",           // 每人限制
    var count: Int = 1, // 选择数量
    val invalidReason: String = "",
    var checked: Boolean = false,
) : Parcelable
