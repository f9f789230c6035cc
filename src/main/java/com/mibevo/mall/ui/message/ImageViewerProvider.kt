/*
 * Builds an ImageViewer through kdImageViewer on each call, passing ImageViewerConfigurer.
 */
package com.mibevo.mall.ui.message

import imageviewer.ImageViewer
import imageviewer.kdImageViewer

object ImageViewerProvider : () -> ImageViewer {

    override fun invoke(): ImageViewer = kdImageViewer(ImageViewerConfigurer)
}
