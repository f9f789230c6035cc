/*
 * Confirms the shipping-method dialog. It reads the two check boxes into a list of codes. It then
 * either stores that list as the view model's delivery types and closes the dialog, or, when
 * nothing is ticked, shows a toast and leaves the dialog open. Clicks within delay of the last
 * accepted one are dropped.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import androidx.fragment.app.DialogFragment
import app.databinding.CheckBoxItemBindingBase
import app.util.showShortToast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShippingMethodConfirmListener(
    private val delay: Long,
    private val view: View,
    private val binding: CheckBoxItemBindingBase,
    private val fragment: EditGoodsFragment,
    private val dialog: DialogFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime > delay) {
            lastClickTime = currentClickTime
            // 处理选中状态
            val list = mutableListOf<String>()
            // Codes are added in fixed order: with both boxes ticked the list is ["1", "2"], and
            // with only the second ticked it is ["2"].
            if (binding.firstCheckBox.isChecked)
                list.add("1")
            if (binding.secondCheckBox.isChecked)
                list.add("2")
            // 如果没有选中任何一项提示用户
            if (list.isEmpty()) {
                // 仍旧上一次的选择结果
                "请至少选择一种配送方式".showShortToast()
            } else {
                // The list replaces the delivery types only when it is non-empty.
                fragment.viewModel.deliveryTypes = list
                dialog.dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
