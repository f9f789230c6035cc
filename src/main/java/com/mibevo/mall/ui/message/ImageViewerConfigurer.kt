/*
 * Stateless configurer applied to an ImageViewer: it sets the application context, fit-to-width
 * scaling, and a retry overlay as the placeholder view.
 */
package com.mibevo.mall.ui.message

import com.mibevo.mall.App
import app.imageload.ImageScale
import app.imageload.RetryOverlayView
import imageviewer.ImageViewer

object ImageViewerConfigurer : (ImageViewer) -> Unit {

    override fun invoke(iv: ImageViewer) {
        iv.setContext(App.instance)
        iv.setImageScale(ImageScale.FIT_WIDTH)
        iv.setPlaceholderView(RetryOverlayView(App.instance))
    }
}
