/*
 * Chains sends: each result, success or failure, starts the next photo.
 */
package com.mibevo.mall.ui.message

import com.huantansheng.easyphotos.models.album.entity.Photo

class SendNextPhotoCallback(
    private val index: Int,
    private val photos: List<Photo>,
    private val fragment: ConversationFragment
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        //在图片列表之内，则继续发送下一张照片
        if (index + 1 < photos.size) {
            fragment.run { sendPhotosOf(index + 1, photos) }
        }
    }
}
