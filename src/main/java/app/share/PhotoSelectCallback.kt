package app.share

import app.util.showShortToast
import com.huantansheng.easyphotos.models.album.entity.Photo
import x2.a_2

class PhotoSelectCallback(private val callback: ((ArrayList<Photo>) -> Unit)?) : a_2() {

    /**
     * A non-null but empty list still reaches the callback. Only null shows the failure toast.
     */
    override fun b(photos: ArrayList<Photo>?, isOriginal: Boolean) {
        if (photos != null) {
            callback?.invoke(photos)
        } else {
            showShortToast("照片选择失败")
        }
    }

    override fun a() {}
}
