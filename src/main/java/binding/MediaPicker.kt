/*
 * Picks images or a video for a fragment. With hasMedia false only the image picker can open, with
 * no image slots only the video picker opens, and otherwise a two-item dialog asks. Exactly one
 * photo goes to onPickOne, and any other count goes to onPickMulti.
 */
package binding

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.huantansheng.easyphotos.models.album.entity.Photo
import share.pickImages
import java.util.UUID

/**
 * 选择图片或视频：hasMedia 为 true 时先问选图片还是视频；图片最多 maxImages 张，
 * 选一张回调 onPickOne、多张回调 onPickMulti，视频回调 onPickVideo；取消不回调
 */
fun pickMedia(
    context: Fragment,
    hasMedia: Boolean,
    maxImages: Int,
    onPickOne: (List<Photo>) -> Unit,
    onPickMulti: (List<Photo>) -> Unit,
    onPickVideo: (Photo) -> Unit
) {
    val pickImages = {
        context.pickImages(maxImages) { photos ->
            if (photos.size == 1) onPickOne(photos) else onPickMulti(photos)
        }
    }
    // Returns before anything opens when the fragment has no activity, which the dialog needs.
    val activity = context.activity ?: return
    // With no room for pictures only a video can be picked.
    if (!hasMedia) {
        // With hasMedia false and maxImages 0, nothing opens.
        if (maxImages > 0) pickImages()
        return
    }
    if (maxImages <= 0) {
        pickVideo(context, onPickVideo)
        return
    }
    AlertDialog.Builder(activity)
        .setItems(arrayOf("图片", "视频")) { dialog, which ->
            dialog.dismiss()
            if (which == 0) pickImages() else pickVideo(context, onPickVideo)
        }
        .show()
}

private fun pickVideo(fragment: Fragment, onPickVideo: (Photo) -> Unit) {
    val registry = fragment.activity?.activityResultRegistry ?: return
    lateinit var launcher: ActivityResultLauncher<String>
    // A random key keeps each registration distinct. The callback unregisters first, so each
    // launcher serves a single result, including a cancel.
    launcher = registry.register("pick_video_" + UUID.randomUUID(), ActivityResultContracts.GetContent()) { uri: Uri? ->
        launcher.unregister()
        // A cancelled picker gives a null uri, and onPickVideo is then not called.
        if (uri != null) onPickVideo(Photo(uri.lastPathSegment ?: "", uri, uri.toString(), 0, 0, 0L))
    }
    launcher.launch("video/*")
}
