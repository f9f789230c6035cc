/*
 * Hosts a refreshable, paged list of a buyer's footprints and opens the goods preview when a row
 * is tapped. The buyer id travels from newInstance through the fragment arguments into the view
 * model in onCreate, before any request is made. Pull-to-refresh and retry both reset through
 * initLifecycle, and load-more asks the view model for the next page. Results and the refreshing
 * flag come back through two observed LiveData streams, which drive the list state and the
 * spinner.
 */
package app.orderlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.common.state.ListModel
import app.common.state.UiModel
import app.databinding.RefreshListBinding8
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.RawCustomerFootprintEntity
import com.mibevo.mall.ui.goods.GoodsPreviewFragment
import app.goods5.FootprintAdapter
import app.goods5.FootprintViewModel

class FootprintFragment : BaseStatusFragment<RefreshListBinding8, FootprintViewModel>() {
    private val vm by viewModels<FootprintViewModel>()
    private val layoutRes = R.layout.refresh_list_8
    private val adapter = FootprintAdapter()

    companion object {
        fun newInstance(buyerId: String): FootprintFragment {
            return FootprintFragment().apply {
                this.arguments = Bundle().apply {
                    putString("tag_id", buyerId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing key falls back to an empty id, and with no arguments at all the view
            // model's value is left untouched.
            vm.buyerId = getString("tag_id", "")
        }
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun createViewModel(): FootprintViewModel {
        return vm
    }

    override fun init(savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            this.setOnRefreshListener { onRefresh() }
        }
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(activity)
            this.adapter = this@FootprintFragment.adapter
        }
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        adapter.setOnItemClickListener { _, _, i ->
            adapter.data[i].let {
                GoodsPreviewFragment.navigate(
                    navController, it.vendorSpuId, it.vendorSkuId, it.name
                )
            }
        }

    }

    private fun onRefresh() {
        initLifecycle()
    }

    private fun onLoadMore() {
        vm.fetchData()
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    private fun handleResult(result: UiModel<ListModel<RawCustomerFootprintEntity>>) {
        // bindResult ties the result to the refresh layout, the list and the adapter, shows the
        // given image and text when the list is empty, and wires up the retry action.
        result.bindResult(
            binding.refreshLayout, binding.recyclerView, adapter, { onRetryClick(it) },
            imgEmptyRes = R.drawable.ic_empty, emptyString = "暂无客户足迹"
        )
    }

    private fun onRetryClick(v: View) {
        initLifecycle()
    }


    override fun initObserver() {
        // This is observed with the fragment itself as owner, so the subscription follows the
        // fragment's lifecycle rather than its view's, unlike refreshFlag below.
        vm.footprintLiveData.observe(this, { handleResult(it) })
    }

    override fun onPageShow() {
        vm.refreshFlag.observe(viewLifecycleOwner, { onRefreshingChanged(it) })
    }

    override fun initLifecycle() {
        vm.refresh()
    }
}
