package com.mibevo.mall.ui.vendor.shipping

import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.ItemShippingAreaBinding
import app.databinding.ToolbarCheckListBinding
import app.databinding.ToolbarScrollFormBinding

// The views the shipping-template screens read, under the names the screens give them. The
// bindings of their layouts hold them under the names of the layouts' slots.

// app_fragment_add_shipping_template: the add-area, shipping-mode and fee-type rows, the bottom
// bar, the container of area rows and the save button.
internal val ToolbarScrollFormBinding.btnAddArea: FrameLayout get() = frameFirst
internal val ToolbarScrollFormBinding.btnShippingType: FrameLayout get() = frameSecond
internal val ToolbarScrollFormBinding.btnFeeType: FrameLayout get() = frameThird
internal val ToolbarScrollFormBinding.flBottom: FrameLayout get() = frameFourth
internal val ToolbarScrollFormBinding.llAreaContainer: LinearLayout get() = linearFirst
internal val ToolbarScrollFormBinding.tvSave: TextView get() = submitText

// app_item_shipping_template_number_or_weight: one delivery-area row. The four amounts are
// EditTexts; the screen sets and reads them as text views.
internal val ItemShippingAreaBinding.ivDelete: ImageView get() = date
internal val ItemShippingAreaBinding.tvArea: TextView get() = areaFoldTag
internal val ItemShippingAreaBinding.etFirst: TextView get() = newBusinessCode
internal val ItemShippingAreaBinding.etFirstPrice: TextView get() = defaultManageLine
internal val ItemShippingAreaBinding.etNext: TextView get() = newManageCode
internal val ItemShippingAreaBinding.etNextPrice: TextView get() = areaInfo
internal val ItemShippingAreaBinding.tvFirstLabel: TextView get() = defaultBusinessCode
internal val ItemShippingAreaBinding.tvFirstUnit: TextView get() = newBusinessCodeEditor
internal val ItemShippingAreaBinding.tvNextLabel: TextView get() = defaultBusinessEditor
internal val ItemShippingAreaBinding.tvNextUnit: TextView get() = contentForm

// app_fragment_shipping_area_select: the check-all box.
internal val ToolbarCheckListBinding.ctvCheckAll: CheckedTextView get() = selectCheck

// app_fragment_shipping_template_list: the add-template button under the list.
internal val app.databinding.SelectListBinding.tvAddNew: TextView get() = titleText
