/*
 * Binds each GoodsEntity row of a goods list to the app_item_goods_list layout, setting price,
 * stock, sales count, name, first image and check state on every bind. Click throttling comes from
 * ThrottledClickAdapter, and LoadMoreModule lets the list append further pages.
 */
package app.tabs

import android.graphics.Color
import android.widget.CheckedTextView
import android.widget.ImageView
import app.imageload.loadImage
import com.chad.library.adapter.base.module.LoadMoreModule
import span.HighlightStyle
import app.util.applySpanToCopy
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsEntity
import ui.adapter.base.ThrottledClickAdapter

class GoodsAdapter : ThrottledClickAdapter<GoodsEntity, BaseViewHolder>(R.layout.app_item_goods_list, ArrayList()),
    LoadMoreModule {

    /**
     * Built once per adapter and shared by every bound row; it is only used to style the name
     * prefix below.
     */
    private val tagStyle = HighlightStyle(
        0f, 3f, 10f, 0f, 5f,
        Color.WHITE, -48317, -35772, 2f
    )

    override fun getClickIntervalMillis(): Long {
        return goodsId
    }

    var goodsId: Long = 0

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        // Every view is set on each bind, so a recycled holder never keeps text, image or check
        // state from a previous item.
        holder.setText(R.id.app_tv_price_label, item.priceStr)
            .setText(R.id.app_tv_goods_stock, "库存：${item.storeCount}件")
            .setText(R.id.app_tv_goods_sales_volume, "累计销量：${item.saleCount}")
            .setText(
                R.id.app_key_goods_name,
                if (item.type == "2") {
                    "分销${item.name}".applySpanToCopy(
                        tagStyle,
                        "分销"
                    )
                } else {
                    item.name
                }
            )
        // Only the first image URL is used, shown at 90 by 90 with ic_default_image given as the
        // placeholder; an empty imageUrls list passes null.
        holder.getView<ImageView>(R.id.app_iv_goods).loadImage(
            item.imageUrls.firstOrNull(), 90f, 90f, R.drawable.ic_default_image
        )
        // item.check is set by GoodsListViewModel from its checkedIds after each page load.
        holder.getView<CheckedTextView>(R.id.app_cb_goods).isChecked = item.check
    }
}
