package com.mibevo.mall.ui.vendor.setting.contact

import android.widget.EditText
import android.widget.TextView
import app.databinding.BaseVerifyPageBinding
import app.databinding.VerifyCodeBinding

// The views the contact screens read, under the names the screens give them. The bindings of
// app_fragment_verify_mobile_for_modify and app_fragment_modify_email hold them under the names
// of their layouts' slots: the code input, the send-code text (bound to the verifier's countdown)
// and the confirm button.
internal val BaseVerifyPageBinding.etVerifyCode: EditText get() = input
internal val BaseVerifyPageBinding.tvSendVerifyCode: TextView get() = submitText
internal val BaseVerifyPageBinding.tvConfirm: TextView get() = submitButton
internal val BaseVerifyPageBinding.tvMobile: TextView get() = remark

internal val VerifyCodeBinding.etEmail: EditText get() = phoneInput
internal val VerifyCodeBinding.etVerifyCode: EditText get() = codeInput
internal val VerifyCodeBinding.tvSendVerifyCode: TextView get() = sendCodeText
internal val VerifyCodeBinding.tvSave: TextView get() = submitText
