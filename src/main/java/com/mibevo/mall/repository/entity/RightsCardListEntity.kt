package com.mibevo.mall.repository.entity

/**
 * 权益卡列表
 *
 */


data class RightsCardListEntity (
      val id: String = "",                    // 权益卡id
      val status: String = "",                // 权益卡状态
      val name: String = "",                  // 名称
      val timeRangeStr: String = "",          // 领卡时间
      val rightsDesc: String = "",            // 权益描述
      val type: String = "",                 // 权益卡类型code
      val typeStr: String = "",              // 权益卡类型名称
      val priceStr: String = "",             // 购买金额
      val consumerCount: String = "",         // 持卡用户数量字符串
      val operable: Boolean = false,          // 可操作
      var check:Boolean=false

)
