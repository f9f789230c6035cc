package com.mibevo.mall.repository.entity

import android.os.Parcelable
import androidx.databinding.ObservableField
import kotlinx.parcelize.Parcelize

/**
 * 营销活动
 */
data class PromotionEntity(
    var lastId: String = "",                    //分页参数
    var type: String = "",                      //活动类型
    var sourceId: String = "",                  //活动id
    var skuId: String = "",                     //商品规格id
    var vendorSpuId: String = "",               //商品spu
    var name: String = "",                      //商品名称
    var firstImageUrl: String = "",             //首图
    var minPrice: String = "0",                 //最低价格
    var maxPrice: String = "0",                 //最高价格
    var promotionTypes: List<Int> = listOf(),   //营销活动标签列表
    var checked: Boolean = false,               //是否满足活动参与要求
    var changed: Boolean = false,               //活动参与要求是否有变动
    val changeDesc: String = "",           //活动变动描述
    var status: String = "",                    //活动状态
    var saleCount: String = "",                 //营销活动销量
    var storeCount: String = "",                //营销活动库存
    var crossBorderTaxRatio: String = "",       //跨境商品税率
    var hasSpec: Boolean = false,               //是否多规格
    var goodsProducts: List<GoodsProducts> = listOf(),//商家商品列表(规格)
    var spuId: String = "",
    var spuName: String = "",
    var spuImgUrl: String = "",
    var sourceType: String = "",                //来源类型
    var minGoodsPrice: String = "0",            //商家最低价格
    var maxGoodsPrice: String = "0",            //商家最高价格
    var goodsSalenum: String = "",              //商家营销活动销量
    var goodsStorage: String = "",              //商家营销活动库存
    var goodsState: String = "",                //商家商品状态
    val inputDiscount: ObservableField<String> = ObservableField(), //折扣价
    val discountPriceStr: ObservableField<String> = ObservableField(), //折扣价   --商家用
    val extraInfoStr: ObservableField<String> = ObservableField(), //其他信息   --商家用
    var activityId: String = "",                      //营销活动id --商家用
    var changeColor: Boolean = false,
    val preSaleType: String = "" //预售类型
){

    /**
     * 规格属性
     */
    data class GoodsProducts(
        val specValues: List<SpecValues> = listOf(),
        val weight: String ="",//重量
        val supplyPrice: String ="",//供货价
        var price: String ="",//价格
        val storeCount: String ="",//库存
        var vendorSpuId: String ="",//商品ID
        var vendorSkuId: String ="",//规格ID
        var imageUrl:String = "",//规格主图
        var check: Boolean = false
    )

    /**
     * 规格值
     */
    @Parcelize
    data class SpecValues(val specValue: String = "", val specName: String ="") : Parcelable
}
