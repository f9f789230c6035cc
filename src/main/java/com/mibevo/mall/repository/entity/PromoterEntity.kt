package com.mibevo.mall.repository.entity

/**
 * 推广人
 */
data class PromoterEntity(val id: String = "",
                          val nickName: String = "",
                          val mobile: String = "",
                          val customersTotal: String = "",
                          val commissionTotal: String = "",
                          val avatar: String = "",
                          val levelStr: String = "")
