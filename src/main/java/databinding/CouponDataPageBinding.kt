/*
 * Holds the views of the coupon usage page. A CouponUsageViewModel fills the four received and
 * used counts and the filter label. Everything else, including the list, the toolbar, the back
 * button and the stop-all button, is exposed only as fields for the page to set up.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/coupon_data: 优惠券数据页：领取/使用统计、会员券列表、筛选与全部停用 */
class CouponDataPageBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val appBarLayout: com.google.android.material.appbar.AppBarLayout = find(R.id.app_bar_layout)
    @JvmField val bgTop: android.view.View = find(R.id.bg_top)
    @JvmField val blockCouponInfo: android.widget.LinearLayout = find(R.id.block_coupon_info)
    @JvmField val tvReceivedCount: android.widget.TextView = find(R.id.tv_received_count)
    @JvmField val tvReceivedBuyerCount: android.widget.TextView = find(R.id.tv_received_buyer_count)
    @JvmField val tvUsedCount: android.widget.TextView = find(R.id.tv_used_count)
    @JvmField val tvUsedBuyerCount: android.widget.TextView = find(R.id.tv_used_buyer_count)
    @JvmField val recyclerView: androidx.recyclerview.widget.RecyclerView = find(R.id.recycler_view)
    @JvmField val appToolbar: android.widget.FrameLayout = find(R.id.app_toolbar)
    @JvmField val ivBack: android.widget.ImageView = find(R.id.iv_back)
    @JvmField val tvTitle: android.widget.TextView = find(R.id.tv_title)
    @JvmField val tvFilter: android.widget.TextView = find(R.id.tv_filter)
    @JvmField val btnStopAll: android.widget.TextView = find(R.id.btn_stop_all)
    var viewModel: app.coupon.CouponUsageViewModel? = null
        set(value) {
            field = value
            value ?: return
            bindText(tvReceivedCount, value.receivedCountText)
            bindText(tvReceivedBuyerCount, value.receivedBuyerCountText)
            bindText(tvUsedCount, value.usedCountText)
            bindText(tvUsedBuyerCount, value.usedBuyerCountText)
            // statusTab supplies the text of the filter control, so the label follows the chosen
            // status.
            bindText(tvFilter, value.statusTab)
        }
}
