/*
 * Draws section headers above RecyclerView rows. For each adapter position that the provider gives
 * a title for, getItemOffsets reserves headerHeight pixels above the row, and onDraw paints a
 * light strip with the title in that gap. The three setters return the decoration itself, so they
 * can be chained before it is added to the list.
 */
package l7

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 分组标题：headerProvider(位置) 返回标题时，在该行上方留出 headerHeight 并画出标题
 */
class RecordItemDecoration : RecyclerView.ItemDecoration() {
    private var headerHeight = 0
    private var headerPadding = 0
    /**
     * The default provider returns null for every position, so nothing is reserved or drawn until
     * one is set.
     */
    private var headerProvider: (Int) -> String? = { null }
    private val background = Paint().apply { color = Color.parseColor("#FFF5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF666666")
        textSize = 36f
    }

    fun setHeaderHeight(height: Int) = apply { headerHeight = height }

    fun setHeaderPadding(padding: Int) = apply { headerPadding = padding }

    fun setHeaderProvider(provider: (Int) -> String?) = apply { headerProvider = provider }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION is skipped so that the provider is only asked about real adapter positions.
        if (position != RecyclerView.NO_POSITION && headerProvider(position) != null) outRect.top = headerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val title = headerProvider(position) ?: continue
            val bottom = child.top.toFloat()
            // The strip spans from headerHeight above the child's top down to that top, inside the
            // parent's horizontal padding.
            val top = bottom - headerHeight
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), bottom, background)
            // The text baseline sits at bottom minus half of the height left over after the text
            // size. For example, headerHeight 100 and textSize 36 give bottom − 32.
            c.drawText(title, (parent.paddingLeft + headerPadding).toFloat(), bottom - (headerHeight - textPaint.textSize) / 2, textPaint)
        }
    }
}
