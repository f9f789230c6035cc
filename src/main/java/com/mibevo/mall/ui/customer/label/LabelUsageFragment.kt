/*
 * Shows the customers tied to one label in a pull-to-refresh, paged list and opens a buyer's
 * detail on tap. The navigation arguments supply an id, which is handed to the view model in
 * onCreate, and a name, which becomes the toolbar title. Swiping down and the first load both call
 * refresh, and reaching the end of the list calls fetchData. refreshFlag drives the spinner, and
 * each customerList result is bound to the list, the empty view and the retry action.
 */
package com.mibevo.mall.ui.customer.label

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import android.view.View
import app.config.AppContextHolder
import app.databinding.ToolbarRefreshListBinding2
import app.label.CustomerAdapter
import app.label.CustomerViewModel
import app.label.LabelUsageArgs
import app.util.NavigationUtils
import com.mibevo.mall.R
import com.mibevo.mall.ui.customer.CustomerDetailFragment
import decoration.SpaceItemDecoration

/**
 * 标签使用列表界面
 *
 */
class LabelUsageFragment : BaseStatusFragment<ToolbarRefreshListBinding2, CustomerViewModel>() {
    /**
     * 不创建Activity级别的ViewModel
     */
    override val viewModel by viewModels<CustomerViewModel>()

    /**
     * RecyclerView适配器
     */
    private val adapter = CustomerAdapter()

    /**
     * 导航参数
     */
    private val args: LabelUsageArgs by navArgs()

    /**
     * 初始化RecyclerView
     */
    private fun initViews() {

        // 下拉刷新
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // Swiping down restarts the list from scratch through refresh, while paging
                // further down goes through fetchData instead.
                viewModel.refresh()
            }
        }

        // 本页面数据展示
        binding.recyclerView.apply {
            // The last SpaceItemDecoration argument is 1dp converted to pixels and truncated by
            // toInt, so density 3.0 gives 3px and density 1.5 gives 1px.
            addItemDecoration(
                SpaceItemDecoration(
                    0, 0, 0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            )
            // The adapter is qualified with this@LabelUsageFragment because inside apply a plain
            // adapter would resolve to the RecyclerView's own property.
            adapter = this@LabelUsageFragment.adapter
        }

        // 上拉加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            // This fires when the list nears its end and loads the next page for the customerId
            // set in onCreate.
            viewModel.fetchData()
        }

        // 列表点击
        adapter.setOnItemClickListener { _, _, position ->
            CustomerDetailFragment.navigateToBuyerDetail(navController, adapter.getItem(position).buyerId)
        }
    }

    override fun getLayoutId() = R.layout.app_fragment_label_usage

    override fun createViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is stored on the view model before any refresh is triggered in this fragment, so
        // every request carries the id from the navigation arguments.
        viewModel.customerId = args.id
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            elevation = 0f
            title = args.name
        }
        initViews()
    }

    override fun initLifecycle() {
        // 加载第一次数据
        viewModel.refresh()
    }

    override fun initData() {
        // 是否显示刷新进度提示
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            // The spinner follows the view model's flag, so it stops only when the view model
            // reports that loading has finished.
            binding.refreshLayout.isRefreshing = it
        }
    }

    override fun initObserver() {
        // 以Fragment生命周期观察，视图可能已销毁，故使用可空的绑定
        viewModel.customerList.observe(this) {
            // A retry tap re-runs refresh, which loads the first page again.
            it.bindResult(
                layout = bindingOrNull?.refreshLayout,
                recyclerView = bindingOrNull?.recyclerView,
                adapter = adapter,
                clickRetryListener = View.OnClickListener { viewModel.refresh() },
                imgEmptyRes = R.drawable.ic_customer_empty,
                emptyString = getString(R.string.app_empty_list)
            )
        }
    }

    companion object {
        fun navigateToLabelUsage(navController: NavController?, id: String, name: String) {
            // A null controller makes this call do nothing.
            navController?.let {
                NavigationUtils.navigate(it, LabelUsageNavigation.toLabelUsage(id, name))
            }
        }
    }
}
