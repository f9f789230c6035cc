/*
 * Binds the name and tips of each payment way. A row is marked selected when its adapter position
 * equals selectedPosition.
 */
package service

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PayWayResultEntity

/** 支付方式弹窗里的支付方式（单选） */
class PaymentAdapter : BaseQuickAdapter<PayWayResultEntity.PaymentEntity, BaseViewHolder>(R.layout.item_service_payment) {

    /**
     * -1 means nothing is selected. Changing this does not rebind rows; that happens only when the
     * rows are refreshed.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: PayWayResultEntity.PaymentEntity) {
        holder.setText(R.id.tv_payment_name, item.name)
            .setText(R.id.tv_payment_tips, item.tips)
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedPosition
    }
}
