/*
 * Formats and parses dates with a fresh SimpleDateFormat on each call, since that class is not
 * thread-safe.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化（日志查看页）
 */
object DateFormatter {

    const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** null 日期返回空字符串 */
    fun format(date: Date?, pattern: String = DEFAULT_PATTERN): String {
        date ?: return ""
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /** 按 pattern 解析；空串或格式不符时抛出异常 */
    fun parseDate(text: String?, pattern: String = DEFAULT_PATTERN): Date {
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        val format = SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }
        return format.parse(text ?: "") ?: throw IllegalArgumentException("无法解析日期：$text")
    }
}
