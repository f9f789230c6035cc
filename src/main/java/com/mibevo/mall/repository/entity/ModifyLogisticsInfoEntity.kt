/*
 * Carries logistics data for editing: company, expressId, trackNo and delivery fields are
 * reassignable, and trackNoStr is an ObservableField so data-bound views see its changes.
 */
package com.mibevo.mall.repository.entity

import androidx.databinding.ObservableField

data class ModifyLogisticsInfoEntity(
    val id: String = "",
    val canModified: Boolean = false,
    var company: String = "",
    var expressId: String = "",
    var trackNo: String = "",
    var trackNoStr: ObservableField<String> = ObservableField(),
    val goodsList: MutableList<GoodsEntity> = mutableListOf(),
    var deliveryType: String = "",
    var deliveryTypeStr: String = ""
)
