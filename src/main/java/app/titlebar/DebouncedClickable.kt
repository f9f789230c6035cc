/*
 * Adds a click handler that turns itself off after each click and back on after a cooldown, so
 * rapid repeated taps run the callback once.
 */
package app.titlebar

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.debouncedClickable(
    onClick: () -> Unit
): Modifier = composed {

    // A click sets this to true, which disables the clickable and restarts the effect keyed on it.
    var isPressed by remember {
        mutableStateOf(false)
    }
    // Re-enable the click after a 500 ms cooldown
    LaunchedEffect(isPressed) {
        if (isPressed) {
            delay(500)
            // The flip from true to false restarts the effect with false, so the new run exits at
            // once.
            isPressed = isPressed.not()
        }
    }
    // Remembered so the source survives recomposition, and with a null indication no ripple is
    // drawn.
    remember {
        MutableInteractionSource()
    }.run {
        Modifier.clickable(
            enabled = isPressed.not(),
            interactionSource = this,
            indication = null,
            onClick = {
                isPressed = isPressed.not()
                onClick()
            }
        )

    }


}
