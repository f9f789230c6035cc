package com.mibevo.mall.ui.goods.editor

import androidx.core.net.toUri
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.mall.App
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import imageload.getVideoCover
import kotlinx.coroutines.CoroutineScope
import util.compressToWebp

class PhotoUploadCoroutine(
    private val photo: Photo,
    private val fragment: EditGoodsFragment
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val video = photo.uri.getVideoCover()
        // 压缩取得的文件
        val compressedFile = video?.run {
            App.instance.compressToWebp(
                uri = toUri(),
                mixOfWH = fragment.imageAdapter.imageSize(),
                ofMaxSize = fragment.imageAdapter.imageSize()
            )
        }
        val image = ImageUploadEntity(
            imgPath = photo.uri,
            localPath = compressedFile?.absolutePath,
            videoPath = video?.toUri(),
            name = photo.name,
            isVideo = true
        )
        // The loading dialog spans the whole resolve step.
        fragment.formViewModel.showLoadingDialog("正在上传")
        // The entity is added to the adapter only when resolveImage returns true.
        if (fragment.formViewModel.resolveImage(image = image))
            fragment.imageAdapter.add(image)
        fragment.formViewModel.hideLoading()
    }
}
