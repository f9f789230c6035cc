package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Millisecond timestamps as the screens show them: date "yyyy-MM-dd", time "HH:mm",
 * date and time "yyyy-MM-dd HH:mm:ss".
 */
object DateUtils {
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))

    fun formatTime(time: Long): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(time))

    fun formatDateTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))
}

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
