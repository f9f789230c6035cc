/*
 * Shows a paged, pull-to-refresh list of refund records for one order. The order serial from the
 * navigation arguments is copied onto the view model in init. Swipe-to-refresh and the adapter's
 * load-more listener call the view model. Its records LiveData is then bound back into the list,
 * the refresh layout and an empty-list state. The companion navigate opens this screen for a given
 * order serial.
 */
package com.mibevo.mall.ui.order.refund

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.databinding.RefreshListBinding7
import app.login.navigation.SellerNavDirections
import business.refund.RefundRecordAdapter
import business.refund.RefundRecordsFragmentArgs
import business.refund.RefundRecordsViewModel
import app.util.navigateSafely

/**
 * 功能：售后记录列表
 */
class RefundRecordsFragment : BaseStatusFragment<RefreshListBinding7, RefundRecordsViewModel>() {

    private val viewModelLazy by viewModels<RefundRecordsViewModel>()

    private val argsLazy by navArgs<RefundRecordsFragmentArgs>()

    private val adapterLazy by lazy { RefundRecordAdapter() }

    override val layoutId: Int = R.layout.app_fragment_refund_records


    override fun createViewModel(): RefundRecordsViewModel = viewModelLazy

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().toolbar.elevation = 0F
        // The serial is set before the listeners are attached, so any refresh or load-more started
        // afterwards sees it.
        createViewModel().orderSn = argsLazy.orderSn
        initViews()
    }

    private fun initViews() {
        requireBinding().refreshLayout.apply {
            setColorSchemeResources(R.color.colorAccent)
            setOnRefreshListener {
                createViewModel().refresh()
            }
        }
        requireBinding().list.adapter = adapterLazy

        adapterLazy.loadMoreModule.setOnLoadMoreListener {
            createViewModel().fetchData()
        }
    }

    override fun initObserver() {
        createViewModel().recordsLiveData.observe(this) { resource ->
            resource.bindResult(
                requireBinding().refreshLayout, requireBinding().list, adapterLazy, {
                    // This callback passed to bindResult runs initLifecycle, which reloads the
                    // list from the start through refresh.
                    initLifecycle()
                }, imgEmptyRes = R.drawable.icon_empty_list, emptyString = getString(R.string.app_empty_list)
            )
        }
    }

    override fun onPageShow() {
        // The spinner follows refreshFlag, so refreshes started by the view model also show it.
        createViewModel().refreshFlag.observe(viewLifecycleOwner) {
            requireBinding().refreshLayout.isRefreshing = it
        }
    }

    override fun initLifecycle() {
        createViewModel().refresh()
    }

    companion object {
        fun navigate(navController: NavController?, orderSn: String) {
            // If navController is null, nothing happens.
            navController?.navigateSafely(SellerNavDirections.actionRefundRecords(orderSn))
        }
    }
}
