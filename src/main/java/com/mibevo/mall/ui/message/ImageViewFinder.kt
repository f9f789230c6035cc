/*
 * Maps a list position to the held view cast to ImageView, but only at the fragment's current
 * imageIndex; every other position yields null.
 */
package com.mibevo.mall.ui.message

import android.view.View
import android.widget.ImageView

private class ImageViewFinder(
    private val fragment: ConversationFragment,
    private val view: View
) : ((Int) -> ImageView?) {

    override fun invoke(position: Int): ImageView? {
        return when (position == fragment.imageIndex) {
            true -> view as ImageView
            else -> null
        }
    }
}
