/*
 * Binds a flat list of goods groups into selectable rows. An entry with an empty parentId is drawn
 * as a parent with an expand arrow, and any other entry is drawn as a child showing its goods
 * count. Each row's check state comes from the entity, and the first row hides its group controls.
 */
package app.goods3

import android.widget.CheckedTextView
import android.widget.ImageView
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 商品分组列表Adapter
 */
class GoodsGroupAdapter2 : ThrottledClickAdapter<GoodsGroupEntity, BaseViewHolder>(
    R.layout.item_goods_group_select_layout,
    mutableListOf()
) {
    /**
     * The JvmName moves this property's getter off getClickIntervalMillis, whose JVM signature
     * would clash with the override below; the default 0 is what that override returns until set.
     */
    @get:JvmName("clickIntervalMillisValue")
    var clickIntervalMillis: Long = 0

    init {
        addChildClickViewIds(R.id.expandImg)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsGroupEntity) {
        if (item.parentId.isEmpty()) {
            //父分组
            holder.setText(R.id.groupName, item.name)
                .setGone(R.id.expandImg, false)
            (holder.getView<ImageView>(R.id.expandImg)).rotation =
                if (item.expand) .0f else -90.0f
        } else {
            //子分组
            holder.setText(R.id.groupName, "${item.name}（${item.goodsCount}）")
                .setGone(R.id.expandImg, true)
        }
        (holder.getView<CheckedTextView>(R.id.checkName))
            .isChecked = item.checked
        // The position comes from the holder, so only the row at adapter position 0 gets the
        // first-row layout.
        setupFirstItemViews(holder, holder.bindingAdapterPosition)
    }

    /**
     * At position 0 myGroup and editGroup are hidden; other rows show them again. checkName is shown on every row.
     */
    fun setupFirstItemViews(viewHolder: BaseViewHolder, position: Int) {
        val first = position == 0
        viewHolder.setGone(R.id.myGroup, first)
            .setGone(R.id.checkName, false)
            .setGone(R.id.editGroup, first)
    }

    override fun getClickIntervalMillis(): Long {
        return clickIntervalMillis
    }
}
