/*
 * Callback that takes a pixel margin and applies it as the bottom margin of the fragment's
 * llBottom view.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.ViewGroup

class BottomMarginUpdater(
    private val fragment: EditGoodsFragment,
) : (Int) -> Unit {

    private fun applyBottomMargin(margin: Int) {
        val lp = fragment.binding.llBottom.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = margin
        // Assigning the params back makes the view request layout, so the new margin takes effect.
        fragment.binding.llBottom.layoutParams = lp
    }

    override fun invoke(margin: Int) {
        applyBottomMargin(margin)
    }
}
