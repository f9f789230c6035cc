/*
 * Forwards the whole picked list, even an empty one, to the optional callback. Only a null list
 * shows the failure toast, and cancelling does nothing.
 */
package app.share

import app.util.showShortToast
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.callback.SelectCallback

class PhotoSelectCallback(private val callback: ((ArrayList<Photo>) -> Unit)?) : SelectCallback() {

    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
        if (photos != null) {
            callback?.invoke(photos)
        } else {
            showShortToast("照片选择失败")
        }
    }

    override fun onCancel() {}
}
