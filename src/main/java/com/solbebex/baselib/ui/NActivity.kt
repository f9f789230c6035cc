/*
 * A generic base activity that inflates its layout through data binding, ties its view model's
 * loading state to a loading dialog shown after a delay, and styles the status and navigation
 * bars. onCreate runs a fixed order: window background, super.onCreate, binding, onBindingCreated,
 * init, observeViewModel, initListener, initView, applySystemUiStyle. A touch override records
 * press positions and hides the keyboard when a registered filter reports a touch outside its
 * view. Outside release builds, a floating button opens developer dialogs for bug reports, HTTP
 * logs and switching the server base URL. A server switch stores the URL, clears the user store
 * and kills the process two seconds later.
 */
package com.solbebex.baselib.ui

import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.mibevo.loggertools.ui.list.LogListActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solbebex.baselib.Environment
import com.mibevo.mall.R
import com.solbebex.baselib.widget.DeveloperSettingFloatingView
import com.solbebex.baselib.widget.FakeStatusBar
import app.common.state.BaseViewModel
import app.common.state.ViewTouchFilter
import app.config.AppContextHolder
import app.config.AppEnvironment
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import app.util.KeyValueStore
import app.util.NavigationUtils
import app.util.statusBarHeight
import app.util.hideKeyboard
import app.util.showShortToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URL

/**
 * 传入ViewDataBinding (D) 和ViewModel (VM)
 */
