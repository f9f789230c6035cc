/*
 * Lets a seller pick shipping areas from an expandable tree list and returns the checked ids to
 * the previous screen. onCreate parses the navigation arguments into id groups on the view model,
 * and initLifecycle shows a loading view and asks the view model to load the areas. The result
 * observer then fills the adapter or shows an empty or error view. loadingFlag holds the check-all
 * state: it is recomputed after loading and after each row click, and flipped by the check-all
 * control.
 */
package com.mibevo.mall.ui.vendor.shipping

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.ToolbarCheckListBinding
import app.login.navigation.SellerNavDirections
import app.shipping.AreaSelectAdapter
import app.shipping.ShippingAreaSelectFragmentArgs
import app.shipping.ShippingAreaViewModel
import ui.adapter.base.showEmptyView
import ui.adapter.base.showErrorView
import ui.adapter.base.showLoadingView
import app.util.showShortToast
import app.util.navigateSafely
import app.util.setOnSingleClickListener

class ShippingAreaSelectFragment : BaseStatusFragment<ToolbarCheckListBinding, ShippingAreaViewModel>() {

    private val navArgs: ShippingAreaSelectFragmentArgs by navArgs()

    override val viewModel: ShippingAreaViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_shipping_area_select

    private val areaAdapter = AreaSelectAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each array entry is a comma-joined id string: "1,2" becomes ["1","2"], and an empty
        // entry becomes an empty list rather than split's single blank element.
        viewModel.checkedIdGroups = navArgs.checkedAreaIdArray
            .map { if (it.isEmpty()) mutableListOf() else it.split(",").toMutableList() }
        viewModel.deletedIdGroups = navArgs.deletedAreaIdArray
            .map { if (it.isEmpty()) mutableListOf() else it.split(",").toMutableList() }
        // Both argument arrays need at least three entries, or this loop throws. Any id that is
        // also checked is dropped from the deleted group, so checked [a,b] with deleted [b,c]
        // leaves deleted as [c].
        for (i in 0 until 3) {
            viewModel.deletedIdGroups[i].removeAll(viewModel.checkedIdGroups[i])
        }
    }

    override fun initLifecycle() {
        areaAdapter.showLoadingView()
        viewModel.loadAreas()
    }

    private fun initAdapterListeners() {
        requireBinding().recyclerView.adapter = areaAdapter
        areaAdapter.setOnItemClickListener { adapter, view, position ->
            onAreaItemClick(adapter, view, position)
        }
        areaAdapter.setOnItemChildClickListener { adapter, view, position ->
            onAreaChildClick(adapter, view, position)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setViewModel(viewModel)
        initAdapterListeners()

        requireBinding().ctvCheckAll.setOnSingleClickListener {
            // Every loaded row takes the opposite of the current check-all flag before the flag is
            // toggled; the !! throws if the flag was never set.
            areaAdapter.data.forEach {
                it.isSelected = !viewModel.loadingFlag.value!!
            }
            areaAdapter.notifyDataSetChanged()
            viewModel.loadingFlag.toggle()
        }

        requireBinding().emptyText.setOnClickListener {
            // emptyText works as the confirm action, and it returns ids only once some area rows
            // are loaded.
            if (areaAdapter.data.isEmpty()) {
                showShortToast("无可用地区")
                return@setOnClickListener
            }

            setNavigationResult("TAG_AREA", viewModel.collectCheckedIds())
            navController?.popBackStack()
        }
    }

    override fun initObserver() {
        viewModel.result.observe(this) {
            viewModel.refreshFlag.postValue(false)
            if (it.isSuccess) {
                if (viewModel.areaTree.isEmpty()) {
                    areaAdapter.showEmptyView(
                        ContextCompat.getColor(AppContextHolder.context, R.color.color_background), 0, ""
                    )
                } else {
                    areaAdapter.setList(viewModel.areaTree)
                }
                // Runs for both the empty and the filled list, so with no rows the check-all state
                // becomes false.
                updateCheckAllState()
            } else {
                areaAdapter.showErrorView(
                    ContextCompat.getColor(AppContextHolder.context, R.color.color_background)
                ) { initLifecycle() }
            }
        }
    }

    private fun onAreaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = areaAdapter.getItem(position)
        // A fully selected row becomes deselected, and a partly selected or unselected row becomes
        // selected.
        model.isSelected = !model.isAllSelected()
        areaAdapter.notifyDataSetChanged()
        updateCheckAllState()
    }

    private fun onAreaChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.imageContent) {
            val parentModel = areaAdapter.getItem(position)
            if (parentModel.isExpanded) {
                // Collapsing removes the row's children and grandchildren, which are rows whose
                // parentId or grandId matches. The count is taken before removal because the range
                // notice assumes they sit right after the parent.
                val size = areaAdapter.data.count { model -> model.parentId == parentModel.id || model.grandId == parentModel.id }
                areaAdapter.data.removeAll { model -> model.parentId == parentModel.id || model.grandId == parentModel.id }
                areaAdapter.notifyItemRangeRemoved(position + 1, size)
            } else {
                // Expanding inserts only the direct children; grandchildren appear when a child
                // row is expanded.
                areaAdapter.addData(position + 1, parentModel.children)
            }
            parentModel.isExpanded = !parentModel.isExpanded
            areaAdapter.notifyItemChanged(position)
        }
    }

    private fun updateCheckAllState() {
        // True only when rows exist and every row is fully selected.
        viewModel.loadingFlag.postValue(
            areaAdapter.data.isNotEmpty() && areaAdapter.data.all { it.isAllSelected() }
        )
    }

    companion object {
        /**
         * Both arrays should hold at least three entries, because onCreate indexes groups 0 to 2.
         */
        fun navigateWithAreas(controller: NavController?, checkedAreaIdArray: Array<String>, deletedAreaIdArray: Array<String>) {
            controller?.navigateSafely(SellerNavDirections.actionShippingAreaSelectFragment(checkedAreaIdArray, deletedAreaIdArray))
        }
    }
}
