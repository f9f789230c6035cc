/*
 * Binds seckill list entries into item_seckill rows and supports load-more paging. The single
 * displayMode field controls every row: mode 2 shows the locked, greyed-out look with the edit
 * area hidden, and any other value shows the normal look. Five action buttons are registered as
 * child-click views so that the base adapter's child-click handling covers them.
 */
package app.seckill

import android.widget.LinearLayout
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.SecKillListEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

/**
 * 秒杀列表适配器
 *
 */
class SecKillListAdapter : ThrottledClickAdapter<SecKillListEntity, BaseViewHolder>(R.layout.item_seckill, mutableListOf()), LoadMoreModule {

    /**
     * 展示模式，为 2 时条目置灰并显示锁定图标
     */
    var displayMode = 0

    init {
        // These five buttons are registered here so their taps are delivered as child clicks
        // rather than item clicks.
        addChildClickViewIds(R.id.btnData, R.id.btnPreview, R.id.btnEndEarly, R.id.btnDelete, R.id.btnShare)
    }

    override fun convert(holder: BaseViewHolder, item: SecKillListEntity) {
        with(holder) {
            setText(R.id.tvTitleDetail, item.activityName)
                .setText(R.id.tvSeckillTimeDetail, item.activityTime)
                .setText(R.id.tvSeckillTitleDetail, item.spuName)
                .setText(R.id.tvSeckillPriceDetail, item.activityPrice)
                .setImageUrl(R.id.ivSeckillImgDetail, item.spuImgUrl)
            // Both branches set the lock icon, the edit area, the text colours and the alpha,
            // because view holders are reused. Without this, a row bound in mode 2 would keep
            // alpha 0.6 after the mode changed. A change to displayMode only affects rows bound
            // after the change.
            if (displayMode == 2) {
                // This shows the lock icon and hides the edit area.
                setGone(R.id.ivLockDetail, false).setGone(R.id.llEditDetail, true)
                setTextColorRes(R.id.tvTitleDetail, R.color.color_common_66).setTextColorRes(R.id.tvSeckillTitleDetail, R.color.color_common_66).setTextColorRes(R.id.tvSeckillPriceDetail, R.color.color_common_66)
                (getView(R.id.llSeckillInfoDetail) as LinearLayout).alpha = .6f
            } else {
                setGone(R.id.ivLockDetail, true).setGone(R.id.llEditDetail, false)
                setTextColorRes(R.id.tvTitleDetail, R.color.color_common_33).setTextColorRes(R.id.tvSeckillTitleDetail, R.color.color_common_33).setTextColorRes(R.id.tvSeckillPriceDetail, R.color.color_write_3b5b93)
                (getView(R.id.llSeckillInfoDetail) as LinearLayout).alpha = 1f
            }
        }
    }
}
