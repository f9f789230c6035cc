/*
 * Works in whole seconds, so 1,999 ms gives "00:01". 3,725,000 ms is 3725 s and gives "1:02:05".
 * 65,000 ms gives "01:05".
 */
package util

/**
 * 毫秒时长显示为 mm:ss，满一小时为 h:mm:ss；负数按 0 显示
 */
fun Int.toPlayTime(): String {
    val totalSeconds = coerceAtLeast(0) / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
    else String.format("%02d:%02d", minutes, seconds)
}
