/*
 * Binds each LeaveMsgFieldItem to a data-bound row, registers the row's date and delete views for
 * child-click handling, and hides one image on the first row only.
 */
package app.leavemsg

import android.view.View
import app.databinding.ImagePickerBinding
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.DataBindingAdapter

internal class LeaveMsgFieldAdapter :
    DataBindingAdapter<LeaveMsgFieldItem, ImagePickerBinding, BaseViewHolder>(
        R.layout.app_recycle_item_leave_msg_item,
        ArrayList()
    ) {
    init {
        // These two views report through the adapter's child-click listener rather than the row
        // click.
        addChildClickViewIds(R.id.chooseDateImage, R.id.deleteImageView)
    }

    override fun convertBinding(
        holder: BaseViewHolder,
        binding: ImagePickerBinding,
        item: LeaveMsgFieldItem
    ) {
        binding.setViewModel(item)
        // Visibility is set on both branches because recycled holders keep the previous row's
        // state.
        binding.imageView.visibility =
            if (holder.adapterPosition == 0) View.GONE else View.VISIBLE
    }
}
