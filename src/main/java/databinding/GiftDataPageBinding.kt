/*
 * Holds the views of the gift data page and, when given a GiftDataViewModel, wires seven of its
 * LiveData fields to text views through bindText and one to the goods image. The list, the
 * toolbar, the back button and the action and status texts are only exposed, so the page sets them
 * up itself. Assigning null stores null and wires nothing.
 */
package databinding

import android.view.View
import app.imageload.loadImage
import com.mibevo.mall.R

/** layout/st_collapsing_header: 赠品数据页：赠品信息、赠送统计、领取记录与筛选 */
class GiftDataPageBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val appBar: com.google.android.material.appbar.AppBarLayout = find(R.id.app_bar)
    @JvmField val bgTop: android.view.View = find(R.id.bg_top)
    @JvmField val blockActivity: android.widget.LinearLayout = find(R.id.block_activity)
    @JvmField val ivGoods: android.widget.ImageView = find(R.id.iv_goods)
    @JvmField val tvSpuName: android.widget.TextView = find(R.id.tv_spu_name)
    @JvmField val tvSpecDesc: android.widget.TextView = find(R.id.tv_spec_desc)
    @JvmField val tvActivityName: android.widget.TextView = find(R.id.tv_activity_name)
    @JvmField val tvSending: android.widget.TextView = find(R.id.tv_sending)
    @JvmField val tvSent: android.widget.TextView = find(R.id.tv_sent)
    @JvmField val tvRemain: android.widget.TextView = find(R.id.tv_remain)
    @JvmField val recyclerView: androidx.recyclerview.widget.RecyclerView = find(R.id.recycler_view)
    @JvmField val appToolbar: android.widget.FrameLayout = find(R.id.app_toolbar)
    @JvmField val ivBack: android.widget.ImageView = find(R.id.iv_back)
    @JvmField val actionText: android.widget.TextView = find(R.id.action_text)
    @JvmField val statusText: android.widget.TextView = find(R.id.status_text)
    @JvmField val tvFilter: android.widget.TextView = find(R.id.tv_filter)
    /**
     * Each non-null assignment registers its bindings again without removing earlier ones.
     */
    var viewModel: app.gift.GiftDataViewModel? = null
        set(value) {
            field = value
            value ?: return
            // The pairs below connect each view to the view model field written beside it; the
            // field names do not follow the view names.
            bindText(tvSpuName, value.loadingState)
            bindText(tvSpecDesc, value.loadMoreState)
            bindText(tvActivityName, value.emptyState)
            bindText(tvSending, value.titleText)
            bindText(tvSent, value.subtitleText)
            bindText(tvRemain, value.hintText)
            // statusFilter supplies the text of the filter control.
            bindText(tvFilter, value.statusFilter)
            // Each new value of refreshingState is passed to loadImage as the image source for
            // ivGoods, with 70f and 70f as the size arguments.
            observe(value.refreshingState) { url -> ivGoods.loadImage(url, 70f, 70f) }
        }
}
