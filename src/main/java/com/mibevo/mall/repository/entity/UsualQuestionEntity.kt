/*
 * Parcelable question-and-answer pair in which only use is mutable and only id is nullable.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsualQuestionEntity(
        val id: String? = null,
        val question: String = "",
        val answer: String = "",
        var use: Boolean = false
) : Parcelable
