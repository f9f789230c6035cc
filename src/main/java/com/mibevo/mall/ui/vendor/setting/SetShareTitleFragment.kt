/*
 * Lets a vendor edit the share title. The navigation argument is passed into the view model
 * through setShareTitle. Each edit of shareTitleInput recomputes the view model's loading flag,
 * and a successful save that carries data returns the typed title to the previous screen before
 * popping.
 */
package com.mibevo.mall.ui.vendor.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.ImageInputBinding
import app.login.navigation.SellerNavDirections
import app.util.navigateTo
import app.vendor2.ShareTitleFragmentArgs
import app.vendor2.ShareTitleViewModel

class SetShareTitleFragment : BaseStatusFragment<ImageInputBinding, ShareTitleViewModel>() {

    companion object Navigator {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateToShareTitle(navController: NavController?, shareTitle: String) {
            navController?.navigateTo(SellerNavDirections.toShareTitlePage(shareTitle))
        }
    }

    override val layoutId = R.layout.app_fragment_set_share_title

    val args by navArgs<ShareTitleFragmentArgs>()
    override val viewModel by viewModels<ShareTitleViewModel>()

    override fun initLifecycle() {
        viewModel.run {
            // The observer below compares each edit against getShareTitle.
            setShareTitle(this@SetShareTitleFragment.args.shareTitle)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun initObserver() {
        // For example, if getShareTitle returns "Shop", input "Shop" or "A" posts false and
        // "Shops" posts true; postValue applies the update asynchronously.
        viewModel.shareTitleInput.observe(this) {
            // Only a changed title of at least two characters counts
            viewModel.loading.postValue(it != viewModel.getShareTitle() && it.length >= 2)
        }
        viewModel.saveResult.observe(this) { result ->
            if (result.isSuccess) {
                // No toast is shown here, and null data keeps the screen open.
                result.data?.let {
                    // The value sent back is the current input, not the result data.
                    navController?.previousBackStackEntry?.savedStateHandle?.set("TAG_SHARE_TITLE", viewModel.shareTitleInput.value)
                    navController?.popBackStack()
                }
            }
        }
    }
}
