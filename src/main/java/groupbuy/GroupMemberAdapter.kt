/*
 * Renders the flattened group list from `GroupListViewModel` using two item types. Head rows show
 * how many members a group still lacks and a success or failure label. Content rows show a
 * member's avatar, nickname and join time together with how they joined. Every head except the one
 * at position 0 gets a top margin, which visually separates one group from the next. Every branch
 * sets both visibility and text because row views are recycled.
 */
package groupbuy

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GroupDataItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickProviderAdapter

class GroupMemberAdapter : ThrottledClickProviderAdapter<GroupDataItemEntity, BaseViewHolder>(arrayListOf()), LoadMoreModule {

    init {
        addItemType(GroupDataItemEntity.TYPE_GROUP_DATA_HEAD, R.layout.item_group_data_head)
        addItemType(GroupDataItemEntity.TYPE_GROUP_DATA_CONTENT, R.layout.item_group_data_content)
    }

    override fun convert(holder: BaseViewHolder, item: GroupDataItemEntity) {
        val itemView = holder.itemView
        // The margin is recomputed on every bind, so a recycled view never keeps a margin from its
        // previous item.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.topMargin = if (holder.adapterPosition != 0 && item is GroupDataItemEntity.DataItemHead) {
            // 10dp is converted to pixels, for example 30px on a screen with density 3.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.instance.resources.displayMetrics).toInt()
        } else {
            0
        }
        itemView.layoutParams = layoutParams
        when (item) {
            is GroupDataItemEntity.DataItemHead -> {
                val missTxt = holder.getView<TextView>(R.id.group_data_miss_count)
                // A `missCount` of zero or less hides the label.
                if (item.missCount > 0) {
                    missTxt.text = "差${item.missCount}人"
                    missTxt.visibility = View.VISIBLE
                } else {
                    missTxt.visibility = View.GONE
                }
                val missStatusView = holder.getView<TextView>(R.id.group_data_miss_status)
                // Status 1 shows "成功" and 2 shows "失败", each with its own text color. Any other
                // value hides the label.
                when (item.status) {
                    1 -> {
                        missStatusView.text = "成功"
                        missStatusView.visibility = View.VISIBLE
                        missStatusView.setTextColor(0xFF222222.toInt())
                    }
                    2 -> {
                        missStatusView.text = "失败"
                        missStatusView.visibility = View.VISIBLE
                        missStatusView.setTextColor(0xFFF94048.toInt())
                    }
                    else -> {
                        missStatusView.visibility = View.GONE
                    }
                }
            }
            is GroupDataItemEntity.DataItemContent -> {
                // A `joinType` of 1 appends "开团" directly after the join time, and any other value
                // appends "参团".
                holder.setImageUrl(R.id.group_data_member_img, item.avatarUrl, 50f, 50f)
                    .setText(R.id.group_data_member_nick, item.nickName)
                    .setText(R.id.group_data_member_time, "${item.joinTime}${if (item.joinType == 1) "开团" else "参团"}")
            }
        }
    }
}
