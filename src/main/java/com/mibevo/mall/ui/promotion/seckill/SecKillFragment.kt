/*
 * Hosts the seckill activity screen. A tab strip and a ViewPager share the tab list from
 * PromotionListEntity, and TabPagerAdapter supplies one list fragment per tab. init sets the tab
 * content first, then attaches the adapter and links the pager to the tabs. Selecting a page
 * refreshes that page's list and records a tab click. initLifecycle refreshes the page currently
 * shown, and the title opens the add screen.
 */
package com.mibevo.mall.ui.promotion.seckill

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionListEntity
import app.databinding.ToolbarTabsBinding
import app.login.navigation.SellerNavDirections
import tabs.TabItemAdapter
import app.tracking.EventTracker.trackTabClick
import app.tracking.EventTracker.trackViewClick
import app.util.clickSingle
import app.util.NavigationUtils.navigate

/**
 * 秒杀活动页面
 */
class SecKillFragment : BaseStatusFragment<ToolbarTabsBinding, UiModelViewModel>() {

    override val viewModel: UiModelViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.app_fragment_seckill

    override fun createViewModel(): UiModelViewModel = viewModel

    /**
     * Created lazily on first use with childFragmentManager, so the page fragments belong to this
     * fragment.
     */
    private val pagerAdapter by lazy {
        TabPagerAdapter(childFragmentManager)
    }

    /**
     * 设置 TabLayout
     */
    private fun setupTabLayout() {
        binding.tabLayout.setTabMode(2)
        // A tab tap only moves the pager to that position; the refresh and tracking happen in the
        // page listener set up in setupViewPager.
        binding.tabLayout.setContentAdapter(
            TabItemAdapter(
                binding.tabLayout,
                PromotionListEntity.TAB_LIST,
                horizontalPadding = 20f,
                clickListener = { _, position ->
                    binding.viewPager.currentItem = position
                })
        )

    }

    /**
     * 配置 ViewPager
     */
    private fun setupViewPager() {
        // Keeps every tab page alive once created, so switching tabs does not recreate their
        // lists.
        binding.viewPager.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        // The listener is added inside a posted block, so only selections made after that block
        // runs cause a refresh and a tracking event.
        binding.viewPager.post {
            binding.viewPager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pagerAdapter.getFragments()?.getOrNull(position)?.refreshData()
                    trackTabClick(
                        binding.tabLayout,
                        PromotionListEntity.TAB_LIST[position]
                    )
                }
            })
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setupTabLayout()
        setupViewPager()
        binding.titleText.clickSingle {
            // Opens the add screen with "" as its argument; the click target is cast to TextView
            // so its text can be logged.
            AddSecKillFragment.navigateTo(navController, "")
            trackViewClick(it, (it as TextView).text)
        }

    }

    override fun initLifecycle() {
        // 刷新当前选中的页面
        binding.viewPager.post {
            // Posting delays the refresh until the pager has run its queued work. getOrNull covers
            // a missing page, and an IndexOutOfBoundsException is only printed.
            try {
                pagerAdapter.getFragments()?.getOrNull(binding.viewPager.currentItem)
                    ?.refreshData()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 提供页面跳转
     */
    companion object {

        fun navigateToSecKillSetting(navController: NavController?) {
            // Does nothing when no controller is given.
            navController ?: return
            navigate(navController, SellerNavDirections.actionToPromotionList())

        }

        fun navigateToPromotionList(navController: NavController?) {
            navController ?: return
            navigate(navController, SellerNavDirections.actionToPromotionList())
        }

    }
}
