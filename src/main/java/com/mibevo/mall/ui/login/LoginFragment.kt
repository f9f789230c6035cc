/*
 * Builds the login screen as a three-step flow driven by `viewModel.loginType`: 0 shows password
 * login, 1 shows phone entry for an SMS code, and any other value shows six-digit code entry. Both
 * the password login and the code request go through the GT3 captcha. A button calls
 * `startCustomFlow`, the SDK's `onButtonClick` fetches server status, the `gtResult` observer
 * feeds that into the config and opens the dialog, and `onDialogResult` then calls either `login`
 * or `sendVerifyCode` with the captcha fields. The `loginResult` and `sendCodeResult` observers
 * close the dialog and route onward. `initGeetest` has to run before those observers fire, because
 * they all use `gt3GeetestUtils`.
 */
package com.mibevo.mall.ui.login

import app.account.LoginComposables
import app.account.LoginViewModel
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.text.ClickableText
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseComposeFragment
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.google.gson.Gson
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.LoginRouterEntity
import com.mibevo.mall.repository.entity.getLoginRouter
import com.mibevo.mall.ui.main.MainActivity
import com.mibevo.mall.ui.common.WebActivity
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.ui.theme.coolGradient as ButtonDisabledBrush
import app.ui.theme.warmGradient as ButtonEnabledBrush
import app.util.isValidPhone
import app.util.showShortToast
import app.titlebar.TitleBar
import app.titlebar.VerificationCodeField
import app.titlebar.debouncedClickable as simpleClickable

/**
 * Hosts the Compose login UI. The screen state lives in `LoginViewModel` LiveData, so every
 * composable reads it through `observeAsState` and writes to it directly.
 */
class LoginFragment: BaseComposeFragment<LoginViewModel>() {

  /**
   * Scoped to this fragment through `viewModels()`, so the mobile, password and step state last as
   * long as the fragment does.
   */
  override val viewModel: LoginViewModel by viewModels()

  companion object {
    /** 回到登录页（注册流程的"登录"与"立即登录"） */
    fun navigateToLogin(controller: androidx.navigation.NavController?) {
      // A null controller is ignored, so nothing navigates. Otherwise it navigates through
      // `navigateSafely` to the route from `h4.RouteIds.toLogin()`.
      controller?.let { app.util.NavigationUtils.navigateSafely(it, h4.RouteIds.toLogin()) }
    }
  }

  /**
   * Set only in `initGeetest` and only when an activity is attached. It is used by the button
   * handlers, the `initView` observers and `onDestroy`.
   */
  private lateinit var gt3GeetestUtils: GT3GeetestUtils
  /**
   * Kept as a field because the `gtResult` observer later fills in its api1 JSON before each
   * `getGeetest` call.
   */
  private lateinit var gt3Config: GT3ConfigBean

  /**
   * Builds the captcha config and its listener, then creates and initialises the utils object
   * against the current activity. It is called once, first thing in `initView`.
   */
  private fun initGeetest() {
    gt3Config = GT3ConfigBean().apply {
      // Pattern 1 is passed to the SDK as-is; the listener below drives the rest of the flow.
      setPattern(1)
      setListener(object : GT3Listener() {
        /**
         * 验证失败时的回调函数
         * @param error 错误码和错误描述信息
         */
        override fun onFailed(error: GT3ErrorBean?) {
        }

        /**
         * 验证成功时的回调函数
         * @param result 验证成功信息
         */
        override fun onSuccess(result: String?) {
        }

        // Receives the captcha result as a JSON string. The three geetest fields are forwarded to
        // whichever request started the flow, and `optString` yields an empty string for a missing
        // key.
        override fun onDialogResult(result: String?) {

          // A null result is ignored, so neither request is sent.
          result?.let { re ->

            val json = JSONObject(re)

           // The step decides the request: step 0 is the password form, so the captcha completes a
           // login. Steps 1 and 2 only ever start the flow to send or resend an SMS code.
           if (viewModel.loginType.value == 0){
             viewModel.login(
               json.optString("geetest_seccode"),
               json.optString("geetest_validate"),
               json.optString("geetest_challenge"))
           }else{
             viewModel.sendVerifyCode(
               json.optString("geetest_seccode"),
               json.optString("geetest_validate"),
               json.optString("geetest_challenge"))
           }

          }
        }

        // First callback after `startCustomFlow`. The server status it requests comes back through
        // the `gtResult` observer in `initView`, which then opens the dialog.
        override fun onButtonClick() {
          viewModel.fetchGtServerStatus()
        }

        /**
         * 关闭验证码时的回调函数
         */
        override fun onClosed(code: Int) {
        }

        override fun onStatistics(result: String?) {
        }

        override fun onReceiveCaptchaCode(code: Int) {
        }

        override fun onDialogReady(result: String?) {
        }
      })
    }

    // When activity is null, gt3GeetestUtils is left uninitialized. onDestroy checks
    // isInitialized for this reason.
    if (activity != null) {
      gt3GeetestUtils = GT3GeetestUtils(activity)
      gt3GeetestUtils.init(gt3Config)
    }
  }




