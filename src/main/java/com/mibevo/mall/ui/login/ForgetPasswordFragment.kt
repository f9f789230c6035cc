/*
 * Runs a password reset as a three-step Compose screen: step 0 takes a phone number, step 1 takes
 * a six-character verification code, and step 2 takes the new password. The current step lives in
 * viewModel.step. The verifier callback moves step 0 to 1, a successful verifyResult moves 1 to 2,
 * and a successful passwordResult closes the screen. The back handler walks the steps backwards
 * before leaving. Each step's composable reads and writes the ViewModel's LiveData directly, so
 * typed values are still there when the user moves between steps. The phone number starts from the
 * navigation argument that navigateToReset supplies.
 */
package com.mibevo.mall.ui.login

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.account.ForgetPasswordComposables
import app.account.ForgetPasswordFragmentArgs
import app.account.ResetPasswordViewModel
import app.fragment.BaseComposeFragment
import app.login.navigation.LoginFragmentDirections
import app.titlebar.debouncedClickable
import app.titlebar.VerificationCodeField
import app.ui.theme.coolGradient
import app.ui.theme.warmGradient
import app.util.isValidPhone
import app.util.showShortToast
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier

/**
 * 忘记密码界面
 */
class ForgetPasswordFragment : BaseComposeFragment<ResetPasswordViewModel>() {
    /**
     * Typed navigation arguments; only account is read, and initView copies it into
     * viewModel.username.
     */
    private val args by navArgs<ForgetPasswordFragmentArgs>()

    override val viewModel by viewModels<ResetPasswordViewModel>()
    /**
     * Built lazily on first access, and baseActivity!! throws if the fragment has no activity at
     * that moment.
     */
    private val verifier by lazy { GTVerifier(this, baseActivity!!, 2) }

