/*
 * Binds cash-out account rows: an icon loaded from its URL, the name, and a radio button checked
 * from defaultFlag. The adapter handles no clicks, so the shown selection changes only when the
 * rows' data changes and they are rebound.
 */
package v6

import android.widget.ImageView
import app.imageload.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ApplyCashOutInitEntity

/** 提现到账账号（单选，defaultFlag 为选中） */
class BankCardAdapter :
    BaseQuickAdapter<ApplyCashOutInitEntity.AccountListEntity, BaseViewHolder>(R.layout.item_cash_out_account) {
    override fun convert(holder: BaseViewHolder, item: ApplyCashOutInitEntity.AccountListEntity) {
        holder.getView<ImageView>(R.id.iv_icon).loadImage(item.icon)
        holder.setText(R.id.tv_name, item.name)
        holder.getView<android.widget.RadioButton>(R.id.radio_button).isChecked = item.defaultFlag
    }
}
