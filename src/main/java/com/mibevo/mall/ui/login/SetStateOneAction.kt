/*
 * A no-argument action that sets the fragment's login type to 1.
 */
package com.mibevo.mall.ui.login

class SetStateOneAction(
    private val fragment: LoginFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.loginType.value = 1
    }
}
