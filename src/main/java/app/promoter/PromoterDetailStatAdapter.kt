/*
 * Fills statistics rows with a title and a value, and offers an explain icon as a child-click
 * target that the screen handles.
 */
package app.promoter

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.PromoterDetailEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 推广员运营明细统计
 *
 */
class PromoterDetailStatAdapter :
    ThrottledClickAdapter<PromoterDetailEntity.StatisticsInfoEntity, BaseViewHolder>(
        R.layout.item_promoter_detail_stat, ArrayList()
    ) {

    init {
        addChildClickViewIds(R.id.viewPromoterDetailStatExplain)
    }

    /**
     * The explain view is hidden when explain is an empty string, so only rows that have
     * explanatory text show the tap target.
     */
    override fun convert(holder: BaseViewHolder, item: PromoterDetailEntity.StatisticsInfoEntity) {
        holder.setText(R.id.tvPromoterDetailStatKey, item.title)
            .setText(R.id.tvPromoterDetailStatValue, item.value)
            .setGone(R.id.viewPromoterDetailStatExplain, item.explain.isEmpty())
    }
}
