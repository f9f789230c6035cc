package com.mibevo.mall.ui.message

import com.mibevo.mall.App
import app.imageload.ImageScale
import app.imageload.RetryOverlayView
import imageviewer.ImageViewer

object ImageViewerConfigurer : (ImageViewer) -> Unit {

    /**
     * Uses the application instance as the context for the loader and the error view.
     */
    override fun invoke(iv: ImageViewer) {
        iv.appImageLoader(App.instance)
        iv.scaleRule(ImageScale.FIT_WIDTH)
        iv.errorView(RetryOverlayView(App.instance))
    }
}
