/*
 * Hands out new InputFilter objects on each call. The many names share a few filters:
 * DecimalInputFilter with default settings or with three decimals, and RegexInputFilter with
 * patterns for digits, letters and digits, no whitespace, or no surrogate and symbol characters.
 */
package app.util

import android.text.InputFilter

/**
 * 常用输入过滤器
 */
object InputFilters {

    /** 数字, 小数点后最多2位 */
    fun decimalFilter(): InputFilter = DecimalInputFilter()

    fun standardDecimalFilter(): InputFilter = DecimalInputFilter()

    fun createDecimalFilter(): InputFilter = DecimalInputFilter()

    /** 小数点后最多3位 */
    fun extendedDecimalFilter(): InputFilter = DecimalInputFilter(maxDecimalLength = 3)

    /** 价格: 小数点后最多2位 */
    fun priceFilter(): InputFilter = DecimalInputFilter()

    fun createPriceFilter(): InputFilter = DecimalInputFilter()

    /** 只能输入数字 */
    fun integerFilter(): InputFilter = RegexInputFilter(Regex("[0-9]*"))

    /**
     * Same pattern as integerFilter; [0-9]* also matches the empty string, so an empty field fits
     * it.
     */
    fun countInputFilter(): InputFilter = RegexInputFilter(Regex("[0-9]*"))

    /** 编码: 字母与数字 */
    fun codeFilter(): InputFilter = RegexInputFilter(Regex("[0-9a-zA-Z]*"))

    fun decimalInputFilter(): InputFilter = DecimalInputFilter()
    /** 不允许空格 */
    fun noSpaces(): InputFilter = RegexInputFilter(Regex("[^\\s]*"))

    /** 只能输入数字 */
    fun digitsOnly(): InputFilter = integerFilter()

    /** 不允许表情: no surrogate pairs or symbol characters */
    fun noEmoji(): InputFilter = RegexInputFilter(Regex("[^\\p{Cs}\\p{So}]*"))
}
