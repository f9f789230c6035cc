/*
 * Draws section headers for a grouped list from a title list that runs parallel to the adapter
 * positions. getItemOffsets reserves titleHeight above each item that starts a group. onDraw then
 * paints a background strip and the group name into that gap for each visible child. The setters
 * return the decoration for chaining, and changes to titles only show on the next layout and draw.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 分组标题：titles 与列表逐项对应，每组第一项上方留出 titleHeight 高的标题栏并写上组名；
 * setShowTitles(false) 时不留标题（如搜索结果）
 */
class BrandIndexBuilder : RecyclerView.ItemDecoration() {
    private var titleHeight = 0
    private var titles: List<String> = emptyList()
    private var showTitles = true
    private val backgroundPaint = Paint().apply { color = Color.parseColor("#F6F6F6") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#999999") }

    fun setTitleHeight(height: Int) = apply { titleHeight = height }

    fun setTitleTextSize(size: Int) = apply { textPaint.textSize = size.toFloat() }

    fun setTitles(titles: List<String>) = apply { this.titles = titles }

    fun setShowTitles(show: Boolean) = apply { showTitles = show }

    /**
     * Example: titles ["A","A","B"] make positions 0 and 2 group starts. NO_POSITION (-1),
     * positions past the end of titles, and any position while showTitles is false are never
     * starts.
     */
    private fun isGroupStart(position: Int): Boolean =
        showTitles && position in titles.indices && (position == 0 || titles[position] != titles[position - 1])

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (isGroupStart(position)) titleHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!isGroupStart(position)) continue
            // The strip fills the offset reserved above the child, from child.top - titleHeight
            // down to child.top.
            val bottom = child.top.toFloat()
            val top = bottom - titleHeight
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), bottom, backgroundPaint)
            // Centres the text vertically: ascent is negative, so subtracting the mean of descent
            // and ascent moves the baseline below the strip's middle.
            val baseline = top + titleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            // The text starts a third of the strip height in from the left padding, for example
            // 20px when titleHeight is 60.
            c.drawText(titles[position], parent.paddingLeft + titleHeight / 3f, baseline, textPaint)
        }
    }
}
