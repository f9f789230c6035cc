package ui.adapter.base

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * DataBinding的Adapter
 */
abstract class DataBindingAdapter<T, B: ViewDataBinding, VH: BaseViewHolder>(@LayoutRes layoutResId: Int, data: MutableList<T> = ArrayList())
    : ThrottledClickAdapter<T, VH>(layoutResId, data) {

    override fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {
        // The binding is attached to the item view here so that convert can look it up with getBinding.
        DataBindingUtil.bind<B>(viewHolder.itemView)
    }

    override fun convert(holder: VH, item: T) {
        // No binding means the item is left as it is. executePendingBindings applies the values
        // now rather than on the next frame.
        val binding = DataBindingUtil.getBinding<B>(holder.itemView)
        binding?.let {
            convertBinding(holder, it, item)
            it.executePendingBindings()
        }
    }

    abstract fun convertBinding(holder: VH, binding: B, item: T)
}
