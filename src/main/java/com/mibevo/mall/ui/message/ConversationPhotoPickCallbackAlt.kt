/*
 * Same behaviour as ConversationPhotoPickCallback: a successful pick starts sending from the first
 * photo through sendPhotosOf, and a failed pick is dropped silently.
 */
package com.mibevo.mall.ui.message

import com.huantansheng.easyphotos.models.album.entity.Photo
import photopicker.PhotoPickCallback

/**
 * 选择图片回调，选中后从第一张开始发送
 *
 * @param fragment ConversationFragment
 */
class ConversationPhotoPickCallbackAlt(private val fragment: ConversationFragment) : PhotoPickCallback() {

    override fun onPickFail() {}

    override fun onPickPhoto(photoList: ArrayList<Photo>, isOriginal: Boolean) = fragment.run { sendPhotosOf(0, photoList) }
}
