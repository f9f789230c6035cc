/*
 * Binds VerifyItem rows to three layouts, one per itemType, and picks the binding by the item's
 * subclass. Goods rows reuse the order-goods layout with its footer hidden, and their padding and
 * background mark where one order's goods end. The adapter also implements LoadMoreModule, so
 * paging is driven by the owner that feeds it pages.
 */
package app.verify2

import android.util.TypedValue
import app.config.AppContextHolder
import app.util.formatPrice
import com.chad.library.adapter.base.module.LoadMoreModule
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickProviderAdapter

class VerifyItemAdapter : ThrottledClickProviderAdapter<VerifyItem, BaseViewHolder>(ArrayList()), LoadMoreModule {

    init {
        // These ids must stay equal to the itemType values in VerifyItem: 1 for operator, 2 for
        // goods, 3 for count.
        addItemType(1, R.layout.item_verify_list_company_name_layout)
        addItemType(2, R.layout.item_order)
        addItemType(3, R.layout.item_verify_special_prod)
    }

    override fun convert(holder: BaseViewHolder, item: VerifyItem) {
        when (item) {
            is VerifyItem.OperatorItem -> {
                holder.setText(R.id.verifyTimeText, item.confirmTime)
                    .setText(R.id.companyNameText, "核销员：${item.operatorName}")
            }
            is VerifyItem.GoodsItem -> {
                // The bottom panel is always hidden here, unlike in the order adapter, because
                // verify rows have no status or buy-again footer.
                holder
                    .setImageUrl(R.id.imageView, item.imageUrl, 90F, 90F, R.drawable.layer_img_holder)
                    .setText(R.id.descText, item.name)
                    .setText(R.id.priceText, item.priceStr.formatPrice(12, 15, 12, true))
                    .setText(R.id.specText, item.specDesc)
                    .setText(R.id.numText, item.num)
                    .setGone(R.id.bottomPanel, true)
                    .itemView.apply {
                        // padding in dp; the last goods item of an order gets a larger bottom padding
                        setPaddingRelative(
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt(),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, AppContextHolder.context.resources.displayMetrics).toInt(),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt(),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (item.last) 20f else 6f, AppContextHolder.context.resources.displayMetrics).toInt()
                        )
                    }
                    .setBackgroundResource(if (item.last) R.drawable.bg_verify_order_1 else R.color.bg_verify_order_2)
            }
            is VerifyItem.CountItem -> {
                // The count row shows the rights name and the verify count taken from
                // VerifyEntity.num.
                holder
                    .setText(R.id.verifySpecItemTitle, item.name)
                    .setText(R.id.verifySpecItemCount, "核销次数：${item.num}")
            }
        }
    }

}
