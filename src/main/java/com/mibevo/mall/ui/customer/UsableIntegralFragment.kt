/*
 * Shows one customer's nickname, current points and paged points history. buyerId comes from the
 * navigation arguments and goes onto the ViewModel in onCreate, before initLifecycle requests the
 * detail and the first page. Views are looked up by id under the binding's root rather than
 * through binding fields.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.buyer.label.CustomerIntegralViewModel
import app.buyer.label.IntegralListAdapter
import app.buyer.label.UsableIntegralFragmentArgs
import app.databinding.FragmentUsableIntegralBinding
import app.util.NavigationUtils
import com.mibevo.mall.R

/**
 * 客户积分：昵称、当前积分和积分变动记录
 */
class UsableIntegralFragment : BaseStatusFragment<FragmentUsableIntegralBinding, CustomerIntegralViewModel>() {

    override val viewModel: CustomerIntegralViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_usable_integral

    private val args by navArgs<UsableIntegralFragmentArgs>()

    private val adapter = IntegralListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before initLifecycle, because both loads there read buyerId.
        viewModel.buyerId = args.buyerId
    }

    override fun init(savedInstanceState: Bundle?) {
        val root = binding.root
        root.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener { viewModel.refresh() }
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Load-more fetches the next page; pull-to-refresh and the retry click call refresh
        // instead.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
    }

    override fun initObserver() {
        val root = binding.root
        viewModel.nickname.observe(this) { root.findViewById<TextView>(R.id.tv_nickname).text = it }
        viewModel.points.observe(this) { root.findViewById<TextView>(R.id.tv_points).text = it }
        viewModel.integralLiveData.observe(this) {
            // The retry listener and the empty text passed here are used by bindResult for failed
            // and empty results.
            it.bindResult(
                root.findViewById(R.id.refresh_layout), root.findViewById(R.id.recycler_view), adapter,
                View.OnClickListener { viewModel.refresh() }, emptyString = "暂无积分记录"
            )
        }
    }

    override fun initLifecycle() {
        // These are two separate requests: the detail fills the nickname and points, and refresh
        // fills the list.
        viewModel.loadCustomerDetail()
        viewModel.refresh()
    }

    companion object {
        fun navigateToIntegral(navController: NavController?, buyerId: String) {
            // A null controller does nothing.
            navController ?: return
            // buyerId travels as the navigation argument that args reads back on the target page.
            NavigationUtils.navigate(navController, CustomerInfoNavDirections.toUsableIntegralFragment(buyerId))
        }
    }
}
