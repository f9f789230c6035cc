/*
 * Shows the free-shipping promotion screen as a tab strip over a ViewPager, with one child list
 * page for each PromotionListEntity.TAB_LIST entry. A tab click moves the pager, and each page
 * selection refreshes that page's list and records a tab event. The add button opens
 * AddFreeShippingFragment behind a click debounce, and initLifecycle reloads whichever page is
 * current. The companion's navigation helpers do nothing when given a null controller.
 */
package com.mibevo.mall.ui.promotion.freeshipping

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
import app.databinding.FreeShippingBinding
import app.login.navigation.SellerNavDirections
import app.pager.FragmentListPagerAdapter
import tabs.TabItemAdapter
import app.tracking.EventTracker
import app.util.NavigationUtils

class FreeShippingFragment : BaseStatusFragment<FreeShippingBinding, UiModelViewModel>() {

    override val viewModel by viewModels<UiModelViewModel>()

    override val layoutId = R.layout.app_fragment_free_shipping

    override fun createViewModel() = viewModel

    private val pagerAdapter by lazy { FreeShippingTabAdapter(childFragmentManager) }

    override fun init(savedInstanceState: Bundle?) {
        initTabLayout()
        initViewPager()

        with(binding.tvAddFreeShipping) {
            // 防重复点击，两次点击间隔需超过500ms
            setOnClickListener(object : View.OnClickListener {
                // Held by the listener object, so the debounce applies per button, and starting at
                // zero lets the first click through.
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        AddFreeShippingFragment.open(navController, "")
                        // this@with is tvAddFreeShipping, so its current label is the text that
                        // gets tracked.
                        EventTracker.trackButtonClick(this@with, (this@with as TextView).text)
                    }
                }
            })
        }
    }

    override fun initLifecycle() {
        refreshCurrentItem()
    }

    /**
     * Posting waits until the pager has laid out its pages. The safe calls and getOrNull turn a
     * missing list or page into a no-op, and an out-of-range index thrown inside is only printed.
     */
    private fun refreshCurrentItem() = binding.viewPager.post {
        try {
            pagerAdapter.getFragments()?.getOrNull(binding.viewPager.currentItem)?.refreshList()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private fun initTabLayout() = with(binding.tabLayout) {
        tabMode = 2
        setContentAdapter(
            TabItemAdapter(
                tab = this,
                tabNameList = PromotionListEntity.TAB_LIST,
                horizontalPadding = 20F,
                clickListener = { _, position ->
                    binding.viewPager.currentItem = position
                }
            )
        )
    }

    private fun initViewPager() {
        // A limit equal to the tab count keeps every page alive, so switching tabs reuses the
        // existing child and relies on refreshList to reload it.
        binding.viewPager.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        // Attaching after a post means page selections made while the adapter and tab layout are
        // being wired are not observed.
        binding.viewPager.post {
            addPageChangeListener()
        }
    }

    private fun addPageChangeListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerAdapter.getFragments()?.getOrNull(position)?.refreshList()

                // 埋点
                EventTracker.trackTabClick(binding.tabLayout, PromotionListEntity.TAB_LIST[position])
            }
        })
    }

    companion object {
        fun navigateToFreeShipping(navController: NavController?) {
            if (navController != null) {
                NavigationUtils.navigate(navController, SellerNavDirections.freeShipping())
            }
        }

        /**
         * Leads to the same direction as navigateToFreeShipping.
         */
        fun navigateToFreeShippingList(navController: NavController?) {
            if (navController != null) {
                NavigationUtils.navigate(navController, SellerNavDirections.freeShipping())
            }
        }
    }

    /**
     * 包邮活动各状态列表的ViewPager适配器
     */
    inner class FreeShippingTabAdapter(fm: FragmentManager)
        : FragmentListPagerAdapter<FreeShippingFragment2>(fm, 1) {

        override fun getCount() = PromotionListEntity.TAB_LIST.size

        /**
         * TAB_LIST_CODE and TAB_LIST are read at the same index, so they must line up and hold at
         * least getCount entries.
         */
        override fun getItem(position: Int) = FreeShippingFragment2.newInstance(
            PromotionListEntity.TAB_LIST_CODE[position], PromotionListEntity.TAB_LIST[position]
        )
    }
}
