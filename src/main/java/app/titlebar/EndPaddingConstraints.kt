/*
 * Anchors the trailing content row 16 dp from the parent's end edge, centered vertically between
 * top and bottom.
 */
package app.titlebar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object EndPaddingConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end, margin = 16.dp)
    }
}
