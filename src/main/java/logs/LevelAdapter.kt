/*
 * Binds each FilterEntity to an item_level row, showing its name as a tag whose colours reflect
 * the checked state.
 */
package logs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.loggertools.R

class LevelAdapter : BaseQuickAdapter<FilterEntity, BaseViewHolder>(R.layout.item_level) {

    override fun convert(holder: BaseViewHolder, item: FilterEntity) {
        holder.setText(R.id.tv_tag, item.name)
            .also {
                // Checked items get white text on the bg_sort_true background; unchecked ones get
                // default text on bg_sort_false.
                if (item.isChecked) {
                    it.setTextColorRes(R.id.tv_tag, R.color.app_color_white)
                    it.setBackgroundResource(R.id.tv_tag, R.drawable.bg_sort_true)
                } else {
                    it.setTextColorRes(R.id.tv_tag, R.color.default_text_color)
                    it.setBackgroundResource(R.id.tv_tag, R.drawable.bg_sort_false)
                }
            }
    }

}
