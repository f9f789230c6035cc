/*
 * Shows the details of one gift entity passed in the navigation arguments, with a collapsing
 * header and a paged list of gift records. In onCreate the entity's fields are posted into the
 * view model's LiveData, init sizes the header views for the status bar and hooks the scroll
 * listener, and initLifecycle triggers the first refresh. List results reach the adapter through
 * giftsLiveData, and the filter dialog and load-more both feed back into the view model. topMargin
 * caches the filter button's last applied margin across scroll callbacks.
 */
package com.mibevo.mall.ui.promotion.gift

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.google.android.material.appbar.AppBarLayout
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GiftEntity
import com.mibevo.mall.ui.order.OrderDetailFragment
import databinding.GiftDataPageBinding
import dialog.showStatusFilterDialog
import app.gift.GiftDataAdapter
import app.gift.GiftDataFragmentArgs
import app.gift.GiftDataViewModel
import app.util.applySpan
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import app.util.navigateSafely
import app.util.onClick
import app.util.statusBarHeight

/**
 * 礼品券数据详情页
 */
class GiftDataFragment : BaseStatusFragment<GiftDataPageBinding, GiftDataViewModel>() {
    private val viewModelLazy by viewModels<GiftDataViewModel>()

    /**
     * Reads the arguments bundle on first access and throws IllegalStateException if the fragment
     * has none, so navArgs must not be touched before arguments are set.
     */
    private val navArgsLazy = NavArgsLazy(GiftDataFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val navArgs: GiftDataFragmentArgs get() = navArgsLazy.value

    override val layoutId = R.layout.st_collapsing_header
    override val viewModel get() = viewModelLazy
    /**
     * -1 acts as an "unset" marker. A real margin is verticalOffset + totalScrollRange +
     * statusBarHeight, which is never negative, so the first scroll callback always applies it.
     */
    private var topMargin = -1
    private val adapter: GiftDataAdapter = GiftDataAdapter()

    /**
     * Runs at construction. The lambdas read viewModel and navController only when a load-more or
     * click actually fires.
     */
    init {
        adapter.apply {
            loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
            // Only taps on action_image navigate. The item's orderSn opens the order detail page.
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.action_image) getItem(position).run {
                    OrderDetailFragment.navigate(navController, orderSn)
                }
            }
        }
    }

    /**
     * The background and toolbar heights, and the container's top margin, grow by statusBarHeight
     * so the content sits below the status bar.
     */
    override fun init(arguments: Bundle?) {
        binding.viewModel = viewModel
        //background
        binding.bgTop.apply {
            val layoutParams = layoutParams
            layoutParams.height += statusBarHeight
            setLayoutParams(layoutParams)
        }
        //container
        binding.blockActivity.apply {
            val layoutParams = (layoutParams as LinearLayout.LayoutParams)
            layoutParams.topMargin += statusBarHeight
            setLayoutParams(layoutParams)
        }
        //toolbar
        binding.appToolbar.apply {
            val layoutParams = layoutParams
            layoutParams.height += statusBarHeight
            setLayoutParams(layoutParams)
        }
        // Resets the marker so the listener rewrites the filter button margin for this view.
        topMargin = -1
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateToolbarOnScroll(appBarLayout, verticalOffset)
        })
        //列表
        initRecyclerView()
        //返回
        binding.ivBack.onClick {
            navController?.popBackStack()
        }
        //筛选
        binding.tvFilter.onClick {
            showFilterDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each entity field is posted into the view model field it is paired with here. postValue
        // delivers on the main thread later, not immediately.
        navArgs.e.apply {
            viewModel.apply {
                searchId = id
                pager.postValue(status)
                loadingState.postValue(spuName)
                refreshingState.postValue(spuImgUrl)
                loadMoreState.postValue(specDesc)
                emptyState.postValue(activityName)
                // The count string is passed to applySpan as the target for the colour, bold and
                // size spans. For example, sendingCount = 12 gives the text "12\n赠送中" with spans
                // aimed at "12".
                titleText.postValue(
                    "$sendingCount\n赠送中"
                        .applySpan(viewModel.colorSpan, sendingCount.toString())
                        .applySpan(viewModel.boldSpan, sendingCount.toString())
                        .applySpan(viewModel.sizeSpan, sendingCount.toString())
                )
                subtitleText.postValue(
                    "$sentCount\n已赠送"
                        .applySpan(viewModel.colorSpan, sentCount.toString())
                        .applySpan(viewModel.boldSpan, sentCount.toString())
                        .applySpan(viewModel.sizeSpan, sentCount.toString())
                )
                hintText.postValue(
                    "$skuStoreCount\n剩余"
                        .applySpan(viewModel.colorSpan, skuStoreCount.toString())
                        .applySpan(viewModel.boldSpan, skuStoreCount.toString())
                        .applySpan(viewModel.sizeSpan, skuStoreCount.toString())
                )
            }
        }
    }

    override fun initObserver() {
        // The observer is bound to the fragment's lifecycle, not the view's, so it uses
        // bindingOrNull and may pass a null recycler view when no view exists.
        viewModel.giftsLiveData.observe(this) {
            it.bindResult(
                null,
                recyclerView = bindingOrNull?.recyclerView,
                adapter = adapter,
                clickRetryListener = {
                    viewModel.refresh()
                },
                imgEmptyRes = R.drawable.ic_empty_list,
                emptyString = getString(R.string.app_empty_list)
            )
        }
    }

    override fun onPageShow() {
        // Status codes 0, 1 and 2 each set a label and a gradient badge. Any other value leaves
        // statusText as it was.
        viewModel.pager.observe(viewLifecycleOwner) {
            when (it) {
                0 -> binding.statusText.apply {
                    text = "未开始"
                    setTextColor(getColor(R.color.st_color_grey))
                    background = GradientDrawable(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(0xff03d467.toInt(), 0xffb6f6d9.toInt())
                    ).apply {
                        // GradientDrawable reads eight values as x/y radius pairs for top-left,
                        // top-right, bottom-right and bottom-left. Only the top-left and
                        // bottom-right corners are rounded, by 5dp.
                        cornerRadii = FloatArray(8).apply {
                            this[0] = 5.dpF
                            this[1] = 5.dpF
                            this[2] = 0f
                            this[3] = 0f
                            this[4] = 5.dpF
                            this[5] = 5.dpF
                            this[6] = 0f
                            this[7] = 0f
                        }
                    }
                }

                1 -> binding.statusText.apply {
                    text = "进行中"
                    setTextColor(getColor(R.color.st_color_grey))
                    background = GradientDrawable(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(0xffffcd00.toInt(), 0xffff8136.toInt())
                    ).apply {
                        cornerRadii = FloatArray(8).apply {
                            this[0] = 5.dpF
                            this[1] = 5.dpF
                            this[2] = 0f
                            this[3] = 0f
                            this[4] = 5.dpF
                            this[5] = 5.dpF
                            this[6] = 0f
                            this[7] = 0f
                        }
                    }
                }

                2 -> binding.statusText.apply {
                    text = "已结束"
                    // Only the ended state uses white text. The other two states use grey.
                    setTextColor(getColor(R.color.st_color_white))
                    background = GradientDrawable(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(0xff616161.toInt(), 0xffaaa8a8.toInt())
                    ).apply {
                        cornerRadii = FloatArray(8).apply {
                            this[0] = 5.dpF
                            this[1] = 5.dpF
                            this[2] = 0f
                            this[3] = 0f
                            this[4] = 5.dpF
                            this[5] = 5.dpF
                            this[6] = 0f
                            this[7] = 0f
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the first page when the lifecycle starts.
     */
    override fun initLifecycle() {
        viewModel.refresh()
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
    }

    private fun showFilterDialog() {
        // The chosen index is mapped to a receive status: 0 clears the filter (null), 1 filters by
        // status 2, and 2 filters by status 1.
        showStatusFilterDialog(viewModel.statusNames, hostActivity, {
            when (it) {
                0 -> viewModel.updateReceiveStatus(null)
                1 -> viewModel.updateReceiveStatus(2)
                2 -> viewModel.updateReceiveStatus(1)
            }
        })
    }

    private fun updateToolbarOnScroll(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The value runs from 0 when fully expanded to 1 when fully collapsed. For example,
        // totalScrollRange 300 and verticalOffset -150 give 0.5.
        val scrollPercentage = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
        //更新背景透明度
        val colorVal =
            viewModel.colorEvaluator.evaluate(scrollPercentage, 0xFFFFFF, Color.WHITE) as Int
        binding.appToolbar.setBackgroundColor(colorVal)
        //更新标题颜色
        val textVal =
            viewModel.colorEvaluator.evaluate(scrollPercentage, Color.WHITE, Color.BLACK) as Int
        binding.actionText.setTextColor(textVal)
        binding.ivBack.imageTintList = ColorStateList.valueOf(textVal)
        //更新margin
        val margin = verticalOffset + appBarLayout.totalScrollRange + statusBarHeight
        // The layout params are only reassigned when the margin changes, so scroll callbacks that
        // report the same offset do not request a new layout.
        if (topMargin != margin) {
            topMargin = margin
            //更新筛选按钮位置
            binding.tvFilter.let {
                (it.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    // The label is needed because, inside apply, a bare topMargin refers to the
                    // LayoutParams field, not the fragment's cached value.
                    topMargin = this@GiftDataFragment.topMargin
                    it.layoutParams = this
                }
            }
        }
    }

    companion object {
        /**
         * Passes the entity as the navigation argument. A null controller makes this a no-op.
         */
        fun navigate(controller: NavController?, e: GiftEntity) {
            controller?.navigateSafely(
                GiftFragmentDirections.actions(e)
            )
        }
    }
}

/** dp 转 px（浮点） */
private val Int.dpF: Float
    get() = this * AppContextHolder.context.resources.displayMetrics.density

/** 颜色资源值 */
private fun getColor(id: Int): Int = ContextCompat.getColor(AppContextHolder.context, id)
