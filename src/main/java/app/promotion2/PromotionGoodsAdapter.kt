/*
 * Binds each selected goods row with a 50x50 image, its name and its price; taps on the delete
 * text go to the child-click listener.
 */
package app.promotion2

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionEntity
import app.imageload.loadImage
import ui.adapter.base.ThrottledClickAdapter

/**
 * 已选商品弹窗的列表，点“删除”移出已选
 */
class PromotionGoodsAdapter :
    ThrottledClickAdapter<PromotionEntity, BaseViewHolder>(R.layout.item_promotion_selected_goods) {

    init {
        addChildClickViewIds(R.id.tvDelete)
    }

    override fun convert(holder: BaseViewHolder, item: PromotionEntity) {
        holder.getView<ImageView>(R.id.ivGoodsImg).loadImage(item.firstImageUrl, 50f, 50f)
        // Equal min and max prices show a single price such as ¥9.9; otherwise a range such as
        // ¥9.9~¥19.9 is shown.
        holder.setText(R.id.tvName, item.name)
            .setText(
                R.id.tvPrice,
                if (item.minPrice == item.maxPrice) "¥${item.minPrice}" else "¥${item.minPrice}~¥${item.maxPrice}"
            )
    }
}
