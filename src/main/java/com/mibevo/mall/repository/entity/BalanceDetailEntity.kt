package com.mibevo.mall.repository.entity

/**
 * 余额明细实体
 */
data class BalanceDetailEntity(
    val sn: String = "",  //	流水号
    val imageUrl: String = "", //	图标
    val tradeType: String = "", //	交易方式
    val tag: String = "",  //	标签
    val transactionType: String = "", //	交易类型
    val amountStr: String = "",//金额
    val orderStatusStr: String = "",//订单状态
    val refundSource: String = "", //	退款来源文字说明
    val details: MutableList<DetailsEntity> = mutableListOf()// 详情列表
) {
    /**
     * One entry of the details list; every field defaults to an empty string, so it can be built
     * without arguments.
     */
    data class DetailsEntity(
        val title: String = "", //	明细标题
        val content: String = "",//明细内容
        val tipTitle: String = "",//	明细说明标题
        val tipContent: String = "", //	明细说明内容
    )
}
