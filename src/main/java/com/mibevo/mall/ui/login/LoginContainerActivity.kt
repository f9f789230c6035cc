/*
 * Hosts the login navigation graph in a fragment container activity backed by a
 * TextInputViewModel. Callers launch it through the companion start function, which builds the
 * intent with NavigationUtils.withExtras and then calls App.onStart.
 */
package com.mibevo.mall.ui.login

import app.account.TextInputViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.base.BaseFragmentActivity
import app.util.NavigationUtils
import app.util.withExtras

class LoginContainerActivity : BaseFragmentActivity<TextInputViewModel>() {

    override val viewModel: TextInputViewModel by viewModels()

    override fun getNavGraphId(): Int = R.navigation.container_login

    /**
     * Nothing is set up here beyond the overridden view model and nav graph id.
     */
    override fun init(savedInstanceState: Bundle?) {}

    companion object {
        fun start(activity: Activity?) {
            // A null activity makes the whole call do nothing, and App.onStart is skipped too.
            if (activity != null) {
                activity.startActivity(
                    NavigationUtils.withExtras(
                        Intent(
                            activity,
                            LoginContainerActivity::class.java
                        )
                    )
                )
                // Runs right after startActivity returns, and only when an activity was given.
                App.onStart()
            }
        }
    }
}
