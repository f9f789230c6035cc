/*
 * Binds cash-out record rows from ready-made strings on the entity; implementing LoadMoreModule
 * gives the adapter its load-more support for paging.
 */
package v6

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.CashOutRecordEntity

/** 提现记录行：金额、说明、时间、状态（失败时显示原因） */
class CashOutRecordAdapter :
    BaseQuickAdapter<CashOutRecordEntity, BaseViewHolder>(R.layout.item_cash_out_record), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CashOutRecordEntity) {
        holder.setText(R.id.tv_amount, item.amountStr)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_time, item.timeStr)
        holder.setText(R.id.tv_status, item.statusStr)
        holder.setText(R.id.tv_fail_reason, item.failReason)
        // Rows without a failure reason collapse that line instead of leaving a blank gap.
        holder.setGone(R.id.tv_fail_reason, item.failReason.isEmpty())
    }
}