  /**
   * Stacks the full-screen background image under a column made of the title bar, the form for the
   * current step and the agreement line.
   */
  @Preview
  @Composable
  override fun Content() {
    Surface(modifier = Modifier.fillMaxSize()) {

      Image(
        painter = painterResource(id = R.mipmap.login_bg_phone),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
      )

      Column(
        modifier = Modifier.fillMaxSize()
      ) {

        // The back arrow shows on steps 1 and 2. Step 0 instead shows a close icon that finishes
        // the whole activity.
        TitleBar(
          titleStr = "",
          showBack = viewModel.loginType.observeAsState().value != 0,
          backgroundColor = Color.Unspecified,
          content = {
            if (viewModel.loginType.observeAsState().value == 0){
              Icon(
                modifier = Modifier.clickable {
                  requireActivity().finish()
                },
                painter = painterResource(id = R.mipmap.ic_qcer),
                contentDescription = null,
                tint = Color.Unspecified
              )
            }
            TitleBarContent(this@LoginFragment)
          }){
          // The back arrow goes through the activity's back dispatcher, so it is handled the same
          // way as a system back press.
          requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Read once here so the three branches agree on the same value in this composition.
        val loginType = viewModel.loginType.observeAsState().value
        // Any value other than 0 or 1, including null, falls to the code-entry form. The agreement
        // line is left out of the phone-entry step.
        if (loginType == 0){

          PasswordLogin()
          AgreementText()

        }else if(loginType == 1){

          GetVerCode()

        }else{
          VerCodeLogin()
          AgreementText()
        }
      }
    }


  }

  /**
   * Draws the agreement checkbox and the two linked documents, pinned 38dp above the bottom of a
   * full-size box so it sits under the form.
   */
  @Composable
  fun AgreementText() {

      // Each link span carries a string annotation whose tag the click handler below matches
      // against. A tag edited here must be edited there as well.
      val annotatedString = buildAnnotatedString {
          withStyle(SpanStyle(
              color = colorResource(id = R.color.font_third),
              fontSize = 12.sp
          )) {
              append("我已阅读并同意")
          }
          withStyle(style = SpanStyle(
              color = colorResource(id = R.color.font_link),
              fontSize = 12.sp
          )) {
              pushStringAnnotation(tag = "千络服务协议", annotation = "《示例服务协议》")
              append("《示例服务协议》")
          }
          withStyle(SpanStyle(
              color = colorResource(id = R.color.font_third),
              fontSize = 12.sp
          )){
              append("和")
          }
          withStyle(style = SpanStyle(
              color = colorResource(id = R.color.font_link),
              fontSize = 12.sp
          )) {
              pushStringAnnotation(tag = "隐私政策", annotation = "《隐私政策》")
              append("《隐私政策》")
          }
      }
    Box(modifier = Modifier.fillMaxSize()) {
    Row(
      modifier = Modifier
        .padding(bottom = 38.dp)
        .align(alignment = Alignment.BottomCenter),
      verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon reflects `agreement`, and the login buttons in both forms check that same flag
        // before doing anything.
        Icon(
          painter = painterResource(
            id = if (viewModel.agreement.observeAsState().value == true)
              R.mipmap.ic_choose
            else
              R.mipmap.ic_un_choose
          ),
          contentDescription = null,
          tint = Color.Unspecified,
          modifier = Modifier
              .padding(end = 8.dp)
              .clickable(
                  interactionSource = remember { MutableInteractionSource() },
                  indication = null
              ) {
                  // Flips the agreement flag in place. The checkbox has no ripple because
                  // `indication` is null.
                  viewModel.agreement.apply {
                      value = !value
                  }
              }
        )


      // Looks up the annotation at the tapped character offset. A tap on unannotated text such as
      // "和" matches neither branch and does nothing.
      ClickableText(text = annotatedString, onClick = { offset ->
        // 判断点击位置的文本属于哪个协议标签
        when{
          // Only the first annotation at that offset is checked; a tag of "千络服务协议" opens the
          // service agreement page.
          annotatedString.getStringAnnotations(
            start = offset,
            end = offset
          ).firstOrNull()?.let { item ->
            if (item.tag == "千络服务协议"){

              true
            }else{
              false
            }
          } == true ->{

            WebActivity.start(requireActivity(), "示例科技合作伙伴入驻协议", getString(R.string.agreement_a_link))

          }
          // The lookup is repeated for the second branch; a "隐私政策" tag opens the privacy page.
          annotatedString.getStringAnnotations(
            start = offset,
            end = offset
          ).firstOrNull()?.let { item ->
            if (item.tag == "隐私政策"){

              true
            }else{
              false
            }
          } == true -> {

            WebActivity.start(requireActivity(), "示例科技商家隐私条款", getString(R.string.agreement_p_link))

          }
        }
      }
      )
    }
    }
  }


  /**
   * Step 1: the user enters a phone number, and the button either starts the captcha that sends an
   * SMS code or, while a countdown is already running, moves straight to step 2.
   */
  @Composable
  fun GetVerCode(){

    // Tracks focus so the one-time focus request at the end is skipped if the field already has
    // focus.
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Rebuilt on every recomposition with the cursor placed at the end of the text. For example,
    // "138" gets `TextRange(3)`, so the cursor never stays anywhere else after a change.
    val textFieldValue = TextFieldValue(
      text = viewModel.mobile.observeAsState().value ?: "",
      selection = TextRange(
        viewModel.mobile.observeAsState().value?.length ?: 0))

    Column {
      Text(
        text = stringResource(id = R.string.login),
        modifier = Modifier.padding(top = 80.dp, start = 32.dp),
        color = colorResource(id = R.color.font_001),
        fontSize = 28.sp ,
        fontWeight = FontWeight.W500
      )
      Box(
        modifier = Modifier
                .padding(
                  start = 32.dp,
                  end = 32.dp,
                  top = 53.dp
                )
                .fillMaxWidth()
      ){

        BasicTextField(
          value = textFieldValue,
          onValueChange = {
              newTextFieldValue ->
            when{
              // Clearing the field is always accepted. Otherwise the new text must be all digits
              // and at most 11 characters, and any other edit is dropped so the old value stays. A
              // paste of "1380013800a", or of 12 digits, leaves the field unchanged.
              newTextFieldValue.text.isEmpty() -> viewModel.mobile.apply { value = newTextFieldValue.text }

              "\\d+".toRegex().matches(newTextFieldValue.text) &&
                      newTextFieldValue.text.length <= 11 ->
                viewModel.mobile.apply { value = newTextFieldValue.text }
            }
          },
          modifier = Modifier
                  .padding(end = 50.dp)
                  .fillMaxWidth()
                  .focusRequester(focusRequester)
                  .onFocusChanged {
                    isFocused = it.isFocused
                  },
          textStyle = TextStyle(
            color = colorResource(id = R.color.font_001),
            fontSize = 18.sp
          ),
          keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Go
          ),
          maxLines = 1,
          cursorBrush = SolidColor(colorResource(id = R.color.brand_view)),
          decorationBox = { innerTextField ->
            if (viewModel.mobile.value.isEmpty()) {
              Text(
                text = stringResource(id = R.string.input_mobile_hint),
                color = colorResource(id = R.color.font_fifth),
                fontSize = 18.sp
              )
            }
            innerTextField()
          }
        )

        // The clear icon shows only while there is text; tapping it sets `mobile` to an empty
        // string.
        if (!viewModel.mobile.observeAsState().value.isNullOrEmpty()) {
          Icon(
            painter = painterResource(id = R.mipmap.ic_clear),
            contentDescription = null,
            modifier = Modifier
              .align(Alignment.CenterEnd)
              .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
              ) {
                viewModel.mobile.value = ""
              },
            tint = Color.Unspecified
          )
        }
      }

      Divider(
        modifier = Modifier
          .padding(start = 32.dp, top = 13.dp, end = 32.dp)
          .height(0.5.dp),
        color = colorResource(id = R.color.font_fifth)
      )


      // When no countdown is running, the captcha flow starts, and its result calls
      // `sendVerifyCode` because the step is not 0. While a countdown runs, a code is already out,
      // so the button just switches to step 2.
      TextButton(
        onClick = {
          if (!viewModel.countingDown.value)
            gt3GeetestUtils.startCustomFlow()
          else
            viewModel.loginType.apply { value = 2 }
        },
          modifier = Modifier
              .padding(
                  start = 32.dp,
                  top = 24.dp,
                  end = 32.dp
              )
              .fillMaxWidth()
              .height(52.dp)
              .background(
                  brush =
                  if (viewModel.loginType.observeAsState().value != 1 ||
                      !viewModel.mobile.value.isValidPhone())
                  Brush.horizontalGradient(
                      colors = listOf(
                  Color(0x66FF4343),
                  Color(0x66FF7444)
                  )
                  )else
                      Brush.horizontalGradient(
                          colors = listOf(
                              Color(0xFFFF4343),
                              Color(0xFFFF7444)
                          )
                      )
                      ,
                  shape = RoundedCornerShape(10.dp)
              ),
        enabled = viewModel.loginType.observeAsState().value == 1 &&
                viewModel.mobile.observeAsState().value.isValidPhone(),
        shape = RoundedCornerShape(10.dp),
        content = LoginComposables.verifyCodeButton
      )

    }

