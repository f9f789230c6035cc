package app.promotion

import app.databinding.CouponItemBinding
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.CouponListEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.DataBindingAdapter

/**
 * 优惠券列表适配器
 */
class CouponAdapter2 :
    DataBindingAdapter<CouponListEntity, CouponItemBinding, BaseViewHolder>(R.layout.app_recycle_item_select_coupon, ArrayList()), LoadMoreModule {

    var clickInterval: Long = 0

    /**
     * Read from clickInterval on every access, so the click interval defaults to 0 ms and any
     * change to clickInterval applies at once.
     */
    override fun getClickIntervalMillis(): Long = clickInterval

    override fun convertBinding(holder: BaseViewHolder, binding: CouponItemBinding, item: CouponListEntity) {
        binding.setCoupon(item)
    }
}
