/*
 * Profile tab fragment that binds the parent fragment's MainViewModel to its layout, wires its
 * rows to navigation targets and pads the top row by the status bar height. Its own
 * UiModelViewModel comes from viewModels. MainViewModel is obtained through a ViewModelProvider
 * scoped to the parent fragment, so fragments under the same parent share one instance. init must
 * run after the binding exists, because every step calls requireBinding. Each click listener is
 * throttled by setThrottledOnClickListener.
 */
package ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.mibevo.mall.R
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.UiModelViewModel
import app.config.AppContextHolder
import app.databinding.MainProfileBinding
import app.util.getStatusBarHeight
import com.mibevo.mall.ui.login.ChooseVendorFragment
import com.mibevo.mall.ui.main.MainViewModel
import com.mibevo.mall.ui.mine.FeedbackFragment
import com.mibevo.mall.ui.mine.UserAccountFragment
import com.mibevo.mall.ui.mine.WebDescFragment
import com.mibevo.mall.ui.mine.setting.SettingFragment

/**
 * 我的 Tab 页
 *
 */
class MineFragment : BaseHomeModuleFragment<MainProfileBinding, UiModelViewModel>() {

    private val viewModelLazy by viewModels<UiModelViewModel>()

    override val layoutId: Int = R.layout.app_fragment_mine

    /**
     * The lazy block runs on first access, in init, and requireParentFragment throws if this
     * fragment has no parent fragment.
     */
    private val mainViewModelLazy by lazy {
        val fragment = this.requireParentFragment()
        ViewModelProvider(fragment, SavedStateViewModelFactory(AppContextHolder.application, fragment))
            .get(MainViewModel::class.java)
    }

    fun bindClicks() {
        this.requireBinding().blockUserInfo.setThrottledOnClickListener {
            UserAccountFragment.navigate(this.navController)
        }

        this.requireBinding().blockChangeVendor.setThrottledOnClickListener {
            ChooseVendorFragment.navigateToChooseVendor(this.navController)
        }

        this.requireBinding().tvWeb.setThrottledOnClickListener {
            WebDescFragment.navigate(this.navController)
        }

        this.requireBinding().tvFeedback.setThrottledOnClickListener {
            FeedbackFragment.open(this.navController)
        }

        this.requireBinding().tvSetting.setThrottledOnClickListener {
            SettingFragment.open(this.navController)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        this.requireBinding().setViewModel(this.getMainViewModel())
        this.bindClicks()
        // Only the top padding changes, set to the status bar height; start and end are set to 0
        // and the bottom keeps its current value.
        this.requireBinding().secondRow.setPaddingRelative(
            0,
            getStatusBarHeight(),
            0,
            this.requireBinding().secondRow.paddingBottom
        )
    }

    override fun createViewModel() = viewModelLazy

    override fun getLayoutId() = this.layoutId

    fun getMainViewModel() = this.mainViewModelLazy

}

/**
 * 点击监听，忽略距上次处理不足 [interval] 毫秒的点击
 */
private inline fun View.setThrottledOnClickListener(interval: Long = 500L, crossinline action: () -> Unit) {
    // Each call creates its own listener object, so every view tracks its own last click time.
    // With the default 500 ms: a click at 1000 runs, one at 1300 is ignored (300 is not over 500),
    // one at 1501 runs. A gap of exactly 500 is also ignored.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    })
}
