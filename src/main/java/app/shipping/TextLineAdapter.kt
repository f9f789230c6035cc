/*
 * Shows each CharSequence as one line of label-coloured 14sp text in a TextView created in code,
 * which is why the adapter passes layout id 0.
 */
package app.shipping

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

class TextLineAdapter(
    val billingType: String,
    data: MutableList<CharSequence>
) : ThrottledClickAdapter<CharSequence, BaseViewHolder>(0, data) {

    /**
     * Overriding view holder creation is what lets the zero layout id work, since every row is a
     * bare TextView with nothing inflated.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(TextView(context).apply {
            textSize = 14f
            setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.colorLabel))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
        })
    }

    override fun convert(holder: BaseViewHolder, item: CharSequence) {
        holder.itemView.apply {
            // 12dp is converted to pixels on each bind to give equal top and bottom padding, for
            // example 36px at a density of 3.
            val vertical = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                AppContextHolder.getContext().resources.displayMetrics
            ).toInt()
            setPaddingRelative(0, vertical, 0, vertical)
        }.apply {
            (this as TextView).text = item
        }
    }

}
