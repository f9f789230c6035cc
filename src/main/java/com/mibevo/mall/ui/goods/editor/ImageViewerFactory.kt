package com.mibevo.mall.ui.goods.editor

import imageviewer.ImageViewer
import imageviewer.kdImageViewer

object ImageViewerFactory : () -> ImageViewer {
    /**
     * Each call returns what kdImageViewer yields when given ImageViewerConfigurer.
     */
    override fun invoke(): ImageViewer = kdImageViewer(ImageViewerConfigurer)
}
