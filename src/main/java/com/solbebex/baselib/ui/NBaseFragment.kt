/*
 * Base fragment that holds a data binding, links a view model's loading flag to a delayed loading
 * dialog, styles the system bars and reports lifecycle events to the SensorsData tracker. onCreate
 * stores the saved state and observes the view model returned by createViewModel, so subclasses
 * must be able to build it before any view exists. When loadingVisible turns true, showLoading
 * waits 200 ms in lifecycleScope before showing a ConverterDialog, and false cancels that wait or
 * dismisses the dialog. Navigation helpers read and write the saved state of the current and
 * previous back stack entries, and tracked views are registered with a host NActivity.
 */
package com.solbebex.baselib.ui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.common.state.BaseViewModel
import app.common.state.ViewTouchFilter
import app.dialog2.ConverterDialog
import app.util.statusBarHeight
import app.util.NavigationUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.mibevo.mall.R
import com.solbebex.baselib.widget.FakeStatusBar
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 基础Fragment **/
abstract class NBaseFragment<D : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    UiPage {

    var pageLoaded = false

    /** DataBinding **/
    open var binding: D? = null

    /** 加载动画对话框 **/
    private var loadingDialog: DialogFragment? = null
    /**
     * Holds the pending delayed show so that dismissLoading can cancel a dialog that has not
     * appeared yet.
     */
    private var loadingJob: Job? = null

    /** Fragment状态保存 **/
    var savedInstanceState: Bundle? = null
        /**
         * Only onCreate writes this, storing the bundle it receives, so it is null on a fresh
         * start.
         */
        private set

    @Deprecated(
        "将其根据生命周期拆分成 initLiveBusForFragment 和 initLiveBusForView 两个方法",
        ReplaceWith("initLiveBusForFragment()", "com.solbebex.baselib.ui.NBaseFragment")
    )
    open fun initLiveBus() {}

    open fun initLiveBusForFragment() {}

    open fun initLiveBusForView() {}

    @Deprecated(
        "将其根据生命周期拆分成 initLiveBusForFragment 和 initLiveObserverForView 两个方法",
        ReplaceWith("initLiveObserverForFragment()", "com.solbebex.baselib.ui.NBaseFragment")
    )
    open fun initLiveObserver() {}

    open fun initLiveObserverForFragment() {}

    open fun initLiveObserverForView() {}

    var autoLoad: Boolean = true

    /** 是否为全屏模式 **/
    open val fullScreen: Boolean = false

    /** 默认使用亮色状态栏/导航栏 **/
    open val isLightStatusBar: Boolean = true

    open val isLightNavBar: Boolean = true

    /** 状态栏/导航栏颜色 **/
    @ColorInt
    open val statusBarColor: Int = -1

