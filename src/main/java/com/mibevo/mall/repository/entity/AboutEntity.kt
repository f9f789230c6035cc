package com.mibevo.mall.repository.entity

/**
 * 文件描述：关于我们
 */
data class AboutEntity(
    val phone: String = "",
    val email: String = "",
    val desc: String = "",
    val showEvaluate: Boolean = false
)
