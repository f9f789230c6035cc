/*
 * Carries the switch for letting others pay, which is off unless set.
 */
package com.mibevo.mall.repository.entity

data class PaySettingEntity(
    /**
     * 是否开启他人代付
     */
    val othersPaidSwitch: Boolean = false
)
