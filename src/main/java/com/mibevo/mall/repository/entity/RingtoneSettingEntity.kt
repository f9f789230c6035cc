package com.mibevo.mall.repository.entity

/**
 * 来电铃声设置
 */
data class RingtoneSettingEntity(
    //铃声名称
    val title: String = "",
    //铃声类型
    val type: String = "",
    //铃声链接
    val sound: String = ""
)
