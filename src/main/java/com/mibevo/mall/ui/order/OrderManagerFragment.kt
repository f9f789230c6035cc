/*
 * Runs the order-management screen: a two-page pager for orders and after-sale, with header tabs,
 * a search entry and an export button. onCreate seeds the starting tab from navigation arguments,
 * then init uses permission checks to pick which tabs, pages and buttons show and may change that
 * tab. updateTabs is the one place that restyles both tabs and moves the pager; init and the
 * debounced tab clicks call it. The companion navigate helper opens the order-detail destination.
 */
package com.mibevo.mall.ui.order

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import com.mibevo.mall.ui.aftersale.AfterSaleFragment
import app.config.AppContextHolder
import app.databinding.ToolbarViewPagerBinding
import ui.home.HomeNavDirections
import app.order.dialog.OrderManagerFragmentArgs
import app.share.PermissionCache
import app.tracking.EventTracker
import app.util.NavigationUtils

class OrderManagerFragment : BaseStatusFragment<ToolbarViewPagerBinding, UiModelViewModel>() {

    companion object {
        /**
         * Does nothing when the controller is null; otherwise passes consignee and orderStatusType
         * unchanged to the order-detail action through navigateSafe.
         */
        fun navigate(mNavController: NavController?, consignee: Int, orderStatusType: Int) {
            if (mNavController != null) {
                NavigationUtils.navigateSafe(mNavController, HomeNavDirections.actionToOrderDetail(consignee, orderStatusType))
            }
        }
    }

    private val uiModelViewModel: UiModelViewModel by viewModels()

    override fun createViewModel(): UiModelViewModel = uiModelViewModel

    override fun getLayoutId(): Int = R.layout.app_fragment_order_manager
    private val navArgs by navArgs<OrderManagerFragmentArgs>()
    /**
     * Index of the highlighted tab and pager page: 0 is orders, 1 is after-sale.
     */
    private var selectedTab = 0

    // "03040101" gates the order tab, "03040201" the after-sale tab
    private val pagerAdapter by lazy {
        object :
            FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                // Always two pages, even when a permission is missing; getItem then fills both
                // positions with the same page type.
                return 2
            }

            override fun getItem(position: Int): Fragment {
                // With both permissions, position 0 is the order tab opened at
                // navArgs.orderTabIndex and position 1 is after-sale. With only after-sale, both
                // positions are AfterSaleFragment; otherwise both are the order tab.
                return if (PermissionCache.hasPermission("03040101") && PermissionCache.hasPermission(
                        "03040201"
                    )
                ) {
                    if (0 == position) {
                        OrderTabFragment.newInstance(navArgs.orderTabIndex)
                    } else
                        AfterSaleFragment()
                } else if (PermissionCache.hasPermission("03040201")) {
                    AfterSaleFragment()
                } else
                    OrderTabFragment.newInstance(navArgs.orderTabIndex)
            }
        }
    }

    private fun bindClickListeners() {
        binding.radioGroup.clickFlow { button ->
            updateTabs(0)
            // Records the tapped tab and its visible label for tracking.
            EventTracker.trackTabClick(button, (button as TextView).text.toString())
        }

        binding.radioSalesAmount.clickFlow { button ->
            updateTabs(1)
            EventTracker.trackTabClick(button, (button as TextView).text.toString())
        }

        // This view opens order search instead of switching pages.
        binding.radioQuantity.clickFlow {
            navController?.navigate(OrderNavigation.actionToOrderSearch())
        }

        binding.ivQuantity.clickFlow { it ->
            navController?.navigate(OrderNavigation.actionToOrderExport())
            EventTracker.trackButtonClick(it, "导出订单", "顶部")
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.failLayout.setElevation(0f)
        // With neither tab permission, tvRankId shows, search is hidden and the pager gets no
        // adapter.
        if (!(PermissionCache.hasPermission("03040101") ||
                    PermissionCache.hasPermission("03040201"))
        ) {
            binding.tvRankId.visibility = View.VISIBLE
            binding.radioQuantity.visibility = View.GONE
        } else {
            binding.viewPager.run {
                // Keeps both pages alive so switching tabs does not recreate them.
                offscreenPageLimit = 2
                adapter = pagerAdapter
            }
        }

        if (!PermissionCache.hasPermission("03040101")) {
            binding.radioGroup.visibility = View.GONE
            selectedTab = 1
        }

        // Runs after the order-permission check, so when both permissions are missing selectedTab
        // ends at 0.
        if (!PermissionCache.hasPermission("03040201")) {
            binding.radioSalesAmount.visibility = View.GONE
            selectedTab = 0
        }

        // export permission
        if (!PermissionCache.hasPermission("03040104")) {
            binding.ivQuantity.visibility = View.GONE
        }

        // Applies the final selection. For example, navArgs.index 0 without order permission
        // becomes 1 and shows the after-sale page.
        updateTabs(selectedTab)
        bindClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting tab from the navigation arguments; init may replace it.
        selectedTab = navArgs.index
    }

    private fun updateTabs(index: Int) {
        selectedTab = index

        binding.radioGroup.run {
            // The selected tab gets base_color_delete, bold text and 20sp; the other gets
            // base_color4_delete, normal text and 18sp. Any index other than 0 counts as
            // after-sale selected.
            if (index == 0) {
                setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.instance.appContext(), R.color.base_color_delete
                    )
                )
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textSize = 20f
            } else {
                setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.instance.appContext(),
                        R.color.base_color4_delete
                    )
                )
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textSize = 18f
            }
        }

        binding.radioSalesAmount.run {
            if (index == 0) {
                setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.instance.appContext(), R.color.base_color4_delete
                    )
                )
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textSize = 18f
            } else {
                setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.instance.appContext(), R.color.base_color_delete
                    )
                )
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textSize = 20f
            }
        }
        // Jumps to the page without a scroll animation.
        binding.viewPager.setCurrentItem(index, false)
    }
}

// 防抖点击：距上次响应超过 500 毫秒才再次响应
private inline fun View.clickFlow(crossinline block: (View) -> Unit) {
    // Each listener captures its own copy, so every view debounces separately; starting at 0 lets
    // the first click through.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The comparison is strict, so a fired click at 1000 ms ignores one at 1500 ms and accepts
        // one at 1501 ms.
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            block(it)
        }
    }
}
