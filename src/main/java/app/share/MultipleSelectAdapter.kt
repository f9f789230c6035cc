/*
 * Binds MultipleSelectEntity rows to adapter_multiple_select, showing each item's title and
 * subtitle and a selected or unselected checkbox image from its check flag; click throttling uses
 * the mutable clickInterval.
 */
package app.share

import ui.adapter.base.ThrottledClickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R

class MultipleSelectAdapter :
    ThrottledClickAdapter<MultipleSelectEntity, BaseViewHolder>(
        R.layout.adapter_multiple_select, mutableListOf()
    ) {

    /**
     * The throttle interval reads clickInterval, which starts at 0 and can be set after
     * construction.
     */
    override fun getClickIntervalMillis(): Long = clickInterval

    override fun convert(holder: BaseViewHolder, item: MultipleSelectEntity) {
        // An empty subTitle hides tv_tips entirely instead of leaving a blank line.
        holder.setText(R.id.tv_name,item.title)
            .setText(R.id.tv_tips,item.subTitle)
            .setGone(R.id.tv_tips,item.subTitle.isEmpty())
            .setImageResource(R.id.iv_check,if (item.check) R.drawable.checkbox_selected else R.drawable.checkbox_nor)
    }
    var clickInterval: Long = 0
}
