/*
 * Describes one goods item for distribution upload, with its SKU list and each SKU's spec pairs
 * nested inside as data classes. Gson builds it from JSON, and the deleted field is read through
 * BooleanTypeAdapter instead of the default boolean handling. The types share no state and need no
 * call order.
 */
package com.mibevo.mall.repository.entity

import com.google.gson.annotations.JsonAdapter
import com.solbebex.baselib.net.BooleanTypeAdapter

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Only status
 * is nullable. The other fields fall back to empty strings, empty lists or false.
 */
data class DistributionGoodsForUploadEntity(
    var goodsBrandName: String = "",// 商品品牌
    var goodsClassificationName: String = "",// 商品类目
    var originalCountry: String = "",// 原产地
    var goodsLabelStr: String = "",// 商品标签
    var hasSpec: Boolean = false,// 是否规格商品
    var goodsProducts: List<GoodsProduct> = listOf(),// 商品sku列表
    var imageUrls: List<String> = listOf(),// 商品图片列表
    var goodsGroupIds: List<String> = listOf(),// 商品所属分组id列表
    var name: String = "",// 商品名称
    var spuId: String = "",// 商品spuId
    var vendorSpuId: String = "",// 上游供应商的spuId
    var status: String? = null,// 商品上下架状态标识
    var supplierRemark: String = "",// 供货商备注
    var videoCoverUrl: String = "",// 视频封面图
    var videoUrl: String = "",// 视频地址
    var crossBorderTaxRatio: String = "",// 跨境税率
    var crossBorderTaxRatioDesc: String = "",// 跨境税率描述
    var hasChange: Boolean = false,// 是否有变动
    var changeTypes: List<String> = listOf(),// 变动类型集合
    var changeNeedConfirm: Boolean = false,// 分销变动商品是否需要确认
    var changeDesc: String = "",// 变动文案
    var needReShelves: Boolean = false,// 是否需要重新上架
    val distributed: Boolean = false,// 是否已分销
    val changeDetailUrl: String = "",
    val controlPriceType: String = "",// 控价类型
    @JsonAdapter(BooleanTypeAdapter::class)
    val deleted: Boolean = false,// 商品是否删除
) {

    /**
     * Price, stock and weight values are kept as strings. canCheck is true only when skuStatus is
     * exactly "0", so an empty or other status gives false.
     */
    data class GoodsProduct(
        var price: String = "",
        var skuId: String = "",// skuId
        var specValues: List<GoodsSpec> = listOf(),// 规格
        var storeCount: String = "",// 库存
        var originalSupplyPrice: String = "",// 原始供货价
        var supplyPrice: String = "",// 供货价
        var platformSuggestPrice: String = "",// 平台建议售价
        var commissionPrice: String = "",// 分销价
        var weight: String = "",// 重量
        val distributed: Boolean = false,// 是否已经分销
        val skuStatus: String = ""
    ) {

        //  是否可以勾选
        val canCheck: Boolean
            get() = skuStatus == "0"
    }

    /**
     * Holds one name and value pair from a SKU's specValues list.
     */
    data class GoodsSpec(
        val specName: String = "",// 规格名称
        val specValue: String = ""// 规格值
    )
}
