/*
 * Handles the delete button of the goods editor, throttled by delay. For goods that already have
 * an id, it shows a confirm dialog whose confirm action is a DeleteGoodsCallback. For new goods,
 * it calls saveGoods directly with the form view model.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.share.createContentConfirmDialog

class DeleteGoodsClickListener(
    private val delay: Long,
    private val view: View,
    private val fragment: EditGoodsFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime > delay) {
            lastClickTime = currentClickTime
            // When the goods already exist (hasGoodsId) the goods are deleted only after confirmation; otherwise
            // status "10" is sent at once.
            if (fragment.viewModel.hasGoodsId.value) {
                // The dialog is attached to the fragment's child fragment manager. Nothing is
                // deleted until the user confirms.
                createContentConfirmDialog(
                    title = "删除商品",
                    content = "确定要删除商品吗？",
                    onConfirm = DeleteGoodsCallback(fragment)
                ).show(fragment.childFragmentManager)
            } else {
                // A click made while the view model reports a save in progress starts no second
                // save.
                if (!fragment.viewModel.saving) {
                    fragment.viewModel.saveGoods(
                        status = "10",
                        graphVM = fragment.formViewModel
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
