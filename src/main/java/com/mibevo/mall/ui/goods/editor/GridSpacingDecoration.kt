package com.mibevo.mall.ui.goods.editor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.AppContextHolder

/**
 * Spacing under each tile of the image grid (8dp), so rows don't touch.
 */
class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    private val spacing = (8 * AppContextHolder.app.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, spacing)
    }
}
