/*
 * Vendor membership privileges page data; every field defaults to empty, so missing data gives
 * empty strings or an empty list.
 */
package com.mibevo.mall.repository.entity

/** 供应商会员特权页 */
data class VendorFeaturesEntity(
    val url:String = "",
    val qrCodeUrl:String = "",
    val mobile:String = "",
    val price:String = "",
    val priceDateDefault:String = "",
    val periodList:List<PeriodEntity> = listOf(),
    val agreementUrl: String = ""
) {

    /**
     * One entry of periodList, carrying its own prices and texts.
     */
    data class PeriodEntity(
        val periodId: String = "",//类型
        val name: String = "",//展示名
        val checked: Boolean = false,
        val price: String = "",//原价 单位元
        val discountPrice: String = "",//折扣价
        val desc: String = "",//文案
        val bonus: String = "",//优惠券 分
    )
}
