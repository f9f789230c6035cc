/*
 * Binds each gift entry into a list row with its image, activity name, price, stock and per-person
 * limit text, plus a check mark that mirrors the entry's checked flag. The adapter also supports
 * load-more paging.
 */
package app.promotion

import android.widget.CheckedTextView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GiftInfoEntity
import ui.adapter.base.ThrottledClickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class GiftAdapter : ThrottledClickAdapter<GiftInfoEntity, BaseViewHolder>(R.layout.item_gift_list, arrayListOf()),
    LoadMoreModule {

    var stableId: Long = 0

    override fun convert(holder: BaseViewHolder, item: GiftInfoEntity) {
        holder.setImageUrl(R.id.ivPic, item.spuImgUrl, width = 90f, height = 90f)
            .setText(R.id.tvActivityName, item.activityName)
            .setText(R.id.tvSkuPic, item.skuPriceStr)
            .setText(R.id.tvSkuStoreCount, "库存:${item.skuStoreCount}")
            .setText(R.id.tvPerLimit, "限领次数:${item.perLimitStr}")
        with(holder.getView<CheckedTextView>(R.id.ctvCheckStatus)) {
            // The check mark is set from item.checked on every bind, so a recycled row never keeps
            // the state of the entry it showed before. To toggle it, change checked and rebind.
            isChecked = item.checked
        }
    }
}
