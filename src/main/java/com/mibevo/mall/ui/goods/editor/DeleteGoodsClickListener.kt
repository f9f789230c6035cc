package com.mibevo.mall.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import share.createContentConfirmDialog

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
            // When shelveStatus is true the goods are deleted only after confirmation; otherwise
            // status "10" is sent at once.
            if (fragment.viewModel.shelveStatus.value) {
                createContentConfirmDialog(
                    title = "删除商品",
                    content = "确定要删除商品吗？",
                    positiveOnClick = DeleteGoodsCallback(fragment)
                ).show(fragment.childFragmentManager)
            } else {
                // No update is sent while the view model reports loading.
                if (!fragment.viewModel.isLoading) {
                    fragment.viewModel.updateStatus(
                        value = "10",
                        formViewModel = fragment.formViewModel
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
