/*
 * Shows a swipe-to-refresh list of orders searched by a keyword taken from the fragment arguments.
 * The first load, each swipe and the bound result's callback all go through initLifecycle to
 * viewModel.refresh. Scrolling to the end calls viewModel.fetchData for the next page. Each value
 * posted on orders is bound to the list with an empty-state image and text, and tapping a row
 * opens the order detail for that row's orderSn.
 */
package app.orderlist

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibevo.mall.R
import app.order.dialog.OrderItemAdapter
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.databinding.RefreshListBinding
import com.mibevo.mall.ui.order.OrderDetailFragment

class OrderListFragment :
    BaseStatusFragment<RefreshListBinding, OrderListViewModel>() {
    override val viewModel by viewModels<OrderListViewModel>()
    override fun getLayoutId(): Int = R.layout.refresh_list
    private val adapter = OrderItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the value that newInstance stores under the same key, and uses an empty string
            // when it is missing; fetchData sends it as the search keywords.
            viewModel.keywords = it.getString("tag_id", "")
        }
    }

    override fun initObserver() {
        viewModel.orders.observe(this) {
            // The callback given to bindResult calls initLifecycle, so it reloads through
            // viewModel.refresh.
            it.bindResult(binding.refreshLayout, binding.recyclerList, adapter, {
                initLifecycle()
            }, R.drawable.app_ic_empty_order, "暂无订单记录")
        }
    }

    override fun onPageShow(){
        // The spinner follows refreshFlag for as long as the view lives; fetchData posts false
        // after every response.
        viewModel.refreshFlag.observe(viewLifecycleOwner){
            binding.refreshLayout.isRefreshing = it
        }
    }

    override fun initLifecycle() {
        viewModel.refresh()
    }
    override fun init(savedInstanceState: Bundle?) {
        setupViews()
    }

    fun setupViews() {
        binding.refreshLayout.setColorSchemeResources(R.color.theme)
        binding.refreshLayout.setOnRefreshListener { initLifecycle() }
        binding.recyclerList.clipToPadding = false
        binding.recyclerList.layoutManager = LinearLayoutManager(activity)
        binding.recyclerList.adapter = adapter
        // Load-more asks for currentPage, and fetchData moves that page forward only when the
        // response succeeds.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
        adapter.setOnItemClickListener { _, _, position ->
            OrderDetailFragment.navigate(navController, adapter.getItem(position).orderSn)
        }
    }

    companion object {
        /**
         * The buyerId is stored under "tag_id" and read back in onCreate.
         */
        fun newInstance(buyerId: String) =
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putString("tag_id", buyerId)
                }
            }
    }
}
