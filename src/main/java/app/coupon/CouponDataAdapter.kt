/*
 * Binds each coupon-recipient record into a list row: buyer avatar, nickname, formatted receive
 * time, status text, an optional source label and the distribute/stop-distribute markers. The
 * adapter also supports load-more paging, and taps on the distribute view go to the child-click
 * listener.
 */
package app.coupon

import com.chad.library.adapter.base.module.LoadMoreModule
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.CouponDataEntity
import app.util.DateUtils
import ui.adapter.base.ThrottledClickAdapter

class CouponDataAdapter :
    ThrottledClickAdapter<CouponDataEntity, BaseViewHolder>(R.layout.item_coupon_data_buyer, ArrayList()),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tvItemCouponDataBuyerDistribute)
    }

    override fun convert(holder: BaseViewHolder, item: CouponDataEntity) {
        holder.setImageUrl(R.id.ivItemCouponDataBuyerAvatar, item.buyerAvatar, 50f, 50f, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar)
            .setText(R.id.tvItemCouponDataBuyerNickname, item.buyerNickname)
            .setText(R.id.tvItemCouponDataBuyerReceiveTime, DateUtils.formatDate(item.createTime))
            .setText(R.id.tvItemCouponDataBuyerStatus, item.statusStr)
            .setGone(R.id.tvItemCouponDataBuyerSource, item.sourceTypeStr.isEmpty())
            .setText(R.id.tvItemCouponDataBuyerSource, item.sourceTypeStr).run {
                // Distribute shows only for status 1 when the coupon is not stopped. The stop
                // marker depends on stopUseStatus 1 alone, so a stopped status-1 row shows only
                // the stop marker.
                setVisible(R.id.tvItemCouponDataBuyerDistribute, item.status == 1 && item.stopUseStatus != 1)
                    .setVisible(R.id.tvItemCouponDataBuyerStopDistribute, item.stopUseStatus == 1)
            }
    }
}
