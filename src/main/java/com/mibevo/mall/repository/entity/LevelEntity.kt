/*
 * Holds a level code and its name, made Parcelable by Parcelize.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LevelEntity(
    val level: String = "",
    val levelName: String = ""
)  : Parcelable
