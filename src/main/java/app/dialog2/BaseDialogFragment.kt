/*
 * Shows a dialog whose content is inflated from layoutId as a data binding and then set up by
 * viewConverter. Window dim, gravity, size, animation and cancelability come from the constructor
 * properties. onSaveInstanceState writes those properties to the Bundle, and onCreate reads them
 * back after recreation, applies the theme and requires both a layout and a converter. onStart
 * calls applyWindowParams, so the window attributes are applied once the dialog window exists.
 * show adds the fragment under a timestamp tag, removing it first if it is already added.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.screenWidth
import com.mibevo.mall.R

/**
 * 对话框基类
 */
class BaseDialogFragment<D : ViewDataBinding>(
    @LayoutRes var layoutId: Int = 0,
    var viewConverter: BindingViewConverter<D>? = null,
    var margin: Int = -1,
    var width: Int = -1,
    var height: Int = -2,
    var dimAmount: Float = 0.3f,
    var gravity: Int = Gravity.CENTER,
    var outCancel: Boolean = true,
    @StyleRes var themeResId: Int = R.style.BaseDialogStyle,
    @StyleRes var animStyle: Int = 0,
    var dismissListener: DialogInterface.OnDismissListener? = null
) : DialogFragment()  {
    fun applyWindowParams() {
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.dimAmount = dimAmount
            attributes.gravity = gravity
            // 未指定动画时按对齐方式选择默认动画
            if (animStyle == 0) {
                // The chosen style is written back into animStyle, so it is saved and reused on
                // later onStart calls. For example, Gravity.BOTTOM picks BaseDialogBottomAnim,
                // while a combined value such as BOTTOM or CENTER_HORIZONTAL matches no branch and
                // gets the center animation.
                animStyle = when (gravity) {
                    Gravity.LEFT,Gravity.START -> {
                        R.style.BaseDialogLeftAnim
                    }
                    Gravity.TOP -> {
                        R.style.BaseDialogTopAnim
                    }
                    Gravity.RIGHT, Gravity.END -> {
                        R.style.BaseDialogRightAnim
                    }
                    Gravity.BOTTOM -> {
                        R.style.BaseDialogBottomAnim
                    }
                    else -> {
                        R.style.BaseDialogCenterAnim
                    }
                }
            }
            // margin takes priority over width. A margin of 16 gives screenWidth minus 32. Without
            // a margin, only WRAP_CONTENT (-2) and MATCH_PARENT (-1) are applied, and any other
            // width leaves the window width unchanged.
            if (margin >= 0) {
                attributes.width = screenWidth - margin * 2
            } else if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                attributes.width = screenWidth
            }
            // height is copied as given, and the default -2 means WRAP_CONTENT.
            attributes.height = height
            it.setWindowAnimations(animStyle)
            // Assigning the edited attributes back pushes the changes to the window.
            it.attributes = attributes
        }
        // outCancel decides whether back presses and outside taps can cancel the dialog.
        setCancelable(outCancel)
    }

    /**
     * 展示对话框
     * @param manager FragmentManager
     */
    fun show(manager: FragmentManager): BaseDialogFragment<D> {
        val ft = manager.beginTransaction()
        // If the fragment is already added, a separate immediate transaction removes it before ft
        // adds it again.
        if (isAdded) {
            manager.beginTransaction().remove(this).commitNowAllowingStateLoss()
        }
        // The current time in milliseconds, as a string, is used as the fragment tag.
        ft.add(this, System.currentTimeMillis().toString())
        ft.commitNowAllowingStateLoss()
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the saved values replace the constructor defaults, using the keys written
        // in onSaveInstanceState.
        savedInstanceState?.let {
            margin = it.getInt("margin")
            width = it.getInt("width")
            height = it.getInt("height")
            dimAmount = it.getFloat("dim_amount")
            gravity = it.getInt("gravity")
            outCancel = it.getBoolean("out_cancel")
            themeResId = it.getInt("theme")
            animStyle = it.getInt("anim_style")
            layoutId = it.getInt("layout_id")
            viewConverter =
                it.getParcelable<BindingViewConverter<D>>("view_converter")
        }
        // The theme is set here, before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, themeResId)
        // Throws IllegalArgumentException when the layout or the converter is missing, including
        // after a restore.
        require(!(layoutId == 0 || viewConverter == null)) { "Dialog必须要有布局文件和对应的布局适配器！" }
    }

    /**
     * 创建Dialog的视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<D>(inflater, layoutId, container, false)
        // The converter receives the root view, the binding and this fragment, so it can wire
        // views and dismiss the dialog.
        viewConverter?.convert(binding.root, binding, this)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the base dismiss handling.
        dismissListener?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("margin", margin)
        outState.putInt("width", width)
        outState.putInt("height", height)
        outState.putFloat("dim_amount", dimAmount)
        outState.putInt("gravity", gravity)
        outState.putBoolean("out_cancel", outCancel)
        outState.putInt("theme", themeResId)
        outState.putInt("anim_style", animStyle)
        outState.putInt("layout_id", layoutId)
        outState.putParcelable("view_converter", viewConverter)
    }

    override fun onStart() {
        super.onStart()
        applyWindowParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
    }
}
