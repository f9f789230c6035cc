/*
 * Draws a 45 dp title bar with a centered title, an optional back icon, a caller-supplied trailing
 * row and an optional bottom divider. An optional status-bar spacer is stacked above it. Each
 * child is placed by one of this package's constraint objects through constrainAs. The flags only
 * decide whether a child is emitted, and hidden children leave their references unused.
 */
package app.titlebar

import com.mibevo.mall.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun TitleBar(
    titleStr: String,
    showBack: Boolean = true,
    backgroundColor: Color = colorResource(R.color.white),
    showDivider: Boolean = false,
    showStatusBarPadding: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
    onBackClick: () -> Unit = EmptyAction,
) {
    // The spacer sits outside the colored bar, so the status-bar area shows whatever is behind it
    // rather than backgroundColor.
    Column {
        if (showStatusBarPadding) {
            Spacer(modifier = Modifier.statusBarsPadding())
        }

        ConstraintLayout(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .height(45.dp),
        ) {
            val (backIcon, title, divider, end) = createRefs()

            // With 80 dp reserved on each side, a 360 dp wide bar leaves the title 200 dp. Turning
            // softWrap off and using ellipsis keeps longer titles on one truncated line.
            Text(
                text = titleStr,
                modifier = Modifier.constrainAs(title, TitleTextConstraints),
                color = colorResource(R.color.black),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )

            if (showBack) {
                // Clickable comes after the padding, so only the icon itself responds to taps, not
                // the 16 dp start and 10 dp end insets. A null indication removes the ripple.
                Icon(
                    painter = painterResource(R.drawable.common_back),
                    contentDescription = "back",
                    modifier = Modifier
                        .constrainAs(backIcon, BackIconConstraints)
                        .padding(start = 16.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onBackClick,
                        ),
                )
            }

            // Caller content runs in this row's RowScope, so it can use row modifiers such as
            // weight, while the row hugs the end edge.
            Row(
                modifier = Modifier
                    .constrainAs(end, EndPaddingConstraints)
                    .padding(0.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
            }

            if (showDivider) {
                // Emitted last, so the half-dp line draws over the bar's bottom edge inside the 45
                // dp height rather than below it.
                Divider(
                    modifier = Modifier.constrainAs(divider, DividerConstraints),
                    color = colorResource(R.color.appDivider),
                    thickness = 0.5.dp,
                )
            }
        }
    }
}
