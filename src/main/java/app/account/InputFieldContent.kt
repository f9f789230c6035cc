/*
 * Draws a form field heading by passing the title and required-mark flag straight to
 * SimpleVerificationCodeItem.
 */
package app.account

import androidx.compose.runtime.Composable
import app.titlebar.SimpleVerificationCodeItem

object InputFieldContent {
    @Composable
    fun content(title: String, requiredMark: Boolean) {
        SimpleVerificationCodeItem(title, requiredMark)
    }

}
