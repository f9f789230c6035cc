/*
 * Picks the media read permission that matches the device's Android version and wraps
 * PermissionHelper so callers receive a single granted flag. After the helper reports back, both
 * the fragment and the activity request re-check the permission through isPermissionGranted and
 * ignore the values the callback passes.
 */
package app.util

import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import permission.PermissionHelper

fun getImagesPermission(): String {
    // From Android 13 (TIRAMISU), granular media permissions apply; older versions use the broad
    // storage permission.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        android.Manifest.permission.READ_MEDIA_IMAGES
    } else {
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    }
}

/** 获取读取视频所需的权限 */
fun getVideoPermission(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        android.Manifest.permission.READ_MEDIA_VIDEO
    } else {
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    }
}

/** 判断是否授予某项权限 */
fun Context.isPermissionGranted(permission: String): Boolean {
    return PermissionHelper.isGranted(this, permission)
}

fun Fragment.requestPermission(
    permission: String,
    onResult: (granted: Boolean) -> Unit
) {
    PermissionHelper.forFragment(this)
        .permissions(permission)
        .request { _, _, _ ->
            context?.let {
                onResult(it.isPermissionGranted(permission))
            } ?: onResult(false)
        }
}

fun FragmentActivity.requestPermission(
    permission: String,
    onResult: (granted: Boolean) -> Unit
) {
    PermissionHelper.forActivity(this)
        .permissions(permission)
        .request { _, _, _ ->
            onResult(isPermissionGranted(permission))
        }
}
