/*
 * Binds each bank card to its row and registers the default, delete and edit views for child
 * clicks. The bank name falls back to name and the account number falls back to cardNo when empty.
 */
package wallet

import android.widget.ImageView
import app.imageload.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BankCardEntity

/** 银行卡行：银行、账号、户名，默认标记（radio_button）、编辑、删除 */
class BankCardAdapter : BaseQuickAdapter<BankCardEntity, BaseViewHolder>(R.layout.item_bank_card) {

    init {
        addChildClickViewIds(R.id.radio_button, R.id.tv_delete, R.id.tv_edit)
    }

    override fun convert(holder: BaseViewHolder, item: BankCardEntity) {
        holder.getView<ImageView>(R.id.iv_bank_icon).loadImage(item.icon)
        holder.setText(R.id.tv_bank_name, item.bankName.ifEmpty { item.name })
        holder.setText(R.id.tv_card_no, item.account.ifEmpty { item.cardNo })
        holder.setText(R.id.tv_owner_name, item.ownerName)
        // Both the checked state and the label come from defaultFlag, so a recycled row never
        // keeps another card's state.
        holder.getView<android.widget.RadioButton>(R.id.radio_button).isChecked = item.defaultFlag
        holder.setText(R.id.radio_button, if (item.defaultFlag) "默认账号" else "设为默认")
    }
}
