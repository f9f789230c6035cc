/*
 * Shows the push-message settings as a list and keeps them in sync with the view model. Startup
 * shows a loading view and requests the settings, and the observer then fills the adapter or shows
 * an error view with a retry. The content frame is hidden whenever system notifications are
 * enabled, and this is rechecked on every resume. Each pause hands the list to the view model to
 * save.
 */
package com.mibevo.mall.ui.message.setting

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import ui.adapter.base.showErrorView
import ui.adapter.base.showLoadingView
import app.config.AppContextHolder
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.FrameListBinding
import decoration.SpaceItemDecoration
import ui.home.HomeNavDirections
import app.util.navigateSafe
import app.share.NotificationHelper
import app.settings.MsgSettingAdapter
import app.settings.MsgSettingViewModel

/**
 * 消息推送设置界面。
 */
class MsgSettingFragment : BaseStatusFragment<FrameListBinding, MsgSettingViewModel>() {

    override val viewModel by viewModels<MsgSettingViewModel>()

    override val layoutId = R.layout.app_fragment_msg_setting

    /**
     * A single adapter instance is shared by initLifecycle, setupRecyclerView and the observer, so
     * retries reuse the same list.
     */
    private val adapter = MsgSettingAdapter()

    override fun initLifecycle() {
        adapter.showLoadingView()
        // The result arrives through the settings LiveData observed in initObserver, not as a
        // return value.
        createViewModel().loadSettings()
    }

    fun setupRecyclerView() {
        // The spacing is 10 dp converted to pixels and truncated by toInt, so it is 20 px at
        // density 2.0.
        requireBinding().itemList.addItemDecoration(
            SpaceItemDecoration(
                0, 0, 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    AppContextHolder.getContext().resources.displayMetrics
                ).toInt()
            )
        )
        requireBinding().itemList.adapter = adapter
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setModel(createViewModel())

        // The onResume check repeats this line because the user may change notifications in system
        // settings after tapping emptyText.
        requireBinding().contentFrame.isGone = NotificationHelper.isNotificationEnabled

        setupRecyclerView()

        requireBinding().emptyText.setOnClickListener(object : View.OnClickListener {
            // The state is kept per listener, and the first tap always passes because now minus
            // zero exceeds 500.
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                // Ignore repeated taps within 500 ms
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    activity?.let { NotificationHelper.openNotificationSettings(it) }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        createViewModel().savePushStatus(requireBinding().itemList)
    }

    override fun onResume() {
        super.onResume()
        requireBinding().contentFrame.isGone = NotificationHelper.isNotificationEnabled
    }

    override fun initObserver() {
        createViewModel().getSettingsLiveData().observe(this) { result ->
            if (result.isSuccess) {
                // Null data becomes an empty list, which is copied into a mutable list for the
                // adapter.
                adapter.setNewInstance((result.data ?: emptyList()).toMutableList())
            } else {
                // Retry reruns initLifecycle, so the loading view shows again before reloading.
                adapter.showErrorView { initLifecycle() }
            }
        }
    }

    override fun createViewModel() = viewModel

    companion object {
        fun navigate(controller: NavController?) {
            controller?.navigateSafe(HomeNavDirections.actionMsgSetting())
        }
    }
}
