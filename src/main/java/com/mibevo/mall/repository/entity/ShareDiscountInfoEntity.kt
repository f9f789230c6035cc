package com.mibevo.mall.repository.entity

/**
 *   特惠分享信息实体类
 */
data class ShareDiscountInfoEntity(
    //商品图片
    val skuImgUrl: String = "",
    //商品名称
    val skuName: String = "",
    //商品价格
    val goodsPrice: String = "",
    //商品优惠价格
    val skuActivityPrice: String = "",
    //折扣
    val skuDiscount: String = "",
    //小程序码图片
    val xcxCodeImgUrl: String = "",
    //规格id
    val skuId: String = "",

    val miniProgramId: String = "",
    val miniProgramPath: String = "",
    val miniProgramType: Int = 0,

    //渠道二维码
    val qrCode: String = ""
)
