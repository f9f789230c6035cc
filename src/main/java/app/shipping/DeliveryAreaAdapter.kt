package app.shipping

import android.widget.TextView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * One row per delivery area of a shipping template: the area names and the first/next charge.
 * A collapsed row shows the names on one line; the arrow (flRightContent) toggles `expanded`.
 */
class DeliveryAreaAdapter(
    data: MutableList<ShippingTemplateDetailEntity.DeliveryAreaEntity>
) : ThrottledClickAdapter<ShippingTemplateDetailEntity.DeliveryAreaEntity, BaseViewHolder>(
    R.layout.item_shipping_delivery_area, data
) {

    init {
        addChildClickViewIds(R.id.flRightContent)
    }

    override fun convert(holder: BaseViewHolder, item: ShippingTemplateDetailEntity.DeliveryAreaEntity) {
        holder.getView<TextView>(R.id.tvAreaNames).apply {
            text = item.areaNameList.joinToString("、")
            maxLines = if (item.expanded) Int.MAX_VALUE else 1
        }
        // "1" charges by count, "2" by weight, as the template screens use them.
        val unit = if (item.billingType == "2") "kg" else "件"
        holder.setText(
            R.id.tvAreaRule,
            "首${item.firstItem}${unit}${item.firstItemPrice}元，续${item.nextItem}${unit}${item.nextItemPrice}元"
        )
        holder.getView<android.view.View>(R.id.ivAreaArrow).rotation = if (item.expanded) 270f else 90f
    }
}
