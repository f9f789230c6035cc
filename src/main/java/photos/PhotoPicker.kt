/*
 * Offers builder calls shaped like the EasyPhotos ones but backed by system pickers. createCamera
 * and createAlbum differ only in the mode flag they pass to Builder. start uses that flag to
 * choose a path. Album mode hands the count to pickImages. Camera mode creates a MediaStore image
 * entry, launches the camera into it through a one-off registry launcher, and reports either the
 * saved photo or a cancel.
 */
package photos

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.image.ImageLoader
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import share.pickImages
import java.util.UUID

/**
 * 拍照 / 相册选图（EasyPhotos 的 createCamera / createAlbum 写法）：
 * 相册交给系统的多选图片，拍照交给系统相机，结果以 SelectCallback 回调；取消时回调 onCancel
 */
object PhotoPicker {

    fun createCamera(fragment: Fragment, useSystemCamera: Boolean): Builder = Builder(fragment, true)

    fun createAlbum(fragment: Fragment, showCamera: Boolean, useWidth: Boolean, imageEngine: ImageLoader): Builder =
        Builder(fragment, false)

    class Builder(private val fragment: Fragment, private val camera: Boolean) {
        // Number of images passed to the album picker. Camera mode always reports a single photo.
        private var count = 1

        // 拍照的文件地址由 MediaStore 给出，不经 FileProvider
        fun setFileProviderAuthority(authority: String) = this

        fun setCount(count: Int) = apply { this.count = count }

        // 系统选图只给图片（"image/*"），没有拼图、视频、清空菜单
        fun setPuzzleMenu(enabled: Boolean) = this

        fun setVideo(enabled: Boolean) = this

        fun setGif(enabled: Boolean) = this

        fun setCleanMenu(enabled: Boolean) = this

        fun start(callback: SelectCallback) {
            if (!camera) {
                // Album results are passed with isOriginal set to false. This branch never calls
                // onCancel itself.
                fragment.pickImages(count) { callback.onResult(it, false) }
                return
            }
            // Without an attached activity, start returns with no callback at all.
            val activity = fragment.activity ?: return
            // The name uses the current time in milliseconds, as IMG_<millis>.jpg.
            val name = "IMG_" + System.currentTimeMillis() + ".jpg"
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            }
            val uri = activity.contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return callback.onCancel()
            // lateinit lets the result lambda refer to its own launcher so that it can unregister
            // it.
            lateinit var launcher: ActivityResultLauncher<Uri>
            // A random key gives each start its own registry entry. That is why the entry is
            // unregistered as soon as the result arrives.
            launcher = activity.activityResultRegistry.register(
                "photo_camera_" + UUID.randomUUID(), ActivityResultContracts.TakePicture()
            ) { saved ->
                launcher.unregister()
                // The photo carries the display name and the content uri that the camera wrote to.
                if (saved) callback.onResult(arrayListOf(Photo(name, uri, uri.toString(), 0, 0, 0L)), false)
                else {
                    // A shot that was not saved deletes the empty MediaStore entry before cancel
                    // is reported.
                    activity.contentResolver.delete(uri, null, null)
                    callback.onCancel()
                }
            }
            launcher.launch(uri)
        }
    }
}
