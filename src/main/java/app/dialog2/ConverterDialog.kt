/*
 * A centered or edge-anchored DialogFragment whose content comes from a layout id and a
 * ViewConverter. onCreate restores the settings and requires a layout and a converter.
 * onCreateView inflates the layout and hands it to the converter. onStart writes dim, gravity,
 * size and animation into the window attributes. Width follows margin when margin is 0 or more,
 * and follows width otherwise. Every property except dismissListener is saved and restored under
 * matching keys.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mibevo.mall.R
import app.util.screenWidth

/**
 * @desc 布局内容由ViewConverter设置的DialogFragment，窗口属性在onStart()中应用
 */
class ConverterDialog(
    //dialog's layout
    @LayoutRes var layoutId: Int = 0,
    //dialog's view convert
    var viewConverter: ViewConverter? = null,
    var margin: Int = -1,
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var dimAmount: Float = 0.3F,
    //dialog gravity
    var gravity: Int = Gravity.CENTER,
    //serve as outside touch cancelable
    var outsideCancel: Boolean = true,
    //@link DialogFragment.setStyle()
    @StyleRes private var theme: Int = R.style.BaseDialogStyle,
    //set anim style manually , otherwise use [[@applyLayout()]]
    @StyleRes var animStyle: Int = 0,
    //监听Dialog消失事件
    var dismissListener: DialogInterface.OnDismissListener? = null
) : DialogFragment() {

    private fun applyLayout() {
        dialog?.window?.also {
            // The attributes object is edited in place and then assigned back at the end, so that
            // the window picks up the changes.
            val attrs = it.attributes
            attrs.dimAmount = dimAmount
            attrs.gravity = gravity
            // 未手动指定动画时，按gravity选择动画并记录下来
            if (animStyle == 0) {
                // The choice is stored in animStyle, so it is saved and later starts skip this.
                // Only an exact gravity matches: BOTTOM maps to the bottom animation, but
                // BOTTOM|CENTER_HORIZONTAL (80|1 = 81) falls through to the center animation.
                animStyle = when (gravity) {
                    Gravity.TOP -> R.style.BaseDialogTopAnim
                    Gravity.START, Gravity.LEFT -> R.style.BaseDialogLeftAnim
                    Gravity.END, Gravity.RIGHT -> R.style.BaseDialogRightAnim
                    Gravity.BOTTOM -> R.style.BaseDialogBottomAnim
                    else -> R.style.BaseDialogCenterAnim
                }
            }
            // margin不小于0时，宽度为屏幕宽度减去两侧margin
            if (margin >= 0) {
                // For example, a screenWidth of 1080 with margin 24 gives 1032; margin 0 gives the
                // full screen width.
                attrs.width = screenWidth - 2 * margin
            } else {
                // Any other width value, such as a pixel size, leaves attrs.width as the window
                // already had it.
                when (width) {
                    ViewGroup.LayoutParams.WRAP_CONTENT -> attrs.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    ViewGroup.LayoutParams.MATCH_PARENT -> attrs.width = screenWidth
                }
            }
            // Height is passed through as given, whether it is a pixel size, WRAP_CONTENT or
            // MATCH_PARENT.
            attrs.height = height

            it.setWindowAnimations(animStyle)
            it.attributes = attrs
        }
        // When false, both back press and outside touch are ignored.
        isCancelable = outsideCancel
    }

    // 已添加时先移除，再以当前时间作为tag添加并立即提交
    fun show(manager: FragmentManager): ConverterDialog {
        // This transaction is begun before the removal, but the removal commits on its own
        // transaction first, and the add commits afterwards.
        val considerTransaction = manager.beginTransaction()
        if (isAdded) {
            manager.beginTransaction().remove(this).commitNowAllowingStateLoss()
        }
        considerTransaction.add(this, "${System.currentTimeMillis()}")
        considerTransaction.commitNowAllowingStateLoss()
        return this
    }

    /**
     * The keys read here must match those in onSaveInstanceState. anim_style restores either the
     * manual animation or the one picked from gravity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            margin = it.getInt("margin")
            width = it.getInt("width")
            height = it.getInt("height")
            dimAmount = it.getFloat("dim_amount")
            gravity = it.getInt("gravity")
            outsideCancel = it.getBoolean("out_cancel")
            theme = it.getInt("theme")
            animStyle = it.getInt("anim_style")
            layoutId = it.getInt("layout_id")
            viewConverter = it.getParcelable("view_converter")
        }
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, theme)
        val requireView = layoutId != 0 && viewConverter != null
        // Throws IllegalArgumentException when the layout or converter is missing, including after
        // a restore.
        require(requireView) { "Dialog必须要有布局文件和对应的布局适配器！" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)
        // The converter wires events onto the view before it is returned and attached.
        viewConverter?.convert(view, this)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the fragment's own dismissal handling.
        dismissListener?.onDismiss(dialog)
    }

    //保存一些状态
    override fun onSaveInstanceState(outState: Bundle) {
        // margin and width are both saved, so the margin-over-width rule still holds after a
        // restore.
        super.onSaveInstanceState(outState)
        outState.putInt("margin", margin)
        outState.putInt("width", width)
        outState.putInt("height", height)
        outState.putFloat("dim_amount", dimAmount)
        outState.putInt("gravity", gravity)
        outState.putBoolean("out_cancel", outsideCancel)
        outState.putInt("theme", theme)
        outState.putInt("anim_style", animStyle)
        outState.putInt("layout_id", layoutId)
        outState.putParcelable("view_converter", viewConverter)
    }

    override fun onStart() {
        super.onStart()
        // Window attributes exist only once the dialog is showing, so they are applied here on
        // each start.
        applyLayout()
    }
}
