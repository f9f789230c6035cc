/*
 * Shows a paged, pull-to-refresh list of coupons for one status and buyer, backed by
 * CouponViewModel. newInstance packs the status and buyer id into the fragment arguments, and
 * onCreate copies them onto the view model that every later call reads. Swipe-to-refresh calls
 * refresh, and the adapter's load-more listener calls fetchData. The liveData observer passes each
 * result to bindResult, together with the refresh layout, list and adapter. A second observer, on
 * refreshFlag, mirrors the loading state onto the refresh spinner.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.viewModels
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.buyer.label.CouponListAdapter
import app.buyer.label.CouponViewModel
import app.databinding.RefreshListBinding
import decoration.SpaceItemDecoration

/**
 * 优惠券列表
 */
class CouponListFragment : BaseHomeModuleFragment<RefreshListBinding, CouponViewModel>() {

    companion object {
        /**
         * The keys written here must match the ones read back in onCreate.
         */
        fun newInstance(status: Int, buyerId: String) = CouponListFragment().apply {
            arguments = Bundle().apply {
                putInt("tag_status", status)
                putString("tag_buyer_id", buyerId)
            }
        }
    }

    override fun getLayoutId() = R.layout.refresh_list

    override val viewModel: CouponViewModel by viewModels()

    /**
     * A single adapter per fragment instance, shared by setupViews and the liveData observer.
     */
    private val adapter = CouponListAdapter()

    override fun createViewModel(): CouponViewModel = viewModel

    override fun init(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        requireBinding().refreshLayout.apply {
            setColorSchemeResources(R.color.colorThemePrimary)
            setOnRefreshListener { createViewModel().refresh() }
        }

        // 加载更多
        adapter.loadMoreModule.setOnLoadMoreListener { createViewModel().fetchData() }
        requireBinding().recyclerList.apply {
            // Each spacing is given in dp and converted to pixels for the current density, then
            // truncated by toInt. For example, at density 2.0, 12dp gives 24px and 10dp gives
            // 20px. The last argument is 0.
            addItemDecoration(
                SpaceItemDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f,
                        AppContextHolder.getContext().resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        AppContextHolder.getContext().resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f,
                        AppContextHolder.getContext().resources.displayMetrics
                    ).toInt(),
                    0
                )
            )
            adapter = this@CouponListFragment.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When arguments is null, the view model's status and buyerId stay unchanged. A missing
        // tag_status key reads back as 0.
        arguments?.let {
            createViewModel().status = it.getInt("tag_status")
            createViewModel().buyerId = it.getString("tag_buyer_id")
        }
    }

    override fun initObserver() {
        createViewModel().liveData.observe(this) { uiModel ->
            val refreshLayout = requireBinding().refreshLayout
            val recyclerView = requireBinding().recyclerList
            // The retry action calls refresh. The drawable and the text are what bindResult is
            // given for the empty state.
            uiModel.bindResult(
                refreshLayout,
                recyclerView,
                adapter,
                { createViewModel().refresh() }, R.drawable.app_ic_empty_coupon, "暂无相关优惠券"
            )
        }
    }

    override fun onPageShow() {
        // This observer is scoped to the view lifecycle, so it is removed when the view is
        // destroyed.
        createViewModel().refreshFlag.observe(viewLifecycleOwner) { isRefresh ->
            requireBinding().refreshLayout.isRefreshing = isRefresh
        }
    }

    override fun initLifecycle() {
        // Starts the first load, using the status and buyerId set in onCreate.
        createViewModel().refresh()
    }
}
