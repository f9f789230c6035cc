package com.mibevo.mall.ui.vendor

import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.ToolbarFramesBinding

// The views the shop-management screens of this package read, under the names the screens give
// them. The bindings of their layouts hold them under the layouts' slot names.

// app_fragment_add_goods_notify: the reminder-time row and the save button.
internal val ToolbarFramesBinding.btnTime: FrameLayout get() = leftFrame
internal val ToolbarFramesBinding.tvSave: TextView get() = subtitleText

// app_fragment_transaction_setting: the five setting rows and the save button.
internal val app.databinding.ScrollFormBinding.btnStoreCountReduceType: android.view.View get() = headerContainer
internal val app.databinding.ScrollFormBinding.btnOverSoldHandleType: android.view.View get() = infoContainer
internal val app.databinding.ScrollFormBinding.btnOrderCancelTime: android.view.View get() = sectionContainer
internal val app.databinding.ScrollFormBinding.btnAutoConfirmReceiveTime: android.view.View get() = actionContainer
internal val app.databinding.ScrollFormBinding.btnAfterSaleType: android.view.View get() = footerContainer
internal val app.databinding.ScrollFormBinding.tvSave: TextView get() = submitText

// app_dialog_transaction_time_setting: the title, unit, input and the two buttons of the dialog.
internal val app.databinding.BaseEditFormBinding.titleView: TextView get() = titleLabel
internal val app.databinding.BaseEditFormBinding.unitView: TextView get() = descText
internal val app.databinding.BaseEditFormBinding.inputView: android.widget.EditText get() = inputTitle
internal val app.databinding.BaseEditFormBinding.cancelButton: TextView get() = countText
internal val app.databinding.BaseEditFormBinding.confirmButton: TextView get() = titleText
