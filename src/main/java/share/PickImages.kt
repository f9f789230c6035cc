/*
 * Lets a fragment pick several images with the system content picker and turns each chosen Uri
 * into a Photo. The name and byte size come from the content resolver. The launcher is registered
 * per call under a random key and unregisters itself when its result arrives. With no activity
 * attached, nothing happens.
 */
package share

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.huantansheng.easyphotos.models.album.entity.Photo
import java.util.UUID

/**
 * 从相册选择图片，最多 maxCount 张；选中后以 Photo 列表回调，取消不回调
 */
fun Fragment.pickImages(maxCount: Int, onResult: (ArrayList<Photo>) -> Unit) {
    val registry = activity?.activityResultRegistry ?: return
    // lateinit lets the result callback refer to the launcher it belongs to, so the callback can
    // unregister it.
    lateinit var launcher: ActivityResultLauncher<String>
    launcher = registry.register("pick_images_" + UUID.randomUUID(), ActivityResultContracts.GetMultipleContents()) { uris ->
        launcher.unregister()
        // Picks beyond maxCount are dropped, and an empty list skips onResult.
        if (uris.isNotEmpty()) onResult(ArrayList(uris.take(maxCount).map { toPhoto(it) }))
    }
    launcher.launch("image/*")
}

private fun Fragment.toPhoto(uri: Uri): Photo {
    var name = uri.lastPathSegment ?: ""
    var size = 0L
    context?.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // A missing column or null value keeps the lastPathSegment name and a zero size.
            if (nameIndex >= 0) name = cursor.getString(nameIndex) ?: name
            if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
        }
    }
    return Photo(name, uri, uri.toString(), 0, 0, size)
}
