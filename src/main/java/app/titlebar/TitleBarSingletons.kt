/*
 * Holds shared row-scoped composable lambdas for title bar slots: an empty slot and a fixed
 * promotion list title.
 */
package app.titlebar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object TitleBarSingletons {
    val emptyContent: @Composable (RowScope.() -> Unit) =
        {}
    val promotionListTitle: @Composable (RowScope.() -> Unit) =
        {
            Text("推广列表")
        }
}
