/*
 * Binding adapters that map one Boolean onto a View's visibility, selected state or enabled state.
 * Most visibility attributes go through showIf, which only switches between VISIBLE and GONE. The
 * visible-style names pass the value unchanged; the gone/hidden names and visibleWhenEmpty pass
 * its negation. Only invisible and invisibleIf use INVISIBLE, which keeps the view's space in the
 * layout. Many attribute names are aliases that delegate to the same setter, so layouts using
 * different names behave the same way.
 */
package app.share

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * 布局表达式用到的 View 状态适配器，由各 Binding 类的 executeBindings 直接调用。
 * 名字里的 visible/gone/hidden/invisible 决定传 true 时 View 的可见性，selected/enabled 设置对应状态。
 */
object ViewBindingAdapters {

    /**
     * Every visible/gone attribute below depends on this helper, so changing it changes all of
     * them at once; it never yields INVISIBLE.
     */
    private fun View.showIf(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }

    /** true 时显示，false 时 GONE。 */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) = view.showIf(visible)

    /**
     * Alias of "visible".
     */
    @JvmStatic
    @BindingAdapter("viewVisible")
    fun setViewVisible(view: View, visible: Boolean) = view.showIf(visible)

    /**
     * This "visibility" attribute takes a Boolean: true gives VISIBLE and false gives GONE.
     */
    @JvmStatic
    @BindingAdapter("visibility")
    fun setVisibility(view: View, visible: Boolean) = view.showIf(visible)

    @JvmStatic
    @BindingAdapter("visibleState")
    fun setVisibleState(view: View, visible: Boolean) = view.showIf(visible)

    @JvmStatic
    @BindingAdapter("bindVisible")
    fun bindVisible(view: View, visible: Boolean) = view.showIf(visible)

    @JvmStatic
    @BindingAdapter("bindVisibility")
    fun bindVisibility(view: View, visible: Boolean) = view.showIf(visible)

    @JvmStatic
    @BindingAdapter("applyVisibility")
    fun applyVisibility(view: View, visible: Boolean) = view.showIf(visible)

    @JvmStatic
    @BindingAdapter("visibleIf")
    fun visibleIf(view: View, visible: Boolean) = view.showIf(visible)

    /**
     * The attribute is showIf, even though the method is named visible.
     */
    @JvmStatic
    @BindingAdapter("showIf")
    fun visible(view: View, visible: Boolean) = view.showIf(visible)

    /** 清除按钮的可见性：内容为空时隐藏，有内容时显示。 */
    @JvmStatic
    @BindingAdapter("visibleWhenEmpty")
    fun setVisibleWhenEmpty(view: View, empty: Boolean) = view.showIf(!empty)

    /** 可折叠区域：true 时展开显示。 */
    @JvmStatic
    @BindingAdapter("collapsible")
    fun setCollapsible(view: View, expanded: Boolean) = view.showIf(expanded)

    /** true 时 GONE。 */
    @JvmStatic
    @BindingAdapter("gone")
    fun setGone(view: View, gone: Boolean) = view.showIf(!gone)

    /**
     * Alias of "gone": true gives GONE.
     */
    @JvmStatic
    @BindingAdapter("bindGone")
    fun bindGone(view: View, gone: Boolean) = view.showIf(!gone)

    /**
     * Alias of "gone".
     */
    @JvmStatic
    @BindingAdapter("goneIf")
    fun goneIf(view: View, gone: Boolean) = view.showIf(!gone)

    /** true 时隐藏（GONE）。 */
    @JvmStatic
    @BindingAdapter("hidden")
    fun setHidden(view: View, hidden: Boolean) = view.showIf(!hidden)

    /**
     * Works on any View, not just images.
     */
    @JvmStatic
    @BindingAdapter("imageHidden")
    fun setImageHidden(view: View, hidden: Boolean) = view.showIf(!hidden)

    /**
     * Works on any View, not just text views.
     */
    @JvmStatic
    @BindingAdapter("textHidden")
    fun setTextHidden(view: View, hidden: Boolean) = view.showIf(!hidden)

    /** true 时 INVISIBLE（保留占位）。 */
    @JvmStatic
    @BindingAdapter("invisible")
    fun setInvisible(view: View, invisible: Boolean) {
        // false makes the view VISIBLE, never GONE.
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Alias of "invisible".
     */
    @JvmStatic
    @BindingAdapter("invisibleIf")
    fun invisibleIf(view: View, invisible: Boolean) = setInvisible(view, invisible)

    /** 选中状态（背景/文字颜色由 selector 决定）。 */
    @JvmStatic
    @BindingAdapter("selected")
    fun setSelected(view: View, selected: Boolean) {
        // Selectors read this value through state_selected.
        view.isSelected = selected
    }

    /**
     * Alias of "selected".
     */
    @JvmStatic
    @BindingAdapter("bindSelected")
    fun bindSelected(view: View, selected: Boolean) = setSelected(view, selected)

    /**
     * Alias of "selected", so a highlight is shown through state_selected.
     */
    @JvmStatic
    @BindingAdapter("highlighted")
    fun setHighlighted(view: View, highlighted: Boolean) = setSelected(view, highlighted)

    /**
     * Alias of "selected".
     */
    @JvmStatic
    @BindingAdapter("bindState")
    fun bindState(view: View, on: Boolean) = setSelected(view, on)

    /**
     * Alias of "selected"; it does not toggle anything by itself.
     */
    @JvmStatic
    @BindingAdapter("bindToggle")
    fun bindToggle(view: View, on: Boolean) = setSelected(view, on)

    /**
     * Alias of "selected".
     */
    @JvmStatic
    @BindingAdapter("activeState")
    fun setActiveState(view: View, active: Boolean) = setSelected(view, active)

    /**
     * Alias of "selected".
     */
    @JvmStatic
    @BindingAdapter("flag")
    fun setFlag(view: View, flag: Boolean) = setSelected(view, flag)

    /** 可用状态。 */
    @JvmStatic
    @BindingAdapter("enabled")
    fun setEnabled(view: View, enabled: Boolean) {
        // A disabled view does not perform clicks, and selectors see it without state_enabled.
        view.isEnabled = enabled
    }

    /**
     * Alias of "enabled".
     */
    @JvmStatic
    @BindingAdapter("viewEnabled")
    fun setViewEnabled(view: View, enabled: Boolean) = setEnabled(view, enabled)

    /**
     * Alias of "enabled".
     */
    @JvmStatic
    @BindingAdapter("enabledState")
    fun bindEnabledState(view: View, enabled: Boolean) = setEnabled(view, enabled)
}
