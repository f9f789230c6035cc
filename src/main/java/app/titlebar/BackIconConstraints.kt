/*
 * Pins the back icon to the bar's start edge, centered vertically between top and bottom.
 */
package app.titlebar

import androidx.constraintlayout.compose.ConstrainScope

internal object BackIconConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }
}
