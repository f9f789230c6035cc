/*
 * Adapts the library's SelectCallback to two abstract methods. A result goes to onPickPhoto with
 * the same list and original flag. A cancel goes to onPickFail.
 */
package photopicker

import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo

/**
 * 选图结果回调：选中的图片交给 onPickPhoto，取消交给 onPickFail
 */
abstract class PhotoPickCallback : SelectCallback() {

    abstract fun onPickPhoto(photoList: ArrayList<Photo>, isOriginal: Boolean)

    abstract fun onPickFail()

    override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) = onPickPhoto(photos, isOriginal)

    override fun onCancel() = onPickFail()
}
