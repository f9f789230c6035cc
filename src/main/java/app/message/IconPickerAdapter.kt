/*
 * Shows a grid of icon choices, where each item pairs a string with a drawable resource id. The
 * layout id is zero, so views are built in code, and convert then sizes every ImageView to a
 * seventh of the screen width, pads it by a quarter of that size and gives items with a non-empty
 * string the selected background.
 */
package app.message

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.setPadding
import app.config.AppContextHolder
import app.util.getScreenWidth
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

internal class IconPickerAdapter(data: MutableList<Pair<String, Int>>) :
    ThrottledClickAdapter<Pair<String, Int>, BaseViewHolder>(layoutResId = 0, data = data) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
        holder.itemView.layoutParams.let {
            it.width = itemSize
            it.height = itemSize
            // Reassigning the params makes the view apply the changed width and height.
            holder.itemView.layoutParams = it
        }
        // On a 1080 px wide screen, itemSize is 154 and the padding is 38 on each side.
        holder.itemView.setPadding(itemSize / 4)
        (holder.itemView as ImageView).setImageResource(item.second)
        if (item.first.isEmpty()) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.chart_conversation_icon_selected_bg)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val imageView = ImageView(context)
        // 12dp becomes 36 px at density 3. convert later replaces this padding.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context().resources.displayMetrics).toInt()
        imageView.setPadding(padding, padding, padding, padding)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(imageView)
    }

    // Seven icons per row across the screen width
    private val itemSize: Int = getScreenWidth() / 7

    /**
     * clickInterval stays 0, so the click interval is 0 ms.
     */
    override fun getClickIntervalMillis(): Long = clickInterval

    private var clickInterval = 0L
}
