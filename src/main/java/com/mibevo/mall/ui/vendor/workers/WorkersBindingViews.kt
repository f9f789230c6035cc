package com.mibevo.mall.ui.vendor.workers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PickerListBinding2

// The views WorkersManageFragment reads, under the names the screen gives them. The binding of
// app_fragment_workers_manage holds them under its layout's slot names: the list and the add
// button in the bottom bar (container).
internal val PickerListBinding2.rv: RecyclerView get() = list
internal val PickerListBinding2.tvAdd: TextView get() = leftText

// app_fragment_add_workers: the role row, the save text and the bottom bar holding it.
internal val app.databinding.EditorFormBinding.tvRole: TextView get() = primaryText
internal val app.databinding.EditorFormBinding.tvSave: TextView get() = secondaryText
internal val app.databinding.EditorFormBinding.flBottom: android.widget.FrameLayout get() = contentFrame
