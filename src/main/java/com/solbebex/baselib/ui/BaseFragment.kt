/*
 * Base fragment that keeps a nullable binding, a view model supplied by either a property or a
 * function override, and the plumbing shared by pages. In onCreate it subscribes to the view
 * model's loadingVisible: true starts showLoading, which waits 200 ms on lifecycleScope before
 * showing a ConverterDialog, and false cancels that wait or dismisses the dialog. Results pass
 * between pages through NavController saved-state handles; sendResult and its aliases write to the
 * previous entry, and observeSavedState reads the current one. Keyboard-dismiss filters live in
 * the host NActivity's touchListeners, keyed by this fragment and removed in onDestroyView.
 */
package com.solbebex.baselib.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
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
import com.mibevo.mall.R
import com.solbebex.baselib.widget.FakeStatusBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment基类：持有DataBinding和ViewModel，提供初始化步骤、系统栏样式和加载对话框
 *
 * 子类可用两种写法提供布局和ViewModel：`override val layoutId` 或 `override fun getLayoutId()`，
 * `override val viewModel` 或 `override fun createViewModel()`。
 */
abstract class BaseFragment<D : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /** DataBinding，视图销毁后为 null **/
    private var dataBinding: D? = null

    /** Fragment状态保存 **/
    private var savedState: Bundle? = null

    /**
     * Subclasses read and write this flag through isPageLoaded and setPageLoaded; nothing in this
     * class changes it, so it stays false until one of them does.
     */
    private var pageLoaded = false

    /**
     * Same pattern as pageLoaded: it stays false until setAutoLoad is called.
     */
    private var autoLoad = false

    /** 加载动画对话框 **/
    private var loadingDialog: DialogFragment? = null
    /**
     * The delayed show started by showLoading; dismissLoading cancels it, so a dialog still
     * waiting out its 200 ms never appears.
     */
    private var loadingJob: Job? = null

    /**
     * 页面布局。默认取 getLayoutId()，两者都没有覆写时为 0。
     */
    @get:LayoutRes
    open val layoutId: Int
        get() = getLayoutId() ?: 0

    /**
     * 页面布局的函数写法。返回类型可空，使它与 layoutId 的 getter 在 JVM 上签名不同，两种写法可以并存。
     */
    @LayoutRes
    open fun getLayoutId(): Int? = null

    /**
     * 页面的ViewModel。默认取 createViewModel()；子类覆写其中之一。
     */
    open val viewModel: VM
        get() = createViewModel()

    /**
     * 创建页面的ViewModel
     */
    open fun createViewModel(): VM = viewModel

    /** 视图存在期间的 DataBinding，视图创建前或销毁后访问会抛出异常 **/
    val binding: D
        get() = requireBinding()

    /**
     * Property form of requireBinding(); its JVM getter is getRequireBinding, so it does not clash
     * with the function.
     */
    val requireBinding: D
        get() = requireBinding()

    /**
     * Renamed on the JVM because the getter of binding already takes the name getBinding; Kotlin
     * callers still write getBinding().
     */
    @JvmName("getBindingOrNull")
    fun getBinding(): D? = dataBinding

    /**
     * Stores the binding that every accessor reads; passing null makes binding and requireBinding
     * throw again.
     */
    fun setBinding(binding: D?) {
        dataBinding = binding
    }

    /**
     * Throws NullPointerException while no binding is stored, that is, before setBinding or after
     * it is given null.
     */
    fun requireBinding(): D = dataBinding!!

    /**
     * The bundle handed to the last onCreate; null when the fragment was created fresh rather than
     * restored.
     */
    fun getSavedState(): Bundle? = savedState

    fun isPageLoaded(): Boolean = pageLoaded

    fun setPageLoaded(loaded: Boolean) {
        pageLoaded = loaded
    }

    fun isAutoLoad(): Boolean = autoLoad

    fun setAutoLoad(autoLoad: Boolean) {
        this.autoLoad = autoLoad
    }

    /** 初始化（视图创建后、绑定之前），每次创建视图都会调用 **/
    open fun init(savedInstanceState: Bundle?) {}

    /** 首次加载时注册观察者 **/
    open fun initObserver() {}

    /** 首次加载时初始化界面 **/
    open fun initView() {}

    /** 每次创建视图时初始化数据 **/
    open fun initData() {}

    /** 首次加载或要求自动加载时调用，一般在这里请求数据 **/
    open fun initLifecycle() {}

    /** 每次创建视图时调用 **/
    open fun onPageShow() {}

    /**
     * Empty hook that this class never calls itself.
     */
    open fun initLiveObserver() {}

    /**
     * Empty hook, also not called by this class.
     */
    open fun initLiveBus() {}

    /** 是否为全屏模式（内容延伸到状态栏下，FakeStatusBar 占位） **/
    open fun isFullScreen(): Boolean = false

    /** 默认使用亮色状态栏/导航栏 **/
    open fun isLightStatusBar(): Boolean = true

    /**
     * Decides whether applySystemBarStyle sets or clears SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.
     */
    open fun isLightNavBar(): Boolean = true

    /** 状态栏/导航栏颜色 **/
    @ColorInt
    open val statusBarColor: Int = Color.WHITE

    /**
     * Applied in both modes, unlike statusBarColor, which full screen replaces with transparent.
     */
    @ColorInt
    open val navigationBarColor: Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        // Observed with the fragment as owner, so the loading state outlives view recreation.
        observeViewModel(viewModel)
    }

    override fun onDestroyView() {
        // Dropped before the view goes, so the activity holds no filter over destroyed views.
        unregisterFromActivity()
        super.onDestroyView()
    }

    /**
     * Public so a page can attach another BaseViewModel to the same dialog; each call adds another
     * observer, and because showLoading clears first, two observers firing still leave one dialog.
     */
    fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.loadingVisible.observe(this) {
            if (it) {
                // The message is read at the moment visibility turns true, so loadingMessage must
                // be set before loadingVisible is switched on.
                showLoading(viewModel.loadingMessage)
            } else {
                dismissLoading()
            }
        }
    }

    val navController: NavController?
        get() {
            // Null while detached, because findNavController throws when no controller can be
            // found.
            return if (isAdded) findNavController() else null
        }

    /**
     * Function form of the property, with the same null rule.
     */
    fun navController(): NavController? = navController

    /**
     * observe currentSavedState
     */
    fun <T : Any?> observeSavedState(key: String, operate: (T) -> Unit) {
        // Reads the current entry's handle, which the next page fills. Does nothing when there is
        // no controller.
        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)?.observe(this, operate)
    }

    /**
     * Null when detached or when the host is not an NActivity; in either case the touch-filter
     * methods below do nothing.
     */
    fun getHostActivity() = activity as? NActivity<*, *>

    /**
     * 点击这些视图以外的区域时收起键盘
     */
    fun addTrackedViews(vararg views: View) {
        val activity = getHostActivity() ?: return
        // One ViewTouchFilter per fragment, created on first use; later calls add their views to
        // that same filter.
        if (activity.touchListeners[this] == null) {
            activity.touchListeners[this] = ViewTouchFilter()
        }
        activity.touchListeners[this]?.filterViews?.addAll(views)
    }

    /**
     * Called from onDestroyView, so a recreated view has to register its views again.
     */
    fun unregisterFromActivity() {
        getHostActivity()?.touchListeners?.remove(this)
    }

    /**
     * 添加返回键回调
     */
    fun addBackPressedCallback(block: () -> Unit) {
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(block))
    }

    /**
     * Writes the window flags and colours, then resizes the FakeStatusBar in the bound layout;
     * with no activity the window step is skipped, and with no binding the bar step is skipped.
     * Example: starting from no flags with the default light overrides, full screen ends with
     * LAYOUT_FULLSCREEN, LAYOUT_STABLE and both light bits set, while the normal mode keeps only
     * the two light bits.
     */
    fun applySystemBarStyle() {
        activity?.window?.let {
            @Suppress("DEPRECATION")
            if (isFullScreen()) {
                it.decorView.systemUiVisibility = it.decorView.systemUiVisibility or
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                it.statusBarColor = Color.TRANSPARENT
            } else {
                // Clears only the two layout bits, so other flags already set on the window
                // survive a switch back from full screen.
                it.decorView.systemUiVisibility = it.decorView.systemUiVisibility and
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
                it.statusBarColor = statusBarColor
            }
            @Suppress("DEPRECATION")
            var flags = it.decorView.systemUiVisibility
            flags = if (isLightStatusBar()) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            flags = if (isLightNavBar()) flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            @Suppress("DEPRECATION")
            it.decorView.systemUiVisibility = flags
            it.navigationBarColor = navigationBarColor
        }
        (getBinding()?.root as? ViewGroup)?.let { adjustFakeStatusBar(it) }
    }

    /**
     * 根据全屏模式调整虚拟状态栏
     */
    fun adjustFakeStatusBar(viewGroup: ViewGroup) {
        // Finds the first view in the tree, root included, whose tag equals the class name that
        // FakeStatusBar sets on itself; when nothing matches, the layout is left untouched.
        viewGroup.findViewWithTag<View?>(FakeStatusBar::class.simpleName)?.apply {
            if (isFullScreen()) {
                // The height is written straight into the existing layout params, with
                // statusBarHeight used as given.
                layoutParams.height = statusBarHeight
                visibility = View.VISIBLE
            } else {
                layoutParams.height = 0
                visibility = View.GONE
            }
        }
    }

    /**
     * 显示加载对话框
     */
    fun showLoading(message: String) {
        // Clears any pending or visible dialog first, so at most one is ever queued.
        dismissLoading()
        // Tied to the fragment's lifecycle, so destroying the fragment also cancels a pending
        // show.
        loadingJob = lifecycleScope.launch {
            // A load that finishes within 200 ms cancels this job, so no dialog flashes.
            delay(200L)
            // Shown in the child fragment manager; the value that show returns is what
            // dismissLoading later closes.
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
    fun dismissLoading(): Boolean {
        loadingJob?.cancel()
        // Returns false when no dialog was ever shown, including when only the pending job was
        // cancelled.
        val dialog = loadingDialog ?: return false
        loadingDialog = null
        // A dialog that is no longer added is simply forgotten; dismissAllowingStateLoss avoids
        // the exception a normal dismiss throws after state has been saved.
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
            return true
        }
        return false
    }

    /** 视图存在期间的 DataBinding，否则为 null（bindingOrNull?.xxx 的写法） **/
    val bindingOrNull: D?
        @JvmName("bindingOrNullValue") get() = dataBinding

    /** 宿主 Activity（hostActivity 的写法，见 getHostActivity） **/
    val hostActivity: NActivity<*, *>?
        @JvmName("hostActivityValue") get() = getHostActivity()

    /** 把结果交给上一页（上一页用 observeSavedState(key) 接收） **/
    fun <T : Any?> sendResult(key: String, value: T) {
        // Same write as setNavResult; nothing happens when there is no controller or no previous
        // entry.
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /**
     * 把结果交给上一页（observeSavedState 读取）：写入上一个非导航图的回退栈条目的 savedStateHandle
     */
    fun <T : Any?> setNavResult(key: String, value: T) {
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /**
     * This and the next two functions are aliases that call setNavResult with the same arguments.
     */
    fun <T : Any?> setNavigationResult(key: String, value: T) = setNavResult(key, value)

    fun <T : Any?> putResult(key: String, value: T) = setNavResult(key, value)

    fun <T : Any?> setResult(key: String, value: T) = setNavResult(key, value)

    /** 宿主 Activity（hostActivity 的另一个写法） */
    val baseActivity: NActivity<*, *>?
        get() = getHostActivity()
}
