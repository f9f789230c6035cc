/*
 * Centers the title vertically and between 80 dp insets on both sides, leaving room for the back
 * icon and the end content.
 */
package app.titlebar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TitleTextConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start, margin = 80.dp)
        end.linkTo(parent.end, margin = 80.dp)
        // The width equals the gap between the margins, so TextAlign.Center centers the text
        // within that gap.
        width = Dimension.fillToConstraints
    }
}
