package com.mibevo.mall.ui.goods.editor

import app.imageload.ImageScale
import app.imageload.RetryPlaceholderView
import com.mibevo.mall.App
import imageviewer.ImageViewer

/**
 * Configures an ImageViewer handed to it. It sets the App.instance context, fit-width scaling and
 * a retry placeholder view built from App.instance.
 */
object ImageViewerConfigurer : (ImageViewer) -> Unit {
    override fun invoke(viewer: ImageViewer) = viewer.configure()

    private fun ImageViewer.configure() {
        setContext(App.instance)
        setImageScale(ImageScale.FIT_WIDTH)
        setPlaceholderView(RetryPlaceholderView(App.instance))
    }
}
