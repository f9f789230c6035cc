/*
 * Shows discount lists in a ViewPager, one page per entry of PromotionListEntity.TAB_LIST, driven
 * by a tab strip, plus a button that opens the add-discount screen. init sets up the tabs before
 * the pager, because the pager step binds the tab layout to it; the page-change listener and the
 * first refresh are both posted so they run after this setup. Each page selection reloads that
 * page's list and records a tab click.
 */
package com.mibevo.mall.ui.promotion.discount

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import app.databinding.ToolbarTabPagerBinding
import app.login.navigation.SellerNavDirections
import app.pager.FragmentListPagerAdapter
import app.tracking.trackClick
import app.tracking.trackTabClick
import app.util.navigateTo
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionListEntity
import tabs.TabItemAdapter

class DiscountFragment : BaseStatusFragment<ToolbarTabPagerBinding, UiModelViewModel>() {
    companion object {
        /**
         * Does nothing when the controller is null; the list variant below performs the same
         * navigation.
         */
        fun navigateToAddDiscount(navController: NavController?) {
            navController?.let {
                navController.navigateTo(SellerNavDirections.toAddDiscount())
            }
        }

        fun navigateToAddDiscountFromList(navController: NavController?) {
            navController?.let {
                navController.navigateTo(SellerNavDirections.toAddDiscount())
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.app_fragment_discount

    override val viewModel by viewModels<UiModelViewModel>()

    private val pagerAdapter by lazy { PagerAdapter(childFragmentManager) }

    override fun init(savedInstanceState: Bundle?) {
        setupTabs()
        setupViewPager()

        val addDiscountView: View = binding.root.findViewById<android.widget.TextView>(R.id.tv_add_discount)
        addDiscountView.setOnClickListener(object : View.OnClickListener {
            // Kept per listener to debounce taps: after an accepted tap at 1000 ms, a tap at 1400
            // ms is dropped (400 is not over 500) and one at 1600 ms goes through; the first tap
            // always passes because the clock is far past 500.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // 500毫秒内的重复点击不处理
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    AddDiscountFragment.navigateTo(navController, "")
                    addDiscountView.trackClick((addDiscountView as TextView).text)
                }
            }
        })
    }

    /**
     * Posting defers the reload to a later message-queue pass, after the pager setup done in init.
     */
    override fun initLifecycle() {
        // 刷新一次当前列表
        binding.viewPager.post(::refreshCurrentPage)
    }

    /**
     * 刷新当前列表
     */
    private fun refreshCurrentPage() {
        // A null fragment list or a missing page skips the reload; an IndexOutOfBoundsException
        // raised during the lookup or the reload is printed and swallowed.
        try {
            pagerAdapter.getFragments()?.getOrNull(binding.viewPager.currentItem)
                ?.reloadData()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * 设置标签
     */
    private fun setupTabs() {
        binding.tabLayout.setTabMode(2)
        // 适配器
        binding.tabLayout.setContentAdapter(
            TabItemAdapter(
                binding.tabLayout,
                PromotionListEntity.TAB_LIST,
                20f
            ) { _, position ->
                binding.viewPager.setCurrentItem(position)
            })
    }

    /**
     * 设置Pager
     */
    private fun setupViewPager() {
        // Keeping as many off-screen pages as there are tabs stops the pager from destroying lists
        // on swipe.
        binding.viewPager.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        // Registered on a later message-queue pass, so page changes made synchronously during this
        // setup are not seen.
        binding.viewPager.post(::addPageChangeListener)
    }

    private fun addPageChangeListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // position comes from the pager, whose count is TAB_LIST.size, so indexing TAB_LIST
            // here stays in range.
            override fun onPageSelected(position: Int) {
                // 页面切换时刷新列表
                pagerAdapter.getFragments()?.getOrNull(position)
                    ?.reloadData()
                // 同步切换时的埋点
                binding.tabLayout.trackTabClick(PromotionListEntity.TAB_LIST[position])
            }
        })
    }

    /**
     * 适配器
     */
    internal class PagerAdapter(fm: FragmentManager) :
        FragmentListPagerAdapter<DiscountListFragment>(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): DiscountListFragment {
            // TAB_LIST_CODE is read at the same index as TAB_LIST, so it must hold at least as
            // many entries as getCount reports.
            return DiscountListFragment.newInstance(
                PromotionListEntity.TAB_LIST_CODE[position],
                PromotionListEntity.TAB_LIST[position]
            )
        }

        override fun getCount(): Int = PromotionListEntity.TAB_LIST.size
    }
}
