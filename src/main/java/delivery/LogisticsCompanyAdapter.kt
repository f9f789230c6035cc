/*
 * Renders a logistics company as a single-select row that shows its name.
 */
package delivery

import android.widget.CheckedTextView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.LogisticsCompanyEntity
import ui.adapter.base.ThrottledClickAdapter

class LogisticsCompanyAdapter : ThrottledClickAdapter<LogisticsCompanyEntity, BaseViewHolder>(R.layout.item_list_single_select) {
    /**
     * The CheckedTextView's checked state is read from item.check on each bind, so the row shows
     * whatever flag the entity carries.
     */
    override fun convert(holder: BaseViewHolder, item: LogisticsCompanyEntity) {
        holder
            .setText(R.id.tvTitle, item.name)
            .getView<CheckedTextView>(R.id.checkedTextView)
            .isChecked = item.check
    }
}
