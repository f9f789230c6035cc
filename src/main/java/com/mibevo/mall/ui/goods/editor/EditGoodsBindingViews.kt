package com.mibevo.mall.ui.goods.editor

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.databinding.CheckBoxItemBindingBase
import app.databinding.GoodsEditBaseBinding

// The views the goods editing screen reads, under the names the screen gives them. The bindings of
// their layouts hold them under the names of the layouts' slots.

// app_fragment_edit_goods: the goods-label and class rows with their value texts, the brand input,
// the group text, the unbound picker rows, and the bottom bar with its two buttons.
internal val GoodsEditBaseBinding.btnGoodsLabel: FrameLayout get() = imageFrame4
internal val GoodsEditBaseBinding.tvGoodsLabel: TextView get() = titleText6
internal val GoodsEditBaseBinding.btnClass: FrameLayout get() = imageFrame1
internal val GoodsEditBaseBinding.tvClass: TextView get() = titleText5
internal val GoodsEditBaseBinding.etBrand: EditText get() = nameEdit
internal val GoodsEditBaseBinding.tvGroup: TextView get() = titleText7
internal val GoodsEditBaseBinding.btnDeliveryType: FrameLayout get() = imageFrame2
internal val GoodsEditBaseBinding.btnShippingFee: FrameLayout get() = imageFrame8
internal val GoodsEditBaseBinding.btnBrand: FrameLayout get() = imageFrame5
internal val GoodsEditBaseBinding.btnLeaveMsg: FrameLayout get() = imageFrame10
internal val GoodsEditBaseBinding.btnStoreCountReduceType: FrameLayout get() = imageFrame7
internal val GoodsEditBaseBinding.btnShelveTime: FrameLayout get() = imageFrame6
internal val GoodsEditBaseBinding.btnSpec: FrameLayout get() = imageFrame3
internal val GoodsEditBaseBinding.btnDetail: FrameLayout get() = extraFrame
internal val GoodsEditBaseBinding.llBottom: LinearLayout get() = contentLayout
internal val GoodsEditBaseBinding.tvBtnLeft: TextView get() = titleText3
internal val GoodsEditBaseBinding.tvBtnRight: TextView get() = titleText4

// app_dialog_delivery_type_in_edit_goods: close icon, hint, the express and pickup boxes, confirm.
internal val CheckBoxItemBindingBase.btnClose: ImageView get() = accountNoCheckBox
internal val CheckBoxItemBindingBase.tvHint: TextView get() = accountExpire
internal val CheckBoxItemBindingBase.cbExpress: AppCompatCheckBox get() = accountNoCheckBoxCts
internal val CheckBoxItemBindingBase.cbPickup: AppCompatCheckBox get() = creditAccountRecharge
internal val CheckBoxItemBindingBase.tvConfirm: TextView get() = creditAccountCheck
internal val CheckBoxItemBindingBase.firstCheckBox: AppCompatCheckBox get() = cbExpress
internal val CheckBoxItemBindingBase.secondCheckBox: AppCompatCheckBox get() = cbPickup
