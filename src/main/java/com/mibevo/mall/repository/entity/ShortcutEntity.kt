/*
 * Holds a titled, mutable list of home-module entries for a shortcut.
 */
package com.mibevo.mall.repository.entity

data class ShortcutEntity(
    val title: String = "",
    val simpleTitle: String = "",
    val toolList: MutableList<HomeEntity.ModuleEntity> = mutableListOf()
)
