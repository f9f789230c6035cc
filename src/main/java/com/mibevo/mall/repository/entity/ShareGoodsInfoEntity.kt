/*
 * Holds everything needed to share one goods item: its vendor SPU and SKU IDs, mini program entry
 * data, display fields such as name, images, price and store, H5 links, copy text, share item
 * types and QR codes. Every property has an empty or zero default, so an instance can be built
 * with no arguments.
 */
package com.mibevo.mall.repository.entity

/**
 * Only vendorSpuId and vendorSkuId can be reassigned after construction; other fields change only
 * through copy(), and equality compares all fields.
 */
data class ShareGoodsInfoEntity(
    /**
     * 店铺SPU ID
     */
    var vendorSpuId: String = "",
    var vendorSkuId: String = "",
    val miniProgramId: String = "",
    val miniProgramPath: String = "",
    val miniProgramType: Int = 0,
    val miniProgramQrCode: String = "",
    val miniProgramQrCodeMemo: String = "",
    val miniProgramWithShareTicket: String = "",
    val goodsName: String = "", // 商品名
    val goodsImage: String = "", // 商品缩略图
    val goodsImageList: List<String> = emptyList(), // 商品图片列表
    val goodsPriceStr: String = "", // 商品价格
    val storeName: String = "", // 店铺名
    val memo: String = "", // 商品描述
    val wapUrl: String = "", // H5详情页地址
    val shortWapUrl: String = "", // H5详情页短地址
    val copyText: String = "", // 商品复制文案
    val shareItemTypes: List<Int> = emptyList(), // 分享项类型
    val qrCode: String = "", // H5二维码
    val qrCodeMemo: String = "" // H5二维码描述
)
