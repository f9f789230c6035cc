/*
 * Limits inserted text to what a regex accepts, judging only the inserted source and never the
 * existing dest.
 */
package app.util

import android.text.InputFilter
import android.text.Spanned

/**
 * @Des 实现正则的输入过滤
 */
open class RegexInputFilter(private val regex: Regex) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return source.let { checkedSource ->
            if (checkedSource.matches(regex)) {
                null
            } else {
                // When the whole insert fails, each character is tested on its own, e.g. regex
                // [0-9]+ on pasted "a1b2" keeps "12"; spans in source are lost.
                StringBuilder().apply {
                    for (index in checkedSource.indices) {
                        val char = checkedSource[index]
                        if (char.toString().matches(regex)) {
                            append(char)
                        }
                    }
                }
            }
        }
    }
}
