/*
 * Binds each message-setting entity to a list row with a title, a subtitle and an on/off checkbox.
 */
package app.settings

import androidx.appcompat.widget.AppCompatCheckBox
import ui.adapter.base.ThrottledClickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.MsgSettingEntity

/**
 * The list starts empty and is filled through the base adapter.
 */
class MsgSettingAdapter :
    ThrottledClickAdapter<MsgSettingEntity, BaseViewHolder>(R.layout.list_item_msg_setting, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: MsgSettingEntity) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_sub_title, item.subTitle)
        holder.getView<AppCompatCheckBox>(R.id.cb_switch).isChecked = item.open
        // The setting's type is stored on the checkbox, so code holding only the view can tell
        // which setting it belongs to.
        holder.getView<AppCompatCheckBox>(R.id.cb_switch).tag = item.type
    }
}
