/*
 * Binds each full-reduction activity row. Text, visibility and colors follow the item's status,
 * and a horizontal nested list shows the item's spuImageList through a new CouponAdapter. Child
 * clicks on the share, data, delete and early-end views are registered once at construction, and a
 * per-row scroll listener reports load-more for that row through onActivityClick.
 */
package app.promotion

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ReductionListEntity
import decoration.SpaceItemDecoration
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

/**
 * 满减活动列表适配器
 */
class ReductionAdapter : ThrottledClickAdapter<ReductionListEntity, BaseViewHolder>(R.layout.reduction_list_item2, ArrayList()),
    LoadMoreModule {

    /**
     * One decoration instance is shared by every row. The 10dp value is converted to pixels once,
     * from the application's display metrics, when the adapter is built.
     */
    private val spacingDecoration = SpaceItemDecoration(
        0,
        0,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            AppContextHolder.getContext().resources.displayMetrics
        ).toInt(),
        0
    )

    init {
        addChildClickViewIds(R.id.iv_share, R.id.tv_data, R.id.tv_delete, R.id.tv_end_early)
    }

    /**
     * Receives the row's activity id when that row's nested list asks for more after it already
     * holds 10 or more items; see ScrollLoadMoreListener.
     */
    var onActivityClick: ((id: String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ReductionListEntity) {
        // Status 1 hides editLayout and shows stopBtn, and any other status does the reverse. The
        // type label is hidden when its text is empty.
        holder.setText(R.id.title, item.activityName)
            .setText(R.id.date, item.activityTime)
            .setGone(R.id.typeName, item.fullReductionActivityTypeStr.isEmpty())
            .setText(R.id.typeName, item.fullReductionActivityTypeStr)
            .setText(
                R.id.tagName,
                if (item.productFlag == "0") "全店自营商品" else "部分自营商品"
            )
            .setGone(R.id.editLayout, item.status == 1)
            .setGone(R.id.stopBtn, item.status != 1)

        // Rows are recycled, so both branches set the colors, label and icon explicitly. Status 2
        // gets auxiliary text colors and the ic_seeall icon, and every other status gets primary
        // colors and the edit icon.
        when (item.status) {
            2 -> {
                holder.setTextColorRes(R.id.title, R.color.text_auxiliary)
                    .setTextColorRes(R.id.tagName, R.color.text_auxiliary)

                val editBtn = holder.getView<TextView>(R.id.editLabel)
                editBtn.text = "查看"
                editBtn.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(editBtn.context, R.drawable.ic_seeall),
                    null,
                    null,
                    null
                )
            }
            else -> {
                holder.setTextColorRes(R.id.title, R.color.text_primary)
                    .setTextColorRes(R.id.tagName, R.color.text_primary)

                val editBtn = holder.getView<TextView>(R.id.editLabel)
                editBtn.text = "编辑"
                editBtn.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(editBtn.context, R.drawable.ic_edit_black),
                    null,
                    null,
                    null
                )
            }
        }

        val dataList = holder.getView<RecyclerView>(R.id.recyclerView).apply {
            // Without this check, a recycled row would add one more spacing decoration on every
            // bind.
            if (itemDecorationCount == 0) {
                addItemDecoration(spacingDecoration)
            }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        CouponAdapter().apply {
            dataList.adapter = this
            setNewData(item.spuImageList.toMutableList())

            // Clearing first drops the listener left by the previous item bound to this view, so
            // scrolling reports only the current entity's id.
            dataList.clearOnScrollListeners()
            dataList.addOnScrollListener(ScrollLoadMoreListener(this, this@ReductionAdapter, item))
        }
    }
}
