/*
 * Binds each discount activity to a list row: the name and time, which of two status views shows,
 * the operate button's label and icon by status, and a horizontal list of the activity's products.
 * Each bind gives the product list a new ProductPreviewAdapter and a new scroll listener, so a
 * recycled row never keeps the previous activity's products or listener. When the product list
 * asks for more and already holds at least ten products, onItemClick receives that activity's id.
 */
package promotion

import ui.adapter.base.ThrottledClickAdapter
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.DiscountListEntity
import app.config.AppContextHolder
import decoration.SpaceItemDecoration
import listener.LoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 限时折扣活动列表
 */
class DiscountListAdapter : ThrottledClickAdapter<DiscountListEntity, BaseViewHolder>(R.layout.ui_item_discount_list, ArrayList()), LoadMoreModule {

    /**
     * Receives the activity id from DiscountScrollListener; nothing is sent while it is null.
     */
    var onItemClick: ((String) -> Unit)? = null

    // 间隔
    private val spaceDecoration = SpaceItemDecoration(0, 0,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
            AppContextHolder.context().resources.displayMetrics).toInt(), 0)

    init {
        // Taps on these five child views are passed to the adapter's child-click listener.
        addChildClickViewIds(R.id.tvUpdate, R.id.tvEdit, R.id.tvDelete, R.id.btnEndEarly, R.id.btnShare)
    }

    /**
     * Runs on every bind, including recycled holders, so each branch sets both visibility states
     * and the button text explicitly.
     */
    override fun convert(holder: BaseViewHolder, item: DiscountListEntity) {
        // 活动名称/活动时间
        holder.setText(R.id.activity_name, item.activityName)
            .setText(R.id.activity_time, item.activityTime)

        // 活动状态
        if (item.status == 1) {
            // Status 1 hides activity_less and shows activity_info; every other status, including
            // 2, does the reverse.
            holder.setGone(R.id.activity_less, true)
                .setGone(R.id.activity_info, false)
        } else {
            holder.setGone(R.id.activity_less, false)
                .setGone(R.id.activity_info, true)
        }

        if (item.status == 2) {
            // Only status 2 gets the 查看 label and see icon; every other status gets 编辑 with the
            // edit icon, placed in the left drawable slot.
            val createBtn = holder.getView<TextView>(R.id.activity_operate)
            createBtn.text = "查看"
            createBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                createBtn.context, R.mipmap.ui_iv_promotion_see), null, null, null)
        } else {
            val createBtn = holder.getView<TextView>(R.id.activity_operate)
            createBtn.text = "编辑"
            createBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                createBtn.context, R.mipmap.ui_iv_promotion_edit), null, null, null)
        }

        // 商品
        val discountProductRecyclerView = holder.getView<RecyclerView>(R.id.discount_product_recycler)
        // A new adapter on each bind means products from a previously bound activity are never
        // shown.
        val productAdapter = ProductPreviewAdapter()

        // 设置间隔
        if (discountProductRecyclerView.itemDecorationCount == 0) {
            // One decoration instance serves every row; the count check stops a recycled list from
            // stacking it again on each bind, which would widen the gaps.
            discountProductRecyclerView.addItemDecoration(spaceDecoration)
        }
        discountProductRecyclerView.layoutManager = LinearLayoutManager(discountProductRecyclerView.context,
            LinearLayoutManager.HORIZONTAL, false)
        discountProductRecyclerView.adapter = productAdapter
        // setList replaces the whole product list with this activity's products.
        productAdapter.setList(item.timeLimitedDiscountProductRespVOList)

        // 加载更多
        discountProductRecyclerView.clearOnScrollListeners()
        // Old listeners are cleared first, so after recycling only the current item's listener can
        // call onItemClick.
        discountProductRecyclerView.addOnScrollListener(DiscountScrollListener(productAdapter, this, item))
    }

    class DiscountScrollListener(private val productAdapter: ProductPreviewAdapter,
                                 private val adapter: DiscountListAdapter,
                                 private val entity: DiscountListEntity) : LoadMoreListener() {
        override fun onLoadMore() {
            // With fewer than ten products nothing is sent: seven products never call onItemClick,
            // while ten or more call it with entity.id.
            if (productAdapter.data.size >= 10) {
                adapter.onItemClick?.invoke(entity.id)
            }
        }
    }
}
