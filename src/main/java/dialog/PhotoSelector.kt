/*
 * Offers camera or gallery; the camera path inserts an empty media-store image, lets the camera
 * write into it, then reports it as a Photo or deletes it.
 */
package dialog

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.huantansheng.easyphotos.models.album.entity.Photo
import java.util.UUID
import share.pickImages

/**
 * 选择图片：弹出“拍照 / 从相册选择”，相册最多选 pickLimit 张，结果以 Photo 回调
 */
fun showPhotoSelector(
    fragment: Fragment,
    pickLimit: Int = 1,
    onSelector: (List<Photo>) -> Unit,
    onCapture: (Photo) -> Unit
) {
    val context = fragment.context ?: return
    AlertDialog.Builder(context)
        .setItems(arrayOf("拍照", "从相册选择")) { dialog, which ->
            dialog.dismiss()
            // Index 0 is "拍照"; any other index opens the gallery.
            if (which == 0) capturePhoto(fragment, onCapture) else pickPhotos(fragment, pickLimit, onSelector)
        }
        .show()
}

private fun pickPhotos(fragment: Fragment, pickLimit: Int, onSelector: (List<Photo>) -> Unit) {
    fragment.pickImages(pickLimit) { onSelector(it) }
}

private fun capturePhoto(fragment: Fragment, onCapture: (Photo) -> Unit) {
    val activity = fragment.activity ?: return
    val name = "IMG_" + System.currentTimeMillis() + ".png"
    val values = android.content.ContentValues().apply {
        put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/png")
    }
    // If the media store refuses the insert, nothing happens and no callback runs.
    val uri = activity.contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        ?: return
    // A random key gives each capture its own registry entry, so repeated captures don't collide.
    val key = "photo_capture_" + UUID.randomUUID()
    // lateinit lets the result callback unregister the very launcher it belongs to.
    lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Uri>
    launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.TakePicture()) { saved ->
        launcher.unregister()
        // When the camera reports no save, the empty entry is deleted so no blank image is left
        // behind.
        if (saved) onCapture(Photo(name, uri, uri.toString(), 0, 0, 0L))
        else activity.contentResolver.delete(uri, null, null)
    }
    launcher.launch(uri)
}
