/*
 * Shows a loading state on the scroll view, then reruns the fragment's initLifecycle.
 */
package com.mibevo.mall.ui.goods.editor

import app.util.LoadingViews

class ScrollToTopAction(
    private val fragment: EditGoodsFragment,
) : () -> Unit {

    override fun invoke() {
        LoadingViews.showLoading(fragment.binding.scrollView, -1)
        fragment.initLifecycle()
    }
}
