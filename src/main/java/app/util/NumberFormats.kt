package app.util

import java.math.RoundingMode

/**
 * A null, blank or non-numeric string gives default.
 */
fun String?.toDoubleOrDefault(default: Double = 0.0): Double = this?.trim()?.toDoubleOrNull() ?: default

/**
 * 价格文本：保留两位小数，例如 "9.9" 得 "9.90"
 *
 * Rounds half up. A string that is not a number is returned unchanged, and null gives "".
 */
fun String?.formatPrice(): String {
    if (this == null) return ""
    val value = trim().toBigDecimalOrNull() ?: return this
    return value.setScale(2, RoundingMode.HALF_UP).toPlainString()
}
