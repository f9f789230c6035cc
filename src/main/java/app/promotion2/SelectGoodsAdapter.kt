/*
 * Binds goods rows for picking promotion goods: a 70x70 image, the name, the price or price range,
 * and a check box that mirrors item.checked. LoadMoreModule adds paging at the end of the list.
 */
package app.promotion2

import android.widget.CheckedTextView
import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionEntity
import app.imageload.loadImage
import ui.adapter.base.ThrottledClickAdapter

/**
 * 营销活动选择商品列表：商品图、名称、价格区间与勾选状态
 */
class SelectGoodsAdapter :
    ThrottledClickAdapter<PromotionEntity, BaseViewHolder>(R.layout.item_select_goods_for_promotion),
    LoadMoreModule {

    /** 单选模式不显示勾选框 */
    private var editMode = false

    /** 活动类型（SelectGoodsForPromotionFragment 的 pageType） */
    private var promotionType = 0

    /**
     * Passing true hides every check box, and all rows are rebound so the change shows at once.
     */
    fun setEditMode(singleChoice: Boolean) {
        editMode = singleChoice
        notifyDataSetChanged()
    }

    fun setPromotionType(type: Int) {
        promotionType = type
    }

    override fun convert(holder: BaseViewHolder, item: PromotionEntity) {
        holder.getView<ImageView>(R.id.ivGoodsImg).loadImage(item.firstImageUrl, 70f, 70f)
        holder.setText(R.id.tvName, item.name)
            .setText(
                R.id.tvPrice,
                if (item.minPrice == item.maxPrice) "¥${item.minPrice}" else "¥${item.minPrice}~¥${item.maxPrice}"
            )
            .setGone(R.id.ctvCheck, editMode)
        // The check state is set on every bind, so a recycled view never keeps another row's
        // state.
        holder.getView<CheckedTextView>(R.id.ctvCheck).isChecked = item.checked
    }
}
