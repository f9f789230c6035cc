/*
 * Sends errors to Logcat under one fixed tag, with the stack trace when a throwable is given.
 */
package r7

import android.util.Log

/** 日志 */
object LogUtils {
    private const val TAG = "mall"

    fun error(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
