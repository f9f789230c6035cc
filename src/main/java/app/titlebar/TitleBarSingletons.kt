package app.titlebar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object TitleBarSingletons {
    /**
     * Empty slot content, renders nothing.
     */
    val lambda1: @Composable (RowScope.() -> Unit) =
        {}
    /**
     * Fixed title text.
     */
    val lambda2: @Composable (RowScope.() -> Unit) =
        {
            Text("推广列表")
        }
}
