/*
 * Holds the three navigation arguments mobile, password and verifyCode for one destination;
 * fromBundle only hands off to decodeArgs, which rebuilds them from a Bundle. Any key missing from
 * the bundle becomes an empty string. A key that is present but holds null throws
 * IllegalArgumentException. equals, hashCode and toString all cover the same three fields, in
 * declaration order.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

class CreateVendorFragmentArgs(
    val mobile: String = "",
    val password: String = "",
    val verifyCode: String = ""
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateVendorFragmentArgs {
      return decodeArgs(bundle)
    }

    @JvmStatic
    fun decodeArgs(bundle: Bundle): CreateVendorFragmentArgs {
      // Points the bundle at this class's own class loader before any value is read from it.
      bundle.classLoader = CreateVendorFragmentArgs::class.java.classLoader
      // Checks the key first, so an absent key gives the default "" and only an explicitly stored
      // null fails; password and verifyCode repeat this pattern.
      val mobile = if (bundle.containsKey("mobile")) {
        val it = bundle.getString("mobile")
        requireNotNull(it) {
          "Argument \"mobile\" is marked as non-null but was passed a null value."
        }
        it
      } else {
        ""
      }
      val password = if (bundle.containsKey("password")) {
        val it = bundle.getString("password")
        requireNotNull(it) {
          "Argument \"password\" is marked as non-null but was passed a null value."
        }
        it
      } else {
        ""
      }
      val verifyCode = if (bundle.containsKey("verifyCode")) {
        val it = bundle.getString("verifyCode")
        requireNotNull(it) {
          "Argument \"verifyCode\" is marked as non-null but was passed a null value."
        }
        it
      } else {
        ""
      }
      return CreateVendorFragmentArgs(mobile, password, verifyCode)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CreateVendorFragmentArgs) {
      return false
    }
    if (mobile != other.mobile) {
      return false
    }
    if (password != other.password) {
      return false
    }
    if (verifyCode != other.verifyCode) {
      return false
    }
      return true
  }

  override fun hashCode(): Int {
    // Combines the field hashes with the usual multiplier of 31, using the same fields that equals
    // compares.
    var result = mobile.hashCode()
    result = 31 * result + password.hashCode()
    result = 31 * result + verifyCode.hashCode()
      return result
  }

  override fun toString(): String {
          return "CreateVendorFragmentArgs(" + "mobile=" + mobile + ", " +
                 "password=" + password + ", " +
                 "verifyCode=" + verifyCode +
                  ")"
      }
}
