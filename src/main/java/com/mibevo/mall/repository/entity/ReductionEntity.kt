/*
 * Holds one full-reduction promotion activity as plain data with no logic: its identity, timing,
 * status and tier settings, the tier rows in discountList and the chosen products in productList.
 * Every property has an empty or zero default, so a partly filled instance can still be built.
 */
package com.mibevo.mall.repository.entity

/**
 * Being a data class, equals, hashCode and copy use every constructor property, and copy is
 * shallow: both mutable lists stay shared with the original. Status and the list references are
 * val, so changing status needs copy.
 */
data class ReductionEntity(
    /**
     * 活动id
     */
    var id: String = "",
    /**
     * 仓库id
     */
    var vendorId: String = "",
    /**
     * 活动名称
     */
    var activityName: String = "",
    /**
     * 活动时间  开始时间和结束时间
     */
    var activityTime: String = "",
    /**
     * 开始时间
     */
    var startTime: Long = 0,
    /**
     * 结束时间
     */
    var endTime: Long = 0,
    /**
     * 活动周期类型:短期活动、长期活动
     */
    var fullReductionActivityType: String = "",
    /**
     * 活动状态: 0:无效，1:生效,2:已关闭;3:已过期',
     */
    val status: Int= 0,
    /**
     * 满赠活动标签: 多倍、新客优惠、跨店满减
     */
    var productFlag: String = "",
    /**
     * 满减档位模式：满多少，减多少、满多少，打多少折
     */
    var reductionType: String = "",
    /**
     * *满赠门槛字符串数组
     */
    val promotionOverlayStr: List<String> = emptyList(),

    /**
     * 处理后的满赠门槛字符串数组
     */
    var promotionOverlay: List<String> = emptyList(),

    /**
     * 满减集合
     */
    val discountList: MutableList<DiscountListEntity> = mutableListOf(),
    /// ========= 以上定义的是活动属性


    /**
     * 选择的商品列表
     */
    val productList: MutableList<PromotionEntity> = mutableListOf()

) {
    /**
     * A plain class with no generated equals, so two activities with matching tiers compare equal
     * only when they hold the same instances. Amounts, counts and discounts stay strings and are
     * never parsed here.
     */
    class DiscountListEntity(
        /**
         * 满减类型： 满赠 （0：赠品 1：赠优惠券 ）、满减（2：减钱 3：折扣）、自定义赠送积分
         */
        var discountType: String = "",
        /**
         * 消费金额 满赠、满减时必传
         */
        var consumeAmount: String = "",
        /**
         * 减现金满足条件消费数量
         * discount_type为满多少，减多少、满赠时为消费数量
         */
        var consumeNumber: String = "",
        /**
         * 减现金减钱消费金额
         */
        var reduceAmount: String = "",
        /**
         * 减折扣消费金额 折扣
         */
        var reduceDiscount: String = "",
        /**
         * 赠品失效原因
         */
        var giftInvalidReason: String = "",
        /**
         * 优惠券失效原因
         */
        var couponInvalidReason: String = "",
        /**
         * 赠品列表
         */
        var giftList: List<GiftInfoEntity> = emptyList(),
        /**
         * 自定义优惠券列表
         */
        var couponList: List<CouponListEntity> = emptyList(),
        /**
         * 积分数量
         */
        var integralNum: String = "",
    )
}
