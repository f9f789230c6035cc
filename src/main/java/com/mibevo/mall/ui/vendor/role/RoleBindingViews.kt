package com.mibevo.mall.ui.vendor.role

import android.widget.CheckedTextView
import app.databinding.FilterBinding

// The views the role screens read, under the names the screens give them. The binding of
// app_fragment_role_limit_select holds the check-all box as its checked text.
internal val FilterBinding.ctvCheckAll: CheckedTextView get() = checkedText

// app_fragment_add_role: the permission row (its hint text), the bottom bar and its save text.
internal val app.databinding.EmojiFreeFormBinding.tvRoleLimit: android.widget.TextView get() = hintText
internal val app.databinding.EmojiFreeFormBinding.flBottom: android.widget.FrameLayout get() = submitContainer
internal val app.databinding.EmojiFreeFormBinding.tvSave: android.widget.TextView get() = countText
