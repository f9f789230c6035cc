/*
 * Home entry screen that offers register and login buttons and handles the back press. The view
 * model is bound to the layout, and the lambda given to fixMiuiHistoryBack implements
 * press-twice-to-exit. Each button gets a debounced listener that logs a tracked click and then
 * navigates through navController().
 */
package com.mibevo.mall.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.tracking.EventTracker as AnalyticsTracker
import i4.BaseVmFragment
import com.mibevo.mall.R
import databinding.FragmentHomeLoginBinding
import r7.ToastUtils
import app.account.LoginViewModel

/**
 * 首页登录
 */
class HomeLoginFragment : BaseVmFragment<FragmentHomeLoginBinding, LoginViewModel>() {

    override val layoutId: Int = R.layout.fragment_home_login

    override val viewModel: LoginViewModel by viewModels()

    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private var lastBackPressTime: Long = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        fixMiuiHistoryBack {
            // 双击返回退出应用
            val current = System.currentTimeMillis()
            // Example: presses at 10000 ms and 11500 ms differ by 1500 ms, which is under 2000, so
            // the host activity finishes.
            if ((current - lastBackPressTime) < 2000L) {
                hostActivity?.finish()
            } else {
                ToastUtils.show("再按一次退出「${getString(R.string.app_name)}」")
                lastBackPressTime = current
            }
        }

        val tvRegister = binding.tvRegister
        // 500ms 内的重复点击被忽略
        tvRegister.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the debounce is per button rather than
            // shared.
            private var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                val current = System.currentTimeMillis()
                if (current - lastClickTime > 500L) {
                    lastClickTime = current
                    AnalyticsTracker.trackClick(tvRegister, binding.tvRegister.text)
                    RegisterFragment.navigateToRegister(navController())
                }
            }
        })

        val tvLogin = binding.tvLogin
        tvLogin.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                val current = System.currentTimeMillis()
                if (current - lastClickTime > 500L) {
                    lastClickTime = current
                    AnalyticsTracker.trackClick(tvLogin, binding.tvLogin.text)
                    LoginFragment.navigateToLogin(navController())
                }
            }
        })
    }

    /**
     * Observes nothing; the screen reacts only to clicks.
     */
    override fun initLiveObserve() {
    }

}
