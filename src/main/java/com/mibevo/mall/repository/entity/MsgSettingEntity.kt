/*
 * Describes one message setting; only open is var, so its on/off state can change later.
 */
package com.mibevo.mall.repository.entity

data class MsgSettingEntity(
    val title: String = "",
    val subTitle: String = "",
    val type: String = "",
    var open: Boolean = false
)
