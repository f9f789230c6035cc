/*
 * Shows a tabbed coupon list screen. A tab strip and a view pager share PromotionListEntity's tab
 * list, with one CouponListFragment per tab built from the matching code and title. Selecting a
 * page, by swipe or tab tap, reloads that page's coupons and records a tab-click event.
 * initLifecycle posts a one-off reload of whichever page is current. An add button opens the
 * coupon editor and ignores rapid repeat taps.
 */
package com.mibevo.mall.ui.promotion.coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionListEntity
import app.databinding.ToolbarTabPagerBinding
import app.login.navigation.SellerNavDirections
import app.pager.FragmentListPagerAdapter
import tabs.TabItemAdapter
import app.tracking.trackButtonClick
import app.tracking.trackTabClick
import app.util.NavigationUtils

/**
 * 优惠券列表页面
 */
class CouponFragment : BaseStatusFragment<ToolbarTabPagerBinding, UiModelViewModel>() {

    override val viewModel: UiModelViewModel by viewModels()

    /**
     * Position i reads TAB_LIST_CODE[i] and TAB_LIST[i], while getCount uses only TAB_LIST. Both
     * lists must therefore keep the same order, and TAB_LIST_CODE must be at least as long, or
     * getItem fails at the last positions.
     */
    private class CouponPagerAdapter(fm: FragmentManager) : FragmentListPagerAdapter<CouponListFragment>(fm, 1) {
        override fun getItem(position: Int): CouponListFragment {
            return CouponListFragment.newInstance(
                PromotionListEntity.TAB_LIST_CODE[position],
                PromotionListEntity.TAB_LIST[position]
            )
        }

        override fun getCount(): Int {
            return PromotionListEntity.TAB_LIST.size
        }
    }

    private val pagerAdapter by lazy { CouponPagerAdapter(childFragmentManager) }

    override fun createViewModel() = viewModel

    override fun getLayoutId() = R.layout.app_fragment_coupon

    override fun init(savedInstanceState: Bundle?) {
        initTabs()
        initViewPager()
        //添加新的优惠券
        val addButton = binding.root.findViewById<TextView>(R.id.tv_add_coupon)
        addButton.setOnClickListener(object : View.OnClickListener {
            // Held inside this listener object, so the throttle applies only to this button. For
            // example, taps at 1000 and 1400 ms: the second is ignored (400 ≤ 500). A tap at 1600
            // passes and resets the time. The first tap always passes, since the start value is 0.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                //500ms 内的重复点击忽略
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    AddCouponFragment.navigateToEdit(navController, "")
                    addButton.trackButtonClick((addButton as TextView).text)
                }
            }
        })
    }

    override fun initLifecycle() {
        //刷新当前tab的列表
        binding.viewPager.post { refreshCurrentPage() }
    }

    private fun initTabs() {
        // The tab mode value is passed through as a raw number defined by the tab layout library.
        binding.tabLayout.tabMode = 2
        binding.tabLayout.setContentAdapter(TabItemAdapter(
            binding.tabLayout,
            PromotionListEntity.TAB_LIST,
            horizontalPadding = 20f
        ) { _: View, position: Int ->
            binding.viewPager.currentItem = position
        })
    }

    private fun initViewPager() {
        // Matching the tab count keeps every page's fragment alive off screen, so reloads can
        // reach any position.
        binding.viewPager.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.setViewPager(binding.viewPager)
        //延后到下一帧再注册页面切换监听
        binding.viewPager.post { addPageListener() }
    }

    private fun addPageListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The safe calls and getOrNull make this a no-op when the fragment list is null or
                // has no entry for the position yet.
                pagerAdapter.getFragments()?.getOrNull(position)?.reloadCoupons()
                binding.tabLayout.trackTabClick(PromotionListEntity.TAB_LIST[position])
            }
        })
    }

    /**
     * 刷新当前选中页的优惠券列表
     */
    private fun refreshCurrentPage() {
        try {
            // Reads currentItem only when the posted task runs, after the pager has its adapter.
            pagerAdapter.getFragments()?.getOrNull(binding.viewPager.currentItem)?.reloadCoupons()
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }

    companion object {
        /**
         * 跳转到优惠券页面
         */
        @JvmStatic
        fun navigateToCouponPage(navController: NavController?) {
            // A null controller is silently ignored. Both helpers navigate to the same
            // destination.
            if (navController != null) {
                NavigationUtils.navigate(navController, SellerNavDirections.couponDirections())
            }
        }

        /**
         * 跳转到优惠券页面
         */
        @JvmStatic
        fun navigateToCouponRoute(navController: NavController?) {
            if (navController != null) {
                NavigationUtils.navigate(navController, SellerNavDirections.couponDirections())
            }
        }
    }
}
