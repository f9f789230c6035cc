/*
 * Describes one logistics company, with a mutable check flag marking whether it is selected.
 */
package com.mibevo.mall.repository.entity

data class LogisticsCompanyEntity(
    var id: String = "", //ps:物流公司id
    var name: String = "", //ps：物流公司名称
    var check: Boolean = false, //ps：是否选择
)
