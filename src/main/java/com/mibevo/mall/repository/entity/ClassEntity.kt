/*
 * Holds a category node that links to its children, its same-level siblings and its parent, with a
 * checked flag for selection state.
 */
package com.mibevo.mall.repository.entity

class ClassEntity(
    val id: String = "",
    val code: String = "",
    val name: String = "",
    val explain: String = "",
    var children: List<ClassEntity>? = null,
    // 同级的分类数据
    var parallelList: List<ClassEntity>? = null,
    // 父分类
    var parent: ClassEntity? = null,
    var checked: Boolean = false,
    val defaultFlag: Boolean = false,
    val symbol: String = "",
    val maxAmount: String = ""
)
