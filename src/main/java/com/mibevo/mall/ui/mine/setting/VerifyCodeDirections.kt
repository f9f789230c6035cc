/*
 * Holds verify-code navigation from SellerNavDirections in a class that cannot be instantiated.
 */
package com.mibevo.mall.ui.mine.setting

import androidx.navigation.NavDirections
import app.login.navigation.SellerNavDirections

class VerifyCodeDirections private constructor() {
    companion object {
        fun verifyCodeAction(code: String): NavDirections =
            SellerNavDirections.directions.actionVerifyCode(code)

        /**
         * Account cancellation reuses the same verify-code action with the given code.
         */
        fun actionToCancelAccount(code: String): NavDirections = verifyCodeAction(code)
    }
}
