package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds the login screen's composable slots as lambdas, each handing off to its own content
 * object.
 */
object LoginComposables {

    val inputField: @Composable (String, Boolean) -> Unit = { title, requiredMark ->
        InputFieldContent.content(title, requiredMark)
    }
    val verifyCodeButton: @Composable RowScope.() -> Unit = {
        VerifyCodeButtonContent.content(this)
    }
    val resendButtonText: @Composable RowScope.() -> Unit = {
        ResendButtonContent.content(this)
    }
    val thirdButtonText: @Composable RowScope.() -> Unit = {
        ThirdButtonContent.content(this)
    }

}
