/*
 * Overlays full-page loading and failure states on a screen whose root is a ConstraintLayout
 * holding an NToolbar with id app_toolbar and a view tagged with FakeStatusBar's simple name. Each
 * show function first calls clearStatusViews, then adds two views. One is a copy toolbar aligned
 * to the bottom of app_toolbar; the other is a content view filling the space from app_toolbar's
 * bottom to the parent's bottom. Every added view carries a fixed string tag, which is how
 * clearStatusViews finds and removes them later.
 */
package app.base.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.widget.NToolbar
import com.solbebex.baselib.widget.FakeStatusBar

/**
 * 状态视图的层级高度（10dp）
 */
val elevation: Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    10f,
    AppContextHolder.context.resources.displayMetrics
)

/**
 * 加载失败视图
 */
fun View.showFailedStatus(color: Int = Color.WHITE, onRetry: (() -> Unit)? = null) {
    // require fails fast with IllegalArgumentException, and its contract smart-casts this to
    // ConstraintLayout so addView with ConstraintLayout params compiles below.
    require(this is ConstraintLayout) { "根布局必须是 ConstraintLayout" }
    val toolbar = findViewById<NToolbar>(R.id.app_toolbar)
    // The existing toolbar supplies the copied title and is the constraint anchor for both added
    // views.
    require(toolbar != null) { "必须要有 id=app_toolbar 的导航栏" }
    // 加新视图前先移除其它可能存在的加载视图
    clearStatusViews()
    // The copy keeps the title visible above the overlay. Its first child takes the FakeStatusBar
    // height so the copy lines up with the same top inset.
    val newToolbar = NToolbar(context).apply {
        title = toolbar.title
        setBackgroundColor(color)
        val child = getChildAt(0)
        val params = child.layoutParams
        // If no view carries this tag, findViewWithTag returns null and reading height throws.
        params.height = this@showFailedStatus.findViewWithTag<View>(FakeStatusBar::class.simpleName).height
        child.layoutParams = params
        // Without this tag clearStatusViews could not find the copy toolbar, and repeated calls
        // would stack copies.
        tag = "com.mibevo.mall.base.TAG_PAGE_STATUS_VIEW_TOOLBAR"
    }
    val failedView = View.inflate(context, R.layout.layout_failed, null).apply {
        setBackgroundColor(color)
        // Being clickable and focusable makes the overlay take touches, so views underneath cannot
        // be tapped through it.
        isClickable = true
        isFocusable = true
        findViewById<ImageView>(R.id.iv_img_empty).setImageResource(R.drawable.ic_failed)
        findViewById<TextView>(R.id.tv_txt_empty).text = "网络有点不给力啊~"
        with(findViewById<TextView>(R.id.btn_retry)) {
            visibility = View.VISIBLE
            text = "点击重试"
            setOnClickListener { onRetry?.invoke() }
        }
        tag = "com.mibevo.mall.base.TAG_PAGE_STATUS_VIEW_FAILED"
    }
    val newToolbarParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        // Only a bottom constraint is set, so the wrap-content copy grows upward from
        // app_toolbar's bottom edge.
        bottomToBottom = R.id.app_toolbar
    }
    // These set the root view's own elevation and translationZ to 10dp. The full name is needed
    // because the bare name inside this View extension resolves to View.elevation.
    elevation = app.base.ui.elevation
    translationZ = app.base.ui.elevation
    // Added views become the last children, so they draw above existing siblings that share the
    // same Z.
    addView(newToolbar, newToolbarParams)
    // 注意：布局参数和 toolbar 布局参数不一样
    val failedViewParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
    ).apply {
        // MATCH_CONSTRAINT height between app_toolbar's bottom and the parent's bottom makes the
        // view fill exactly the area below the toolbar.
        topToBottom = R.id.app_toolbar
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }
    elevation = app.base.ui.elevation
    translationZ = app.base.ui.elevation
    addView(failedView, failedViewParams)
}

/**
 * 加载中视图
 */
fun View.showLoadingStatus(color: Int = Color.WHITE) {
    // Same preconditions as showFailedStatus; both must hold before any view is removed or added.
    require(this is ConstraintLayout) { "根布局必须是 ConstraintLayout" }
    val toolbar = findViewById<NToolbar>(R.id.app_toolbar)
    require(toolbar != null) { "必须要有 id=app_toolbar 的导航栏" }
    // 加新视图前先移除其它可能存在的加载视图
    clearStatusViews()
    val newToolbar = NToolbar(context).apply {
        title = toolbar.title
        setBackgroundColor(color)
        val child = getChildAt(0)
        val params = child.layoutParams
        // 状态栏高度取自根布局中已有的 FakeStatusBar
        params.height = this@showLoadingStatus.findViewWithTag<View>(FakeStatusBar::class.simpleName).height
        child.layoutParams = params
        tag = "com.mibevo.mall.base.TAG_PAGE_STATUS_VIEW_TOOLBAR"
    }
    // Gravity CENTER with 120dp bottom padding centres the spinner and label in the area above the
    // padding, moving the group up by 60dp from the true centre.
    val loadingView = LinearLayout(context).apply {
        setBackgroundColor(color)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(
            0,
            0,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                120f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
        )
        isClickable = true
        isFocusable = true
        // The ProgressBar is 42dp wide, with a 4dp bottom margin separating it from the label.
        addView(
            ProgressBar(context),
            LinearLayout.LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    42f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    0,
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            }
        )
        addView(
            TextView(context).apply {
                // A DIP text size ignores the user's font scale setting, unlike SP.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                // 0xFF333333 is a Long literal above Int range, so toInt() is needed to yield the
                // opaque ARGB colour int.
                setTextColor(0xFF333333.toInt())
                text = "加载中"
            }, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // clearStatusViews removes this view by its tag when the next state is shown.
        tag = "com.mibevo.mall.base.TAG_PAGE_STATUS_VIEW_LOADING"
    }
    val newToolbarParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        bottomToBottom = R.id.app_toolbar
    }
    elevation = app.base.ui.elevation
    translationZ = app.base.ui.elevation
    addView(newToolbar, newToolbarParams)
    // 注意：布局参数和 toolbar 布局参数不一样
    val loadingViewParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
    ).apply {
        topToBottom = R.id.app_toolbar
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }
    elevation = app.base.ui.elevation
    translationZ = app.base.ui.elevation
    addView(loadingView, loadingViewParams)
}

/**
 * 移除状态导航栏、加载失败视图和加载中视图
 */
fun View.clearStatusViews() {
    require(this is ConstraintLayout) { "根布局必须是 ConstraintLayout" }
    val appToolbar = findViewById<View>(R.id.app_toolbar)
    require(appToolbar != null) { "必须要有 id=app_toolbar 的导航栏" }
    // findViewWithTag returns only the first match for each tag, so the loop repeats until all
    // three lookups return null. Stacked duplicates, such as two loading views, are removed over
    // several passes.
    while (true) {
        val toolbarView = findViewWithTag<View>("com.mibevo.mall.base.TAG_PAGE_STATUS_VIEW_TOOLBAR")
        val loadingView = findViewWithTag<View>("com.mibevo.mall.base.TAG_PAGE_STATUS_VIEW_LOADING")
        val failedView = findViewWithTag<View>("com.mibevo.mall.base.TAG_PAGE_STATUS_VIEW_FAILED")
        if (loadingView == null && failedView == null && toolbarView == null) {
            return
        }
        // Each view is removed from this root layout.
        toolbarView?.let { removeView(it) }
        loadingView?.let { removeView(it) }
        failedView?.let { removeView(it) }
    }
}
