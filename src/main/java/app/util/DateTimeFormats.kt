package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 毫秒时间戳格式化为 "yyyy-MM-dd HH:mm:ss"（本机时区）
 */
fun Long.formatDateTime(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this))

/**
 * 毫秒时间戳格式化为 "yyyy-MM-dd"（本机时区）
 */
fun Long.formatDate(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this))

/**
 * 毫秒时间戳格式化为日期文字 "yyyy-MM-dd"（本机时区）
 */
fun Long.formatDateText(): String = formatDate()
