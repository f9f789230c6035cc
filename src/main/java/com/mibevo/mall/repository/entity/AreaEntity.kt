/*
 * Recursive tree node: each area carries its own child areas, with an empty list when it has none.
 */
package com.mibevo.mall.repository.entity

data class AreaEntity(
    val id: String = "",
    val name: String = "",
    val children: List<AreaEntity> = listOf(),
    val code: String = ""
)
