package com.mibevo.mall.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  客户标签
 */
@Parcelize
data class LabelEntity(
    val id: String = "",
    val name: String = "",
    val num: String = "",
    val typeStr: String = "",
    var checked: Boolean = false,
    var longPress: Boolean = false,
    val type: String = ""
) : Parcelable
