package com.mibevo.mall.repository.entity

/**
 * 文件描述：App更新信息
 */
data class AppUpdateEntity(
    var needUpdate: Boolean = false,
    val needForceUpdate: Boolean = false,
    var versionName: String = "",
    val apkUrl: String = "",
    val apkCode: String = "",
    var instruction: String = ""
)
