package com.mibevo.mall.repository.entity

/**
 * 秒杀数据
 */
data class SecKillDataEntity(
    //累计销售件数
    val saleNum: String = "",
    //履约件数
    val payNum: String = "",
    //付款单数
    val payOrderNum: String = "",
    //付款金额
    val payAmount: String = "",

    //活动产品名称
    val spuName: String = "",
    //活动产品图片
    val spuImgUrl: String = "",
    //活动产品活动价
    val activityPrice: String = "",
    //规格库存
    val skuList: List<StoreCountListEntity> = listOf()
) {
    /**
     * 规格库存
     */
    data class StoreCountListEntity(
        //规格
        val specName: String = "",
        //活动库存数
        val skuActivityStoreCount: String = "",
        //活动剩余库存数
        val skuActivityStoreCountRemain: String = "",
    )
}
