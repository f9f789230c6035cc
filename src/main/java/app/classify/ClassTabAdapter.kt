/*
 * Renders the category tab column as 50dp-high centered TextViews and highlights the one row whose
 * adapter position equals selectedPosition. That row gets the checked text color, a colored
 * background, 16sp text and a leading indicator bar. Every other row gets the normal color, a
 * transparent background, 14sp text and no drawable. setSelectedPosition only stores the index, so
 * the caller must make the old and new rows rebind before they restyle.
 */
package app.classify

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ClassEntity

import app.config.AppContextHolder
import ui.adapter.base.ThrottledClickAdapter

class ClassTabAdapter : ThrottledClickAdapter<ClassEntity, BaseViewHolder>(0, ArrayList()) {

    /**
     * Starts at 0, so the first tab shows as selected before any call to setSelectedPosition.
     */
    private var selectedPosition = 0
    /**
     * One drawable instance is shared by whichever row is selected. setSize gives it a 4dp by 23dp
     * intrinsic size, which setCompoundDrawablesRelativeWithIntrinsicBounds uses as its bounds.
     */
    private val indicatorDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(-442296, -442296)).also {
        it.setSize(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, AppContextHolder.appContext().resources.displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23f, AppContextHolder.appContext().resources.displayMetrics).toInt()
        )
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val textView = TextView(context)
        textView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, AppContextHolder.appContext().resources.displayMetrics).toInt()
        )
        textView.gravity = Gravity.CENTER
        return BaseViewHolder(textView)
    }

    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        val view = holder.itemView as TextView
        view.text = item.name
        // The position is read at bind time. Both branches set the same properties, so a recycled
        // row never keeps the other state's look.
        if (holder.adapterPosition == selectedPosition) {
            view.setTextColor(ContextCompat.getColor(AppContextHolder.appContext(), R.color.label_text_checked))
            view.setBackgroundResource(R.color.color_refund_apply_enabled)
            view.typeface = Typeface.DEFAULT_BOLD
            view.textSize = 16f
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(indicatorDrawable, null, null, null)
        } else {
            view.setTextColor(ContextCompat.getColor(AppContextHolder.appContext(), R.color.label_text_normal))
            view.setBackgroundColor(Color.TRANSPARENT)
            view.typeface = Typeface.DEFAULT_BOLD
            view.textSize = 14f
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * The position is not bounds-checked; a value outside the list leaves no row highlighted.
     */
    public fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
