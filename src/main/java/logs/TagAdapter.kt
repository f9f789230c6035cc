/*
 * Renders each selected filter string as a tag in item_level, always with white text on the
 * bg_sort_true background, so every tag is styled as selected.
 */
package logs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.loggertools.R

/**
 * 顶部已选筛选条件的标签
 */
class TagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_level) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tag, item)
            .setTextColorRes(R.id.tv_tag, R.color.app_color_white)
            .setBackgroundResource(R.id.tv_tag, R.drawable.bg_sort_true)
    }

}
