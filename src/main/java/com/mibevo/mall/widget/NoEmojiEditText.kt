/*
 * An EditText that adds EmojiInputFilter at construction. addInputFilters appends to the current
 * filters instead of replacing them, so filters already set from XML, such as maxLength, are kept.
 */
package com.mibevo.mall.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import text.EmojiInputFilter

/**
 * 禁止输入emoji的输入框
 */
class NoEmojiEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        addInputFilters(arrayOf(EmojiInputFilter))
    }

    fun addInputFilters(filters: Array<InputFilter>) {
        setFilters(getFilters() + filters)
    }

}
