/*
 * Holds one shared composable lambda that draws a thin, rounded vertical bar in the title divider
 * color, meant to be shown inside an animated visibility block.
 */
package app.titlebar

import com.mibevo.mall.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

internal object CodeEditTextSingletons {
    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed directly as
     * AnimatedVisibility content, though the body never uses the scope. The 1 dp corner radius is
     * half the 2 dp width, so both ends are fully rounded.
     */
    val cursorBar: @Composable (AnimatedVisibilityScope.() -> Unit) =
        {
            Box(
                modifier =
                    Modifier
                        .then(
                            other =
                                Modifier
                                    .width(width = 2.dp)
                                    .height(height = 24.dp),
                        ).background(
                            color = colorResource(id = R.color.title_divider_color),
                            shape = RoundedCornerShape(1.dp),
                        ),
            )
        }
}
