/*
 * Renders each shipping template as a card. System templates get a filled edit button and hide
 * their edit time, and a default template gets a red tag before its name. Templates without free
 * shipping also show a billing type and a nested list of delivery areas. A tap on a nested area
 * row is forwarded as a click on the whole card.
 */
package app.shipping

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.AppContextHolder
import app.util.applySpanToCopy
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity
import span.HighlightStyle
import ui.adapter.base.ThrottledClickAdapter
import java.util.ArrayList

class ShippingTemplateAdapter : ThrottledClickAdapter<ShippingTemplateDetailEntity, BaseViewHolder>(R.layout.item_shipping_template, ArrayList()) {
    
    /**
     * Registering these ids routes their taps to the adapter's child click listener rather than
     * its item click listener.
     */
    init {
        addChildClickViewIds(R.id.tvEditor, R.id.tvCopyTemplate, R.id.tvDefault)
    }

    /**
     * One span instance serves every bound row and colours the label prefix of the shipping and
     * billing lines.
     */
    private val labelColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.getContext(), R.color.colorLabel))

    private val defaultTagStyle = HighlightStyle(
        0F,
        3F,
        12F,
        0F,
        5F,
        Color.WHITE,
        0xFFF94048.toInt(),
        0xFFF94048.toInt(),
        2F
    )

    override fun convert(holder: BaseViewHolder, item: ShippingTemplateDetailEntity) {
        //系统模板
        if (item.systemItem) {
            val tv = holder.getView(R.id.tvEditor) as TextView
            tv.apply {
                setBackgroundResource(R.drawable.bg_corners_16_0094ff)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimaryX)
                setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
            }
        } else {
            // Both branches set all three properties because rows are recycled; without this reset
            // a system row's filled style would stay on a custom template.
            val tv = holder.getView(R.id.tvEditor) as TextView
            tv.apply {
                setBackgroundResource(R.drawable.bg_stroke_0094ff_corners_8)
                backgroundTintList = null
                setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.colorPrimary))
            }
        }

        // System templates hide the edit time, and the tvDefault view is hidden once the template
        // is already the default.
        holder.setGone(R.id.tvLastEditTime, item.systemItem)
            .setGone(R.id.tvDefault, item.defaultFlag)

        //包邮/自定义运费
        val freeShippingText = if (item.freeShipping) "卖家包邮" else "自定义运费"
        holder.setText(R.id.tvFreeShipping, "自定义运费：$freeShippingText".applySpanToCopy(labelColorSpan, "自定义运费："))
            .setText(R.id.tvLastEditTime, "最后编辑时间：${item.updateTime}")
            .setText(
                R.id.tvName,
                when {
                    // For a default template named X the text becomes 默认X, with the tag style
                    // applied only to the 默认 prefix.
                    item.defaultFlag -> "默认${item.name}".applySpanToCopy(defaultTagStyle, "默认")
                    else -> item.name
                }
            )

        if (item.freeShipping) {
            holder.setGone(R.id.tvBillingType, true)
                .setGone(R.id.rvDeliveryAreas, true)
        } else {
            holder.setGone(R.id.tvBillingType, false)
                .setGone(R.id.rvDeliveryAreas, false)

            // Billing codes other than 1 and 2 leave the label with an empty value.
            val billingTypeText = when (item.billingType) {
                "1" -> "按件数"
                "2" -> "按重量"
                else -> ""
            }
            holder.setText(R.id.tvBillingType, "计费方式：$billingTypeText".applySpanToCopy(labelColorSpan, "计费方式："))

            //配送城市列表
            (holder.getView(R.id.rvDeliveryAreas) as RecyclerView).apply {
                itemAnimator = null
                // A fresh nested adapter is built on every bind from a new list holding the same
                // area entities, so their expanded flags survive rebinding.
                val adapter = DeliveryAreaAdapter(item.deliveryAreaList.toMutableList())
                adapter.setOnItemChildClickListener(itemClickListener)
                // Forward clicks on the nested list to this adapter's item click listener
                adapter.setOnItemClickListener { _, _, _ ->
                    getOnItemClickListener()?.onItemClick(this@ShippingTemplateAdapter, this@apply, holder.adapterPosition)
                }
                setAdapter(adapter)
            }

        }

    }

    private val itemClickListener =
        OnItemChildClickListener { adapter, view, position ->
            if (adapter is DeliveryAreaAdapter && view.id == R.id.flRightContent) {
                //展开收起
                val entity = adapter.getItem(position)
                // Flipping the flag on the entity and notifying only that position redraws just
                // the tapped area row.
                entity.expanded = !entity.expanded
                adapter.notifyItemChanged(position)
            }
        }
}
