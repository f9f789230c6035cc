package com.mibevo.mall.repository.entity

/**
 * 自提设置
 *
 */
data class PickupSettingEntity(
    val open: Boolean = false, // 门店自提配置是否开启,默认false
    val list: List<PickupPointEntity> = listOf()    // 自提点列表
)
