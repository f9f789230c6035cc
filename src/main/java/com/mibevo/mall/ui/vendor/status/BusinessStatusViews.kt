package com.mibevo.mall.ui.vendor.status

import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.TagSelectBinding
import com.google.android.flexbox.FlexboxLayout

// The views BusinessStatusFragment reads, under the names the screen gives them. The binding of
// app_fragment_business_status holds them under its layout's slot names: the status, auto-open,
// open-time, all-day and time-range rows, the save button and the week-day strip.
internal val TagSelectBinding.btnStatus: FrameLayout get() = firstFrame
internal val TagSelectBinding.btnAutoOpen: FrameLayout get() = secondFrame
internal val TagSelectBinding.btnOpenTime: FrameLayout get() = thirdFrame
internal val TagSelectBinding.btnBusinessAllAdy: FrameLayout get() = fourthFrame
internal val TagSelectBinding.btnSelectTime: FrameLayout get() = footerFrame
internal val TagSelectBinding.tvSave: TextView get() = emptyText
internal val TagSelectBinding.flexBoxWeek: FlexboxLayout get() = flexTags
