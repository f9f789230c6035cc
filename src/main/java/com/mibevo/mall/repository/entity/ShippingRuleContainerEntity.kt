/*
 * Pairs ruleUrl with a list of shipping rules; both default to empty.
 */
package com.mibevo.mall.repository.entity

class ShippingRuleContainerEntity(
    val ruleUrl: String = "",
    val ruleList: List<ShippingRuleEntity> = listOf(),
)
