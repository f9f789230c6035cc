/*
 * Reads the video preview navigation argument from a Bundle and requires a non-null videoUrl.
 */
package app.classify

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoPreviewArgs(
        val videoUrl: String
) : NavArgs {
    override fun toString(): String {
        return "VideoPreviewFragmentArgs(" +
                "videoUrl=" + videoUrl +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPreviewArgs {
            // The class loader is set before any read so values are unparceled with this class's
            // loader.
            bundle.setClassLoader(VideoPreviewArgs::class.java.classLoader)
            val __videoUrl : String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
                // A key present with a null value is rejected too, unlike vendorSpuId in
                // EditGoodsArgs, so the constructor always gets a non-null string.
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            return VideoPreviewArgs(__videoUrl)
        }
    }
}
