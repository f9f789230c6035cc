/*
 * Draws the forgot-password screen as a full-size background image with a column over it that
 * holds a title bar, a title and one step view. The step view is chosen from the view model's step
 * LiveData. Step 0 shows PhoneInputView, step 1 shows CodeInputView, and any other value, null
 * included, shows PasswordResetView. Back presses and the step views share that same step value.
 */
package com.mibevo.mall.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mibevo.mall.R
import app.titlebar.TitleBar

class ForgetPasswordContent(private val title: String, private val fragment: ForgetPasswordFragment) {
    @Composable
    operator fun invoke() {
    // This image is drawn first, so the column is painted on top of it, and FillBounds stretches
    // it to the screen without keeping its aspect ratio.
    Image(painter = painterResource(id = R.drawable.common_page_background), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Back steps through the reset flow before leaving the screen
        TitleBar("", backgroundColor = Color.Unspecified, onBackClick = {
            when (fragment.viewModel.step.value) {
                // For example, step 2 goes back to 1 and step 1 goes back to 0. Any other value
                // pops the back stack, and the pop is skipped when navController is null.
                1 -> fragment.viewModel.step.value = 0
                2 -> fragment.viewModel.step.value = 1
                else -> fragment.navController?.popBackStack()
            }
        })
        Text(text = title, color = colorResource(id = R.color.sk_text_black_050108), fontSize = 28.sp, fontWeight = FontWeight.W500, modifier = Modifier.padding(start = 32.dp, top = 80.dp))
        // observeAsState recomposes this branch whenever step changes, so a write from the back
        // handler switches the visible view at once.
        when ((fragment.viewModel.step).observeAsState<Int>().value) {
            0 -> fragment.PhoneInputView()
            1 -> fragment.CodeInputView()
            else -> fragment.PasswordResetView()
        }
    }
}
}
