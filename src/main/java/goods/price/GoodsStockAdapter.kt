/*
 * Fills each goods row from a GoodsEntity: price, stock, sales, video and change markers, a
 * prefixed name and the cover image. It then chooses the action buttons from a cached permission
 * check. Taps on the registered child views go to the adapter's child-click listener. Rows of view
 * type 2 get fixed button widths, computed once from the screen width.
 */
package goods.price

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.imageload.loadImage
import app.util.getScreenWidth
import app.util.applySpanToCopy
import app.share.PermissionCache
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import span.HighlightStyle
import ui.adapter.base.ThrottledClickAdapter

/**
 * Goods list rows with four action buttons and a QR icon; paging comes from LoadMoreModule.
 */
class GoodsStockAdapter :
    ThrottledClickAdapter<GoodsEntity, BaseViewHolder>(R.layout.stronger_goods_item, ArrayList()),
    LoadMoreModule {
    init {
        // Only views whose ids are registered here send child-click events. A new button needs its
        // id added to this list.
        addChildClickViewIds(
            R.id.tv_item_button_1,
            R.id.tv_item_button_2,
            R.id.tv_item_button_3,
            R.id.tv_item_button_4,
            R.id.iv_qr_code,
        )
    }

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        // Type "2" is checked first, so an item that is both distribution and presale shows only
        // the 分销 prefix. applySpanToCopy highlights the prefix on a copy of the text. The change
        // description is set even when its view is gone, so a reused row never keeps an old text.
        holder.setText(R.id.tv_goods_price, item.priceStr)
            .setText(R.id.tv_goods_stock_count, "库存：${item.storeCount}件")
            .setText(R.id.tv_goods_count, "累计销量：${item.saleCount}")
            .setVisible(R.id.iv_goods_video, item.hasVideo)
            .setGone(R.id.tv_goods_change_info, !item.changed)
            .setText(R.id.tv_goods_change_info, item.changeDesc)
            .setText(
                R.id.tv_goods_name,
                if (item.type == "2") {
                    ("分销" + item.name).applySpanToCopy(distributionStyle, "分销")
                } else if (item.preSaleType != "0") {
                    ("预售" + item.name).applySpanToCopy(presaleStyle, "预售")
                } else item.name
            )
        // Only the first image URL is loaded, at 90 by 90, with the placeholder drawable given as
        // the fallback.
        holder.getView<ImageView>(R.id.iv_goods_photo).loadImage(
            item.imageUrls.firstOrNull(),
            90f,
            90f,
            R.drawable.default_placeholder
        )
        // Both branches set the visibility of every button and of the QR icon. A recycled row
        // bound under the other branch therefore keeps no stale state. tv_item_button_2 reads 改库存
        // here but 预览 in the else branch, so its click handler needs this same permission check to
        // know the action.
        if (PermissionCache.hasPermission("03030102")) {
            holder.setText(R.id.tv_item_button_1, "分享")
                .setText(R.id.tv_item_button_2, "改库存")
                .setText(R.id.tv_item_button_3, "改价格")
                .setText(R.id.tv_item_button_4, "预览")
                .setGone(R.id.tv_item_button_1, false)
                .setGone(R.id.tv_item_button_2, false)
                .setGone(R.id.tv_item_button_3, false)
                .setGone(R.id.tv_item_button_4, false)
                .setGone(R.id.iv_qr_code, false)
        } else {
            holder.setText(R.id.tv_item_button_1, "分享")
                .setText(R.id.tv_item_button_2, "预览")
                .setGone(R.id.tv_item_button_1, false)
                .setGone(R.id.tv_item_button_2, false)
                .setGone(R.id.tv_item_button_3, true)
                .setGone(R.id.tv_item_button_4, true)
                .setGone(R.id.iv_qr_code, true)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The widths are set once for each created holder, not on every bind.
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Buttons of this view type share the row width equally
        if (viewType == 2) {
            holder.getView<View>(R.id.tv_item_button_1).apply {
                // The changed params are assigned back so the view picks up the new width on its
                // next layout.
                layoutParams = layoutParams.apply { width = itemWidth }
            }
            holder.getView<View>(R.id.tv_item_button_2).apply {
                layoutParams = layoutParams.apply { width = itemWidth }
            }
            holder.getView<View>(R.id.tv_item_button_3).apply {
                layoutParams = layoutParams.apply { width = itemWidth }
            }
            holder.getView<View>(R.id.tv_item_button_4).apply {
                layoutParams = layoutParams.apply { width = itemWidth }
            }
        }
        return holder
    }

    /**
     * Highlight styles for the 分销 and 预售 name prefixes. They differ only in their seventh and
     * eighth arguments.
     */
    private val distributionStyle = HighlightStyle(0f, 3f, 10f, 0f, 5f, -1, -48317, -35772, 2f)
    private val presaleStyle = HighlightStyle(0f, 3f, 10f, 0f, 5f, -1, -15615113, -16602448, 2f)
    /**
     * Four buttons split 64% of the screen width, e.g. 1080 px gives 1080 × 0.64 / 4 = 172.8,
     * truncated to 172. Only onCreateDefViewHolder reads this, after construction.
     */
    private val itemWidth = (getScreenWidth() * 0.64 / 4).toInt()
}
