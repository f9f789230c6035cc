package com.mibevo.mall.ui.vendor.torroto

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.ProfileEditBinding2

// The views EditTorroToFragment reads, under the names the screen gives them. The binding of
// app_fragment_edit_refund_address holds them under its layout's slot names: contact name,
// landline, mobile, street address, the area row and the save button.
internal val ProfileEditBinding2.etName: EditText get() = nameInput
internal val ProfileEditBinding2.etLandline: EditText get() = codeInput
internal val ProfileEditBinding2.etMobile: EditText get() = phoneInput
internal val ProfileEditBinding2.etAddress: EditText get() = emailInput
internal val ProfileEditBinding2.btnArea: FrameLayout get() = container
internal val ProfileEditBinding2.tvSave: TextView get() = actionText
