/*
 * Adds spans to text. applySpan marks the first or last occurrence of a target string, or the
 * whole text by default, and formatPrice sizes the currency sign, the integer part and the
 * decimals of a price separately. The SpannableString version mutates and returns its receiver,
 * while the CharSequence version copies into a new SpannableString first, and the SpanUtils object
 * and the trailing extension forward to these. Failures are swallowed, and the text comes back
 * without the new span.
 */
package app.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

fun SpannableString.applySpan(
    span: Any,
    charSequence: CharSequence? = null,
    apply2Start: Boolean = true,
    flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableString {
    try {
        val targetStr = charSequence?.toString() ?: this.toString()
        val start = if (apply2Start) {
            // When the target is absent, indexOf gives -1, setSpan then throws, and the catch
            // leaves the text unchanged.
            this.indexOf(targetStr, 0)
        } else {
            this.lastIndexOf(targetStr)
        }
        this.setSpan(span, start, start + targetStr.length, flag)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

/**
 * Kotlin picks the SpannableString overload whenever the static type is SpannableString, so only a
 * receiver typed as some other CharSequence goes through this copying version.
 */
fun CharSequence.applySpan(
    span: Any,
    charSequence: CharSequence? = null,
    apply2Start: Boolean = true,
    flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): CharSequence {
    return SpannableString(this)
        .applySpan(span, charSequence, apply2Start, flag)
}

fun CharSequence?.formatPrice(
    currencySize: Int, integerSize: Int, decimalSize: Int,
    isIntegerBold: Boolean = false
): CharSequence {
    if (this == null) {
        return ""
    }
    try {
        // The fullwidth yen sign is replaced by the regular one and whitespace is trimmed, so "
        // ￥12.50 " becomes "¥12.50".
        val spannableString = this.toString()
            .replace('￥', '¥')
            .trim()
            .let { SpannableString.valueOf(it) }
        val indexCurrency = spannableString.indexOf('¥')
        val indexPoint = spannableString.indexOf('.')

        if (indexCurrency != -1) {
            spannableString.setSpan(
                AbsoluteSizeSpan(currencySize, true),
                indexCurrency, indexCurrency + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (indexPoint != -1) {
            spannableString.setSpan(
                AbsoluteSizeSpan(decimalSize, true),
                indexPoint, spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // For "¥12.50", the sign at 0 gets currencySize, "12" at 1 to 3 gets integerSize, and
        // ".50" at 3 to 6 gets decimalSize, all in dp. With no sign the integer span starts at 0,
        // and with no point it runs to the end.
        val startInteger = if (indexCurrency != -1) indexCurrency + 1 else 0
        val endInteger = if (indexPoint != -1) indexPoint else spannableString.length
        spannableString.setSpan(
            AbsoluteSizeSpan(integerSize, true),
            startInteger, endInteger,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isIntegerBold) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startInteger, endInteger,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    } catch (e: Exception) {
        // If the point comes before the sign, the integer range is reversed and setSpan throws, so
        // the original unconverted input is returned.
        return this
    }
}

/**
 * 上面各函数的对象写法：SpanUtils.applySpan(text, span, target) 等
 */
object SpanUtils {
    /** 在 text 上（原地）给 target 第一次（apply2Start 为 false 时最后一次）出现处加 span */
    @JvmStatic
    fun applySpan(
        text: SpannableString,
        span: Any,
        target: Any? = null,
        apply2Start: Boolean = true,
        flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): SpannableString = text.applySpan(span, target?.toString(), apply2Start, flag)

    /** 复制 text 后加 span，text 本身不变 */
    @JvmStatic
    fun applySpanToCopy(
        text: CharSequence,
        span: Any,
        target: Any? = null,
        apply2Start: Boolean = true,
        flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): CharSequence = text.applySpan(span, target?.toString(), apply2Start, flag)

    /** 给 text 中 target 第一次出现处加 span（可嵌套调用叠加多个 span） */
    @JvmStatic
    fun highlight(text: CharSequence, span: Any, target: Any?): CharSequence =
        applySpanToCopy(text, span, target)
}

/** 见 SpanUtils.applySpanToCopy：复制后给 target 出现处加 span */
fun CharSequence.applySpanToCopy(span: Any, target: Any? = null): CharSequence =
    SpanUtils.applySpanToCopy(this, span, target)
