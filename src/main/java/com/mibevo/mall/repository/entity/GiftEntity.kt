package com.mibevo.mall.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 赠品活动. Parcelable so GiftDataFragment can take it as a navigation argument.
 */
@Parcelize
data class GiftEntity(
    val id: String = "",
    val activityName: String = "",      // 赠品名称
    val activityTime: String = "",      // 活动时间
    val status: Int = 0,                // 2 = 已失效
    val invalidReason: String = "",
    val vendorSpuId: String = "",
    val vendorSkuId: String = "",
    val spuName: String = "",
    val spuImgUrl: String = "",
    val specDesc: String = "",
    val skuPriceStr: String = "",
    val skuStoreCount: Int = 0,         // 剩余
    val sendingCount: Int = 0,          // 赠送中
    val sentCount: Int = 0,             // 已赠送
    val startTime: String = "",
    val endTime: String = "",
    val perLimit: String = "",          // 每人限领次数
    val supportBuyDirectly: Boolean = false,
    val receiveTimeLimit: String = "",
) : Parcelable
