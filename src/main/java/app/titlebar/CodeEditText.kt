/*
 * Renders a row of verification-code boxes that are fed by one invisible numeric text field.
 * VerificationCodeField keeps the typed digits in its own state and splits them one per box. It
 * then calls the itemScope slot for each box, so SimpleVerificationCodeItem or any other
 * composable can draw it. The hidden BasicTextField lies over the whole row, takes the keyboard
 * input, filters it and reports accepted values through onValueChange. A blinking marker in the
 * box at the next entry position shows where the next digit goes.
 */
package app.titlebar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun SimpleVerificationCodeItem(text: String, isFocus: Boolean) {
    // Flipped every 500 ms while this box is the focus box; the marker is shown only while it is
    // true.
    val cursorAlpha = remember { mutableStateOf(true) }

    val modifier = Modifier
        .size(40.dp, 40.dp)

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(7.dp),
        backgroundColor = Color.White,
        border = BorderStroke(
            width = 0.5.dp,
            color = if (isFocus || text.isNotEmpty()) {
                // The border takes the first colour once the box is focused or holds a digit, and
                // the second colour otherwise.
                Color(0xfff04848)
            } else {
                Color(0xfff5f6fa)
            }
        ),
        elevation = 5.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (isFocus) {
                // Keyed on Unit, this loop starts when the box becomes the focus box. It is
                // cancelled when isFocus turns false and this branch leaves composition; it never
                // ends on its own.
                LaunchedEffect(Unit) {
                    while (true) {
                        delay(500)
                        cursorAlpha.value = !cursorAlpha.value
                    }
                }

                AnimatedVisibility(
                    visible = cursorAlpha.value,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    Box(
                        modifier = Modifier
                            .size(15.dp, 10.dp)
                            .background(Color.Red),
                    )
                }
            }
            // The text is placed after the marker in the same centred Box, so it is drawn on top
            // of it.
            Text(
                text = text,
                modifier = Modifier.padding(bottom = 1.dp),
                color = Color.Black,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/**
 * count sets the number of boxes. itemScope receives each box's digit, or an empty string, plus
 * whether that box is the next entry position.
 */
@Composable
fun VerificationCodeField(
    count: Int,
    space: Dp = 12.dp,
    onValueChange: (String) -> Unit = {},
    itemScope: @Composable (
        value: String,
        isFocus: Boolean
    ) -> Unit
) {
    // Holds only accepted input, which is either empty or up to count digits, so its length never
    // exceeds count.
    val text = remember { mutableStateOf("") }
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For example, with text "37" and count 4 the boxes get "3", "7", "" and "", and index
            // 2 gets isFocus true.
            repeat(count) { index ->
                val value =
                    if (index < text.value.length) {
                        text.value[index].toString()
                    } else {
                        ""
                    }
                if (index != 0) {
                    Spacer(Modifier.width(space))
                }
                // isFocus depends only on position, not on isFocused. Once all count digits are
                // entered, no index equals the length, so no box shows the marker.
                itemScope(value, index == text.value.length)
            }
        }
        BasicTextField(
            // The field itself is not drawn; the items above show its digits.
            modifier = Modifier
                .drawWithContent { }
                .matchParentSize()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Records focus so the startup check below can skip its request.
                    isFocused.value = it.isFocused
                },
            value = text.value,
            onValueChange = {
                if (it.isEmpty() || it.matches(Regex("\\d+")) && it.length <= count) {
                    // Input is kept only when it is empty, or all digits and at most count long.
                    // With count 4, "1234" is kept, while "12345" or "12a" are dropped and the old
                    // text stays.
                    text.value = it
                    onValueChange(it)
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Go
            ),
            singleLine = true
        )
        // Runs once on first composition. If the field is not yet focused, it waits 300 ms and
        // then requests focus for the hidden field.
        LaunchedEffect(Unit) {
            if (!isFocused.value) {
                delay(300)
                focusRequester.requestFocus()
            }
        }
    }
}
