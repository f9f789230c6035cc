/*
 * Hosts the main screen, whose four tab pages sit in a ViewPager, and fills its view model from
 * the app-wide user and vendor LiveData. Tab clicks and page swipes both end in
 * `viewModel.pendingEvent`, which the click handlers read to report the page being left before
 * `selectTab` switches pages and refreshes the badge data. `MainViewModel.selectedIndex` is shared
 * static state: `popToHome` writes it and `setupViewPager` applies it once and clears it. On back
 * presses, a second press within two seconds closes the task; the first only shows a toast.
 */
package com.mibevo.mall.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.databinding.MainTabsBinding2
import helper.AppLifecycleHelper
import session.DeviceInfo
import session.UserSession
import app.share.PermissionCache
import app.tracking.EventTracker
import app.util.showShortToast
import com.mibevo.mall.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ui.home.CategoryFragment
import ui.home.HomeFragment
import ui.home.MineFragment
import ui.home.MineViewModel
import ui.home.ShortcutFragment

class MainFragment : BaseStatusFragment<MainTabsBinding2, MainViewModel>() {
    companion object {

        /**
         * Stores the target tab before popping, because `setupViewPager` reads it when it next
         * runs. Passing false keeps `mainFragment` on the stack. The index is stored even when
         * `controller` is null.
         */
        fun popToHome(controller: NavController?, index: Int) {
            MainViewModel.selectedIndex = index
            controller?.popBackStack(R.id.mainFragment, false)
        }
    }
    override val layoutId = R.layout.app_fragment_main

    override val viewModel: MainViewModel by viewModels()

    private val homeViewModel by activityViewModels<MineViewModel>()

    /**
     * `swipeEnabled` starts false and this class never assigns it.
     */
    override fun shouldRefreshOnResume(): Boolean = swipeEnabled


