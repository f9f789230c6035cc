/*
 * Runs the add-announcement screen: init binds the view model to the layout and attaches two
 * debounced click listeners. One listener opens a date-time picker that writes the chosen time
 * into the view model, and the other calls publish. When the view model's resultData emits, the
 * fragment shows a toast, hides the keyboard, flags the previous back-stack entry with
 * TAG_UPDATE_ANNOUNCEMENT and pops itself. Each listener keeps its own last-click time and a
 * reference to the fragment.
 */
package com.mibevo.mall.ui.vendor.announcement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.ToolbarEditBinding
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.util.destructureDateTime
import app.util.hideKeyboard
import app.util.navigateSafe
import app.util.showShortToast
import announcement.AnnouncementPublishViewModel
import java.util.Calendar

/**
 * 新增公告。
 */
class AddAnnouncementFragment :
    BaseStatusFragment<ToolbarEditBinding, AnnouncementPublishViewModel>() {
    private val announcementViewModel: AnnouncementPublishViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_add_announcement


    /**
     * Returns the fragment-scoped instance so the base class, init and both listeners all work on
     * the same view model.
     */
    override val viewModel: AnnouncementPublishViewModel
        get() = announcementViewModel

    override fun init(savedInstanceState: Bundle?) {
        binding.setAddress(viewModel)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.container.setOnClickListener(object : DebouncedTimeClickListener(500, binding.container, this@AddAnnouncementFragment) {})
        binding.label.setOnClickListener(object : DebouncedSaveClickListener(500, binding.label, this@AddAnnouncementFragment) {})
    }

    private fun showTimePicker() {
        // The picker opens at the current year, month, day, hour and minute, and the picked time
        // replaces viewModel.dateTime through the callback.
        val cal = Calendar.getInstance()
        // 以当前时间为初始值弹出日期时间选择框
        cal.destructureDateTime { year, month, day, hour, minute, _ ->
            val picker =
                DialogHelper.createDateTimePickerDialogWithOffset(
                    viewModel.dateTime,
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    5
                ) { time ->
                    viewModel.dateTime = time
                }
            picker.show(childFragmentManager)
        }
    }

    override fun initObserver() {
        viewModel.resultData.observe(this) {
            showShortToast("保存成功")
            binding.input.hideKeyboard()
            // The flag is set before popBackStack because after the pop the previous entry is a
            // different screen. If there is no controller or no previous entry, the safe calls
            // skip both steps.
            navController?.previousBackStackEntry?.savedStateHandle?.set("TAG_UPDATE_ANNOUNCEMENT", true)
            navController?.popBackStack()
        }
    }

    private open class DebouncedTimeClickListener(
        private val interval: Long,
        private val anchor: View,
        private val fragment: AddAnnouncementFragment
    ) : View.OnClickListener {

        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first click always passes. After a click at t,
            // clicks at t+300 or exactly t+500 are ignored, and one at t+501 runs.
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                fragment.showTimePicker()
            }
            // Tracking runs on every click, including clicks the debounce drops.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private open class DebouncedSaveClickListener(
        private val interval: Long,
        private val anchor: View,
        private val fragment: AddAnnouncementFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                // The screen does not close here; it closes only when resultData later emits.
                fragment.viewModel.publish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }


    companion object {
        /**
         * 跳转到新增公告页面。
         */
        fun navigateToAddAnnouncement(controller: NavController?) {
            controller?.navigateSafe(SellerNavDirections.directions.action())
        }
    }
}
