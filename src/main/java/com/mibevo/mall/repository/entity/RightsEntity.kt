package com.mibevo.mall.repository.entity

/**
 * 权益
 *
 */


data class RightsEntity (
      val type: String = "",                   // code
      val name: String = "",                  // 名称

      val displayName: String = "",                   // 名字
      val icon: String = "",                  // icon
      val desc: String = "",                   // 描述
      val availableTimes: String = "",                  // 当前可用次数
      val availableTimesPerPeriod: String = "",                   // 每周期可用次数
      val period: String = "",                  // 周期
      val content: String = "",                   // 一些详情
      val introduction: String = ""                  // 介绍


)
