/*
 * Loads editor images with fit-width on; subclass and override load to change how they load.
 */
package com.mibevo.mall.widget.editor

import android.widget.ImageView
import app.imageload.loadImage

/**
 * [RichTextEditor] 的图片加载器：把图片地址（网络地址或本地 content:/file: 地址）加载到编辑器里的 ImageView
 */
open class ImageLoader {

    open fun load(imageView: ImageView, url: String?) {
        imageView.loadImage(url, isFitWidth = true)
    }
}
