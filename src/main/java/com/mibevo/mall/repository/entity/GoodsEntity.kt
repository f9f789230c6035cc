package com.mibevo.mall.repository.entity

/**
 * Mutable holder whose fields default to empty strings, false or empty lists, so unset values are
 * never null. Prices and counts stay strings, each with a separate display string.
 */
class GoodsEntity {

  /**
   * 订单商品ID
   */
  var orderGoodsId = ""

  /**
   * SPUID
   */
  var spuId = ""

  /**
   * SKUID
   */
  var skuId = ""

  /**
   * 供应商SPUID
   */
  var vendorSpuId = ""

  /**
   * 供应商SKUID
   */
  var vendorSkuId = ""

  /**
   * 是否包含视频
   */
  var hasVideo = false

  /**
   * 是否有规格
   */
  var hasSpec = false

  /**
   * 名称
   */
  var name = ""

  /**
   * 图片
   */
  var imageUrl = ""

  /**
   * 组成的首张图
   */
  var firstImageUrl = ""

  /**
   * 多张商品主图
   */
  var imageUrls = listOf<String>()

  /**
   * 售价
   */
  var price = ""

  /**
   * 展示售价
   */
  var priceStr = ""

  /**
   * 普通销售价
   */
  var salePrice = ""

  /**
   * 展示普通销售价
   */
  var salePriceStr = ""

  /**
   * 供货价
   */
  var supplyPrice = ""

  /**
   * 展示供货价
   */
  var supplyPriceStr = ""

  /**
   * 跨境关税
   */
  var taxFee = ""

  /**
   * 展示跨境关税
   */
  var taxFeeStr = ""

  /**
   * 跨境关税比例
   */
  var crossBorderTaxRatio = ""

  /**
   * 库存
   */
  var storeCount = ""

  /**
   * 销量
   */
  var saleCount = ""

  /**
   * 商品当前状态 0 -- 上架 1 -- 已下架
   */
  var type = ""

  /**
   * 数量
   */
  var num = 0

  /**
   * 是否改变
   */
  var changed = false

  /**
   * 修改的原因\未改变
   */
  var changeDesc = ""

  /**
   * 用于加载更多的id
   */
  var lastId = ""

  /**
   * Compared with "0" by onShelve.
   */
  var status = ""

  /**
   * 是否可发货
   */
  var canShip = false

  /**
   * 运费
   */
  var shippingFee = ""

  /**
   * 展示运费
   */
  var shippingFeeStr = ""

  /**
   * 配送方式
   */
  var deliveryTypeStr = ""

  /**
   * 展示重量
   */
  var weightStr = ""

  /**
   * 卖家（供应商）备注
   */
  var supplierRemark = ""

  /**
   * 商品详情(富文本)
   */
  var goodsDetails = ""

  /**
   * 视频封面
   */
  var videoCoverUrl = ""

  /**
   * 视频链接
   */
  var videoUrl = ""

  /**
   * 商品规格
   */
  var specs: List<SimpleSpecEntity> = listOf()

  /**
   * 商品规格
   */
  var goodsSpecs: List<SpecEntity> = listOf()

  /**
   * 商品SKU
   */
  var goodsProducts: List<SkuEntity> = listOf()

  /**
   * 规格描述
   */
  var specDesc = ""

  /**
   * 售后状态
   */
  var refundStatusStr = ""

  /**
   * 预售类型
   */
  val preSaleType: String = ""

  /**
   * Reads status, not type. Any value other than "0", including an empty string, counts as not on
   * shelf.
   */
  val onShelve get() = status == "0"

  /**
   * 是否选中商品
   */
  var check = false
}
