package app.buyer.label

import com.mibevo.mall.R
import android.widget.CheckedTextView
import ui.adapter.base.ThrottledClickAdapter
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RightsCardListEntity
import com.chad.library.adapter.base.module.LoadMoreModule

class RightsCardAdapter2 : ThrottledClickAdapter<RightsCardListEntity, BaseViewHolder>(R.layout.item_rights_card, ArrayList()), LoadMoreModule {
    /**
     * Starts at 0.
     */
    var itemId: Long = 0L

    init {
        // A tap on a card's check box goes to the screen's child click listener, which toggles it.
        addChildClickViewIds(R.id.selectedTextView)
    }

    override fun convert(holder: BaseViewHolder, item: RightsCardListEntity) {
        with(holder){
            setText(R.id.typeName, item.typeStr)
            setText(R.id.nameText, item.name)
            setText(R.id.timeText, item.timeRangeStr)
            setText(R.id.rightsDescText, item.rightsDesc)
            // The description row is hidden when the text is empty.
            setGone(R.id.rightsDescLayout, item.rightsDesc.isEmpty())
            // The layout's title, status, price, period, rights row, divider and buttons of the
            // rights card list stay hidden in this picker.
            setGone(R.id.title, true).setGone(R.id.tv_status, true).setGone(R.id.tv_price, true)
                .setGone(R.id.tv_valid_period, true).setGone(R.id.ly_rights, true)
                .setGone(R.id.divider, true).setGone(R.id.btn_01, true).setGone(R.id.btn_02, true)
            getView<CheckedTextView>(R.id.selectedTextView).let {
                // Checked and enabled are set independently, so a card can show as checked while
                // it cannot be toggled.
                it.isChecked = item.check
                it.isEnabled = item.operable
            }
        }
    }
}
