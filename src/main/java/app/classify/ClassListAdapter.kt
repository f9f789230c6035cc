package app.classify

import android.graphics.Typeface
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

/**
 * The layout id 0 is not used for inflation, because onCreateDefViewHolder builds the row view
 * directly; the list starts empty.
 */
class ClassListAdapter : ThrottledClickAdapter<ClassEntity, BaseViewHolder>(0, ArrayList()) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = TextView(context)
        // Full width with content height, so each row's height comes from its text lines and
        // padding.
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        val view = holder.itemView as TextView
        view.text = item.name
        view.setTextColor(ContextCompat.getColor(AppContextHolder.appContext(), R.color.label_text_normal))
        // A null children list and an empty one both count as a leaf.
        if (item.children.isNullOrEmpty()) {
            view.setLines(2)
            view.isSingleLine = false
            view.typeface = Typeface.DEFAULT
            view.textSize = 12f
            view.gravity = Gravity.NO_GRAVITY
            // Dip values are converted with the app's display metrics and truncated by toInt, so
            // 2.5dp becomes 5px at density 2.0 but 3px at density 1.5.
            view.setPaddingRelative(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, AppContextHolder.appContext().resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, AppContextHolder.appContext().resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, AppContextHolder.appContext().resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, AppContextHolder.appContext().resources.displayMetrics).toInt()
            )
        } else {
            view.isSingleLine = true
            view.typeface = Typeface.DEFAULT_BOLD
            view.textSize = 15f
            view.gravity = Gravity.CENTER_VERTICAL
            // A header with an empty name gets no vertical padding, so it collapses to a bare
            // single line instead of taking 25dp above and 20dp below.
            if (item.name.isEmpty()) {
                view.setPaddingRelative(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, AppContextHolder.appContext().resources.displayMetrics).toInt(),
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, AppContextHolder.appContext().resources.displayMetrics).toInt(),
                    0
                )
            } else {
                view.setPaddingRelative(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, AppContextHolder.appContext().resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, AppContextHolder.appContext().resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, AppContextHolder.appContext().resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, AppContextHolder.appContext().resources.displayMetrics).toInt()
                )
            }
        }
    }
}
