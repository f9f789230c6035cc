/*
 * Handles a video pick. If the first result is too large, it asks the user to choose again and
 * reopens the picker with the same callback, fragment and flag. Otherwise it forwards the list,
 * with a toast only when the list is null.
 */
package app.share

import androidx.fragment.app.Fragment
import app.util.showShortToast
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.callback.SelectCallback

class VideoSelectCallback(
    private val callback: ((ArrayList<Photo>) -> Unit)?,
    private val fragment: Fragment,
    private val withOriginal: Boolean
) : SelectCallback() {
    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
        val video = photos?.firstOrNull()
        // The limit is 31,457,280 bytes, and only the first item is checked. An oversized pick
        // never reaches the callback.
        if (video != null && video.size > 30 * 1024 * 1024) {
            createContentConfirmDialog(content = "视频需小于30M，确定重新选择视频？", onConfirm = { _, dialog ->
                dialog.dismiss()
                openVideoPicker(fragment, withOriginal, callback)
            }).show(fragment.childFragmentManager)
        } else if (photos != null) {
            callback?.invoke(photos)
        } else {
            showShortToast("视频选择失败")
        }
    }

    override fun onCancel() {}
}
