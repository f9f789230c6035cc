package com.mibevo.mall.ui.goods.editor

import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.ToolbarEditorBinding

// The views the goods detail editor reads, under the names the screen gives them.
// app_fragment_edit_goods_detail: the add-image and done buttons and the bottom bar holding them.
internal val ToolbarEditorBinding.tvAddImage: TextView get() = titleText
internal val ToolbarEditorBinding.tvComplete: TextView get() = subtitleText
internal val ToolbarEditorBinding.flBottom: FrameLayout get() = frame
