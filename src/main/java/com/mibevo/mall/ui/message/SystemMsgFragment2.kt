/*
 * Shows one tab's system messages as a paged list with pull-to-refresh, and opens a detail page
 * when a message is tapped. newInstance stores a type and a name in the arguments, and onCreate
 * copies them into the view model's type and keyword. Pull-to-refresh, the empty-state click and
 * initLifecycle call refresh, while load-more calls fetchData. Results from the view model go to
 * the refresh layout, list and adapter through bindResult, and refreshFlag drives the spinner. A
 * tap logs a click event tagged with the keyword, then picks a destination from the message's
 * extra-data code.
 */
package com.mibevo.mall.ui.message

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.ui.aftersale.AfterSaleDetailFragment
import com.mibevo.mall.ui.common.WebReqFragment
import com.mibevo.mall.ui.goods.distribution.EditDistributionGoodsFragment
import com.mibevo.mall.ui.goods.editor.EditGoodsFragment
import com.mibevo.mall.ui.order.OrderDetailFragment
import app.config.AppContextHolder
import app.databinding.ToolbarRefreshListBinding2
import app.message.SystemMsgAdapter
import app.message.SystemMsgViewModel
import app.tracking.EventTracker
import app.util.showShortToast

class SystemMsgFragment2 : BaseStatusFragment<ToolbarRefreshListBinding2, SystemMsgViewModel>() {

    override val viewModel: SystemMsgViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_label_usage

    /**
     * Created with the fragment rather than its view, so one adapter serves both the RecyclerView
     * and the bindResult calls.
     */
    private val adapter = SystemMsgAdapter()

    private fun setupRefreshAndList() {
        with(binding) {
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_brand))
            refreshLayout.setOnRefreshListener { onRefresh() }
            recyclerView.adapter = adapter
            // Load-more asks for the next page through fetchData, while pull-to-refresh reloads
            // through refresh.
            adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
            adapter.setOnItemClickListener { clickAdapter, view, position ->
                onMessageClick(clickAdapter, view, position)
            }
        }
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun onLoadMore() {
        viewModel.fetchData()
    }

    // Opens the page that the message's extra data points to
    private fun onMessageClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val msgEntity = adapter.getItem(position)
        // The click is tracked before extraData is checked, so messages without extra data or with
        // an unmatched code are still logged.
        EventTracker.trackButtonClick(this.view, msgEntity.title,"通知列表", mapOf("tab1_name" to viewModel.keyword))
        msgEntity.extraData?.apply handle@{
            val code = msgEntity.extraData?.code
            // return@handle leaves only the apply block, so a null or empty code ends the click
            // with nothing opened.
            if (code.isNullOrEmpty()) return@handle
            when (code) {
                "goodsEdit" -> {
                    // Type "1" opens the goods editor with vendor_spu_id. Type "2" opens the
                    // distribution editor with spu_id. Any other type, including null, shows the
                    // not-found toast. For type 1 or 2, a null id does nothing and an empty id
                    // shows the toast.
                    if (msgEntity.extraData?.type.equals("1")) {
                        msgEntity.extraData?.vendor_spu_id?.let {
                            if (it.isEmpty()) {
                                showShortToast("找不到商品，无法跳转哦")
                            } else {
                                EditGoodsFragment.navigateTo(navController, it)
                            }
                        }
                    } else {
                        if(msgEntity.extraData?.type.equals("2")){
                            msgEntity.extraData?.spu_id?.let {
                                when {
                                    it.isEmpty() -> showShortToast("找不到商品，无法跳转哦")
                                    else -> EditDistributionGoodsFragment.navigateToEdit(navController, it)
                                }
                            }
                        } else {
                            showShortToast("找不到商品，无法跳转哦")
                        }
                    }
                }
                "orderDetail" -> {
                    // An order_sn that is null or empty is ignored with no toast.
                    msgEntity.extraData?.order_sn?.let {
                        if (it.isNotEmpty()) {
                            OrderDetailFragment.navigate(navController, it)
                        }
                    }
                }
                "announcementDetail" -> {
                    msgEntity.extraData?.announcement_url?.let {
                        // Both the URL and the title must be non-null, but only the URL is checked
                        // for emptiness. An empty title still navigates.
                        msgEntity.extraData?.announcement_title?.let { title ->
                            if (it.isNotEmpty()) {
                                WebReqFragment.navigateToWebReq(navController, title, it)
                            }
                        }
                    }
                }
                "refundDetail" -> {
                    // Like orderDetail, a null or empty refund_sn does nothing.
                    msgEntity.extraData?.refund_sn?.let {
                        if (it.isNotEmpty()) {
                            AfterSaleDetailFragment.navigate(navController, it)
                        }
                    }
                }
                "commissionDetail" -> {
                }
                else -> {}
            }
        }
    }

    private fun onEmptyClick(view: View) {
        viewModel.refresh()
    }

    companion object {
        /**
         * The keys "tag_type" and "tag_name" must match the ones read back in onCreate.
         */
        fun newInstance(type: Int, name: String): SystemMsgFragment2 {
            val fragment = SystemMsgFragment2()
            val bundle = Bundle()
            bundle.putInt("tag_type", type)
            bundle.putString("tag_name", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initObserver() {
        // This observer uses the fragment itself as owner, not viewLifecycleOwner, and reads views
        // through bindingOrNull. The drawable, the text and onEmptyClick set up the empty state.
        viewModel.results.observe(this) {
            it.bindResult(
                bindingOrNull?.refreshLayout,
                bindingOrNull?.recyclerView,
                adapter,
                { view -> onEmptyClick(view) },
                R.drawable.icon_placeholder_no_message,
                "暂无通知"
            )
        }
    }

    override fun onPageShow() {
        // Uses viewLifecycleOwner, so the spinner observer is tied to the current view.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.visibility = View.GONE
        setupRefreshAndList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, type falls back to 0 and keyword to an empty string.
        viewModel.type = arguments?.getInt("tag_type") ?: 0
        viewModel.keyword = arguments?.getString("tag_name") ?: ""
    }

    override fun initLifecycle() {
        viewModel.refresh()
    }
}
