/*
 * Carries two message strings and a list of spuId strings, all empty by default.
 */
package com.mibevo.mall.repository.entity

data class ReductionCheckGoodsEntity(
    /** 提示信息  */
    val messageTips: String = "",
    /** 详细提示信息  */
    val specMessageTips: String = "",
    /** 商品的spuId  */
    val spuIdList: List<String> = ArrayList()
)
