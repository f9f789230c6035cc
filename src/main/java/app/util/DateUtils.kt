package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 毫秒时间戳的日期/时间格式化（本机时区）；字符串时间戳解析失败或为空时返回 ""
 */
object DateUtils {
    private fun pattern(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** yyyy-MM-dd */
    fun formatDate(time: Long): String = pattern(time, "yyyy-MM-dd")

    fun formatDate(time: String?): String = time?.trim()?.toLongOrNull()?.let { formatDate(it) } ?: ""

    /** HH:mm */
    fun formatTime(time: Long): String = pattern(time, "HH:mm")

    /** yyyy-MM-dd HH:mm */
    fun formatDateTime(time: Long): String = pattern(time, "yyyy-MM-dd HH:mm")

    fun formatDateTime(time: String?): String = time?.trim()?.toLongOrNull()?.let { formatDateTime(it) } ?: ""

    /** yyyy-MM-dd HH:mm */
    fun format(time: Long): String = formatDateTime(time)
}

/** yyyy-MM-dd */
fun formatDate(time: Long): String = DateUtils.formatDate(time)
