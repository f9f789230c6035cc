/*
 * Handles a capture result by passing only the first photo to the optional callback. A null or
 * empty result shows a failure toast, and cancelling does nothing.
 */
package app.share

import app.util.showShortToast
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.callback.SelectCallback

class PhotoCaptureCallback(private val callback: ((Photo) -> Unit)?) : SelectCallback() {
    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
        val photo = photos?.firstOrNull()
        if (photo != null) {
            callback?.invoke(photo)
        } else {
            showShortToast("照片拍摄失败")
        }
    }

    override fun onCancel() {}
}
