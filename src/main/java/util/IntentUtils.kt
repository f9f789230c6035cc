/*
 * Builds a plain-text share chooser; FLAG_ACTIVITY_NEW_TASK lets it be started from a non-Activity
 * context.
 */
package util

import android.content.Intent

/**
 * 常用 Intent
 */
object IntentUtils {

    /** 分享纯文本的选择器 */
    fun createShareIntent(text: String): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        return Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
