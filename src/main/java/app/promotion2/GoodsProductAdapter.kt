/*
 * Binds goods product rows for a promotion and keeps each row's checked state on the item itself.
 * selectItem changes that state and then redraws the affected rows, and singleChoice, fixed at
 * construction, decides whether picking a row clears the others.
 */
package app.promotion2

import ui.adapter.base.ThrottledClickAdapter
import android.widget.CheckedTextView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.PromotionEntity

class GoodsProductAdapter(private val singleChoice: Boolean) :
    ThrottledClickAdapter<PromotionEntity.GoodsProducts, BaseViewHolder>(R.layout.item_goods_product_view, mutableListOf()) {

    private var clickInterval = 0L

    override fun convert(holder: BaseViewHolder, item: PromotionEntity.GoodsProducts) {
        holder.getView<CheckedTextView>(R.id.radio_group).isChecked = item.check
        // Joins each spec as name：value with " | " between them, so specs 颜色/红 and 尺码/L give "颜色：红
        // | 尺码：L".
        holder.setText(R.id.tv_prod_spec_name, item.specValues.joinToString(" | ") { "${it.specName}：${it.specValue}" })
            .setText(R.id.tv_price, "价格：¥${item.price}")
            .setText(R.id.tv_stock, "库存：${item.storeCount}")
    }

    fun selectItem(position: Int) {
        // Single choice unchecks every item first, so any row may change and the whole list is
        // redrawn; otherwise only the tapped row flips and only it is redrawn.
        if (singleChoice) {
            data.forEach {
                it.check = false
            }
            getItem(position).check = true
            notifyDataSetChanged()
        } else {
            getItem(position).check = !getItem(position).check
            notifyItemChanged(position)
        }
    }

    /**
     * clickInterval is never reassigned here, so this reports 0 to the base class.
     */
    override fun getClickIntervalMillis(): Long = clickInterval

}