    // Keyed on `Unit`, so it runs once when this step first composes and puts the keyboard focus
    // on the phone field.
    LaunchedEffect(Unit) {
      if (!isFocused) {
        focusRequester.requestFocus()
      }
    }
  }

  /**
   * Step 0: phone plus password. The login button starts the captcha, and `onDialogResult` then
   * calls `login` with the captcha fields.
   */
  @Composable
  fun PasswordLogin(){

    // Seeded from the view model only on first composition. Later toggles change only this local
    // state and are not written back.
    var passwordVisible by remember { mutableStateOf(viewModel.passwordVisible.value) }

    Column {
      Text(
        text = stringResource(id = R.string.password_login),
        modifier = Modifier.padding(top = 80.dp, start = 32.dp),
        color = colorResource(id = R.color.font_001),
        fontSize = 28.sp ,
        fontWeight = FontWeight.W500
      )
      Box(
        modifier = Modifier
          .padding(
            start = 32.dp,
            end = 32.dp,
            top = 53.dp
          )
          .fillMaxWidth()
      ){

        BasicTextField(
          value = viewModel.mobile.observeAsState().value ?: "",
          onValueChange = { newStr ->
            when{
              // Same filter as in the code-request step: empty text, or up to 11 digits. This
              // field takes a plain `String`, so the cursor is left to the text field.
              newStr.isEmpty() -> viewModel.mobile.apply { value = newStr }

              "\\d+".toRegex().matches(newStr) &&
                      newStr.length <= 11 ->
                viewModel.mobile.apply { value = newStr }
            }
          },
          modifier = Modifier
            .padding(end = 24.dp)
            .fillMaxWidth()
          ,
          textStyle = TextStyle(
            color = colorResource(id = R.color.font_001),
            fontSize = 18.sp
          ),
          keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
          ),
          cursorBrush = SolidColor(colorResource(id = R.color.brand_view)),
          decorationBox = { innerTextField ->
            if (viewModel.mobile.value.isEmpty()) {
              Text(
                text = stringResource(id = R.string.input_mobile_hint),
                color = colorResource(id = R.color.font_fifth),
                fontSize = 18.sp
              )
            }
            innerTextField()
          }
        )

        if (!viewModel.mobile.observeAsState().value.isNullOrEmpty()) {
          Icon(
            painter = painterResource(id = R.mipmap.ic_clear),
            contentDescription = null,
            modifier = Modifier
              .align(Alignment.CenterEnd)
              .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
              ) {
                viewModel.mobile.value = ""
              },
            tint = Color.Unspecified
          )
        }
      }

      Divider(
        modifier = Modifier
          .padding(start = 32.dp, top = 13.dp, end = 32.dp)
          .height(0.5.dp),
        color = colorResource(id = R.color.font_fifth)
      )

      Box(
        modifier = Modifier
          .padding(
            start = 32.dp,
            end = 32.dp,
            top = 30.dp
          )
          .fillMaxWidth()
      ){

        // Edits that would make the password longer than 20 characters are dropped whole, so the
        // stored password keeps its previous value.
        BasicTextField(
          value = viewModel.password.observeAsState().value ?: "",
          onValueChange = {
            if (it.length <= 20)
            viewModel.password.apply {
              value = it
            }
          },
          modifier = Modifier
                  .padding(end = 50.dp)
                  .fillMaxWidth(),
          visualTransformation = if (
            passwordVisible) VisualTransformation.None
          else PasswordVisualTransformation(),
          textStyle = TextStyle(
            color = colorResource(id = R.color.font_001),
            fontSize = 18.sp
          ),
          keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Go
          ),
          maxLines = 1,
          cursorBrush = SolidColor(colorResource(id = R.color.brand_view)),
          decorationBox = { innerTextField ->
            if (viewModel.password.value.isEmpty()) {
              Text(
                text = stringResource(id = R.string.input_password_hint),
                color = colorResource(id = R.color.font_fifth),
                fontSize = 18.sp
              )
            }
            innerTextField()
          }
        )

        // Right-aligned over the 50dp end padding of the password field: an optional clear icon,
        // an 8dp gap, then the visibility toggle.
        Row(modifier = Modifier.align(Alignment.CenterEnd)) {

          if (!viewModel.password.observeAsState().value.isNullOrEmpty()) {
            Icon(
              painter = painterResource(id = R.mipmap.ic_clear),
              contentDescription = null,
              modifier = Modifier
                .clickable(
                  interactionSource = remember { MutableInteractionSource() },
                  indication = null
                ) {
                  viewModel.password.value = ""
                },
              tint = Color.Unspecified
            )
          }

          Spacer(modifier = Modifier.width(8.dp))

          Icon(
            painter = painterResource(
                id = if (passwordVisible) R.mipmap.ic_eye
                else R.mipmap.ic_un_eye
            ),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    passwordVisible = !passwordVisible
                },
              tint = Color.Unspecified
          )
        }
      }

      Divider(
        modifier = Modifier
          .padding(start = 32.dp, top = 13.dp, end = 32.dp)
          .height(0.5.dp),
        color = colorResource(id = R.color.font_fifth)
      )

      // The agreement is checked first and only shows a toast when it is off. The captcha flow
      // starts only while the step is still 0.
      TextButton(
        onClick = {
          if (!viewModel.agreement.value){
            showShortToast("请先阅读并同意《示例服务协议》和《隐私政策》")
            return@TextButton
          }
          if (viewModel.loginType.value == 0)
          gt3GeetestUtils.startCustomFlow()

        },
          modifier = Modifier
              .padding(
                  top = 24.dp,
                  start = 32.dp,
                  end = 32.dp
              )
              .fillMaxWidth()
              .height(52.dp)
              .background(
                  brush = if (viewModel.loginType.observeAsState().value != 0 ||
                      !viewModel.mobile.value.isValidPhone() ||
                      viewModel.password.value.isEmpty()) ButtonDisabledBrush
                  else ButtonEnabledBrush,
                  shape = RoundedCornerShape(10.dp)
              ),
        enabled = viewModel.loginType.observeAsState().value == 0 &&
                viewModel.mobile.observeAsState().value.isValidPhone() &&
                !viewModel.password.observeAsState().value.isNullOrEmpty(),
        shape = RoundedCornerShape(10.dp),
        content = LoginComposables.passwordLoginButtonText
      )

      Text(
        text = stringResource(id = R.string.forget_password),
        modifier = Modifier
                .padding(
                  top = 10.dp,
                  end = 32.dp
                )
                .align(Alignment.End)
                .clickable(
                  interactionSource = remember { MutableInteractionSource() },
                  indication = null
                ) {
                  // Passes the current phone number to the reset screen so it can be reused there.
                  ForgetPasswordFragment.navigateToReset(navController, viewModel.mobile.value)
                },
        color = colorResource(id = R.color.font_third),
        fontSize = 16.sp
      )


    }
  }

  /**
   * Step 2: shows where the code went, takes a six-digit code, offers a resend, and logs in with
   * the code.
   */
  @Composable
  fun VerCodeLogin(){

    Column {
      Text(
        text = stringResource(id = R.string.ver_login),
        modifier = Modifier.padding(top = 80.dp, start = 32.dp),
        color = colorResource(id = R.color.font_001),
        fontSize = 28.sp ,
        fontWeight = FontWeight.W500
      )

      // Reads `mobile` without observing it, so this line does not update if the number changes
      // while this step is shown.
      Text(
        text = "验证码已发送到${viewModel.mobile.value}",
        modifier = Modifier.padding(top = 10.dp, start = 32.dp),
        color = colorResource(id = R.color.font_third),
        fontSize = 16.sp
      )

      Box(
        modifier = Modifier
          .padding(top = 40.dp)
          .fillMaxWidth(),
          contentAlignment = Alignment.Center
      ){
        // The value is stored as a string, and the login button's length check below compares it
        // against 6, the same number as `count`.
        VerificationCodeField(
          count = 6,
          onValueChange = {
            viewModel.verifyCode.value = it.toString()
          },
          itemScope = LoginComposables.inputField
        )

      }
      // Shows the view model's countdown text, or "重新发送" while that text is null. It is grey
      // during a countdown and brand-coloured otherwise.
      Text(
        text = viewModel.sendCodeText.observeAsState().value ?: "重新发送",
        modifier = Modifier
          .padding(top = 16.dp, end = 43.dp)
          .align(Alignment.End)
          .simpleClickable {
            // Resending is ignored during the countdown. Otherwise it reruns the captcha, which
            // ends in `sendVerifyCode` because the step is not 0.
            if (!viewModel.countingDown.value)
              gt3GeetestUtils.startCustomFlow() },
        color = colorResource(
          id = if (viewModel.countingDown.observeAsState().value == true) R.color.font_third
          else R.color.brand_view
        ),
        fontSize = 14.sp
      )


      // After the agreement check, it logs in with three empty captcha arguments, so no captcha
      // runs for code login.
      TextButton(
        onClick = {
          if (!viewModel.agreement.value){
            showShortToast("请先阅读并同意《示例服务协议》和《隐私政策》")
            return@TextButton
          }
          viewModel.login("","","")
                  },
          modifier = Modifier
              .padding(
                  top = 24.dp,
                  start = 32.dp,
                  end = 32.dp
              )
              .fillMaxWidth()
              .height(52.dp)
              .background(
                  brush = if (viewModel.loginType.observeAsState().value == 2 &&
                      viewModel.mobile.value.isValidPhone() &&
                      viewModel.verifyCode.observeAsState().value?.length == 6) ButtonEnabledBrush
                  else ButtonDisabledBrush,
                  shape = RoundedCornerShape(10.dp)
              ),
        enabled = viewModel.loginType.observeAsState().value == 2 &&
                viewModel.mobile.observeAsState().value.isValidPhone() &&
                viewModel.verifyCode.observeAsState().value?.length == 6,
        shape = RoundedCornerShape(10.dp),
        content = LoginComposables.passwordLoginButtonText
      )

    }
  }

  /**
   * Builds the captcha helper first and then wires the three result observers. The observers use
   * `gt3GeetestUtils`, so this order matters.
   */
  override fun initView(savedInstanceState: Bundle?) {

    initGeetest()
    // Closes the captcha dialog on every login result. Only a success clears the stored password
    // and routes onward.
    viewModel.loginResult.observe(this) { res ->

      gt3GeetestUtils.dismissGeetestDialog()
      if (res.isSuccess){
        viewModel.password.postValue("")

        // A missing `routerType` falls back to 2 before it is mapped to a route.
        when (getLoginRouter(res.data?.routerType?: 2)) {
          is LoginRouterEntity.ChooseVendorRouter -> {
            ChooseVendorFragment.navigateToChooseVendorFromLogin(navController)
          }

          is LoginRouterEntity.CreateVendorRouter -> {
            CreateVendorFragment.navigate(navController)
          }

          is LoginRouterEntity.GoHomeRouter -> {
            MainActivity.start(activity)
          }
        }
      }
    }
    // A success shows the SDK's success dialog and closes it after `delayedStep`. A failure closes
    // the dialog at once.
    viewModel.sendCodeResult.observe(this) {
      if (it.isSuccess){

        gt3GeetestUtils.showSuccessDialog()

        // The success dialog stays up for delayedStep's second, then the code-entry screen opens
        // with the countdown running.
        lifecycleScope.launch {
          delayedStep()
          gt3GeetestUtils.dismissGeetestDialog()
        }
      }else gt3GeetestUtils.dismissGeetestDialog()

    }

    // Handles the server status requested in `onButtonClick`. Only a success loads the data into
    // the config and opens the captcha through `getGeetest`.
    viewModel.gtResult.observe(this) {
      if (it.isSuccess){

        try {
          // The data is serialised with Gson and then parsed into a `JSONObject`. If parsing
          // fails, the api1 JSON is set to null and `getGeetest` is still called.
          gt3Config.setApi1Json(JSONObject(Gson().toJson(it.data)))
        } catch (e: JSONException) {
          e.printStackTrace()
          gt3Config.setApi1Json(null)
        }
        gt3GeetestUtils.getGeetest()
      }
    }

  }

  /**
   * Releases the captcha helper only when it was created, and stops any running countdown before
   * the fragment goes away.
   */
  override fun onDestroy() {
    if (::gt3GeetestUtils.isInitialized) {
      gt3GeetestUtils.destory()
    }
    viewModel.cancelCountdown()
    super.onDestroy()
  }

  /**
   * Registered on each resume, so back presses step backward through the flow instead of leaving
   * it.
   */
  override fun onResume() {
    super.onResume()
    registerBackCallback {
      // Back walks the steps in reverse: code entry goes to phone entry, phone entry goes to
      // password login, and from password login (or an unset step) the activity finishes.
      when(viewModel.loginType.value){
        2 -> viewModel.loginType.apply { value = 1 }
        1 -> viewModel.loginType.apply { value = 0 }
        else -> {
          requireActivity().finish()
        }
      }
    }

  }

}
