/*
 * Binds coupon rows through data binding and styles each row by whether the coupon is still
 * usable: usable rows get active colours and no corner mark, and other rows are greyed out with a
 * mark picked by status.
 */
package app.promotion

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.CouponListEntity
import app.databinding.CouponItemBaseBinding
import ui.adapter.base.DataBindingAdapter

/**
 * 优惠券列表
 */
class CouponListAdapter(
    list: MutableList<CouponListEntity>
) : DataBindingAdapter<CouponListEntity, CouponItemBaseBinding, BaseViewHolder>(R.layout.app_recycle_item_dialog_select_coupon, list) {

    /**
     * Registers the minus, add and delete views as child click views of every row, so taps on them
     * go to the adapter's child click callback.
     */
    init {
        addChildClickViewIds(R.id.minus, R.id.add, R.id.delete)
    }

    override fun convertBinding(holder: BaseViewHolder, binding: CouponItemBaseBinding, item: CouponListEntity) {
        binding.setCoupon(item)
        // A coupon counts as usable only while remainingCount is non-zero and status is not 2. For
        // example, count 3 with status 1 is usable, while count 0 or status 2 takes the grey
        // branch. Both branches set every styled view because recycled rows would otherwise keep
        // the previous item's look.
        if (item.remainingCount != 0 && item.status != 2) {
            holder.setTextColorRes(R.id.tv_list_action, R.color.red1).setBackgroundResource(
                R.id.tv_list_action, R.drawable.bg_coupon_action
            )
                .setTextColorRes(R.id.tv_desc_discount, R.color.gray3)
                .setTextColorRes(R.id.tv_desc_rule, R.color.gray3)
                .setTextColorRes(R.id.tv_list_num, R.color.red1)
                .setGone(R.id.iv_icon_mark, true)
        } else {
            // In this branch, status 2 shows qg_icon whatever the count. Any other status can only
            // reach here with remainingCount 0, and it shows zp_icon.
            holder.setTextColorRes(R.id.tv_list_action, R.color.gray9).setBackgroundResource(
                R.id.tv_list_action, R.drawable.bg_coupon_action_invalid
            )
                .setTextColorRes(R.id.tv_desc_discount, R.color.gray9)
                .setTextColorRes(R.id.tv_desc_rule, R.color.gray9)
                .setTextColorRes(R.id.tv_list_num, R.color.gray9)
                .setGone(R.id.iv_icon_mark, false)
                .setImageResource(
                    R.id.iv_icon_mark,
                    if (item.status == 2) R.drawable.qg_icon else R.drawable.zp_icon
                )
        }

    }

}