    @ColorInt
    open val navigationBarColor: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        // The fragment itself is the lifecycle owner, not its view, so the loading observer lasts
        // from creation until the fragment is destroyed and survives view recreation.
        observeViewModel(createViewModel())

    }

    /**
     * Stores views in the host NActivity's touchListeners map under this fragment and creates the
     * ViewTouchFilter on first use, so repeated calls add to the same filter. Nothing happens when
     * the host is not an NActivity.
     */
    fun addTrackedViews(vararg views: View) {
        val activity = activity as? NActivity<*, *> ?: return
        if (activity.touchListeners[this] == null) {
            activity.touchListeners[this] = ViewTouchFilter()
        }
        activity.touchListeners[this]?.filterViews?.addAll(views)
    }

    fun unregisterFromActivity() {
        val activity = activity as? NActivity<*, *> ?: return
        activity.touchListeners.remove(this)
    }

    /**
     * Removes this fragment's entry before the view is torn down, so the activity's map no longer
     * refers to views of a destroyed hierarchy.
     */
    override fun onDestroyView() {
        unregisterFromActivity()
        super.onDestroyView()
    }

    /**
     * 创建页面的ViewModel
     */
    abstract fun createViewModel(): VM


    val navController: NavController?
        get() {
            // Returns null instead of searching for a controller when the fragment is not added.
            return if (isAdded) findNavController() else null
        }

    /**
     * Saved state of the entry on top of the back stack, or null when there is no controller or
     * entry.
     */
    val currentSavedState get() = navController?.currentBackStackEntry?.savedStateHandle

    /**
     * setPreviousSavedState writes here, so the page below can read the value as its own
     * currentSavedState after this one is popped.
     */
    val previousSavedState get() = navController?.previousBackStackEntry?.savedStateHandle

    /**
     * observe currentSavedState
     */
    fun <T : Any?> observeSavedState(key: String, operate: (T)->Unit) {
        // The fragment is the owner here as well, and when there is no controller or entry nothing
        // is observed and operate never runs.
        currentSavedState?.getLiveData<T>(key)?.observe(this, operate)
    }

    /**
     * set previousSavedState
     */
    fun <T : Any?> setPreviousSavedState(key: String, value: T) {
        // Skipped without error when there is no previous entry, for example on the start
        // destination.
        previousSavedState?.set(key, value)
    }


    fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.loadingVisible.observe(this) {
            handleLoading(this, viewModel, it)
        }
    }

    /**
     * Requires binding to be set, because requireBinding throws otherwise. Full screen adds the
     * layout flags so content draws behind a transparent status bar and the fake status bar fills
     * that gap, while the other mode clears those flags and applies statusBarColor.
     */
    fun applySystemBarStyle() {
        if (fullScreen) {
            activity?.window?.let {
                @Suppress("DEPRECATION")
                it.decorView.systemUiVisibility = it.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                it.statusBarColor = Color.TRANSPARENT
            }
        } else {
            activity?.window?.let {
                // Applying and with the inverted mask clears only the two layout flags and leaves
                // the light-bar flags set elsewhere untouched.
                @Suppress("DEPRECATION")
                it.decorView.systemUiVisibility =
                    it.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
                it.statusBarColor = statusBarColor
            }
        }

        val binding = requireBinding
        if (binding.root is ViewGroup) {
            adjustFakeStatusBar(binding.root as ViewGroup)
        }

        // When the fragment is detached, activity is null, so neither this call nor the navigation
        // bar colour below changes anything.
        setSystemBarAppearance(activity, isLightStatusBar, isLightNavBar)
        activity?.window?.navigationBarColor = navigationBarColor

    }


    /**
     * 根据全屏模式调整虚拟状态栏
     */
    fun adjustFakeStatusBar(viewGroup: ViewGroup) {
        // The view is found by a tag equal to FakeStatusBar's simple class name, so only views
        // tagged that way are resized, and nothing happens when none exists. Outside full screen a
        // height of 0 together with GONE hides it.
        viewGroup.findViewWithTag<View?>(FakeStatusBar::class.simpleName)?.apply {
            if (fullScreen) {
                layoutParams.height = statusBarHeight
                visibility = View.VISIBLE
            } else {
                layoutParams.height = 0
                visibility = View.GONE
            }
        }
    }

    /**
     * 设置状态栏/导航栏的亮色模式
     */
    @Suppress("DEPRECATION")
    fun setSystemBarAppearance(activity: Activity?, lightStatusBar: Boolean, lightNavBar: Boolean) {
        if (activity != null) {
            val sdkInt = Build.VERSION.SDK_INT
            if (lightStatusBar) {
                activity.window.decorView.systemUiVisibility =
                    activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                activity.window.decorView.systemUiVisibility =
                    activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            // The light navigation bar flag exists only from API 26 (O), so older versions change
            // only the status bar flag.
            if (sdkInt >= Build.VERSION_CODES.O) {
                if (lightNavBar) {
                    activity.window.decorView.systemUiVisibility =
                        activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    activity.window.decorView.systemUiVisibility =
                        activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }
        }
    }


    /**
     * Null when the fragment is not attached or its host is not an NActivity.
     */
    fun getHostActivity() = activity as? NActivity<*, *>


    /**
     * 显示加载对话框
     */
    fun showLoading(message: String) {
        // Clearing first means a second call restarts the 200 ms wait with the new message instead
        // of stacking dialogs.
        dismissLoading()
        loadingJob = lifecycleScope.launch(Dispatchers.Main) {
            // A load that finishes within 200 ms never shows a dialog, because dismissLoading
            // cancels this job while it is still waiting.
            delay(200L)
            // Shown through childFragmentManager, so the dialog belongs to this fragment.
            loadingDialog = ConverterDialog(
                layoutId = R.layout.baselib_dialog_loading,
                viewConverter = LoadingDialogConfig(message),
                height = ViewGroup.LayoutParams.MATCH_PARENT,
                dimAmount = 0.2f,
                outsideCancel = false,
                animStyle = R.style.BaseDialogLoading
            ).show(childFragmentManager)
        }

    }

    /**
     * 关闭加载对话框
     */
    fun dismissLoading() : Boolean{
        // Cancelling first stops a show that is still waiting. The result is true only when a
        // showing dialog was closed, and false when only the wait was cancelled or nothing was
        // pending.
        loadingJob?.cancel()
        if (NavigationUtils.isDialogShowing(loadingDialog)) {
            loadingDialog?.dismiss()
            loadingDialog = null
            return true
        }
        return false
    }

    fun launchInLifecycle(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = this.lifecycleScope.launch(context, start, block)

    /**
     * Throws NullPointerException while binding is null, which is its default value.
     */
    val requireBinding get() = binding!!

    /**
     * 添加返回键回调
     */
    fun addBackPressedCallback(block: () -> Unit) {
        // This fragment is the lifecycle owner, so the callback handles back only while the
        // fragment is at least started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(block))
    }

    /**
     * Each of these overrides calls super first and then reports the event to FragmentTrackHelper,
     * so resume, pause, view creation and visibility changes are tracked.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        /**
         * Reads the view model's loadingMessage at the moment the flag turns true and passes it to
         * showLoading, while false goes to dismissLoading.
         */
        private fun handleLoading(
            f: NBaseFragment<*, *>,
            viewModel: BaseViewModel,
            it: Boolean
        ) {
            if (it) {
                f.showLoading(viewModel.loadingMessage)
            } else {
                f.dismissLoading()
            }
        }
    }
}
