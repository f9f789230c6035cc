/*
 * Lets DataBindingUtil create the bindings for four dialog layouts by mapping each layout id to a
 * binding constructor that takes the inflated root view.
 */
package k4

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.mibevo.mall.R

/**
 * DataBindingUtil 的映射：k4 包里的绑定类按布局 id 建立（用于 DataBindingUtil.inflate，如弹窗）。
 */
class WalletBinderMapper : DataBinderMapper() {

    /**
     * The map is built lazily on the first lookup. A layout id that is not in the map makes
     * getDataBinder return null.
     */
    private val factories: Map<Int, (View) -> ViewDataBinding> by lazy {
        mapOf(
            R.layout.dialog_store_auth to ::DialogStoreAuthBinding,
            R.layout.dialog_card_action to ::DialogCardActionBinding,
            R.layout.dialog_add_choice to ::DialogAddChoiceBinding,
            R.layout.dialog_class_picker to ::DialogClassPickerBinding,
        )
    }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        factories[layoutId]?.invoke(view)

    /**
     * Multi-root layouts, tag lookups and BR id names are not handled: these overrides return null
     * or 0.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>, layoutId: Int): ViewDataBinding? =
        null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(id: Int): String? = null
}
