package com.solbebex.baselib.net.entity

/**
 * 分页列表数据
 *
 * @param hasNext 是否还有下一页
 * @param list 本页数据
 * @param total 总页数
 */
data class BaseListEntity<T>(
    val hasNext: Boolean = false,
    val list: MutableList<T> = mutableListOf(),
    val total: Int = 0
)
