/*
 * Sends one photo: it compresses the photo, appends a local image message when the fragment is at
 * least STARTED, then uploads through the view model with a callback that moves to the next index.
 */
package com.mibevo.mall.ui.message

import androidx.lifecycle.Lifecycle
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.mall.App
import com.mibevo.mall.repository.entity.ChatMsg
import app.imageload.compressPhoto
import app.util.ImageUtils

/**
 * 发送图片的协程
 *
 * @receiver List<Photo>
 * @param index Int
 * @param fragment ConversationFragment
 */
suspend fun List<Photo>.sendImageCoroutine(index: Int, fragment: ConversationFragment) {
    val photo = this[index]

    App.instance.compressPhoto(photo)
    fragment.run {
        //在生命周期允许的情况下追加消息到集合中
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The thumbnail is a WebP scaled to the adapter's maxImageWidth, or an empty path when
            // compression returns null; both larger variants point at the original file.
            val imageMsg = ChatMsg.ImageMsg(
                true,
                createViewModel().vendorAvatar,
                createViewModel().vendorName,
                System.currentTimeMillis(),
                ImageUtils.compressToWebp(App.instance, photo.uri, messageAdapter.maxImageWidth, messageAdapter.maxImageWidth)?.absolutePath ?: "",//缩略图
                photo.width, photo.height,//真实尺寸
                "file://${photo.path}", photo.width, photo.height,//原图
                "file://${photo.path}", photo.width, photo.height
            )
            appendMessageTo(imageMsg)
        }
        //仅拼接日志文本，不输出
        "发送图片：${photo.path}*w=${photo.width}*h=${photo.height}"
        // Runs even when no message was appended, so a stopped screen still sends and keeps the
        // chain going.
        createViewModel().sendImageMessage(photo.path, SendNextPhotoCallback(index, this@sendImageCoroutine, fragment))
    }
}
