package com.mibevo.mall.repository.entity

/**
 * 商品—设置
 */
data class GoodsSettingEntity(
        val showSoldOutGoods: Boolean = false,//售罄商品是否展示，1展示，0不展示
        val showSales: Boolean = false,//是否展示实时销量，1展示，0不展示
        val showSalesLimit: String = ""//销量上限，默认为空，实时销量+虚拟销量>销量上限，则展示销量上限
)