abstract class NActivity<D : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(),
    UiPage {

    /**
     * Assigned to this in onCreate; because it is lateinit, reading it earlier, for example in a
     * touch event before onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var activity: NActivity<D, VM>

    /**
     * The kill is posted on the binding root 2000 ms later so the loading dialog can appear first;
     * the new base URL and the cleared user store take effect when the app starts again. This
     * needs binding to be initialized.
     */
    private fun switchServer(url: String) {
        viewModel.showLoadingDialog("正在切换服务器")
        AppContextHolder.setBaseUrl(url)
        KeyValueStore.userStore.clearAll()
        // 切换服务器后结束进程
        binding.root.postDelayed({
            Process.killProcess(Process.myPid())
        }, 2000)
    }

    /**布局DataBinding  (用 lateinit 延迟赋值)*/
    lateinit var binding: D

    /**
     * This is read in onCreate right after the binding is created, so a subclass must be able to
     * supply it at that point.
     */
    abstract val viewModel: VM

    /**
     * 页面布局。子类覆写 layoutId 或 getLayoutId()；后者返回类型可空，使两者在 JVM 上签名不同，可以并存。
     */
    @get:LayoutRes
    open val layoutId: Int
        get() = getLayoutId() ?: 0

    /**
     * When neither this nor layoutId is overridden, layoutId falls back to 0, and that value is
     * what reaches DataBindingUtil.setContentView through layoutResId.
     */
    @LayoutRes
    open fun getLayoutId(): Int? = null

    /**
     * This routes the UiPage layout contract to layoutId, so overriding either layoutId or
     * getLayoutId is enough.
     */
    override val layoutResId: Int
        get() = layoutId

    //增加一个dialog,用于显示Loading
    private var dialogFragment: DialogFragment? = null

    /**
     * 关闭Dialog
     */
    fun dismissDialog(): Boolean {
        // Cancelling the pending job first means a loading dialog still inside its 200 ms delay is
        // never shown. The method returns true only when a dialog that was showing was dismissed.
        loadingJob?.cancel()
        // If the dialog is not reported as showing, the reference is left untouched.
        if (NavigationUtils.isDialogShowing(dialogFragment)) {
            dialogFragment?.dismiss()
            dialogFragment = null
            return true
        }
        return false
    }

    /**
     * Builds a bottom-anchored dialog with three actions: posting a report-bug event, opening the
     * network environment dialog, and starting the HTTP log list. Each action dismisses this
     * dialog first.
     */
    private fun createDeveloperDialog(): ConverterDialog {
        return ConverterDialog(
            layoutId = R.layout.baselib_dialog_developer_setting,
            viewConverter = object : ViewConverter() {
                // Posts "BUS_REPORT_BUG" with true for whatever listens for it, then reports the
                // click to the auto-track helper.
                @SensorsDataInstrumented
                private fun onReportBugClick(dialog: DialogFragment, view: View) {
                    dialog.dismiss()
                    NavigationUtils.postEvent("BUS_REPORT_BUG", true)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                override fun convert(dialogView: View, dialog: DialogFragment) {
                    dialogView.findViewById<View>(R.id.btn_report_bug).setOnClickListener {
                        onReportBugClick(dialog, it)
                    }
                    dialogView.findViewById<View>(R.id.btn_net_env_setting).setOnClickListener {
                        dialog.dismiss()
                        // This dialog is dismissed before the environment dialog is shown through
                        // the same supportFragmentManager.
                        createNetEnvDialog().show(supportFragmentManager)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    dialogView.findViewById<View>(R.id.btn_http_log).setOnClickListener {
                        dialog.dismiss()
                        LogListActivity.start(activity)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            },
            gravity = Gravity.BOTTOM
        )
    }

    /**
     * Builds a bottom dialog that shows the version, the preset and actual base URLs and a mock
     * switch, with buttons for preset servers and a free-form URL field. A server switch happens
     * only when AppEnvironment.current() is DEBUG; in any other environment a click is only
     * tracked and the dialog stays open.
     */
    private fun createNetEnvDialog(): ConverterDialog {

        return ConverterDialog(
            layoutId = R.layout.baselib_dialog_net_env_debug,
            viewConverter = object : ViewConverter() {
                @SensorsDataInstrumented
                private fun onMockChanged(view: CompoundButton, isChecked: Boolean) {
                    // The mock flag is written to AppContextHolder on every toggle, with no
                    // confirmation step.
                    AppContextHolder.isMockEnabled = isChecked
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                @SensorsDataInstrumented
                private fun onJointClick(dialog: DialogFragment, view: View) {
                    // The dialog closes only after switchServer has started the loading dialog and
                    // the delayed process kill.
                    if (AppEnvironment.current() == Environment.DEBUG) {
                        switchServer(AppContextHolder.jointBaseUrl())
                        dialog.dismiss()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                @SensorsDataInstrumented
                private fun onTest1Click(dialog: DialogFragment, view: View) {
                    if (AppEnvironment.current() == Environment.DEBUG) {
                        switchServer(AppContextHolder.test1BaseUrl())
                        dialog.dismiss()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                @SensorsDataInstrumented
                private fun onTest2Click(dialog: DialogFragment, view: View) {
                    if (AppEnvironment.current() == Environment.DEBUG) {
                        switchServer(AppContextHolder.test2BaseUrl())
                        dialog.dismiss()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                @SensorsDataInstrumented
                private fun onTest3Click(dialog: DialogFragment, view: View) {
                    if (AppEnvironment.current() == Environment.DEBUG) {
                        switchServer(AppContextHolder.test3BaseUrl())
                        dialog.dismiss()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                @SensorsDataInstrumented
                private fun onReleaseClick(dialog: DialogFragment, view: View) {
                    if (AppEnvironment.current() == Environment.DEBUG) {
                        switchServer(AppContextHolder.releaseBaseUrl())
                        dialog.dismiss()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                override fun convert(dialogView: View, dialog: DialogFragment) {
                    // For example, versionName "1.2.0" with versionCode 12 displays as
                    // "1.2.0(12)".
                    dialogView.findViewById<TextView>(R.id.tv_version).text =
                        "${AppContextHolder.versionName()}(${AppContextHolder.versionCode()})"
                    dialogView.findViewById<TextView>(R.id.tv_preset_url).text =
                        AppContextHolder.presetBaseUrl()
                    dialogView.findViewById<TextView>(R.id.tv_actual_url).text =
                        AppContextHolder.actualBaseUrl()
                    dialogView.findViewById<Switch>(R.id.sw_mock).apply {
                        // isChecked is set before the listener is attached, so the initial value
                        // does not trigger onMockChanged.
                        isChecked = AppContextHolder.isMockEnabled
                        setOnCheckedChangeListener { compoundButton, isChecked ->
                            onMockChanged(
                                compoundButton,
                                isChecked
                            )
                        }
                    }
                    dialogView.findViewById<Button>(R.id.btn_change_to_joint)
                        .setOnClickListener { onJointClick(dialog, it) }
                    dialogView.findViewById<Button>(R.id.btn_change_to_test1)
                        .setOnClickListener { onTest1Click(dialog, it) }
                    dialogView.findViewById<Button>(R.id.btn_change_to_test2)
                        .setOnClickListener { onTest2Click(dialog, it) }
                    dialogView.findViewById<Button>(R.id.btn_change_to_test3)
                        .setOnClickListener { onTest3Click(dialog, it) }
                    dialogView.findViewById<Button>(R.id.btn_change_to_release)
                        .setOnClickListener {
                            onReleaseClick(dialog, it)
                        }

                    dialogView.findViewById<EditText>(R.id.et).apply {
                        // The field is prefilled with the preset URL, not the actual URL, so it
                        // shows the configured default even after a switch.
                        val defaultHost = AppContextHolder.presetBaseUrl()
                        setText(defaultHost)
                        dialogView.findViewById<Button>(R.id.btn_change).setOnClickListener {
                            // Checks run in order: the build must be DEBUG, the trimmed text must
                            // start with "http", and the release host must not appear in it. Only
                            // then is the server switched and the dialog closed.
                            if (AppEnvironment.current() == Environment.DEBUG) {
                                val url = text.toString().trim()
                                if (!url.startsWith("http")) {
                                    showShortToast("请输入正确的url")
                                } else {
                                    val releaseHost = URL(AppContextHolder.releaseBaseUrl()).host
                                    // This is a substring test on the whole text, so a URL is
                                    // refused if the release host appears anywhere in it,
                                    // including inside a longer host or a path.
                                    if (url.contains(releaseHost)) {
                                        showShortToast("不允许切到此环境")
                                    } else {
                                        switchServer(url)
                                        dialog.dismiss()
                                    }
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }

                }
            },
            gravity = Gravity.BOTTOM
        )
    }

    /**最近一次按下的位置*/
    val touchPoint = PointF()

    /**点击区域以外时收起键盘的监听*/
    val touchListeners: MutableMap<Any, ViewTouchFilter?> = mutableMapOf()

    /**
     * In transparent mode, LAYOUT_FULLSCREEN and LAYOUT_STABLE are added so content draws under a
     * transparent status bar; otherwise both flags are cleared and statusBarColor is used. After
     * that, the fake status bar, the light icon flags and the navigation bar color are applied. A
     * subclass can call this again after changing the open style values.
     */
    fun applySystemUiStyle() {
        if (isTransparentStatusBar) {
            activity.window?.let { window ->
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.statusBarColor = Color.TRANSPARENT
            }
        } else {
            activity.window?.let { window ->
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and
                            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
                window.statusBarColor = statusBarColor
            }
        }
        // The fake status bar is updated only when the binding root is a ViewGroup.
        binding.root.let {
            (it as? ViewGroup)?.run {
                updateFakeStatusBar(this)
            }
        }
        setSystemBarsLightMode(isLightStatusBar, isLightNavBar)
        activity.window?.navigationBarColor = navigationBarColor

    }

    /**
     * Looks up the child tagged with the FakeStatusBar class's simple name. When the status bar is
     * transparent, it is sized to the status bar height so content sits below the bar; otherwise
     * it collapses to 0 and GONE. If no tagged view exists, nothing changes.
     */
    fun updateFakeStatusBar(viewRoot: ViewGroup) {
        viewRoot.findViewWithTag<View>(FakeStatusBar::class.simpleName)?.let { fakeStatusBarView ->
            if (isTransparentStatusBar) {
                fakeStatusBarView.layoutParams.height = statusBarHeight
                fakeStatusBarView.visibility = View.VISIBLE
            } else {
                fakeStatusBarView.layoutParams.height = 0
                fakeStatusBarView.visibility = View.GONE
            }
        }
    }

    open val isTransparentStatusBar = false

    open val isLightStatusBar = false

    open val isLightNavBar = true

    /**
     * This is a color resource id, not an ARGB value like the two colors below, because onCreate
     * passes it to setBackgroundDrawableResource before super.onCreate.
     */
    @ColorRes
    open val backgroundColor: Int = android.R.color.transparent

    @ColorInt
    open val statusBarColor: Int = Color.WHITE

    @ColorInt
    open val navigationBarColor: Int = Color.WHITE


    /**
     * Each flag is set with or and cleared with and-inv, so other systemUiVisibility bits are
     * kept. The navigation bar flag is touched only on API 26 (O) and above.
     */
    fun setSystemBarsLightMode(lightStatusBar: Boolean, lightNav: Boolean) {

        val sdkInt = Build.VERSION.SDK_INT
        // Adjust status bar appearance
        if (lightStatusBar) {
            // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requires API 23
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        // Adjust navigation bar icons (API 26+)
        if (sdkInt >= Build.VERSION_CODES.O) {
            if (lightNav) {
                // View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR requires API 26
                activity.window.decorView.systemUiVisibility =
                    activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                activity.window.decorView.systemUiVisibility =
                    activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }

    /**
     * Holds the pending delayed show, so dismissDialog can cancel a dialog that has not appeared
     * yet.
     */
    private var loadingJob: Job? = null
    /**
     * Any existing dialog is dismissed and any previous job cancelled first. The dialog then shows
     * after 200 ms, full height, with 0.2 dim and no outside cancel. For example, if loading turns
     * on and then off after 150 ms, the job is cancelled and nothing is shown. lifecycleScope also
     * cancels the job when the activity is destroyed.
     */
    fun showLoading(message: String) {
        dismissDialog()
        loadingJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            dialogFragment = ConverterDialog(
                layoutId = R.layout.baselib_dialog_loading,
                viewConverter = LoadingDialogHolder(message),
                height = FrameLayout.LayoutParams.MATCH_PARENT,
                dimAmount = 0.2f,
                outsideCancel = false,
                animStyle = R.style.BaseDialogLoading,
            ).show(supportFragmentManager)
        }
    }

    /**
     * Raw screen coordinates of each ACTION_DOWN are kept in touchPoint. Every registered filter
     * is asked about the event, and the keyboard is hidden from the focused view, or from the
     * decor view when nothing has focus. The map keys play no part here. Any exception is printed
     * and super.dispatchTouchEvent is called from the catch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                touchPoint.x = ev.rawX
                touchPoint.y = ev.rawY
            }
            for ((_, value) in touchListeners) {
                if (value?.isTouchOutside(ev) == true) {
                    hideKeyboard(currentFocus ?: activity.window.decorView)
                }
            }
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            super.dispatchTouchEvent(ev)
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        //把backgroundColor设置为window背景
        window.setBackgroundDrawableResource(backgroundColor)
        super.onCreate(savedInstanceState)
        // Must be set before the calls below, since applySystemUiStyle and the touch handling
        // reach the window through activity.
        activity = this
        //DataBindingUtil.setContentView 创建 binding
        binding = DataBindingUtil.setContentView(activity, layoutResId)
        // Setting the lifecycle owner lets LiveData expressions in the layout update with this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        onBindingCreated()

        //初始化
        init(savedInstanceState)
        //监听vm中的相关的事件
        observeViewModel(viewModel)
        //初始化界面监听
        initListener()
        //初始化界面
        initView()
        //初始化系统栏
        applySystemUiStyle()

    }

    @Override
    override fun onDestroy() {
        // Drops every registered touch filter so none outlives the page.
        clearTouchListeners()
        super.onDestroy()
    }

    /**
     * Created lazily on first access, which happens only in onResume for non-release builds, so it
     * is added once per activity instance. It is a semi-transparent 48 dp square added to the
     * decor view cast to FrameLayout, and a click opens the developer dialog.
     */
    val developerView: DeveloperSettingFloatingView by lazy {
        DeveloperSettingFloatingView(this).apply {
            alpha = 0.7F
            setOnClickListener {
                createDeveloperDialog().show(supportFragmentManager)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            window.decorView.let {
                val view = it as FrameLayout
                view.addView(
                    this,
                    FrameLayout.LayoutParams(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            48f,
                            AppContextHolder.appContext().resources.displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            48f,
                            AppContextHolder.appContext().resources.displayMetrics
                        ).toInt()
                    )
                )
            }
        }

    }

    @Override
    override fun onResume() {
        super.onResume()
        // Position is restored from DeveloperSettingFloatingView's class-level lastMarginTop and
        // lastMarginStart, so the button reappears where it was last placed, including in other
        // activities.
        if (AppEnvironment.current() != Environment.RELEASE) {
            developerView.let {
                val marginParams = it.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.topMargin = DeveloperSettingFloatingView.lastMarginTop
                marginParams.marginStart = DeveloperSettingFloatingView.lastMarginStart
                it.layoutParams = marginParams
            }
        }
    }

    //用于监听vm中的Loading事件
    fun observeViewModel(v: BaseViewModel) {
        // 根据状态更新Loading
        v.loadingVisible.observe(this) { r ->
            if (r) {
                // The message is read from the view model when the value turns true; a false value
                // dismisses the dialog through the same path that cancels a pending show.
                showLoading(v.loadingMessage)
            } else {
                dismissDialog()
            }
        }
    }

    // binding创建后调用
    open fun onBindingCreated() {

    }

    //清理touchListener
    fun clearTouchListeners() {
        // Called from onDestroy, and available to subclasses that need to reset their filters
        // earlier.
        touchListeners.clear()
    }

}
