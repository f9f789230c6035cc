/*
 * Function wrapper that returns the same fragment it was built with on every call.
 */
package com.mibevo.mall.ui.login

import androidx.fragment.app.Fragment

class FragmentProvider(
    val fragment: Fragment
) : () -> Fragment {
    override operator fun invoke() = fragment
}
