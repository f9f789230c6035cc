package com.mibevo.mall.ui.vendor.leavemsg

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.NestedListBinding

// The views EditLeaveMsgTemplateFragment reads, under the names the screen gives them. The binding
// of app_fragment_edit_leave_msg_template holds them under its layout's slot names: the
// add-field row, the bottom bar and its save button.
internal val NestedListBinding.blockAddMsg: LinearLayout get() = linearLayout
internal val NestedListBinding.blockBottom: FrameLayout get() = frameLayout
internal val NestedListBinding.tvSave: TextView get() = emptyText
