/*
 * Shows an area tree where the user checks rows and returns the chosen ids to the previous screen.
 * Ids passed in the navigation arguments seed the view model's selection. initLifecycle starts
 * loading, and the result observer then fills the adapter or shows an empty or error view.
 * Expanding a row inserts its children below it, and collapsing removes its descendants again.
 * viewModel.loadState tracks whether every visible row is fully checked; the check-all control
 * flips it, and refreshCheckAll recomputes it after each change.
 */
package com.mibevo.mall.ui.vendor.role

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.FilterBinding
import app.login.navigation.SellerNavDirections
import app.selection.AreaCheckAdapter
import app.selection.AreaSelectViewModel2
import app.selection.RoleLimitSelectFragmentArgs
import ui.adapter.base.showEmptyView
import ui.adapter.base.showErrorView
import ui.adapter.base.showLoadingView
import app.util.safeNavigate
import app.util.showShortToast

class RoleLimitSelectFragment :
    BaseStatusFragment<FilterBinding, AreaSelectViewModel2>() {

    override val viewModel: AreaSelectViewModel2 by viewModels()

    override val layoutId: Int = R.layout.app_fragment_role_limit_select

    private val navArgs: RoleLimitSelectFragmentArgs by navArgs()

    private val adapter = AreaCheckAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on each fragment creation and replaces the view model's selection with a mutable
        // set built from the argument array.
        viewModel.selectedIds = navArgs.checkedIdArray.toMutableSet()
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setModel(viewModel)
        setupRecyclerView()
        binding.ctvCheckAll.setOnClickListener(object : View.OnClickListener {
            // This field lives in the anonymous listener, so the 500 ms window applies only to the
            // check-all control.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Ignore repeated clicks within 500 ms
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // loadState holds whether all rows are checked, so each row gets the opposite:
                    // with true, every row becomes unchecked. The !! throws if loadState has no
                    // value yet.
                    adapter.data.forEach { it.setChecked(!viewModel.loadState.value!!) }
                    adapter.notifyDataSetChanged()
                    // The toggle runs after the rows change, so loadState again matches the rows.
                    viewModel.loadState.toggle()
                }
            }
        })
        binding.textEmpty.setOnClickListener {
            if (adapter.data.isEmpty()) {
                showShortToast("无可选权限")
            } else {
                // The selected ids go back under "TAG_LIMIT" and the screen pops; with no rows
                // only a toast is shown.
                setNavigationResult("TAG_LIMIT", viewModel.collectSelectedIds())
                navController?.popBackStack()
            }
        }
    }

    companion object {

        /**
         * Opens this screen with the given ids pre-checked; nothing happens when navController is
         * null.
         */
        fun returnCheckedIds(navController: NavController?, checkedIdArray: Array<String>) {
            navController?.safeNavigate(SellerNavDirections.actionRoleLimitSelect(checkedIdArray))
        }
    }

    override fun initLifecycle() {
        adapter.showLoadingView()
        viewModel.loadAreas()
    }

    override fun initObserver() {
        // refreshFlag is cleared on every result; on failure the error view's retry calls
        // initLifecycle again, reloading from the start.
        viewModel.resultLiveData.observe(this) {
            viewModel.refreshFlag.postValue(false)
            if (it.isSuccess) {
                if (viewModel.areaTree.isEmpty()) {
                    adapter.showEmptyView(
                        ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_refund_apply_disabled), 0, ""
                    )
                } else {
                    // setNewInstance gets a new list from toMutableList, so expand and collapse
                    // edits change that list, not areaTree.
                    adapter.setNewInstance(viewModel.areaTree.toMutableList())
                }
                refreshCheckAll()
            } else adapter.showErrorView(
                ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_refund_apply_disabled)
            ) { initLifecycle() }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).run { setChecked(!isAllChecked) }
            adapter.notifyDataSetChanged()
            refreshCheckAll()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_arrow) {
                val item = adapter.getItem(position)
                if (item.isExpanded()) {
                    // Collapse: drop every descendant of the clicked node
                    val removedCount = adapter.data.count {
                        it.parentId == item.id ||
                                it.grandId == item.id ||
                                it.superId == item.id
                    }
                    adapter.data.removeAll {
                        it.parentId == item.id ||
                                it.grandId == item.id ||
                                it.superId == item.id
                    }
                    adapter.notifyItemRangeRemoved(position + 1, removedCount)
                } else {
                    // Only the direct children are inserted, starting right after the clicked row.
                    adapter.addData(position + 1, item.children)
                }
                // The flag flips after the list edit, and notifyItemChanged redraws the clicked
                // row.
                item.setExpanded(!item.isExpanded())
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun refreshCheckAll() {
        viewModel.loadState.postValue(
            adapter.data.run {
                // An empty list gives false, so check-all never shows as on when there is nothing
                // to check.
                isNotEmpty() && all { it.isAllChecked }
            }
        )
    }
}