    /**
     * Created on first use with the child fragment manager, so the pages belong to this fragment.
     * The behaviour flag lets only the visible page reach RESUMED. `getItem` builds a new instance
     * on every call, and any position of 3 or more yields `MineFragment`.
     */
    private val pagerAdapter by lazy {
        object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return 4
            }

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> HomeFragment()
                    1 -> ShortcutFragment()
                    2 -> CategoryFragment()
                    else -> MineFragment()
                }
            }
        }
    }
    /**
     * Both observers are tied to this fragment's lifecycle. `postValue` delivers each value later
     * on the main thread, but `sortKey` is assigned at once. `refreshing` is filled from the
     * session id, not from the observed vendor object.
     */
    override fun initObserver() {
        AppLifecycleHelper.userInfoLiveData.observe(this) {
            viewModel.orderList.postValue(it.nickName)
            viewModel.addressList.postValue(it.account)
            viewModel.settings.postValue(it.roleName)
            viewModel.avatarUrl.postValue(it.avatar)
        }
        AppLifecycleHelper.vendorInfoLiveData.observe(this) {
            viewModel.bannerList.postValue(it.name)
            viewModel.categoryList.postValue(it.logo)
            viewModel.recommendList.postValue(it.code)
            viewModel.hotList.postValue(it.teamInvitationCode)
            viewModel.userInfo.postValue(it.realNameStatus)

            viewModel.sortKey = it.status

            viewModel.loading.postValue(it.statusStr)
            viewModel.refreshing.postValue(UserSession.sessionId)
            viewModel.errorMessage.postValue(it.watermark)
        }
    }

    @SuppressLint("HardwareIds")
    override fun initLifecycle() {
        // The ID is read only while the stored one is empty, so a value that is already set is
        // kept.
        if (DeviceInfo.deviceId.isEmpty()) {
            DeviceInfo.deviceId =
                Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }

    override fun init(arguments: Bundle?) {
        binding.setPageModel(viewModel)
        binding.setUserModel(homeViewModel)
        // `lastBackPressTime` starts at 0, so the first press always shows the toast. For example,
        // presses at 10000 and 11500 ms are 1500 ms apart, which is under 2000, so the task
        // finishes. A second press at 12500 ms would instead show the toast again and restart the
        // window.
        addBackPressedCallback {
            val current = System.currentTimeMillis()
            if (current - lastBackPressTime < 2000L) {
                hostActivity?.finishAffinity()
            } else {
                showShortToast("再按一次退出「${getString(R.string.app_name)}」")
                lastBackPressTime = current
            }
        }
        bindClickListeners()
        setupViewPager()
    }

    private fun setupViewPager() {
        val pagerView = binding.pager
        // With four pages, a limit of 4 keeps every page fragment alive once it has been created.
        pagerView.offscreenPageLimit = 4
        pagerView.adapter = pagerAdapter
        pagerView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Records the current page, which the tab click handlers use for tracking.
                viewModel.pendingEvent.value = position
            }
        })
        // Applied without animation and then cleared, so a requested tab is honoured only once.
        MainViewModel.selectedIndex?.let {
            pagerView.setCurrentItem(it, false)
            MainViewModel.selectedIndex = null
        }
    }


    private fun bindClickListeners() {
        binding.tabCategory.setOnClickListener(::onFirstTabClick)
        binding.tabMine.setOnClickListener(::onSecondTabClick)
        binding.bottomBar.setOnClickListener(::onThirdTabClick)
        binding.tabCart.setOnClickListener(::onFourthTabClick)
    }



    override fun onResume() {
        super.onResume()
        refreshHomeData()
    }

    private fun refreshHomeData() {
        // Does nothing when logged out. The permission check decides whether unread counts are
        // loaded again or the badge is redrawn from the count already held.
        if (UserSession.isLoggedIn()) {
            AppLifecycleHelper.refreshUserInfo()
            if (PermissionCache.hasPermission("03130502")) {
                homeViewModel.loadUnreadCount()
            } else {
                homeViewModel.updateBadge(homeViewModel.getUnreadCount())
            }
        }
    }

    fun selectTab(index: Int) {
        binding.pager.setCurrentItem(index, false)
        refreshHomeData()
    }
    /**
     * This tab has its own timestamp. A click within the double-tap timeout of the last accepted
     * click is ignored, but the Sensors tracking still runs. For example, with a 300 ms timeout,
     * clicks at 1000 and 1200 ms switch tabs only once.
     */
    var lastFirstTabClickTime = 0L
    private fun onFirstTabClick(view: View){
        val current = System.currentTimeMillis()
        if (current - lastFirstTabClickTime >= ViewConfiguration.getDoubleTapTimeout()) {
            lastFirstTabClickTime = current
            // Reports the label together with the class of the page that is still current, because
            // `selectTab` runs afterwards.
            EventTracker.noopTrack(binding.homeLabel.text,pagerAdapter.getItem(viewModel.pendingEvent.value!!).javaClass.canonicalName)
            selectTab(0)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSecondTabClick(view: View){
        val current = System.currentTimeMillis()
        // The second and third tabs share `lastTabClickTime`, so a click on either tab within the
        // timeout of an accepted click on the other is ignored.
        if (current - lastTabClickTime >= ViewConfiguration.getDoubleTapTimeout()) {
            lastTabClickTime = current
            EventTracker.noopTrack(binding.mineLabel.text,pagerAdapter.getItem(viewModel.pendingEvent.value!!).javaClass.canonicalName)
            selectTab(1)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onThirdTabClick(view: View){
        val current = System.currentTimeMillis()
        if (current - lastTabClickTime >= ViewConfiguration.getDoubleTapTimeout()) {
            lastTabClickTime  = current
            EventTracker.noopTrack(binding.cartLabel.text,pagerAdapter.getItem(viewModel.pendingEvent.value!!).javaClass.canonicalName)
            selectTab(2)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * This tab has no throttle, so every click switches the page and refreshes the data.
     */
    private fun onFourthTabClick(view: View){
        EventTracker.noopTrack(binding.categoryLabel.text,pagerAdapter.getItem(viewModel.pendingEvent.value!!).javaClass.canonicalName)
        selectTab(3)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private var lastBackPressTime = 0L
    private var swipeEnabled = false
    private var lastTabClickTime = 0L
}
