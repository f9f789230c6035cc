/*
 * Shows a list of TitleContentItem as two kinds of rows, both built in code rather than inflated.
 * Type 1 is a bold header TextView on a tinted background. Type 2 is a FrameLayout with the title
 * at the start, the content aligned to the end and a thin divider along the bottom.
 * onCreateDefViewHolder builds these views, and convert fills them by reading holder.itemViewType
 * and, for type 2, each child's index. The adapter context is used to create the views, while
 * colors and dp conversions go through AppContextHolder.context.
 */
package app.rights

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickProviderAdapter

class RightsCardAdapter :
    ThrottledClickProviderAdapter<TitleContentItem, BaseViewHolder>(mutableListOf()) {
    init {
        // Type 1 matches TitleContentItem with plainText true, and type 2 matches all others. The
        // negative second arguments are never inflated here, because onCreateDefViewHolder builds
        // a view for every viewType.
        this.addItemType(1, -1)
        this.addItemType(2, -2)
    }

    override fun convert(holder: BaseViewHolder, item: TitleContentItem) {
        // A view type other than 1 or 2 leaves the holder unchanged.
        when (holder.itemViewType) {
            1 -> {
                (holder.itemView as? TextView)?.text = item.title
            }

            2 -> {
                // The is check guards the cast, so an unexpected view type for viewType 2 is
                // skipped instead of throwing.
                if (holder.itemView is FrameLayout) {
                    val layout = holder.itemView as FrameLayout
                    // Child indices follow the addView order in onCreateDefViewHolder: 0 title, 1 content, 2 divider.
                    // Reordering those addView calls breaks this mapping.
                    layout.children.forEachIndexed { index, view ->
                        if (index == 0) {
                            (view as? TextView)?.text = item.title
                        }
                        if (index == 1) {
                            (view as? TextView)?.text = item.content
                        }
                        if (index == 2) {
                            // The divider is hidden only when getItemOrNull's result has itemType 1; a null
                            // result leaves it visible. Both branches set visibility because
                            // holders are reused.
                            val next = getItemOrNull(holder.adapterPosition)

                            if (next?.itemType == 1) {
                                view.visibility = View.GONE
                            } else {
                                view.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only viewType 1 gets the header TextView, and every other value falls through to the row
        // layout.
        return if (viewType == 1) {
            val textView = TextView(context)
            textView.textSize = 16f
            textView.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.text_color_1))
            textView.setBackgroundResource(R.color.c_fff3dc)
            // setPadding takes left, top, right and bottom: 12dp left, 17dp top and bottom, none
            // on the right. At density 3.0, 17dp becomes 51px.
            textView.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    17f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    17f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
            textView.typeface = Typeface.DEFAULT_BOLD
            // Matching the parent width lets the background color span the whole row.
            textView.layoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            BaseViewHolder(textView)
        } else {
            // The row has only horizontal padding. Its vertical spacing comes from the 17dp top
            // and bottom padding on each TextView.
            val layout = FrameLayout(context)
            layout.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0
            )

            // The title is the first child added, which convert reads as index 0.
            val leftTv = TextView(layout.context).apply {
                textSize = 16f
                setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.text_color_1))
                setPadding(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        17f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        17f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            }
            layout.addView(leftTv)

            // The content is child 1. Gravity END right-aligns its text lines within its own
            // bounds.
            val rightTv = TextView(layout.context).apply {
                gravity = Gravity.END
                textSize = 16f
                setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.text_color_1))
                setPadding(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        17f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        17f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            }
            // The 120dp start margin keeps the wrap_content content at least that far from the
            // padded start. Layout gravity END pins it to the end edge.
            layout.addView(rightTv, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    120f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
                gravity = Gravity.END
            })

            val lineView = View(layout.context).apply {
                setBackgroundResource(R.color.line_color)
            }
            // The divider is child 2 and is pinned to the bottom. toInt truncates its 0.5dp
            // height, so at density 3.0 it becomes 1.5 and then 1px.
            layout.addView(
                lineView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0.5f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                ).apply {
                    gravity = Gravity.BOTTOM
                })

            // Every row spans the full RecyclerView width and wraps to the height of its tallest
            // child.
            layout.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            BaseViewHolder(layout)
        }
    }
}
