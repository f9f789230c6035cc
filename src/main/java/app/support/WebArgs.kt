/*
 * Rebuilds the web screen's navigation arguments, a title and a URL, from a Bundle. fromBundle
 * requires both string keys to be present and non-null, throwing IllegalArgumentException for
 * either failure. It then passes both values to the data class constructor, and toString prints
 * both fields.
 */
package app.support

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebArgs(
  val title: String,
  val url: String
) : NavArgs {
  override fun toString(): String = "WebArgs(title=$title, url=$url)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = WebArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // containsKey is true even when the key maps to null, so getString can still return null
        // here and needs its own check.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return WebArgs(__title, __url)
    }
  }
}
