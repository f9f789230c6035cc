package com.mibevo.mall.repository.entity

/**
 * 推广人招募信息
 */
data class PromoterRecruitEntity(val url: String = "",
                                 val openStatus: Boolean = false)
