/*
 * Shows promotion tools in a two-column grid and opens the screen that matches the type of the
 * tapped item. init sets up the grid and its click listener, and initLifecycle shows a loading
 * state and asks the view model for promotions. initObserver then reacts to the result. On success
 * it fills the adapter and adds a footer text. On failure it shows an error placeholder whose
 * reload button repeats the loading request. The single adapter field is shared by the grid, the
 * observer and the click handler, so a clicked position indexes the list that the observer last
 * set.
 */
package com.mibevo.mall.ui.promotion

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseStatusFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.ui.common.WebFragment
import com.mibevo.mall.ui.promotion.coupon.CouponFragment
import com.mibevo.mall.ui.promotion.discount.DiscountFragment
import com.mibevo.mall.ui.promotion.freeshipping.FreeShippingFragment
import com.mibevo.mall.ui.promotion.gift.GiftFragment
import com.mibevo.mall.ui.promotion.group.GroupFragment
import com.mibevo.mall.ui.promotion.promoter.PromoterListFragment
import com.mibevo.mall.ui.promotion.reduction.ReductionFragment
import com.mibevo.mall.ui.promotion.seckill.SecKillFragment
import app.config.AppContextHolder
import app.databinding.ToolbarListBinding3
import ui.home.HomeNavDirections
import app.promotion2.PromotionListAdapter
import app.promotion2.PromotionListViewModel
import app.tracking.EventTracker
import app.util.loading
import app.util.loadingEnd
import app.util.navigateSafe
import app.share.showPlaceholder

/**
 * 营销列表页
 */
@StabilityInferred(parameters = 0)
class PromotionListFragment : BaseStatusFragment<ToolbarListBinding3, PromotionListViewModel>() {

    /**
     * Returns the view model from the viewModels delegate, which creates it on first access.
     */
    override fun createViewModel(): PromotionListViewModel {
        return viewModel
    }

    override fun getLayoutId() = R.layout.app_fragment_promotion_list

    override val viewModel by viewModels<PromotionListViewModel>()

    /**
     * Holds one adapter per fragment instance and reuses it when the binding is set up again.
     */
    private val adapter = PromotionListAdapter()

    private fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Type codes 0 to 8 each map to a destination. Any other type opens nothing, but the click
        // is still tracked below.
        when (adapter.data[position].type) {
            // Type 0 is a web item, opened with the item's own title and link.
            0 -> WebFragment.openWebPage(
                navController,
                adapter.data[position].title,
                adapter.data[position].link
            )
            1 -> GroupFragment.openGroupList(navController)
            2 -> ReductionFragment.navigateToReductionList(navController)
            3 -> CouponFragment.navigateToCouponPage(navController)
            4 -> DiscountFragment.navigateToAddDiscount(navController)
            5 -> GiftFragment.navigateToAddGift(navController)
            6 -> SecKillFragment.navigateToPromotionList(navController)
            7 -> FreeShippingFragment.navigateToFreeShipping(navController)
            8 -> PromoterListFragment.navigateToRecruit(navController)
        }
        //埋点
        EventTracker.track(view, adapter.data[position].title)
    }

    override fun initObserver() {
        // Built once per initObserver call, this view is set as the footer again on every
        // successful result.
        val emptyView = TextView(activity).apply {
            text = "更多营销工具，敬请期待"
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(0xffb2b2b2.toInt())
            // Converts 15dp of top padding and 20dp of bottom padding to pixels. At a density of
            // 2.0 this gives 30 and 40 pixels.
            setPadding(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
        }

        // bindingOrNull is used in the callbacks below because a result or a reload tap can arrive
        // after the view is gone.
        with(viewModel) {
            promotions.observe(this@PromotionListFragment) {
                if (it.isSuccess) {

                    adapter.setFooterView(emptyView)
                    // Copies the data into a mutable list for the adapter. When data is null, null
                    // is passed.
                    adapter.setNewInstance(it.data?.toMutableList())
                    bindingOrNull?.recyclerList?.loadingEnd()
                } else {
                    bindingOrNull?.recyclerList?.showPlaceholder(
                        R.drawable.ic_place_error,
                        getString(R.string.app_bad_network),
                        0,
                        btnActionText = getString(R.string.common_reload)
                    ) {
                        // Shows the loading state before requesting again, just as initLifecycle
                        // does.
                        bindingOrNull?.recyclerList?.loading()
                        viewModel.loadPromotions()
                    }
                }
            }
        }
    }

    override fun initLifecycle() {
        // Needs the binding, so it must run after the view has been inflated.
        binding.recyclerList.loading()
        viewModel.loadPromotions()
    }

    private fun initRecyclerView() {
        binding.recyclerList.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@PromotionListFragment.adapter
            // Passes the clicked position on to onItemClick, which reads the item from
            // adapter.data.
            this@PromotionListFragment.adapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(
                    adapter,
                    view,
                    position
                )
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        initRecyclerView()
    }

    companion object {

        /**
         * Does nothing when the controller is null.
         */
        fun navigateTo(controller: NavController?) {
            controller?.navigateSafe(HomeNavDirections.actionToPromotionList())
        }
    }
}
