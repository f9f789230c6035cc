/*
 * Binds each period's name, price and description. The price is prefixed with ¥, so a
 * discountPrice of 99 shows as ¥99. A row is marked selected when its position equals
 * selectedPosition.
 */
package service

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.VendorFeaturesEntity

/** 购买弹窗里的服务周期（单选） */
class PeriodAdapter : BaseQuickAdapter<VendorFeaturesEntity.PeriodEntity, BaseViewHolder>(R.layout.item_service_period) {

    /**
     * -1 means nothing is selected. Changing this does not rebind rows on its own.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: VendorFeaturesEntity.PeriodEntity) {
        holder.setText(R.id.tv_period_name, item.name)
            .setText(R.id.tv_period_price, "¥${item.discountPrice}")
            .setText(R.id.tv_period_desc, item.desc)
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedPosition
    }
}
