/*
 * Binds each SKU's seckill stock entry into a row that shows the spec name, the total seckill
 * stock and the remaining stock. Each count is shown after its label text, with the count passed
 * to applySpan to receive the colour color_common_66.
 */
package app.seckill

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import app.util.applySpan
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.SecKillDataEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 秒杀sku库存适配器
 */
class SecKillStoreCountAdapter : ThrottledClickAdapter<SecKillDataEntity.StoreCountListEntity, BaseViewHolder>(R.layout.item_seckill_store_count, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: SecKillDataEntity.StoreCountListEntity) {
        with(holder) {
            // When the spec name is empty, its view is hidden.
            setText(R.id.tvSpecNameDetail, item.specName).setGone(R.id.tvSpecNameDetail, item.specName.isEmpty())
            // The colour is resolved from the application context on every bind.
            setText(R.id.tvStoreCountTotalDetail, SpannableString("秒杀库存：${item.skuActivityStoreCount}").applySpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context(), R.color.color_common_66)), item.skuActivityStoreCount))
            setText(R.id.tvStoreCountRemainDetail, SpannableString("剩余秒杀库存：${item.skuActivityStoreCountRemain}").applySpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context(), R.color.color_common_66)), item.skuActivityStoreCountRemain))
        }
    }

}
