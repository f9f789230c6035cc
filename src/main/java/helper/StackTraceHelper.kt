/*
 * Finds the caller frame for log output and supplies box-drawing border lines.
 */
package helper

import com.mibevo.loggertools.logger.LogKit

/**
 * 日志调用栈与边框：LogKit 用它找到调用日志的那一帧，并画出日志外框
 */
object StackTraceHelper {

    private const val LINE = "────────────────────────────────────────────────────────"
    private const val DASH = "┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄"

    /**
     * 返回栈中最后一个 LogKit 帧的下标，下一帧即日志的调用处。
     * 栈里没有 LogKit 帧时返回 0。下标不会越过倒数第二帧，调用方 +1 后仍在栈内。
     */
    fun getStackOffset(trace: Array<StackTraceElement>): Int {
        val logKitName = LogKit::class.java.name
        var last = -1
        for (i in trace.indices) {
            val name = trace[i].className
            if (name == logKitName || name.startsWith("$logKitName$")) {
                last = i
            } else if (last >= 0) {
                // Stops at the first other frame after a LogKit run.
                break
            }
        }
        // E.g. with 10 frames and LogKit at 2 and 3 the result is 3; a LogKit frame at index 9 is
        // clamped to 8.
        return last.coerceIn(0, (trace.size - 2).coerceAtLeast(0))
    }

    fun topBorder(): String = "┌$LINE"

    fun middleBorder(): String = "├$DASH"

    fun bottomBorder(): String = "└$LINE"
}
