/*
 * Shows a buyer's footprint goods in a pull-to-refresh, paged list backed by FootprintViewModel.
 * The buyer id arrives as a fragment argument and is copied into the view model in onCreate,
 * before init builds the list. A keyword from applyKeyword is stored on the view model and
 * triggers a refresh only once the page has loaded. Tapping an item sends a GoodsForSendEntity
 * under "TAG_GOODS_FOR_SEND", records a tracking event and pops the back stack.
 */
package com.mibevo.mall.ui.message.goods

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.ToolbarRefreshListBinding2
import app.goods5.FootprintAdapter
import app.goods5.FootprintViewModel
import app.goods5.GoodsForSendEntity
import app.tracking.EventTracker

/**
 * [GoodsFootprintFragment]买家足迹——点击商品后回传所选商品并返回
 */
class GoodsFootprintFragment :
    BaseStatusFragment<ToolbarRefreshListBinding2, FootprintViewModel>() {

    companion object {
        //买家id
        private const val TAG_ID = "tag_id"

        /**
         * The buyer id goes into the fragment arguments, so it is kept when the fragment is
         * recreated; onCreate reads it back.
         */
        fun newInstance(buyerId: String): GoodsFootprintFragment {
            val fragment = GoodsFootprintFragment()
            fragment.arguments = Bundle().apply { putString(TAG_ID, buyerId) }
            return fragment
        }
    }

    override val viewModel: FootprintViewModel by viewModels()

    private val footprintAdapter = FootprintAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing TAG_ID entry gives an empty buyer id rather than null, and with no arguments
        // at all buyerId is left untouched.
        arguments?.also { args ->
            createViewModel().buyerId = args.getString(TAG_ID, "")
        }
    }

    fun initRecyclerView() {
        requireBinding().apply {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary)
            refreshLayout.setOnRefreshListener { initLifecycle() }
            // Adds 10dp of top padding, converted to pixels with the app context's display
            // metrics.
            recyclerView.setPadding(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    AppContextHolder.getContext().resources.displayMetrics
                ).toInt(),
                0,
                0
            )
            // Turning off clipping lets items scroll through the top padding instead of being cut
            // off at it.
            recyclerView.clipToPadding = false
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = footprintAdapter
            // Reaching the end of the list loads the next page through fetchData, while
            // pull-to-refresh restarts through initLifecycle.
            footprintAdapter.loadMoreModule.setOnLoadMoreListener { createViewModel().fetchData() }
            footprintAdapter.setOnItemClickListener { _, _, position ->
                val goods = footprintAdapter.getItem(position)
                // The result is sent and the event tracked before popBackStack leaves this screen.
                sendResult(
                    "TAG_GOODS_FOR_SEND",
                    GoodsForSendEntity(
                        goods.vendorSpuId,
                        goods.vendorSkuId,
                        goods.name,
                        goods.imageUrl,
                        goods.priceStr
                    )
                )
                EventTracker.track(
                    view, data = mapOf(
                        "card_type" to "商品",
                        "card_id" to goods.vendorSpuId,
                        "card_name" to goods.name,
                        "card_click_position" to "卡片整体",
                        "tab1_name" to "买家足迹"
                    )
                )
                navController?.popBackStack()
            }
        }
    }

    fun applyKeyword(keyword: String) {
        createViewModel().keywords = keyword
        // Before the page has loaded, the keyword is only stored and no refresh starts here.
        if (isPageLoaded()) {
            createViewModel().refresh()
        }
    }

    override fun createViewModel(): FootprintViewModel {
        return viewModel
    }

    override fun onPageShow() {
        //下拉刷新状态
        createViewModel().refreshFlag.observe(viewLifecycleOwner) {
            requireBinding().refreshLayout.isRefreshing = it
        }
        //结果状态
        createViewModel().footprintLiveData.observe(viewLifecycleOwner) {
            requireBinding().run {
                // bindResult is given the empty-state image and text, plus a retry callback that
                // reloads through initLifecycle.
                it.bindResult(
                    refreshLayout,
                    recyclerView,
                    footprintAdapter,
                    {
                        initLifecycle()
                    },
                    R.drawable.ic_no_data,
                    getString(R.string.app_empty_list),
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.app_fragment_label_usage

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().toolbar.visibility = android.view.View.GONE
        initRecyclerView()
    }

    /**
     * The refresh listener and the empty-state retry both call this, so every reload goes through
     * refresh.
     */
    override fun initLifecycle() = createViewModel().refresh()
}
