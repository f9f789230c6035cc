package com.mibevo.mall.repository.entity

/**
 * Every property has a default, so the class gets a no-argument constructor and unset values read
 * as "", false or an empty list, not null. Counts, limits and price are strings and need parsing
 * before arithmetic.
 */
data class RightsCardDetailEntity(
    val id: String = "", //权益卡ID
    val name: String = "", //权益卡名称
    val type: String = "", //类型
    val typeStr: String = "", //类型描述
    val status: String = "", //状态
    val onShelf: Boolean = false, //是否上架
    val bgImageUrl: String = "", //背景图
    val bgStartColor: String = "", //背景色
    val bgEndColor: String = "", //背景色
    val receiveRuleDesc: String = "", //权益卡赠送活动规则说明
    val perLimit: String = "", //每人限制领取数量
    val rightsList: List<RightsEntity> = listOf(), //权益
    val giftPackList: List<GiftPackEntity> = listOf(), //赠品礼包列表
    val customerHotline: String = "", //客服热线
    val usageNotice: String = "", //权益使用须知
    val validityType: String = "",// 有效期类型
    val effectiveDays: String = "",// 有效期天数
    val effectiveStartTime: String = "",//有效期开始日期
    val effectiveEndTime: String = "",//有效期结束日期
    val receiveSet: String = "",//会员等级限制
    val amountLimit: String = "",//赠送金额限制
    val buyCountLimit: String = "",//消费积分限制
    val price: String = "",//购买后可领任意权益商品总价
    val storeCount: String = "",//线下有效门店数量
    val code: String = "",
    val consumerCount:String = ""
)
