package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Draws the label for LoginComposables' verifyCodeButton slot as a fixed literal in white at 18sp,
 * not taken from string resources.
 */
object VerifyCodeButtonContent {
    @Composable
    fun content(rowScope: RowScope) {
        Text(
            text = "获取验证码",
            color = Color.White,
            fontSize = 18.sp
        )
    }
}
