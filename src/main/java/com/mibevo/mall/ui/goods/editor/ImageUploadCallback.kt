package com.mibevo.mall.ui.goods.editor

import com.mibevo.mall.ui.adapter.ImageUploadEntity

/**
 * Image-upload callback object; invoking it forwards the entity to onImageUploaded, which takes no
 * action.
 */
object ImageUploadCallback : (ImageUploadEntity) -> Unit {
    override fun invoke(img: ImageUploadEntity) = onImageUploaded(img)

    fun onImageUploaded(img: ImageUploadEntity) {
    }
}
