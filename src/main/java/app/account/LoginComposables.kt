package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.mibevo.mall.R

/**
 * Gathers the login screen's composable slots as lambda values, so they can be passed wherever a
 * composable parameter is expected; most of them forward to a single-purpose content object.
 */
object LoginComposables {

    val inputField: @Composable (String, Boolean) -> Unit = { title, requiredMark ->
        InputFieldContent.content(title, requiredMark)
    }
    /**
     * Passes the receiver RowScope on as the argument that each content object takes.
     */
    val verifyCodeButton: @Composable RowScope.() -> Unit = {
        VerifyCodeButtonContent.content(this)
    }
    val resendButtonText: @Composable RowScope.() -> Unit = {
        ResendButtonContent.content(this)
    }
    val thirdButtonText: @Composable RowScope.() -> Unit = {
        ThirdButtonContent.content(this)
    }
    /**
     * Draws its label inline rather than through a content object: the login string, in white at
     * 18sp.
     */
    val passwordLoginButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.login), color = Color.White, fontSize = 18.sp)
    }

}
