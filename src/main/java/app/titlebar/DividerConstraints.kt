/*
 * Lays the divider along the parent's bottom edge, stretched from the start edge to the end edge.
 */
package app.titlebar

import androidx.constraintlayout.compose.ConstrainScope

internal object DividerConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
