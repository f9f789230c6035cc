/*
 * Binds each SelectAreaEntity to one row of a flat list that shows an area tree. The check state
 * comes from isAllSelected, and the row is indented by its level. An arrow icon appears only on
 * entries with children and turns with isExpanded. Taps on that arrow are reported as child
 * clicks, which are throttled by clickInterval.
 */
package app.shipping

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

class AreaSelectAdapter : ThrottledClickAdapter<SelectAreaEntity, BaseViewHolder>(
    R.layout.item_select_shipping_template_areas,
    mutableListOf()) {

    var clickInterval = 0L

    init {
        addChildClickViewIds(R.id.imageContent)
    }

    /**
     * The throttle interval is taken from clickInterval, so it is 0 until clickInterval is set.
     */
    override fun getClickIntervalMillis() = clickInterval

    /**
     * The indent for each level is 34dp, converted to pixels once through the application display
     * metrics.
     */
    private val iconSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        34f,
        AppContextHolder.app().resources.displayMetrics)

    override fun convert(holder: BaseViewHolder, item: SelectAreaEntity) {
        val tvAreaName = holder.getView<CheckedTextView>(R.id.textAreaName)
        tvAreaName.text = item.name
        tvAreaName.isChecked = item.isAllSelected()

        val marginLayoutParams = tvAreaName.layoutParams as ViewGroup.MarginLayoutParams
        // The indent is 34dp per level plus a fixed 12dp, so level 2 gives 80dp in pixels. It is
        // written on every bind, so a reused row never keeps the margin of its earlier item.
        marginLayoutParams.marginStart =
            (iconSizePx * item.level + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                12f,
                AppContextHolder.app().resources.displayMetrics)).toInt()
        tvAreaName.layoutParams = marginLayoutParams

        holder.setVisible(R.id.imageContent, item.children.isNotEmpty())

        val imageView = holder.getView<ImageView>(R.id.imageContent)
        imageView.rotation = if (item.isExpanded) 270f else 90f
    }

}
