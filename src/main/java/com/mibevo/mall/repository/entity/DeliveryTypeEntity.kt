/*
 * Pairs deliveryType with deliveryTypeStr as an immutable value, both empty by default.
 */
package com.mibevo.mall.repository.entity

data class DeliveryTypeEntity(val deliveryType: String = "", val deliveryTypeStr: String = "")
