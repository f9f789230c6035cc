/*
 * Hosts a tabbed order screen: a tab layout bound to a ViewPager whose pages are OrderListFragment
 * instances, one for each status name in OrderCountViewModel. The starting page comes from the
 * "tag_tab_index" argument that newInstance sets. viewModel.currentTab tracks the selected page,
 * and an order-number event on the event bus is routed only to the list fragment at that index.
 * Count LiveData from the view model rewrites the first four tab labels. Selecting a page reloads
 * that list and records a tab-click event.
 */
package com.mibevo.mall.ui.order

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseHomeModuleFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import app.databinding.TabPagerBinding6
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import app.pager.FragmentListPagerAdapter
import tabs.TabItemAdapter
import app.tracking.EventTracker
import app.order.dialog.OrderCountViewModel

/**
 * 订单
 */
class OrderTabFragment : BaseHomeModuleFragment<TabPagerBinding6, OrderCountViewModel>() {

    override val viewModel: OrderCountViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_order
    /**
     * Initial page index. It stays 0 when there are no arguments.
     */
    private var tab = 0

    // 创建ViewPager的Adapter
    private val pagerAdapter by lazy { OrderPagerAdapter(childFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a missing argument opens the
            // first page.
            tab = it.getInt("tag_tab_index")
        }
    }

    override fun initView() {
        // 监听订单项目的变化
        LiveEventBus.get("BUS_UPDATE_ORDER_ITEM", String::class.java).observe(this) { orderNo ->
            if (orderNo == null) {
                return@observe
            }
            // Matching uses each fragment's position among the child OrderListFragments, compared
            // against currentTab.
            childFragmentManager.fragments
                .filterIsInstance(OrderListFragment::class.java).forEachIndexed { index, fragment ->
                    if (index == viewModel.currentTab) {
                        fragment.searchOrder(orderNo)
                    }
                }
        }
    }

    /**
     * Labels address tab children 0 to 3 by fixed index and cast them to KDSizeMorphingTextTab, so
     * the tab layout must hold at least four such tabs in this order. For example, a
     * pending-payment count of 3 shows as "待付款(3)".
     */
    override fun onPageShow() {
        // 观察各状态的订单数量
        viewModel.pendingPaymentLiveData.observe(viewLifecycleOwner) {
            (binding.tabLayout.getChildAt(0) as KDSizeMorphingTextTab).text = "待付款($it)"
        }
        viewModel.toBeDeliveredLiveData.observe(viewLifecycleOwner) {
            (binding.tabLayout.getChildAt(1) as KDSizeMorphingTextTab).text = "待发货($it)"
        }
        viewModel.deliveredLiveData.observe(viewLifecycleOwner) {
            (binding.tabLayout.getChildAt(2) as KDSizeMorphingTextTab).text = "已发货($it)"
        }
        viewModel.totalLiveData.observe(viewLifecycleOwner) {
            (binding.tabLayout.getChildAt(3) as KDSizeMorphingTextTab).text = "全部($it)"
        }
    }

    // 设置TabLayout
    private fun setupTabs() {
        binding.tabLayout.setTabMode(0)
        // Tapping a tab only moves the pager. The reload and tracking then happen in the
        // page-change listener.
        binding.tabLayout.setContentAdapter(
            TabItemAdapter(binding.tabLayout, viewModel.statusNames) { _, pos ->
                binding.viewPager.currentItem = pos
            }
        )
    }

    // 设置ViewPager
    private fun setupViewPager() {
        // A limit equal to the page count keeps every created page attached instead of destroying
        // distant ones.
        binding.viewPager.offscreenPageLimit = viewModel.statusNames.size
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = tab
        // Set here directly because the page listener that normally updates currentTab is not
        // registered yet.
        viewModel.currentTab = tab
        binding.tabLayout.setViewPager(binding.viewPager)
        // Posting adds the listener after the initial currentItem is applied, so the starting page
        // does not reload from here. That refresh comes from initLifecycle.
        binding.viewPager.post {
            registerPageListener()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setupTabs()
        setupViewPager()
    }

    // 监听ViewPager滑动事件
    private fun registerPageListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.currentTab = position
                // getFragments may be null or shorter than position, hence the safe calls and
                // getOrNull.
                pagerAdapter.getFragments()?.getOrNull(position)?.reloadOrders()
                EventTracker.trackTabClick(binding.tabLayout, "订单", viewModel.statusNames[position])
            }
        })
    }

    private fun refreshCurrentPage() {
        try {
            pagerAdapter.getFragments()?.getOrNull(binding.viewPager.currentItem)?.reloadOrders()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun initLifecycle() {
        // Posted so the refresh runs after pending view work, such as the pager setup.
        binding.viewPager.post { refreshCurrentPage() }
    }

    // 创建ViewPagerAdapter
    inner class OrderPagerAdapter(fm: FragmentManager) :
        FragmentListPagerAdapter<OrderListFragment>(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * tabKeys and statusNames are read at the same index, so they must stay parallel and of
         * equal length. The page count follows statusNames.
         */
        override fun getItem(position: Int): OrderListFragment {
            return OrderListFragment.newInstance(
                viewModel.tabKeys[position],
                viewModel.statusNames[position]
            )
        }

        override fun getCount() = viewModel.statusNames.size
    }

    companion object {
        /**
         * type is the initial page index, which onCreate reads back.
         */
        fun newInstance(type: Int): OrderTabFragment {
            val args = Bundle()
            args.putInt("tag_tab_index", type)
            val fragment = OrderTabFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
