/*
 * Renders each order of a combined delivery as one row; the check state comes from item.check, and
 * the goods names are joined into a single line.
 */
package delivery

import android.widget.CheckedTextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.CombineOrderDeliveryItemEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 合并发货的订单行：勾选框、订单号、状态、商品与实付金额
 */
class CombineOrderAdapter :
    ThrottledClickAdapter<CombineOrderDeliveryItemEntity, BaseViewHolder>(R.layout.item_combine_order, mutableListOf()),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CombineOrderDeliveryItemEntity) {
        holder.getView<CheckedTextView>(R.id.ctvCombineCheck).isChecked = item.check
        // Example: goods named P and Q with goodsCount 2 show "P、Q" and "共2件 实付" followed by
        // payAmountStr.
        holder.setText(R.id.tvCombineOrderSn, "订单编号：${item.orderSn}")
            .setText(R.id.tvCombineStatus, item.statusStr)
            .setText(R.id.tvCombineGoods, item.goodsList.joinToString("、") { it.name })
            .setText(R.id.tvCombineAmount, "共${item.goodsCount}件 实付${item.payAmountStr}")
    }
}
