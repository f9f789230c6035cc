/*
 * Holds shared composable lambdas for the forgotten-password screen: one verification code cell
 * and the contents of three buttons. Each button label is white 18sp text.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.titlebar.SimpleVerificationCodeItem
import com.mibevo.mall.R

object ForgetPasswordComposables {

    /**
     * Passes the text and the selection flag unchanged to SimpleVerificationCodeItem, so callers
     * can use it as a renderer for each cell.
     */
    val phoneFieldLambda: @Composable (String, Boolean) -> Unit = { text, selected ->
        SimpleVerificationCodeItem(text, selected)
    }

    /**
     * This label is a hard-coded literal, while the resend and submit labels read string
     * resources.
     */
    val codeButtonLambda: @Composable RowScope.() -> Unit = { // content of androidx.compose.material.TextButton
        Text("获取验证码", color = Color.White, fontSize = 18.sp)
    }

    val resendButtonLambda: @Composable RowScope.() -> Unit = { // content of androidx.compose.material.TextButton
        Text(
            stringResource(R.string.resend_vc),
            color = Color.White,
            fontSize = 18.sp
        )
    }

    val submitButtonLambda: @Composable RowScope.() -> Unit = { // content of androidx.compose.material.TextButton
        Text(
            stringResource(R.string.submit),
            color = Color.White,
            fontSize = 18.sp
        )
    }

}
