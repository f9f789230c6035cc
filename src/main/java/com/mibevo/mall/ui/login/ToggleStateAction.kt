/*
 * Steps the login type one stage down, from 2 to 1 and from 1 to 0. At 0, null or any other value
 * it does nothing.
 */
package com.mibevo.mall.ui.login

class ToggleStateAction(
    private val fragment: LoginFragment // 持有 fragment 的强引用
) : () -> Unit {

    override fun invoke() {
        val currentState = fragment.viewModel.loginType.value

        when (currentState) {
            2 -> fragment.viewModel.loginType.value = 1
            1 -> fragment.viewModel.loginType.value = 0
        }
    }
}
