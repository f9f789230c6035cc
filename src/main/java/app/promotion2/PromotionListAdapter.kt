/*
 * Binds each promotion tool with a 40x40 logo, a title and a tag badge.
 */
package app.promotion2

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionListEntity
import app.imageload.loadImage

/**
 * 营销列表页的营销工具（图标、名称、角标）
 */
class PromotionListAdapter :
    BaseQuickAdapter<PromotionListEntity, BaseViewHolder>(R.layout.item_promotion_tool) {

    override fun convert(holder: BaseViewHolder, item: PromotionListEntity) {
        holder.getView<ImageView>(R.id.iv_logo).loadImage(item.logo, 40f, 40f)
        // The tag text is set first, then the tag view is hidden when the tag is empty, so tools
        // without a tag show no badge.
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_tag, item.tag)
            .setGone(R.id.tv_tag, item.tag.isEmpty())
    }
}
