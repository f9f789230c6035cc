/*
 * Reads the MIME type and EXIF orientation of a Uri through the app-wide ContentResolver; the
 * image and video checks compare the part of the MIME type before the slash, ignoring case.
 */
package app.util

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.config.AppContextHolder
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Returns -1 for a non-image, and ORIENTATION_NORMAL when no stream opens or the tag is absent.
 * The stream is closed even when ExifInterface throws, and that exception still propagates.
 */
fun Uri.getImageOrientation(): Int {
    if (!this.isImage()) {
        SentryLogcatAdapter.d("UriExt", "此Uri不是图片")
        return -1
    }
    val inputStream = AppContextHolder.instance.getContext().contentResolver.openInputStream(this)
        ?: return ExifInterface.ORIENTATION_NORMAL
    val orientation = try {
        val exifInterface = ExifInterface(inputStream)
        exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    } finally {
        inputStream.close()
    }
    return orientation
}

fun Uri.isImage(): Boolean {
    // A null MIME type yields false, because the nullable equals treats null as unequal to
    // "image".
    return this.getMimeType()?.split("/")?.firstOrNull().equals("image", true)
}

val Uri.isVideo: Boolean
    get() = this.getMimeType()?.split("/")?.firstOrNull().equals("video", true)

fun Uri.getMimeSubtype(): String? {
    return this.getMimeType()?.split("/")?.let {
        // "image/jpeg" gives "jpeg", and a type without a slash gives null.
        if (it.size > 1) {
            it[1]
        } else {
            null
        }
    }
}

val Uri.mimeSubType: String? get() = getMimeSubtype()

fun Context.getImageOrientation(uri: Uri): Int = uri.getImageOrientation()

fun Uri.getMimeType(): String? {
    return AppContextHolder.instance.getContext().contentResolver.getType(this)
}
