/*
 * List adapter for the bank picker: each BankClassEntity row shows only its name in tv_name of
 * item_bank_class.
 */
package u6

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R

/** 开户银行选择列表 */
class ClassAdapter : BaseQuickAdapter<BankClassEntity, BaseViewHolder>(R.layout.item_bank_class) {
    override fun convert(holder: BaseViewHolder, item: BankClassEntity) {
        holder.setText(R.id.tv_name, item.name)
    }
}
