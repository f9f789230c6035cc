package app.orderlist

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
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
            // Reads the key written by newInstance; keywords stays empty when the key or the
            // arguments are absent.
            viewModel.keywords = it.getString("tag_id", "")
        }
    }

    override fun observeLiveData() {
        viewModel.orders.observe(this) {
            it.bindResult(binding.refreshLayout, binding.recyclerView, adapter, onSubClicker = {
                refreshOrder()
            }, 2131165399, "暂无订单记录")
        }
    }

    override fun observeRefreshing(){
        viewModel.refreshFlag.observe(viewLifecycleOwner){
            // The spinner follows refreshFlag, which fetchData sets back to false after every
            // response.
            binding.refreshLayout.isRefreshing = it
        }
    }

    override fun refreshOrder() {
        viewModel.refresh()
    }
    override fun onViewReady(savedInstanceState: Bundle?) {
        setupViews()
    }

    fun setupViews() {
        binding.refreshLayout.setColorSchemeResources(R.color.theme)
        binding.refreshLayout.setOnRefreshListener { refreshOrder() }
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // Load-more calls fetchData directly, so it continues from the view model's current page
        // instead of starting over.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
        // Each order is split into several rows, so position counts rows, not orders.
        adapter.setOnItemClickListener { _, _, position ->
            OrderDetailFragment.navigateOrderDetailFragment(navController, adapter.getItem(position).orderSn)
        }
    }

    companion object {
        /**
         * buyerId is stored under "tag_id", then sent to the search as keywords.
         */
        fun newInstance(buyerId: String) =
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putString("tag_id", buyerId)
                }
            }
    }
}
