/*
 * Sends picked images to a single-photo or a list callback, chosen by the limit.
 */
package dialog

import androidx.fragment.app.Fragment
import com.huantansheng.easyphotos.models.album.entity.Photo
import share.pickImages

/**
 * 选图：maxCount 为 1 时回调 onPhotoSelected（单张），否则回调 onPhotosSelected（多张）；取消不回调
 */
fun showPhotoPicker(
    fragment: Fragment,
    maxCount: Int = 1,
    onPhotosSelected: ((List<Photo>) -> Unit)? = null,
    onPhotoSelected: ((Photo) -> Unit)? = null
) {
    fragment.pickImages(maxCount) { photos ->
        if (maxCount == 1 && onPhotoSelected != null) {
            // Only the first photo is passed; an empty result calls nothing.
            photos.firstOrNull()?.let(onPhotoSelected)
        } else {
            // Also taken when maxCount is 1 but no single-photo callback is given.
            onPhotosSelected?.invoke(photos)
        }
    }
}
