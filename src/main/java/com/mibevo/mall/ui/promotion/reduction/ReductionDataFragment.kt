/*
 * Shows a reduction promotion's details: onCreate copies the activityId navigation argument into
 * the view model, init binds the view model to the layout, sets up a horizontal image list and
 * restyles the toolbar and header, initObserver feeds each successful reductionInfo result's
 * images into the adapter, and initLifecycle starts loadReduction.
 */
package com.mibevo.mall.ui.promotion.reduction

import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.App
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.OrderDetailBaseBinding
import decoration.SpaceItemDecoration
import app.promotion.GiftCouponAdapter
import app.promotion.ReductionDataArgs
import app.promotion.ReductionDetailViewModel
import app.util.navigate2
import app.util.statusBarHeight

class ReductionDataFragment :
    BaseStatusFragment<OrderDetailBaseBinding, ReductionDetailViewModel>() {

    override val viewModel by viewModels<ReductionDetailViewModel>()

    override val layoutId: Int = R.layout.app_fragment_reduction_data

    private val adapter: GiftCouponAdapter = GiftCouponAdapter()

    /**
     * The 10dp spacing is converted to pixels for the current screen density, so at a density of 3
     * it becomes 30px.
     */
    internal fun setupRecyclerView() {
        requireBinding().itemList.run {
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f, AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    0
                )
            )
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The qualifier is needed because inside run a bare adapter refers to the
            // RecyclerView's own property, which would assign it to itself.
            adapter = this@ReductionDataFragment.adapter
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setDetailData(viewModel)
        setupRecyclerView()
        requireBinding().toolbar.run {
            elevation = 0f
            setBackgroundResource(R.drawable.bg_tint)
            titleTextView.setTextColor(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.white
                )
            )
            backBtn.imageTintList =
                ContextCompat.getColorStateList(App.context, R.color.white)
        }
        // 顶部背景图高度 = 154dp + 状态栏高度
        requireBinding().statusIcon.run {
            val params = layoutParams
            // With a density of 2 and a 48px status bar, this gives 308 + 48 = 356px.
            params.height =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    154f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt() + statusBarHeight
            // Reassigning layoutParams makes the view lay itself out again with the new height.
            layoutParams = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.activityId = navArgs.activityId
    }

    override fun initObserver() {
        viewModel.reductionInfo.observe(this) {
            // Failed results, or successful ones with null data, leave the current list unchanged.
            if (it.isSuccess) {
                it.data?.run {
                    // spuImageList is copied into a mutable list before it is handed to setList.
                    adapter.setList(spuImageList.toMutableList())
                }
            }
        }
    }

    override fun initLifecycle() {
        viewModel.loadReduction()
    }

    private val navArgs by navArgs<ReductionDataArgs>()

    companion object Navigator {

        // A null controller means no navigation happens.
        fun navigate(controller: NavController?, activityId: String) {
            controller?.navigate2(
                ReductionFragmentDirections.actionToReductionData(activityId)
            )
        }
    }
}
