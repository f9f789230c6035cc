/*
 * Shows the goods change setting screen and binds it to its own sync view model. Tapping the
 * toolbar's second text asks the view model to save, and the saved result is watched. A successful
 * save closes the screen. Other screens open it through the companion helper.
 */
package com.mibevo.mall.ui.goods.change

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.ToolbarTwoTextBinding
import app.util.NavigationUtils
import app.goods2.SyncViewModel

class GoodsChangeSettingFragment : BaseStatusFragment<ToolbarTwoTextBinding, SyncViewModel>() {

    override val viewModel: SyncViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_goods_change_setting

    override fun init(savedInstanceState: Bundle?) {
        // Hands the view model to the layout binding before any save can be triggered.
        requireBinding().setCountModel(viewModel)
        val saveView = requireBinding().secondText
        saveView.setOnClickListener(object : View.OnClickListener {
            // Lives in this listener only, and starting at zero lets the first tap always pass the
            // 500 ms check.
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // Ignore repeated taps within 500 ms
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.saveData()
                }
                // Tracking is reported on every tap, including repeats ignored by the check above.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    override fun initObserver() {
        viewModel.saveResult.observe(this) { model ->
            if (model.isSuccess) {
                // A failed save leaves the screen open, and a null navController pops nothing.
                navController?.popBackStack()
            }
        }
    }

    companion object {
        fun navigateToSetting(controller: NavController?) {
            // A null controller makes this call do nothing.
            if (controller != null) {
                NavigationUtils.navigate(controller, GoodsChangeSettingDirections.builder())
            }
        }
    }
}
