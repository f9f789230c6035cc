/*
 * Base class for data-binding screens that can show loading, success and failed status views
 * driven by the view model's pageStatus. On resume it may mark the app active and, once per
 * pending flag, refresh user info through AppLifecycleHelper. The status-bar, navigation-bar and
 * full-screen hooks return the subclass's loadingEnabled, emptyEnabled and retryEnabled values.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.solbebex.baselib.ui.PageStatus
import app.common.state.BaseViewModel
import app.common.state.DataBindingFragment
import helper.AppLifecycleHelper

abstract class BaseStatusFragment<D : ViewDataBinding, VM : BaseViewModel> :
    DataBindingFragment<D, VM>() {
    /**
     * Full-screen follows retryEnabled, and the light navigation bar follows emptyEnabled.
     */
    override fun isFullScreen(): Boolean {
        return retryEnabled
    }

    override fun isLightNavBar(): Boolean {
        return emptyEnabled
    }

    override fun isLightStatusBar(): Boolean {
        return loadingEnabled
    }

    open val loadingEnabled: Boolean = true

    open val retryEnabled: Boolean = true

    open val emptyEnabled: Boolean = true

    open val refreshOnResume: Boolean = true

    open fun shouldRefreshOnResume(): Boolean {
        return refreshOnResume
    }

    open  fun isObserving(): Boolean = statusObserved

    open var  statusObserved=false

    override fun onResume() {
        super.onResume()
        // Subclasses can turn off the active marking by overriding refreshOnResume or
        // shouldRefreshOnResume.
        if (shouldRefreshOnResume()) AppLifecycleHelper.instance.setActive(true)
        // After a change of shop or account, the page shown next fetches the user and shop info again.
        if (AppLifecycleHelper.isNeedRefresh) {
            // The flag is cleared before the refresh, so only the first screen to resume after it
            // was set triggers refreshUserInfo.
            AppLifecycleHelper.isNeedRefresh = false
            AppLifecycleHelper.refreshUserInfo()
        }
    }


    var pageTag=""

    open val  cacheEnabled=true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isObserving()) {
            viewModel.pageStatus.observe(viewLifecycleOwner) {
                when (it) {
                    PageStatus.LOADING -> {
                        binding.root.showLoadingStatus()
                    }

                    PageStatus.SUCCESS -> {
                        binding.root.clearStatusViews()
                    }

                    PageStatus.FAILED -> {
                        binding.root.showFailedStatus {
                            viewModel.showLoading()
                            viewModel.clearResources()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

}
