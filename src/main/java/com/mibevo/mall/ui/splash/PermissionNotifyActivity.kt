/*
 * Shows a notification-permission explanation screen. Its confirm button clears the privacy-prompt
 * flag, starts the consent-gated SDKs and then opens the login container. On Android 13 and later,
 * it first requests POST_NOTIFICATIONS and opens login from that request's callback.
 */
package com.mibevo.mall.ui.splash

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.base.BaseActivity
import com.mibevo.mall.ui.login.LoginContainerActivity
import app.util.requestPermissionFromActivity
import app.chat.ChatManager
import app.databinding.BaseScrollBinding
import app.base.ui.UiModelViewModel
import session.DeviceInfo

/**
 * 通知权限申请说明页面。
 */
class PermissionNotifyActivity : BaseActivity<BaseScrollBinding, UiModelViewModel>() {

    override val layoutId: Int = R.layout.app_activity_permission_notify

    override val viewModel: UiModelViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        // ChatManager.init runs only when init is called on the main thread; on any other thread
        // it is skipped.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            ChatManager.init(this@PermissionNotifyActivity)
        }

        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            // 500ms 内的重复点击不处理
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // The first click always passes because lastClickTime starts at 0. Only accepted
                // clicks update it: with a click accepted at 1000 ms, a click at 1400 ms (gap 400)
                // is ignored and one at 1600 ms passes.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now

                    DeviceInfo.updateNeedShowPrivacy(false)

                    App.instance.startConsentedSdks(this@PermissionNotifyActivity)

                    requireNotifyPermissions()
                }
            }
        })
    }

    private fun requireNotifyPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionFromActivity(Manifest.permission.POST_NOTIFICATIONS) {
                LoginContainerActivity.start(this)
            }
        } else {
            LoginContainerActivity.start(this)
        }
    }
}
