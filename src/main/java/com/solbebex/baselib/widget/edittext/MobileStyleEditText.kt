/*
 * Edit text for mobile numbers that regroups the digits as 3-4-4 with spaces while the user types.
 * On every change a TextWatcher rebuilds the whole text from its digits, writes it back and places
 * the cursor. The init block limits input to 13 characters of digits and spaces, which fits eleven
 * digits plus two separators, and asks for a numeric keyboard.
 */
package com.solbebex.baselib.widget.edittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.util.RegexInputFilter

/**
 * 手机号码输入格式化
 */
class MobileStyleEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * A single buffer is reused and cleared at the start of each change.
     */
    private val formatted = StringBuilder()
    private val formatWatcher = object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {

        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {// 输入新增是count > 0, 删除before>0
            if (text == null) return
            // The watcher detaches itself so that rewriting editableText below does not call it
            // again.
            removeTextChangedListener(this)
            try {
                val digits = text.toString().replace(" ", "") // 多余分割号去除
                formatted.clear()
                digits.forEachIndexed { index, char ->
                    val x = index + 1
                    //在3、7位置添加分隔符号
                    if (x == 4 || x == 8) {
                        // Example: "13812345678" becomes "138 1234 5678".
                        formatted.append(" ")
                    }
                    formatted.append(char)
                }
                var pos = when {
                    count > 0 -> {// 新增
                        // Example: typing a 4th digit into "138" gives "1381", selectionStart 4
                        // and formatted "138 1". The length difference is 1, so pos = 4 + 1 = 5,
                        // which is after the new digit.
                        selectionStart + (formatted.length - text.length)
                    }
                    else -> {
                        // On deletion the cursor stays where the edit left it, without adjusting
                        // for spaces that were added or removed.
                        selectionStart
                    }
                }

                // Clamped so that setSelection never gets an index past the end of the rebuilt
                // text.
                pos = if (pos > formatted.length) formatted.length else pos
                editableText.clear()
                editableText.append(formatted)
                setSelection(pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Because this follows the catch, the watcher is re-attached even when formatting
            // throws.
            addTextChangedListener(this)
        }
    }

    init {
        filters = arrayOf(
            InputFilter.LengthFilter(13), RegexInputFilter("[0-9 ]".toRegex()) // 纯数字加空格
        )
        setRawInputType(InputType.TYPE_CLASS_NUMBER)
        addTextChangedListener(formatWatcher)
    }
}
