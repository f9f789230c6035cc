/*
 * Binds each rights card list entry into a row showing its type, name, validity, rights
 * description and price, hiding the rights block and divider when their text is empty. The labels
 * and visibility of the two buttons depend on the card's status, and LoadMoreModule lets the list
 * page in more rows.
 */
package app.rights

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RightsCardListEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class RightsCardListAdapter : ThrottledClickAdapter<RightsCardListEntity, BaseViewHolder>(
    R.layout.item_rights_card, data = mutableListOf()
),
    LoadMoreModule {

    init {
        // Registers both buttons for the adapter's child-click callback, so taps on them reach the
        // child-click listener.
        addChildClickViewIds(R.id.btn_01, R.id.btn_02)
    }

    override fun convert(holder: BaseViewHolder, item: RightsCardListEntity) {
        holder.setText(R.id.tv_status, item.typeStr)
            .setText(R.id.title, item.name)
            .setText(R.id.tv_valid_period, item.timeRangeStr)
            .setText(R.id.tv_rights_desc, item.rightsDesc)
            .setGone(R.id.ly_rights, item.rightsDesc.isEmpty())
            .setText(R.id.tv_price, item.priceStr)
            .setGone(R.id.divider, item.priceStr.isEmpty())
        // The layout's check box and rows of the customer's card picker stay hidden in this list.
        holder.setGone(R.id.selectedTextView, true)
            .setGone(R.id.typeName, true)
            .setGone(R.id.nameText, true)
            .setGone(R.id.timeText, true)
            .setGone(R.id.rightsDescLayout, true)
        // Status 1 offers issue and disable, and status 2 offers enable and delete. Status 3
        // offers only delete, with the second button hidden.
        when (item.status) {
            "1" -> {
                holder.setText(R.id.btn_01, "发卡")
                    .setText(R.id.btn_02, "禁用")
                    .setGone(R.id.btn_01, false)
                    .setGone(R.id.btn_02, false)
            }

            "2" -> {
                holder.setText(R.id.btn_01, "启用")
                    .setText(R.id.btn_02, "删除")
                    .setGone(R.id.btn_01, false)
                    .setGone(R.id.btn_02, false)
            }

            "3" -> {
                holder.setText(R.id.btn_01, "删除")
                    .setText(R.id.btn_02, "")
                    .setGone(R.id.btn_01, false)
                    .setGone(R.id.btn_02, true)
            }

            else -> {
                // Other statuses only clear the labels; visibility stays as the recycled row last
                // had it.
                holder.setText(R.id.btn_01, "")
                    .setText(R.id.btn_02, "")
            }
        }
    }
}
