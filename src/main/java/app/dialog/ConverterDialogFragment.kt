/*
 * Shows a centred, dimmed dialog whose content is inflated from R.layout.dialog_clean and filled
 * in by a ViewConverter, which receives both the view and this fragment. The converter is written
 * to the saved-state bundle and read back in onCreate, before onCreateView binds it. The dismiss
 * listener is only held in memory, so a fragment re-created by the framework has none. onStart
 * resizes the window each time the dialog starts, and show() adds the fragment directly to a
 * FragmentManager.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.bootstrap.AppContext
import com.mibevo.loggertools.R
import screen.ScreenUtils

class ConverterDialogFragment constructor(viewConverter: ViewConverter? = null, dismissListener: DialogInterface.OnDismissListener? = null) : DialogFragment() {

    private var viewConverter: ViewConverter? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    init {
        this.viewConverter = viewConverter
        this.dismissListener = dismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogStyle)
        if (savedInstanceState != null) {
            // When the parcel is read through ViewConverter.CREATOR, the restored converter's
            // bindView just dismisses the dialog.
            val parcelable = savedInstanceState.getParcelable<ViewConverter>(ARG_VIEW_CONVERTER)
            setViewConverter(parcelable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_clean, container, false).also {
            if (null != viewConverter) {
                viewConverter?.bindView(it, this@ConverterDialogFragment)
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARG_VIEW_CONVERTER, viewConverter)
    }

    override fun onStart() {
        super.onStart()
        adjustWindow()
    }

    private fun adjustWindow() {
        dialog?.window?.apply {
            this.attributes = this.attributes.apply {
                this.dimAmount = 0.5f
                this.gravity = Gravity.CENTER
                // toInt() binds before *2, so each 38dp margin is truncated first: on a 1080px
                // screen at density 3, 1080 - 114*2 = 852px.
                this.width = ScreenUtils.getScreenWidth() - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    38f,
                    AppContext.getContext().resources.displayMetrics
                ).toInt() * 2
                this.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    fun show(fragmentManager: FragmentManager): ConverterDialogFragment {
        // Adding a fragment that is already added throws, so it is removed synchronously first;
        // the timestamp tag differs for each millisecond.
        if (isAdded) fragmentManager.beginTransaction().remove(this).commitNowAllowingStateLoss()
        val ft = fragmentManager.beginTransaction()
        ft.add(this, System.currentTimeMillis().toString())
        ft.commitNowAllowingStateLoss()
        return this@ConverterDialogFragment
    }

    fun setViewConverter(viewConverter: ViewConverter?) {
        this.viewConverter = viewConverter
    }

    companion object {
        private const val ARG_VIEW_CONVERTER = "view_converter"
    }
}
