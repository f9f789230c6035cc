/*
 * Shows gift promotions as tabbed pages: a tab strip built from PromotionListEntity.TAB_LIST and a
 * ViewPager fed by GiftPagerAdapter, one GiftListFragment per tab. Tapping a tab moves the pager.
 * Selecting a page reloads that page's data and records a tracking event. init sets up the tab
 * strip first, then binds it to the pager. The companion's navigation helpers do nothing when
 * given a null controller.
 */
package com.mibevo.mall.ui.promotion.gift

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import app.databinding.TabPagerBaseBinding
import app.login.navigation.SellerNavDirections
import app.tracking.EventTracker
import app.util.NavigationUtils
import app.util.singleClick
import com.mibevo.mall.repository.entity.PromotionListEntity
import tabs.TabItemAdapter

/**
 * 赠品列表页面
 *
 */
class GiftFragment : BaseStatusFragment<TabPagerBaseBinding, UiModelViewModel>() {

    override val layoutId: Int
        get() = R.layout.app_fragment_gift

    /**
     * The fragment itself is passed as owner, so the view model lives as long as this fragment.
     */
    override val viewModel: UiModelViewModel by viewModels({ this })

    /**
     * Lazy, so childFragmentManager is read only on first use. The same instance is shared by
     * setupViewPager, the page-change listener and initLifecycle, which all ask it for its
     * fragments.
     */
    private val pagerAdapter: GiftPagerAdapter by lazy {
        GiftPagerAdapter(childFragmentManager)
    }

    override fun init(savedInstanceState: Bundle?) {
        setupTabLayout()
        setupViewPager()
        // The handler casts the clicked view to TextView to read its label for tracking, so
        // titleText must be a TextView.
        binding.titleText.singleClick {
            AddGiftFragment.navigateTo(navController)
            //埋点
            EventTracker.trackViewClick(it, (it as TextView).text)
        }
    }

    /***
     * 配置TabLayout
     */
    private fun setupTabLayout() {
        binding.tabLayout.tabMode = 2
        // Tabs and pager pages both come from TAB_LIST, so a tap at position 1 sets currentItem to
        // 1.
        binding.tabLayout.setContentAdapter(
            TabItemAdapter(
                binding.tabLayout,
                PromotionListEntity.TAB_LIST,
                horizontalPadding = 20f,
                clickListener = { _, position: Int ->
                    binding.viewPager.currentItem = position
                }
            )
        )
    }

    /***
     * 配置ViewPager
     */
    private fun setupViewPager() {
        // The limit equals the tab count, so every page stays alive off screen; with three tabs
        // all three fragments are kept.
        binding.viewPager.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // The listener is added in a posted runnable, so it hears only page changes made after
        // that message runs, not any made during this setup.
        binding.viewPager.post {
            binding.viewPager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // 每次切换 tab 后查询对应数据
                    pagerAdapter.getFragments()?.getOrNull(position)?.reloadData()
                    //埋点
                    EventTracker.trackTabClick(
                        binding.tabLayout,
                        PromotionListEntity.TAB_LIST[position]
                    )
                }
            })
        }
    }

    /***
     * 刷新当前页数据
     */
    override fun initLifecycle() {
        // Runs after already queued messages and reloads only the page at currentItem; an
        // IndexOutOfBoundsException is printed and otherwise ignored.
        binding.viewPager.post {
            try {
                pagerAdapter.getFragments()?.getOrNull(binding.viewPager.currentItem)?.reloadData()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }


    companion object {
        /***
         * 导航到赠品页面
         * @param navController NavController?
         */
        fun navigateToAddGift(navController: NavController?) {
            navController?.let {
                NavigationUtils.navigate(it, SellerNavDirections.toGraphAddGift())
            }
        }
        /***
         * 导航到赠品页面
         * @param navController NavController?
         */
        fun navigateToGiftEditor(navController: NavController?) {
            // Goes to the same destination as navigateToAddGift.
            navController?.let {
                NavigationUtils.navigate(it, SellerNavDirections.toGraphAddGift())
            }
        }
    }
}
