/*
 * Typed navigation arguments: fromBundle reads three required strings, buyerId, type and content,
 * from a Bundle. It throws IllegalArgumentException when a key is absent or maps to null, so a
 * built instance never holds null.
 */
package app.buyer.label

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditCustomerInfoArgs(
  val buyerId: String,
  val type: String,
  val content: String
) : NavArgs {
  override fun toString(): String = "EditCustomerInfoArgs(buyerId=$buyerId, type=$type, content=$content)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditCustomerInfoArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = EditCustomerInfoArgs::class.java.classLoader
      // Keys are checked in this order, and the first missing or null one stops parsing, so the
      // message names only that argument.
      val __buyerId : String?
      if (bundle.containsKey("buyerId")) {
        __buyerId = bundle.getString("buyerId")
        // A key stored with a null value, as after putString("buyerId", null), fails here with the
        // null message rather than the missing-key one.
        if (__buyerId == null) {
          throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __content : String?
      if (bundle.containsKey("content")) {
        __content = bundle.getString("content")
        if (__content == null) {
          throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      // All three locals are non-null at this point, matching the constructor's non-null
      // parameters.
      return EditCustomerInfoArgs(__buyerId, __type, __content)
    }
  }
}
