/*
 * A bottom sheet dialog whose content comes from a layout id and a ViewConverter, with its display
 * settings held in constructor properties. onCreate restores those properties from saved state and
 * requires both a layout and a converter. onCreateView inflates the layout and passes it to the
 * converter. onStart then applies dim, sheet background, peek height, side margins and
 * cancelability. onSaveInstanceState writes the same keys that onCreate reads; dismissListener is
 * not among them, so it is null after a restore.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mibevo.mall.R

/**
 * @desc 底部弹窗，布局内容由ViewConverter设置
 */
class ConverterBottomSheetDialog(
    //布局Id
    @LayoutRes var layoutId: Int = 0,
    //给布局view添加事件的方法
    var viewConverter: ViewConverter? = null,
    //bottomsheet高度
    var peekHeight: Int = -2,
    //dialog window背景遮罩透明度
    var dimAmount: Float = 0.3F,
    //bottomsheet的左右边距
    var margin: Int = -1,
    //是否Dialog以外能取消
    var outsideCancel: Boolean = true,
    //style
    @StyleRes private var theme: Int = R.style.BaseBottomSheetDialog,
    //dismiss时的监听
    var dismissListener: DialogInterface.OnDismissListener? = null
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and kept so that applyLayout can change the content's layout params in
     * onStart.
     */
    private var rootView: View? = null

    // 设置遮罩、背景、高度、边距和是否可取消
    private fun applyLayout() {
        dialog?.window?.setDimAmount(dimAmount)
        // The sheet container is looked up through the window, so this finds nothing until the
        // dialog's view has been set up.
        val view = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)
        view?.let {
            //背景透明
            it.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(view)
            behavior.peekHeight = peekHeight
        }
        rootView?.let {
            // The cast expects FrameLayout params, which the bottom sheet container gives its
            // child; any other params type throws ClassCastException.
            val params = it.layoutParams as FrameLayout.LayoutParams
            // 高度包裹内容
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT
            // Only positive margins are applied: margin 16 sets 16 px at start and end, while the
            // default -1 or 0 leaves the margins unchanged.
            if (margin > 0) {
                params.marginStart = margin
                params.marginEnd = margin
            }
            it.layoutParams = params
        }
        // When false, both back press and outside touch are ignored.
        isCancelable = outsideCancel
    }

    // 已添加时先移除，再以当前时间作为tag添加并立即提交
    fun show(manager: FragmentManager): ConverterBottomSheetDialog {
        // Removing an already added instance lets the same object be shown again. Each add uses
        // the current time in millis as its tag, and commitNow runs the change at once, even after
        // state has been saved.
        if (isAdded) {
            manager.beginTransaction().remove(this).commitNowAllowingStateLoss()
        }
        val considerTransaction = manager.beginTransaction()
        considerTransaction.add(this, "${System.currentTimeMillis()}")
        considerTransaction.commitNowAllowingStateLoss()
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // These keys must match those written in onSaveInstanceState.
            peekHeight = it.getInt("height")
            dimAmount = it.getFloat("dim_amount")
            outsideCancel = it.getBoolean("out_cancel")
            theme = it.getInt("theme")
            margin = it.getInt("margin")
            layoutId = it.getInt("layout_id")
            // The restored converter is built by ViewConverter.CREATOR.
            viewConverter = it.getParcelable("view_converter")
        }
        // setStyle has to run before the dialog is created, so it is called here rather than
        // later.
        setStyle(STYLE_NO_TITLE, theme)
        val requireView = layoutId != 0 && viewConverter != null
        // Throws IllegalArgumentException if the layout or converter is missing, so a dialog built
        // with the defaults fails on creation.
        require(requireView) { "Dialog必须要有布局文件和对应的布局适配器！" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(layoutId, container, false)
        // The !! cannot fail here, because rootView was assigned on the line above.
        viewConverter?.convert(rootView!!, this)
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the fragment's own dismissal handling.
        dismissListener?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("height", peekHeight)
        outState.putFloat("dim_amount", dimAmount)
        outState.putBoolean("out_cancel", outsideCancel)
        outState.putInt("theme", theme)
        outState.putInt("layout_id", layoutId)
        outState.putInt("margin", margin)
        outState.putParcelable("view_converter", viewConverter)
    }

    override fun onStart() {
        super.onStart()
        // Applied here because the window and sheet view exist by this point; it runs again on
        // every start.
        applyLayout()
    }
}
