/*
 * Suspending job that turns a picked video into an upload entry. It takes a cover frame from the
 * video and compresses that frame to WebP, sized to the image grid's square item size. It then
 * resolves the entry through the form view model while a loading dialog shows. The entry is added
 * to the image adapter only when resolveImage returns true.
 */
package com.mibevo.mall.ui.goods.editor

import androidx.core.net.toUri
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.mall.App
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import app.imageload.getVideoCover
import kotlinx.coroutines.CoroutineScope
import app.util.ImageUtils

class PhotoUploadCoroutine(
    private val photo: Photo,
    private val fragment: EditGoodsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val video = getVideoCover(photo.uri)
        // 压缩取得的文件
        val compressedFile = video?.run {
            ImageUtils.compressToWebp(
                context = App.instance,
                uri = toUri(),
                width = fragment.imageAdapter.itemSize,
                height = fragment.imageAdapter.itemSize
            )
        }
        val image = ImageUploadEntity(
            // The cover frame is uploaded as the picture, the picked file as the video.
            imageLocalUri = video?.toUri(),
            thumbLocalPath = compressedFile?.absolutePath,
            videoLocalUri = photo.uri,
            imageName = photo.name ?: "",
            isVideo = true
        )
        fragment.formViewModel.showLoadingDialog("正在上传")
        if (fragment.formViewModel.resolveImage(entity = image))
            fragment.imageAdapter.addItem(image)
        // The loading dialog is hidden after resolveImage returns, whether or not the entry was
        // added.
        fragment.formViewModel.hideLoading()
    }
}