    override fun initView(savedInstanceState: Bundle?) {
        // Seeds the phone field with the account passed through navigateToReset, before any step
        // is drawn.
        viewModel.username.value = args.account

        // Only a successful verification advances to the code step; a failed one leaves step
        // unchanged, and this callback shows nothing.
        verifier.verifyCallback = { uiModel ->
            if (uiModel.isSuccess) viewModel.step.value = 1
        }

        // Fed by viewModel.changePassword(), which the submit button in PasswordResetView calls.
        viewModel.passwordResult.observe(this) {
            if (it.isSuccess) {
                showShortToast("修改密码成功")
                navController?.popBackStack()
            } else if (it.code == "6538") {
                viewModel.step.value = 0
                showShortToast(it.message)
            }
        }

        // Fed by viewModel.checkVerifyCode() from CodeInputView; only success moves on to the
        // password step.
        viewModel.verifyResult.observe(this) {
            if (it.isSuccess) {
                viewModel.step.value = 2
            } else {
                showShortToast(it.message)
            }
        }

        // Back undoes one step at a time: step 2 goes to 1 and step 1 goes to 0, while step 0 or
        // an unset step leaves the screen.
        registerBackCallback {
            when (viewModel.step.value) {
                1 -> viewModel.step.value = 0
                2 -> viewModel.step.value = 1
                else -> navController?.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access to verifier forces the lazy construction, so baseActivity must already
        // be non-null when onCreate runs.
        observeDialog(verifier)
    }

    @Preview
    @Composable
    override fun Content() {
        // Delegates to ComposeView so that the preview and the real screen share one entry point.
        ComposeView()
    }

    @Composable
    fun ComposeView() {
        val step by viewModel.step.observeAsState()
        // Step 1 reuses the captcha-login title, and a null step falls through to the
        // forget-password title.
        val title = when (step) {
            1 -> stringResource(R.string.title_captcha_login)
            2 -> "设置密码"
            else -> stringResource(R.string.title_forget_password)
        }
        // Fills the whole screen so that every step's form is drawn on the same background.
        Surface(modifier = Modifier.fillMaxSize()) {
            // The title bar with its back arrow, the step title and the step's form
            ForgetPasswordContent(title, this)()
        }
    }

    @Composable
    fun PhoneInputView() {
        // Tracks focus only so the LaunchedEffect below can skip a request when the field already
        // holds focus.
        var isFocused by remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        val account by viewModel.username.observeAsState()
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            //手机号输入框
            Box(
                modifier = Modifier
                    .padding(start = 32.dp, top = 53.dp, end = 32.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The TextFieldValue is rebuilt on each recomposition with its selection at the
                // end of the text, so the cursor always sits after the last digit.
                BasicTextField(
                    value = TextFieldValue(account.orEmpty(), TextRange(account?.length ?: 0)),
                    onValueChange = {
                        if (it.text.isEmpty() || (it.text.matches("\\d+".toRegex()) && it.text.length <= 11)) {
                            // Reached only for empty text, or for digits alone up to 11
                            // characters: pasting "138a" or typing a 12th digit is dropped, and
                            // the field keeps its old value.
                            viewModel.username.value = it.text
                        }
                    },
                    modifier = Modifier
                        .padding(end = 50.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            isFocused = it.isFocused
                        },
                    maxLines = 1,
                    textStyle = TextStyle(color = colorResource(R.color.purple_dark), fontSize = 18.sp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Go
                    ),
                    cursorBrush = SolidColor(colorResource(R.color.purple_primary)),
                    decorationBox = { innerTextField ->
                        if (viewModel.username.value.isEmpty()) {
                            // Placeholder shown while the number is empty; it is drawn before
                            // innerTextField, so the cursor appears over it.
                            Text(
                                text = stringResource(R.string.input_account),
                                color = colorResource(R.color.text_hint),
                                fontSize = 18.sp
                            )
                        }
                        innerTextField()
                    }
                )
                // The clear icon appears only when there is text; clicking it empties username,
                // with no ripple because indication is null.
                if (!account.isNullOrEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close_circled),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { viewModel.username.value = "" }
                            ),
                        tint = Color.Unspecified
                    )
                }
            }
            //分割线
            Divider(
                modifier = Modifier
                    .padding(start = 32.dp, top = 13.dp, end = 32.dp)
                    .height(0.5.dp),
                color = colorResource(R.color.text_hint)
            )
            //发送验证码
            val enabled = viewModel.username.value.isValidPhone()
            // Enabled only when isValidPhone accepts the number. If verifier.sendEnabled is false,
            // the number goes to verifier.setContactInfo and the step changes later through
            // verifyCallback; if it is true, the screen moves straight to step 1 without calling
            // the verifier.
            TextButton(
                onClick = {
                    if (!verifier.sendEnabled.value) {
                        verifier.setContactInfo(viewModel.username.value)
                    } else {
                        viewModel.step.value = 1
                    }
                },
                modifier = Modifier
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(
                        brush = if (enabled) warmGradient else coolGradient,
                        shape = RoundedCornerShape(10.dp)
                    ),
                enabled = enabled,
                shape = RoundedCornerShape(10.dp),
                content = ForgetPasswordComposables.codeButtonLambda
            )
        }
        // Keyed on Unit, so it runs once each time this step enters composition; isFocused is
        // still false then, so focus is requested and the keyboard can open at once.
        LaunchedEffect(Unit) {
            if (!isFocused) focusRequester.requestFocus()
        }
    }

    @Composable
    fun CodeInputView() {
        Column(horizontalAlignment = Alignment.Start) {
            //发送号码
            Text(
                text = "验证码已发送到${viewModel.username.value}",
                modifier = Modifier.padding(start = 32.dp, top = 10.dp),
                color = colorResource(R.color.primary),
                fontSize = 16.sp
            )
            //验证码输入框
            Box(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Six cells; each change writes verifyCode, which decides whether the submit
                // button below is enabled.
                VerificationCodeField(
                    6,
                    onValueChange = { viewModel.verifyCode.value = it },
                    itemScope = ForgetPasswordComposables.phoneFieldLambda
                )
            }
            //重新发送
            val enableClick by verifier.sendEnabled.observeAsState()
            // The label falls back to "重新发送" while sendCodeText is null. Clicks are debounced and
            // resend only while sendEnabled is false, the same condition the first step uses, and
            // enableClick picks the colour.
            Text(
                text = verifier.sendCodeText.observeAsState().value ?: "重新发送",
                modifier = Modifier
                    .padding(top = 16.dp, end = 43.dp)
                    .align(Alignment.End)
                    .debouncedClickable { if (!verifier.sendEnabled.value) verifier.setContactInfo(viewModel.username.value) },
                color = colorResource(if (enableClick == true) R.color.primary else R.color.purple_primary),
                fontSize = 14.sp
            )

            //验证码
            val account by viewModel.username.observeAsState()
            val verifyCode by viewModel.verifyCode.observeAsState()
            // Needs a valid phone and a code of exactly 6 characters; a null code compares unequal
            // to 6, so the button stays disabled until the code is complete.
            val enabled = account.isValidPhone() && verifyCode?.length == 6
            TextButton(
                onClick = {
                    viewModel.checkVerifyCode()
                },
                modifier = Modifier
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(
                        brush = if (enabled) warmGradient else coolGradient,
                        shape = RoundedCornerShape(10.dp)
                    ),
                enabled = enabled,
                shape = RoundedCornerShape(10.dp),
                content = ForgetPasswordComposables.submitButtonLambda
            )
        }
    }

    @Composable
    fun PasswordResetView() {
        var isFocused by remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        // The visibility flag is copied from the ViewModel once, at first composition; toggling it
        // changes only this local state and never writes back.
        var passwordVisible by remember { mutableStateOf(viewModel.passwordVisible.value) }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            //提示语
            Text(
                text = "密码长度8-20位字母、数字以及符号（除空格），至少包含字母、数字和符号中的两种",
                modifier = Modifier
                    .padding(start = 32.dp, top = 10.dp, end = 32.dp),
                color = colorResource(R.color.primary),
                fontSize = 16.sp
            )
            //密码输入框
            Box(
                modifier = Modifier
                    .padding(start = 32.dp, top = 30.dp, end = 32.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Observed so that each change to viewModel.password recomposes the field with the
                // new text.
                val password by viewModel.password.observeAsState()
                // Any edit that would make the text longer than 20 characters is rejected as a
                // whole, so pasting 25 characters leaves the previous text in place. The text is
                // masked unless passwordVisible is true.
                BasicTextField(
                    value = password.orEmpty(),
                    onValueChange = {
                        if (it.length <= 20) viewModel.password.value = it
                    },
                    modifier = Modifier
                        .padding(end = 50.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            isFocused = it.isFocused
                        },
                    maxLines = 1,
                    textStyle = TextStyle(color = colorResource(R.color.purple_dark), fontSize = 18.sp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Go
                    ),
                    visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                    cursorBrush = SolidColor(colorResource(R.color.purple_primary)),
                    decorationBox = { innerTextField ->
                        if (viewModel.password.value.isEmpty()) {
                            // Placeholder shown while the password is empty, drawn beneath the
                            // inner field.
                            Text(
                                text = stringResource(R.string.input_password),
                                color = colorResource(R.color.text_hint),
                                fontSize = 18.sp
                            )
                        }
                        innerTextField()
                    }
                )
                //清空按钮，密码显示/隐藏按钮
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.Top
                ) {
                    // The same password LiveData is observed again here, only to decide whether
                    // the clear icon is shown.
                    val hasText by viewModel.password.observeAsState()
                    if (!hasText.isNullOrEmpty()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_close_circled),
                            contentDescription = null,
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { viewModel.password.value = "" }
                            ),
                            tint = Color.Unspecified
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // Shows the hide icon while the password is visible and the show icon while it
                    // is masked; clicking flips the local flag.
                    Icon(
                        painter = painterResource(id = if (passwordVisible) R.drawable.ic_hide_password else R.drawable.ic_show_password),
                        contentDescription = null,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { passwordVisible = !passwordVisible }
                        ),
                        tint = Color.Unspecified
                    )
                }
            }
            //分割线
            Divider(
                modifier = Modifier
                    .padding(start = 32.dp, top = 13.dp, end = 32.dp)
                    .height(0.5.dp),
                color = colorResource(R.color.text_hint)
            )
            // Whether the button is enabled depends on the phone number, as on the first step; the
            // outcome of changePassword arrives through the passwordResult observer in initView.
            val enabled = viewModel.username.value.isValidPhone()
            TextButton(
                onClick = { viewModel.changePassword() },
                modifier = Modifier
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(
                        brush = if (enabled) warmGradient else coolGradient,
                        shape = RoundedCornerShape(10.dp)
                    ),
                enabled = enabled,
                shape = RoundedCornerShape(10.dp),
                content = ForgetPasswordComposables.submitButtonLambda
            )
        }
        // Requests focus on the password field when this step first composes, as the phone step
        // does.
        LaunchedEffect(Unit) {
            if (!isFocused) focusRequester.requestFocus()
        }
    }

    companion object {
        /**
         * Does nothing when navController is null; otherwise account becomes args.account on the
         * opened screen.
         */
        fun navigateToReset(navController: NavController?, account: String) {
            navController?.navigate(LoginFragmentDirections.actions.actionToForgetPassword(account))
        }
    }
}
