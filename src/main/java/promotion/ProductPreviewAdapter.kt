/*
 * Shows a 70×70 thumbnail for each product of a discount entity, binding at most the first 10
 * items even when data holds more.
 */
package promotion

import ui.adapter.base.ThrottledClickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.DiscountListEntity

class ProductPreviewAdapter :
    ThrottledClickAdapter<DiscountListEntity.ProductListEntity, BaseViewHolder>(R.layout.item_product_preview) {

    override fun getItemCount(): Int {
        // With 12 items only positions 0 to 9 are shown; with 3 items all 3 are.
        return if (data.size >= 10) 10 else data.size
    }

    override fun convert(holder: BaseViewHolder, item: DiscountListEntity.ProductListEntity) {
        holder.setImageUrl(R.id.iv_preview, item.spuImgUrl, 70f, 70f)
    }
}
