/*
 * Lays out class entries as four fixed-width checkable cells per row in a flexbox list, with the
 * checked look driven by each entry's checked flag. The cell size is fixed when the adapter is
 * created, and convert only updates text and checked state on reuse.
 */
package app.classify

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ClassEntity
import app.config.AppContextHolder
import app.util.getScreenWidth
import ui.adapter.base.ThrottledClickAdapter

class ClassAdapter : ThrottledClickAdapter<ClassEntity, BaseViewHolder>(0, ArrayList()) {

    /**
     * Screen width minus 12dp on each side and 45dp more, split four ways; at 1080px and density
     * 3.0 that is (1080 - 72 - 135) / 4 = 218px.
     */
    private val itemWidth = ((getScreenWidth()
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics) * 2
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, AppContextHolder.context.resources.displayMetrics)) / 4).toInt()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(CheckedTextView(context).apply {
            isClickable = false
            setBackgroundResource(R.drawable.app_selector_btn_flex_class)
            setTextColor(ContextCompat.getColorStateList(context, R.color.app_selector_btn_text_flex))
            gravity = Gravity.CENTER
            layoutParams = FlexboxLayoutManager.LayoutParams(
                itemWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, AppContextHolder.context.resources.displayMetrics).toInt()
            )
        })

    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        (holder.itemView as CheckedTextView).apply {
            text = item.name
            isChecked = item.checked
        }
    }

    /**
     * Defaults to 0 and is what getClickIntervalMillis hands to the base adapter.
     */
    var clickInterval = 0L

    override fun getClickIntervalMillis(): Long = clickInterval
}
