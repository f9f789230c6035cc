/*
 * Supplies NavDirections for leaving the login screen, to vendor selection or password recovery.
 * Each action class pairs a fixed action id with a Bundle of its single argument and compares by
 * that argument. The nested actions object forwards to the companion, so both entry points build
 * equal directions.
 */
package app.login.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class LoginFragmentDirections {
    companion object LoginActions {
        /**
         * forLogin defaults to true when the caller omits it.
         */
        fun toChooseVendor(forLogin: Boolean = true): NavDirections =
            ChooseVendorAction(forLogin)

        fun toForgetPassword(account: String): NavDirections {
            return ForgetPasswordAction(account)
        }
    }

    class ChooseVendorAction(val forLogin: Boolean = true) : NavDirections {
        override val actionId: Int get() = R.id.action_to_chooseVendorFragment

        /**
         * The Bundle is rebuilt on each read, so it always matches the current argument.
         */
        override val arguments: Bundle get() =
            bundleOf("forLogin" to forLogin)

        /**
         * Maps the Boolean to 1 or 0, consistent with equals comparing only forLogin.
         */
        override fun hashCode(): Int = if (forLogin) 1 else 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class comparison, so an instance of a subclass never equals an instance of
            // this class.
            if (other?.javaClass != javaClass) return false

            other as ChooseVendorAction

            if (forLogin != other.forLogin) return false

            return true
        }

        override fun toString(): String = "ActionToChooseVendorFragment(forLogin=$forLogin)"
    }

    class ForgetPasswordAction(val account: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_forgetPasswordFragment

        override val arguments: Bundle get() =
            bundleOf("account" to account)

        /**
         * Hash and equality both use account alone, so two actions for the same account are equal.
         */
        override fun hashCode(): Int = account.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ForgetPasswordAction

            if (account != other.account) return false

            return true
        }

        override fun toString(): String = "ActionToForgetPasswordFragment(account=$account)"
    }

    /**
     * Called as LoginFragmentDirections.actions.x by ForgetPasswordFragment.
     */
    object actions {
        /**
         * Delegates to LoginActions.toForgetPassword, so the result is equal to calling that
         * directly with the same account.
         */
        fun actionToForgetPassword(account: String): NavDirections = LoginActions.toForgetPassword(account)
    }
}
