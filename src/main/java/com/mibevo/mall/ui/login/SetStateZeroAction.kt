/*
 * A no-argument action that sets the fragment's login type to 0.
 */
package com.mibevo.mall.ui.login

class SetStateZeroAction(
    private val fragment: LoginFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.loginType.value = 0
    }
}
