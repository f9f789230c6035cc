/*
 * Puts full-size overlays over a view by adding them as siblings in the view's parent: either a
 * built loading panel with a spinner and caption, or a cover inflated from a caller's layout. Both
 * kinds carry private string tags, are raised 10dp in elevation and translationZ, and are made
 * clickable, so they sit above their siblings and take touches. Showing either kind first removes
 * any existing overlays, and removeLoadingViews searches the parent again and again until no
 * tagged view remains. The View extensions at the end forward to these methods.
 */
package app.util

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import app.config.AppContextHolder
import io.sentry.android.core.SentryLogcatAdapter

object LoadingViews {

/**
 * Shows a full-size loading overlay in the parent of [view].
 * The parent must not be a LinearLayout.
 */
fun showLoading(view: View, @ColorInt backgroundColor: Int = Color.TRANSPARENT) {
    val parent = view.parent as? ViewGroup ?: return
    // A LinearLayout parent is not supported.
    if (parent is LinearLayout) {
        SentryLogcatAdapter.e("Loading布局加载", "父布局为LinearLayout，请换成别的")
        return
    }
    // Clearing any overlay already present means repeated calls leave only a single one.
    removeLoadingViews(view)
    val loadingContinuer = LinearLayout(view.context).apply {
        elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            AppContextHolder.instance.getContext().resources.displayMetrics
        )
        translationZ = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            AppContextHolder.instance.getContext().resources.displayMetrics
        )
        setBackgroundColor(backgroundColor)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // The 120dp bottom padding lifts the centered spinner and caption above the vertical
        // middle.
        setPadding(
            0, 0, 0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                120f,
                AppContextHolder.instance.getContext().resources.displayMetrics
            ).toInt()
        )
        // Being clickable and focusable lets the overlay consume touches meant for the views
        // beneath it.
        isClickable = true
        isFocusable = true
    }

    val loadingProgress = ProgressBar(loadingContinuer.context)
    // The spinner is 42dp wide, with a 4dp gap below it before the caption.
    val progressParams = LinearLayout.LayoutParams(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            42f,
            AppContextHolder.instance.getContext().resources.displayMetrics
        ).toInt(),
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(
            0, 0, 0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                AppContextHolder.instance.getContext().resources.displayMetrics
            ).toInt()
        )
    }

    val loadingTxt = TextView(loadingContinuer.context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setTextColor(0xFF333333.toInt())
        text = "加载中"
    }

    loadingContinuer.addView(loadingProgress, progressParams)
    loadingContinuer.addView(loadingTxt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // removeLoadingViews finds the panel again through this tag.
    loadingContinuer.tag = TAG_LOADING_VIEW
    parent.addView(loadingContinuer, ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ))
}

fun showCustomCover(view: View, @LayoutRes layoutResId: Int, inflatedCallback: ((viewGroup: ViewGroup) -> Unit)?) {
    val parent = view.parent as? ViewGroup ?: return
    // A LinearLayout parent is not supported.
    if (parent is LinearLayout) {
        SentryLogcatAdapter.e("Failed布局加载", "父布局为LinearLayout，请换成别的")
        return
    }
    removeLoadingViews(view)
    var isExists = parent.findViewWithTag<View?>(TAG_LOAD_CUSTOM_COVER)
    while (isExists != null) {
        parent.removeView(isExists)
        isExists = parent.findViewWithTag<View?>(TAG_LOAD_CUSTOM_COVER)
    }
    // Inflating with a null root drops the root's own layout params, and MATCH_PARENT params are
    // supplied when it is added; the layout's root must be a ViewGroup or the cast throws.
    View.inflate(view.context, layoutResId, null).let { inflatedView ->
        val coverView = inflatedView as ViewGroup
        coverView.isClickable = true
        // The callback runs before the tag is set and before the cover is attached to the parent.
        inflatedCallback?.invoke(coverView)
        coverView.tag = TAG_LOAD_CUSTOM_COVER
        coverView.elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            AppContextHolder.instance.getContext().resources.displayMetrics
        )
        coverView.translationZ = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            AppContextHolder.instance.getContext().resources.displayMetrics
        )
        parent.addView(coverView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))
    }
}

fun removeLoadingViews(view: View) {
    val parent = view.parent as? ViewGroup ?: return
    // findViewWithTag checks the parent itself and all its descendants, so nested overlays are
    // found too. Each pass removes what it finds from that view's own parent, and the loop ends
    // once neither tag matches.
    while (true) {
        val loadingView = parent.findViewWithTag<View?>(TAG_LOADING_VIEW)
        val customCover = parent.findViewWithTag<View?>(TAG_LOAD_CUSTOM_COVER)
        if (loadingView == null && customCover == null) {
            break
        }
        loadingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        customCover?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }
}

/** 同 showLoading：整块加载中的遮罩 */
fun showLoadingCover(view: View, @ColorInt backgroundColor: Int = Color.TRANSPARENT) = showLoading(view, backgroundColor)

/** 同 showLoading */
fun showLoadingViews(view: View, @ColorInt backgroundColor: Int = Color.TRANSPARENT) = showLoading(view, backgroundColor)

/** 列表回到第一项 */
fun scrollToTop(recyclerView: androidx.recyclerview.widget.RecyclerView) {
    recyclerView.scrollToPosition(0)
}

/**
 * Tags are matched with equals, so these strings only need to differ from any other tag used in
 * the same hierarchy.
 */
private const val TAG_LOADING_VIEW = "com.solbebex.baselib.utils.tag_loading_view"
private const val TAG_LOAD_CUSTOM_COVER = "com.solbebex.baselib.utils.tag_load_custom_cover"
}

/** view.showLoading(color) / view.removeLoadingViews() 的扩展写法 */
fun View.showLoading(@ColorInt backgroundColor: Int = Color.TRANSPARENT) = LoadingViews.showLoading(this, backgroundColor)

fun View.removeLoadingViews() = LoadingViews.removeLoadingViews(this)

/** 列表加载中 / 加载结束（view.loading() / view.loadingEnd()） */
fun View.loading() = LoadingViews.showLoading(this)

fun View.loadingEnd() = LoadingViews.removeLoadingViews(this)
