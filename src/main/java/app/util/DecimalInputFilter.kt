/*
 * Rejects any edit whose resulting text would have too many integer digits, too many decimals, or
 * more than one point. It does this by rebuilding the text the edit would produce and splitting it
 * on dots.
 */
package app.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 整数部分最多 maxIntegerLength 位, 小数点后 maxDecimalLength 位.
 * @param maxIntegerLength 整数位数
 * @param maxDecimalLength 小数点位数
 */
class DecimalInputFilter(
    private val maxIntegerLength: Int = Integer.MAX_VALUE,
    private val maxDecimalLength: Int = 2
) :InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // 验证小数位精度是否正确
        val text = if (!dest.isNullOrBlank()) {
            // Splices the source over the replaced range. For example, dest "12.3" with "4"
            // inserted at 4 gives "12.34", which splits into 12 and 34 and is accepted.
            dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length).toString()
        } else {
            source
        }
        val spList = text.split(".")
        // Returning "" drops the edit and null keeps it. "12.345" fails on three decimals, and
        // "1.2.3" fails on three parts.
        return if (spList.size == 1 && spList[0].length > maxIntegerLength) {
            ""
        } else if (spList.size > 2 || (spList.size == 2 && (spList[0].length > maxIntegerLength || spList[1].length > maxDecimalLength))){
            ""
        } else {
            null
        }
    }
}
