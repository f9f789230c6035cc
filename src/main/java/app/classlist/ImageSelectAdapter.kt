/*
 * Shows a grid of images the user can tick on and off, three per row, with each cell a square
 * sized from the screen width. Tapping a cell flips that entry's checked flag, redraws only that
 * cell and then runs the optional selection callback.
 */
package app.classlist

import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.util.getScreenWidth
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

class ImageSelectAdapter(
    data: List<ImageSelectAdapter.ImageEntity2>,
) : ThrottledClickAdapter<ImageSelectAdapter.ImageEntity2, BaseViewHolder>(R.layout.item_image_select, data.toMutableList()) {
    private var clickInterval: Long = 0
    fun setOnSelectionChanged(function: (() -> Unit)?) {
        onSelectionChanged = function
    }

    /**
     * Runs after every toggle, once the row has been redrawn. When it is null, taps only update
     * the entries.
     */
    private var onSelectionChanged: (() -> Unit)? = null

    /**
     * The cell side in pixels is the screen width minus twice 38dp and once 36dp, split three
     * ways. On a 1080px screen at density 3 that is (1080 - 228 - 108) / 3 = 248.
     */
    val itemSize = ((getScreenWidth() - 2 * TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        38F,
        AppContextHolder.context.resources.displayMetrics
    ) - TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        36F,
        AppContextHolder.context.resources.displayMetrics
    )) / 3).toInt()

    override fun convert(holder: BaseViewHolder, item: ImageEntity2) {
        holder.setImageUrl(
            R.id.iv, item.url,
            itemSize.toFloat(), itemSize.toFloat(), R.drawable.img_placeholder
        ).setImageResource(R.id.checkbox, if (item.checked) R.drawable.icon_select_on else R.drawable.icon_select)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Every created cell is forced to the square size so that three columns fill the row.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
        return holder
    }

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // The entry is changed in place, so the selection lives in the entity objects. The
            // adapter copies the list it receives, but not the entries in it.
            item.checked = !item.checked
            notifyItemChanged(position)
            onSelectionChanged?.invoke()
        }
    }

    override fun getClickIntervalMillis(): Long {
        // clickInterval is never reassigned in this class, so the interval is always 0.
        return clickInterval
    }

    class ImageEntity2(
        val url: String,
        var checked: Boolean
    ) {

        /**
         * Two entries are equal only when both url and checked match, and hashCode combines the
         * same two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageEntity2) return false

            if (url != other.url) return false
            if (checked != other.checked) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + if (checked) 1 else 0
            return result
        }

        override fun toString(): String {
            return "ImageEntity(url=$url, checked=$checked)"
        }
    }
}
