/*
 * Splits logistics companies into a commonly used list and a full list, both mutable and starting
 * empty.
 */
package com.mibevo.mall.repository.entity

data class LogisticsCompanyListEntity(
    var commonUseList: MutableList<LogisticsCompanyEntity> = arrayListOf(), //ps:常用物流
    var companyList: MutableList<LogisticsCompanyEntity> = arrayListOf(), //ps:物流公司
)
