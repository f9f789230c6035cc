package com.mibevo.mall.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 分组列表实体
 * @property id String 拼团id
 * @property spuId String 商品id（套餐id)
 * @property activityName String 拼团名称
 * @property activityTime String 拼团时间
 * @property spuImgUrl String 商品图片
 * @property spuName String 商品名称
 * @property skuId String skuId
 * @property activityPrice String 活动价格
 * @property groupSize String 参与人数（几人团）
 * @property invalidFlag String 是否已过期  Y是  N否
 * @property activityProductId String 活动商品id
 * @property hasSpec String 是否有规格
 */
@Parcelize
data class GroupListEntity(
        val id: String = "",
        val spuId: String = "",
        val activityName: String = "",
        val activityTime: String = "",
        val spuImgUrl: String = "",
        val spuName: String = "",
        val skuId: String = "",
        val activityPrice: String = "",
        val groupSize: String = "",
        val invalidFlag: String = "",
        val activityProductId: String = "",
        val hasSpec: String = "",
        val prevUrl: String = ""
):Parcelable
