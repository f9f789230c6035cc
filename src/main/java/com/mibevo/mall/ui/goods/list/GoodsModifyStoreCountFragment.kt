/*
 * Screen for editing the store counts of the goods under one spu id, which comes from the
 * navigation arguments. onCreate passes spuId to the view model. initObserver fills the list
 * adapter from goodsList results, or shows a retry placeholder on failure. After a successful
 * submit, it posts an update event carrying skuId and pops the back stack. The save button sends
 * the adapter's current items to saveStoreCounts and ignores rapid repeat clicks. Separately, an
 * activity-scoped MineViewModel supplies a height value that moves the save button.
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
import app.config.AppContextHolder
import app.databinding.ToolbarListBinding6
import app.util.navigateSafely
import app.util.postEvent
import app.util.removeLoadingViews
import app.util.showLoading
import app.util.showShortToast
import app.share.showPlaceholder
import com.mibevo.mall.R
import decoration.SpaceItemDecoration
import goods.price.GoodsModifyStoreCountFragmentArgs
import goods.price.GoodsModifyStoreCountViewModel
import goods.price.PriceInputAdapter
import ui.home.MineViewModel

class GoodsModifyStoreCountFragment : BaseStatusFragment<ToolbarListBinding6, GoodsModifyStoreCountViewModel>() {

    override val viewModel: GoodsModifyStoreCountViewModel by viewModels()
    private val navArgs: GoodsModifyStoreCountFragmentArgs by navArgs()
    /**
     * The color is resolved from the application context when the fragment is constructed, so it
     * does not need an attached activity.
     */
    override val navigationBarColor: Int =
        ContextCompat.getColor(AppContextHolder.getApplication(), R.color.app_bgColorLaunch)

    override fun getLayoutId(): Int = R.layout.app_fragment_goods_modify_price_or_store_count

    override fun createViewModel(): GoodsModifyStoreCountViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.spuId = navArgs.spuId
    }

    private fun observeActivityData() {
        activity?.also {
            // Using the activity as the owner returns the MineViewModel instance shared by
            // everything scoped to the same activity.
            val mineActivityData = ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.getApplication(), it))
                .get(MineViewModel::class.java)
            mineActivityData.loadingState
                ?.observe(viewLifecycleOwner) { bHeight ->
                    // Keeps the save button 30dp above the height reported by the activity
                    val layoutParams = binding.textView.layoutParams as ViewGroup.MarginLayoutParams
                    // For example, with bHeight = 120 px on a density-3 screen, 30 dp becomes 90
                    // px, which gives a 210 px bottom margin.
                    layoutParams.bottomMargin = bHeight + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        30f,
                        AppContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                    // Assigning the params back is what makes the view apply the new margin.
                    binding.textView.layoutParams = layoutParams
                }
        }
    }

    override fun initData() {
        // Posting to the root view's queue defers the registration until the current setup step
        // has finished.
        binding.root.post {
            observeActivityData()
        }
    }

    override fun initObserver() {
        // This observer uses the fragment itself as lifecycle owner, not viewLifecycleOwner.
        viewModel.goodsList.observe(this) {
            if (it.isSuccess) {
                // The save button becomes visible only after a successful load.
                getBinding()?.textView?.visibility = View.VISIBLE
                val mutableList = it.data?.toMutableList()
                mutableList?.also { list ->
                    val firstOrNull = list.firstOrNull()
                    // skuId takes the first item's vendorSpuId. It becomes an empty string when
                    // the list is empty or that id is null, and it is later sent with the update
                    // event.
                    viewModel.skuId = firstOrNull?.vendorSpuId ?: ""
                    adapter.setList(list)
                }
                getBinding()?.recyclerView?.removeLoadingViews()
            } else {
                // When the load fails, the placeholder offers a retry. Tapping it shows the
                // loading view again and calls loadGoods, whose result comes back through this
                // same observer.
                getBinding()?.recyclerView?.showPlaceholder(
                    R.drawable.ui_ic_state_loading_fail,
                    getString(R.string.app_bad_network),
                    0,
                    getString(R.string.app_try_reload)
                ) {
                    getBinding()?.recyclerView?.showLoading()
                    viewModel.loadGoods()
                }
            }
        }
        viewModel.submitStatus.observe(this) {
            // A failed submit does nothing here, so the user stays on the screen.
            if (it.isSuccess) {
                showShortToast("修改库存成功")
                // The event goes out before popping back, so listeners receive skuId while this
                // screen is still on the stack.
                postEvent("BUS_UPDATE_SELF_GOODS_ITEM", viewModel.skuId)
                navController?.popBackStack()
            }
        }
    }

    /**
     * The adapter is created together with the fragment. Its data list is exactly what the save
     * button submits.
     */
    private val adapter = PriceInputAdapter()

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Two of the four spacing values are 5 dp converted to pixels, and the other two are
            // zero.
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        AppContextHolder.getApplication().resources.displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        AppContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                )
            )
            // The label selects the fragment's adapter field instead of the RecyclerView's own
            // adapter property inside apply.
            adapter = this@GoodsModifyStoreCountFragment.adapter
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.title = getString(R.string.app_modify_store_count)
        setupRecyclerView()
        val tvSave = binding.textView
        tvSave.setOnClickListener(object : View.OnClickListener {
            // This state belongs to this one listener instance, so the throttle applies only to
            // the save button.
            private var lastClickTime = 0L

            // Ignores clicks within 500 ms of the last handled one
            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // For example, with a handled click at t = 1000, a click at t = 1300 (gap 300) is
                // ignored and a click at t = 1600 (gap 600) is handled.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.saveStoreCounts(adapter.data)
                }
            }
        })
    }

    override fun initLifecycle() {
        // The loading view stays until a goodsList result either removes it or replaces it with
        // the placeholder.
        binding.recyclerView.showLoading()
    }

    companion object {
        /**
         * A null controller makes this a no-op. Otherwise spuId travels in the Bundle built by
         * ActionToGoodsModifyStoreCountFragment.
         */
        fun navigate(controller: NavController?, spuId: String) {
            controller?.navigateSafely(GoodsListDirections.actionToModifyStoreCount(spuId))
        }
    }
}
