/*
 * Renders each ClassEntity row as a check mark that reflects its checked flag, plus its name, and
 * lets the throttled base adapter's click interval be configured.
 */
package app.ui

import android.widget.CheckedTextView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ClassEntity
import ui.adapter.base.ThrottledClickAdapter

class ClassAdapter : ThrottledClickAdapter<ClassEntity, BaseViewHolder>(R.layout.list_item_class, mutableListOf()) {
    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        holder.getView<CheckedTextView>(R.id.ctvCheck).isChecked = item.checked
        holder.setText(R.id.tvName, item.name)
    }
    /**
     * Returned by getClickIntervalMillis; starts at 0.
     */
    var clickInterval: Long = 0
    override fun getClickIntervalMillis(): Long = clickInterval
}
