/*
 * Binds each goods entity into a list row showing price, stock, cumulative sales, name and a
 * thumbnail, and adds load-more paging through LoadMoreModule.
 */
package app.goods3

import android.graphics.Color
import android.widget.ImageView
import app.imageload.loadImage
import app.util.applySpanToCopy
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsEntity
import app.util.HighlightStyle
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class GoodsAdapter :
    ThrottledClickAdapter<GoodsEntity, BaseViewHolder>(R.layout.goodss_item_goods, arrayListOf()),
    LoadMoreModule {

    /**
     * One style instance is shared by every row and is applied only to the prefix added to names
     * of type "2" items.
     */
    private val style = HighlightStyle(0f, 3f, 10f, 0f, 5f, Color.WHITE, 0xFFFF4343.toInt(), 0xFFFF7444.toInt(), 2f)

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        // When type is "2", the name is shown as 分销 plus the name, with the style applied to that
        // prefix; any other type shows the plain name.
        holder.setText(R.id.tvPrice, item.salePriceStr)
            .setText(R.id.tvStock, "库存：${item.storeCount}件")
            .setText(R.id.tvSales, "累计销量：${item.saleCount}")
            .setText(R.id.tvName, if (item.type != "2") item.name else "分销${item.name}".applySpanToCopy(style, "分销"))

        // Shows the first image URL, or null when the list is empty, using app_bg_holder as the
        // placeholder.
        holder.getView<ImageView>(R.id.ivThumb).loadImage(item.imageUrls.firstOrNull(), 90f, 90f, R.drawable.app_bg_holder)
    }

}
