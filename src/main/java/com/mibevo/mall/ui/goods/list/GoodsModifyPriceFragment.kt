/*
 * A screen for editing the SKU prices of one vendor goods item, whose id arrives as a navigation
 * argument. onCreate copies that id into the view model, initLifecycle puts a loading view on the
 * list, and initObserver either fills the adapter from a successful goodsList result or shows a
 * retry placeholder. The save button sends the adapter's rows to savePrices; a successful
 * saveStatus posts an update event carrying the id and leaves the screen. The button's bottom
 * margin follows a value observed from an activity-scoped view model.
 */
package com.mibevo.mall.ui.goods.list

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.ToolbarListBinding6
import decoration.SpaceItemDecoration
import goods.price.GoodsModifyPriceFragmentArgs
import goods.price.GoodsPriceViewModel
import goods.price.GoodsSkuAdapter
import ui.home.MineViewModel
import app.util.navigateSafe
import app.util.postEvent
import app.util.removeLoadingViews
import app.util.showLoading
import app.util.showShortToast
import app.share.showPlaceholder

class GoodsModifyPriceFragment : BaseStatusFragment<ToolbarListBinding6, GoodsPriceViewModel>() {

    override val viewModel: GoodsPriceViewModel by viewModels()

    /**
     * Resolved once through the application context, so it does not depend on the fragment being
     * attached.
     */
    private val statusColor = ContextCompat.getColor(AppContextHolder.application, R.color.app_color_bg)

    val args: GoodsModifyPriceFragmentArgs by navArgs()

    private val adapter = GoodsSkuAdapter()

    companion object {
        // A null controller makes this call do nothing.
        fun navigateToModifyPrice(navController: NavController?, vendorSpuId: String) {
            navController?.navigateSafe(GoodsListDirections.actionToModifyPrice(vendorSpuId))
        }

    }

    override fun getLayoutId() = R.layout.app_fragment_goods_modify_price_or_store_count

    override val statusBarColor get() = statusColor

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.title = getString(R.string.app_modify_price)
        setupRecyclerView()

        // Ignores repeated taps within 500 ms
        binding.textView.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap always passes the 500 ms check.
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                // With the first accepted tap at t, a tap at t+300 is dropped and one at t+600 is
                // accepted and becomes the new reference.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Sends the rows the adapter currently holds.
                    viewModel.savePrices(adapter.data)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.vendorSpuId = args.vendorSpuId
    }

    override fun initObserver() {
        viewModel.goodsList.observe(this) { res ->
            if (res.isSuccess) {
                // The save button is shown only after a successful load.
                getBinding()?.textView?.visibility = View.VISIBLE
                adapter.setNewInstance(res.data?.toMutableList())
                getBinding()?.recyclerView?.removeLoadingViews()
            } else {
                getBinding()?.recyclerView?.showPlaceholder(
                    R.drawable.app_ic_bad_network,
                    getString(R.string.app_bad_network),
                    0,
                    getString(R.string.retry)
                ) {
                    // Retry shows the loading view again before reloading, so the next goodsList
                    // result replaces it.
                    getBinding()?.recyclerView?.showLoading()
                    viewModel.loadGoods()
                }
            }
        }

        // A failed save has no handling here, so the user stays on the screen.
        viewModel.saveStatus.observe(this) { res ->
            if (res.isSuccess) {
                showShortToast("修改价格成功")
                // The event carries the id so that listeners can tell which item to refresh before
                // this screen is popped.
                postEvent("BUS_UPDATE_SELF_GOODS_ITEM", viewModel.vendorSpuId)
                navController?.popBackStack()
            }
        }
    }

    fun setupRecyclerView() {
        with(binding) {
            // 5 dp is converted to pixels, for example 15 px at density 3.0.
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.application.resources.displayMetrics).toInt(),
                    0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.application.resources.displayMetrics).toInt()
                )
            )
            recyclerView.adapter = adapter
        }
    }

    override fun initData() {
        // Posting defers the activity binding until the view's message queue runs it.
        binding.root.post { bindActivityData() }
    }

    // Keeps the save button above the bottom inset reported by the activity
    private fun bindActivityData() {
        activity?.run {
            // Scoped to the activity, so this fragment sees the same MineViewModel instance as the
            // activity.
            ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.application, this))
                .get(MineViewModel::class.java)
                .loadingState?.observe(this@GoodsModifyPriceFragment.viewLifecycleOwner) { state ->
                    val tvSave = this@GoodsModifyPriceFragment.binding.textView

                    val layoutParams = tvSave.layoutParams as ViewGroup.MarginLayoutParams

                    // The margin is 30 dp plus the observed value; at density 2.0 with a state of
                    // 40 it becomes 60 + 40 = 100 px.
                    layoutParams.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 30f, AppContextHolder.application.resources.displayMetrics
                    ).toInt() + state

                    // The params are assigned back so that the view applies the new margin.
                    tvSave.layoutParams = layoutParams
                }
        }
    }

    override fun initLifecycle() {
        // This stays until the first goodsList result removes it or replaces it with the
        // placeholder.
        binding.recyclerView.showLoading()
    }

}
