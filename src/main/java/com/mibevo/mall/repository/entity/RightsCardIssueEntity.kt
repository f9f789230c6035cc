package com.mibevo.mall.repository.entity

/**
 * 权益卡发行
 *
 */


data class RightsCardIssueEntity (
      val name: String = "",                   // 权益卡名称
      val priceStr: String = "",                // 价格
      val webQrCode: String = "",               // mobile
      val webUrl: String = "",                  // mobileUrl
      val miniProgramQrCode: String = "",       // mini
      val statusStr: String = "",               // 权益卡状态
      val bgImageUrl: String = "",              // 权益卡背景图
      val bgStartColor: String = "",           // 背景渐变色起始色值
      val bgEndColor: String = ""              // 背景渐变色结束色值

)
