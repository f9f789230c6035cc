package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.mibevo.mall.R

/**
 * Draws the label for LoginComposables' thirdButtonText slot: the same resend string resource as
 * ResendButtonContent, in white at 18sp.
 */
object ThirdButtonContent {
    @Composable
    fun content(rowScope: RowScope) {
        Text(
            text = stringResource(R.string.resend),
            color = Color.White,
            fontSize = 18.sp
        )
    }
}
