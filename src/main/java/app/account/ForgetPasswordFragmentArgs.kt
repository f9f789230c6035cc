/*
 * Rebuilds the forgotten-password screen's navigation arguments from a Bundle and rejects any
 * Bundle whose account is absent or null.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgetPasswordFragmentArgs(
    val account: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgetPasswordFragmentArgs {
            bundle.setClassLoader(ForgetPasswordFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null throw different IllegalArgumentException
            // messages, so no instance is ever built without an account.
            val __account : String?
            if (bundle.containsKey("account")) {
                __account = bundle.getString("account")
                if (__account == null) {
                    throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
            }
            return ForgetPasswordFragmentArgs(__account)
        }
    }
}
