/*
 * Base activity that fixes the setup order in onCreate: status bar, extras, view-model binding,
 * finish-event observation, then view initialisation. Subclasses supply the layout id, the view
 * model and the binding step. A non-null view model's activeCalls can close the screen.
 */
package com.mibevo.loggertools.base.view.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.mibevo.loggertools.R
import util.ColorUtils
import util.StatusBarUtils
import ui.viewmodel.StateViewModel

abstract class BaseActivity : AppCompatActivity() {

    /**
     * 布局id
     */
    abstract val layoutId: Int

    /**
     * 和UI绑定的ViewModel
     */
    abstract val viewModel: StateViewModel?

    /**
     * 绑定ViewModel
     */
    abstract fun bindViewModel()

    /**
     * 初始化界面（初始化View、DataBinding）
     * 注：onCreate最后调用
     */
    abstract fun initView()

    /**
     * 设置状态栏
     */
    open fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.app_color_white))
        StatusBarUtils.setLightMode(this, true)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs last, so subclasses can rely on the extras being read and the view model
        // being bound before it runs.
        initStatusBar()
        initExtras()
        bindViewModel()
        observeFinishEvent()
        initView()
    }

    /**
     * 初始化界面的控制参数
     */
    open fun initExtras() {}

    /**
     * 监听ViewModel的finish事件
     */
    fun observeFinishEvent() {
        // Any emitted value, whether true, false or null, finishes the activity; a null view model
        // means nothing is observed.
        viewModel?.run { activeCalls.observe(this@BaseActivity, this@BaseActivity::onFinishEvent) }
    }

    private fun onFinishEvent(completed: Boolean?) = finish()

    fun finishWithAnimation() {
        // finish comes first, so the close animation set next applies to this exit.
        finish()
        overridePendingTransition(
            R.anim.anim_activity_close_enter,
            R.anim.anim_activity_close_exit
        )
    }
}
