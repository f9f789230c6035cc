/*
 * Shows the goods that use one shipping template, lets the list load more items, and opens the
 * goods editor when an item is tapped. The template id comes from the navigation arguments and is
 * written into the view model before the first refresh. More items are asked for through the
 * adapter's load-more hook. Results arrive through the view model's goodsList, and the observer
 * binds them into the adapter. One adapter instance is held by the fragment, so setup, paging and
 * binding all act on the same list.
 */
package com.mibevo.mall.ui.vendor.shipping

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.config.AppContextHolder
import app.databinding.ToolbarListBinding8
import app.login.navigation.SellerNavDirections
import app.shipping.GoodsAdapter
import app.shipping.ShippingTemplateUsageListFragmentArgs
import com.mibevo.mall.R
import app.shipping.TemplateGoodsViewModel
import app.util.NavigationUtils
import decoration.SpaceItemDecoration
import com.mibevo.mall.ui.goods.editor.EditGoodsFragment

class ShippingTemplateUsageListFragment : BaseStatusFragment<ToolbarListBinding8, TemplateGoodsViewModel>() {
    companion object {
        // Opens the list of goods that use the given shipping template; does nothing without a controller.
        fun navigateToUsageList(navController: NavController?, templateId: String) {
            navController?.let {
                NavigationUtils.navigate(it, SellerNavDirections.directions.toShippingTemplateUsage(templateId))
            }
        }
    }

    private val layoutResId = R.layout.app_fragment_shipping_template_usage_list
    override val layoutId = layoutResId
    private val viewModelLazy by viewModels<TemplateGoodsViewModel>()
    private val navArgsLazy by navArgs<ShippingTemplateUsageListFragmentArgs>()
    private val navArgs: ShippingTemplateUsageListFragmentArgs
        get() = navArgsLazy

    override fun initLifecycle() {
        // The id is set first so that the refresh on the next line already sees it.
        createViewModel().templateId = navArgs.templateId
        createViewModel().refresh()
    }

    /**
     * Each call returns the same lazily created view model, so the repeated calls in this fragment
     * share one instance and its state.
     */
    override fun createViewModel() = viewModelLazy
    private val adapter = GoodsAdapter()
    override fun init(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Four spacing values of 12, 5, 12 and 5 dp are turned into pixels by the screen density
        // and truncated to whole pixels; at density 2.0, 12 dp gives 24 px and 5 dp gives 10 px.
        requireBinding().recyclerView.addItemDecoration(
            SpaceItemDecoration(
                AppContextHolder.context.resources.displayMetrics.let { dm ->
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, dm).toInt()
                },
                AppContextHolder.context.resources.displayMetrics.let { dm ->
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, dm).toInt()
                },
                AppContextHolder.context.resources.displayMetrics.let { dm ->
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, dm).toInt()
                },
                AppContextHolder.context.resources.displayMetrics.let { dm ->
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, dm).toInt()
                }
            )
        )
        requireBinding().recyclerView.adapter = adapter
        // Asking for more items goes through fetchData, while a full reload goes through refresh.
        adapter.loadMoreModule.setOnLoadMoreListener {
            createViewModel().fetchData()
        }
        // The tapped position is looked up in the adapter, and that item's vendorSpuId is what the
        // editor is opened with.
        adapter.setOnItemClickListener { _, _, position ->
            EditGoodsFragment.navigateTo(navController, adapter.getItem(position).vendorSpuId)
        }
    }

    override fun initObserver() {
        createViewModel().goodsList.observe(this) { result ->
            // The list view may be gone already; the result is bound regardless.
            result.bindResult(
                null,
                binding?.recyclerView,
                adapter,
                {
                    // This callback is handed to bindResult and reloads through refresh, the same
                    // call made at start.
                    createViewModel().refresh()
                },
                imgEmptyRes = R.drawable.empty_img_content_format,
                emptyString = "该模板还未使用"
            )
        }
    }
}
