/*
 * One shipping rule entry whose checked flag alone can change after construction.
 */
package com.mibevo.mall.repository.entity

class ShippingRuleEntity(
    val ruleType: String = "",
    val ruleName: String = "",
    var checked: Boolean = false,
)
