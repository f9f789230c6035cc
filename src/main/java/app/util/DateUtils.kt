package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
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

/** The current time in milliseconds. */
fun now(): Long = System.currentTimeMillis()

/** The last millisecond of today (23:59:59.999). */
fun endOfToday(): Long = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}.timeInMillis

/** yyyy-MM-dd HH:mm of a timestamp given as text; empty when it is not a number. */
fun formatDateTime(time: String?): String = DateUtils.formatDateTime(time)

/** A timestamp given as text; 0 when it is not a number. */
fun formatTime(time: String?): Long = time?.trim()?.toLongOrNull() ?: 0L

/** A timestamp given as text; 0 when it is not a number. */
fun parseTimestamp(time: String?): Long = formatTime(time)

/** This text as a timestamp, or default when it is not a number. */
fun String?.timeOrDefault(default: Long = 0L): Long = this?.trim()?.toLongOrNull() ?: default

/** yyyy-MM-dd HH:mm */
fun formatDateTime(time: Long): String = DateUtils.formatDateTime(time)
