/*
 * Shows each brand as one full-width text row built in code rather than inflated, so the layout id
 * passed to the base adapter is 0. onCreateDefViewHolder makes the row view once per holder, and
 * convert only swaps in the brand name when a row is reused.
 */
package app.classify

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BrandListEntity.BrandEntity
import app.config.AppContextHolder
import ui.adapter.base.ThrottledClickAdapter

class BrandAdapter : ThrottledClickAdapter<BrandEntity, BaseViewHolder>(0, ArrayList()) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(TextView(context).apply {
            // Row height is 56dp turned into pixels with the app context's display metrics; at
            // density 3.0 that is 168px.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, AppContextHolder.context.resources.displayMetrics).toInt()
            )
            gravity = Gravity.CENTER_VERTICAL
            textSize = 16f
            setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.app_color_theme_1))
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt()
            setPaddingRelative(padding, 0, padding, 0)
        })

    override fun convert(holder: BaseViewHolder, item: BrandEntity) {
        (holder.itemView as TextView).text = item.name
    }
}
