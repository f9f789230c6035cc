package com.mibevo.mall.repository.entity

/**
 *   满减优惠分享信息实体类
 */
data class ShareFullReductionInfoEntity(
    //满送优惠
    val discountStr: String = "",
    //满送赠品
    val giftStr: String = "",
    //满送优惠券
    val couponStr: String = "",
    //满送积分
    val pointsStr: String = "",
    //小程序码链接
    val xcxCodeImgUrl: String = "",
    val shareTips: String = "",

    val miniProgramId: String = "",
    val miniProgramPath: String = "",
    val miniProgramType: Int = 0,

    //渠道二维码
    val qrCode: String = ""
)
