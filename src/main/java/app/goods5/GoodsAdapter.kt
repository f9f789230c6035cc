/*
 * Binds one goods item per row: sale price, stock and cumulative sales text, and a video marker
 * tied to hasVideo. It also shows the first image, with a default drawable as placeholder. When
 * type is "2" the name gets a highlighted "分销" prefix.
 */
package app.goods5

import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import app.imageload.loadImage
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import span.HighlightStyle
import ui.adapter.base.ThrottledClickAdapter

/**
 * 商品列表
 *
 */
class GoodsAdapter : ThrottledClickAdapter<GoodsEntity, BaseViewHolder>(R.layout.item_goods, ArrayList()), LoadMoreModule {
    private val tagSpan = HighlightStyle(0F, 3F, 10F, 0F, 5F, android.graphics.Color.WHITE, 0xffff4343.toInt(), 0xffff7444.toInt(), 2f)
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        holder.setText(R.id.tvSalePrice, item.salePriceStr)
                .setText(R.id.tvLastStock, "库存：${item.storeCount}件")
                .setText(R.id.tvSales, "累计销量：${item.saleCount}")
                .setVisible(R.id.ivVideo, item.hasVideo)

        // With an empty image list, firstOrNull passes null as the URL.
        holder.getView<ImageView>(R.id.ivGoodsImage).loadImage(item.imageUrls.firstOrNull(), 90F, 90F, R.drawable.svg_goods_default)

        if (item.type == "2") {
            val sp = SpannableString("分销${item.name}")
            // The span covers indices 0 to 2, exactly the two-character prefix added on the line
            // above.
            sp.setSpan(tagSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tvName, sp)
        } else {
            holder.setText(R.id.tvName, item.name)
        }
    }
}
