/*
 * Holds one picked or uploaded media item and chooses what to display: a non-empty local URI or
 * path wins, otherwise the remote image URL goes through a URL builder.
 */
package com.mibevo.mall.ui.adapter

import android.net.Uri
import app.imageload.buildQualityUrl as buildDefaultUrl
import app.imageload.buildFitWidthUrl

data class ImageUploadEntity(
    var imageHttpUrl: String? = null,
    var videoHttpUrl: String? = null,
    val thumbLocalPath: String? = null,
    val imageLocalUri: Uri? = null,
    val videoLocalUri: Uri? = null,
    var isVideo: Boolean = false,
    val isAddSymbol: Boolean = false,
    var imageName: String = ""
) {
    enum class STATUS {
        WAITING,
        SUCCESS,
        FAILED
    }

    fun getDisplayImageUrl(): String? {
        if (isVideo) return null
        // Videos get null here, and an empty local URI string falls back to the remote URL.
        return imageLocalUri?.toString()?.takeIf { it.isNotEmpty() } ?: buildDefaultUrl(imageHttpUrl)
    }

    fun getDisplayThumbUrl(sizePx: Float): String? {
        return thumbLocalPath?.takeIf { it.isNotEmpty() } ?: buildFitWidthUrl(imageHttpUrl, sizePx, sizePx)
    }
}
