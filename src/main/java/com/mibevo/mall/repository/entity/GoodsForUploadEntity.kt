/*
 * Data classes hold one goods record for creating or editing an upload: top-level listing fields,
 * a list of detail blocks, per-SKU products carrying their chosen spec values, and spec
 * definitions with their selectable items. Most fields are mutable vars with empty or zero
 * defaults, so an instance can be built bare and filled in step by step. Only the deleted field
 * has a Gson JsonAdapter, so BooleanTypeAdapter is used for that field alone. Default-constructed
 * GoodsSpec and GoodsSpecItem each get a fresh random UUID as localId. Because localId is part of
 * data-class equality, two default-built specs with identical names and items are never equal,
 * while copy() keeps the existing id.
 */
package com.mibevo.mall.repository.entity

import com.solbebex.baselib.net.BooleanTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.UUID

// 商品信息入口
data class GoodsForUploadEntity(
    // 虚拟商品 售后类型
    var virtualAfterSaleType: String? = null,
    // 配送方式
    var deliveryTypes: List<String> = emptyList(),
    // 期望上架时间
    var expectOnSaleTime: String = "",
    // 商品品牌id
    var goodsBrandId: String = "",
    // 商品品牌
    var goodsBrandName: String = "",
    // 商品分类id
    var goodsClassificationCode: String = "",
    // 商品分类展示
    var goodsClassificationCodeStr: String = "",
    // 商品简介
    var goodsDetails: List<GoodsIntroduceEntity> = emptyList(),
    // 标签
    var goodsLabel: Int = 0,
    // 标签展示文字
    var goodsLabelStr: String = "",
    // 商品组同步id集合
    var goodsGroupIds: List<String> = emptyList(),
    // 商品规格
    var goodsProducts: List<GoodsProduct> = emptyList(),
    // 商品规格详情
    var goodsSpecs: List<GoodsSpec> = emptyList(),
    // 商品主图
    var imageUrls: List<String> = emptyList(),
    // 商品名称
    var name: String = "",
    // 是否采集身份证图片
    var needIdCardImage: Boolean = false,
    // 是否采集身份证信息
    var needIdCardInfo: Boolean = false,
    // 运费模版id
    var shippingFeeTemplateId: String = "",
    // 运费模版展示
    var shippingFeeTemplateStr: String = "",
    // 计费方式
    var shippingFeeTemplateBillingType: String = "",
    // 商品id (编辑时使用)
    var spuId: String = "",
    // 分销商品id
    var vendorSpuId: String = "",
    // 商品状态
    var status: String = "",
    // 减库存策略
    // 0:拍减 1：付减
    var stockReduceStrategy: Int = 0,
    // 供应商备注
    var supplierRemark: String = "",
    // 商品视频封面
    var videoCoverUrl: String = "",
    // 商品视频
    var videoUrl: String = "",
    // 图片前缀
    val imagePrefix: String = "",
    // 视频前缀
    val videoPrefix: String = "",
    // 逻辑删除 0.否 1.是
    @field:JsonAdapter(BooleanTypeAdapter::class)
    val deleted: Boolean = false,
    // 留言模版
    var leaveMessageTempId: String = "",
    var leaveMessageTempName: String = "",
    // 是否参与会员折扣
    var membershipDiscount: Boolean = true
) {

    /**
     * 商品详情实体类
     */
    data class GoodsIntroduceEntity(
        // 内容类型 1:图片，2:文字
        val type: String,
        // 内容
        var content: String

    ) {
        /**
         * The detail type is held as a String, so compare type against these string constants ("1"
         * for image, "2" for text), not against the numbers 1 or 2.
         */
        companion object {
            // 类型 1:图片
            const val INTRODUCE_TYPE_IMAGE = "1"

            // 类型 2:文字
            const val INTRODUCE_TYPE_TEXT = "2"
        }
    }

    /**
     * 商品规格实体类
     */
    data class GoodsProduct(
        // 商品价格
        var price: String = "",
        // 规格id,没有空字符串
        var skuId: String = "",
        // 规格值集合
        var specValues: List<GoodsSpec> = emptyList(),
        // 库存
        var storeCount: Int = 0,
        var originalStoreCount: Int = 0,
        // 供应商供货价格
        var supplyPrice: String = "",
        // 货号(型号)
        var supplierSkuCode: String? = null,
        // 商品重量
        var weight: String = ""

    ) {
        /**
         * One spec name and value chosen for this SKU, nested inside GoodsProduct. Unlike the
         * outer GoodsSpec and GoodsSpecItem, its localValueId defaults to an empty string rather
         * than a generated UUID, so it has to be set explicitly if it is needed.
         */
        data class GoodsSpec(
            // 本地id
            var localValueId: String = "",
            // 规格名称
            val specName: String = "",
            // 规格值
            val specValue: String = ""
        )
    }

    /**
     * 商品规格具体信息实体类
     */
    data class GoodsSpec(
        // 规格项实体类
        var goodsSpecItems: List<GoodsSpecItem> = emptyList(),
        // 规格id
        var specId: String = "",
        // 规格名
        var specName: String = "",
        // 是否有图
        var hasImage: Boolean = false,
        // 本地id
        var localId: String = UUID.randomUUID().toString()
    )

    /**
     * 规格项实体类
     */
    data class GoodsSpecItem(
        // 本地id
        var localId: String = UUID.randomUUID().toString(),
        // 规格图片
        var imageUrl: String = "",
        // 规格值
        var specValue: String = ""
    )
}
