/*
 * Renders the title bar's switch label from the fragment's login type LiveData. While the type is
 * 0, it shows the password login text, and a click sets the type to 1. Any other value, such as 2
 * or null, shows the phone login text, and a click sets the type to 0.
 */
package com.mibevo.mall.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.mibevo.mall.R
import app.titlebar.debouncedClickable

@Composable
fun RowScope.TitleBarContent(fragment: LoginFragment) {
    // Starts from the LiveData's current value, which may be null, and recomposes whenever
    // loginType changes.
    val currentState by fragment.viewModel.loginType.observeAsState()

    if (currentState == 0) {
        Text(
            text = stringResource(R.string.text_use_password_login),
            modifier = Modifier.debouncedClickable(
                onClick = SetStateOneAction(fragment)
            ),
            color = colorResource(R.color.blue2),
            fontSize = 16.sp
        )
    } else {
        Text(
            text = stringResource(R.string.text_use_phone_login),
            modifier = Modifier.debouncedClickable(
                onClick = SetStateZeroAction(fragment)
            ),
            color = colorResource(R.color.blue2),
            fontSize = 16.sp
        )
    }
}
