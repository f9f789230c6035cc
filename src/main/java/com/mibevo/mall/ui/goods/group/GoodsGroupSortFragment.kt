/*
 * Shows the level-1 goods groups in a list where they can be sorted and expanded. initLifecycle
 * puts up a loading view and asks the view model for the groups. The observer then fills the
 * adapter or shows an empty or error view, and the adapter's callback passes changes to
 * saveGroups. On back press, the fragment reports viewModel.saved under TAG_SORT_MODIFIED before
 * leaving, so the previous screen can tell whether the order changed.
 */
package com.mibevo.mall.ui.goods.group

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.RecyclerScreenBinding
import app.util.NavigationUtils
import ui.adapter.base.showEmptyView
import ui.adapter.base.showErrorView
import ui.adapter.base.showLoadingView
import app.goods3.GroupEditViewModel

class GoodsGroupSortFragment : BaseStatusFragment<RecyclerScreenBinding, GroupEditViewModel>() {

    companion object {

        /**
         * A null controller does nothing here, and a non-null one navigates through
         * NavigationUtils.navigateSafely instead of calling navigate directly.
         */
        fun navigateToAddGroup(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigateSafely(controller, AddGoodsGroupDirections.actionNoArgs())
            }
        }

        fun navigateToSort(controller: NavController?) {
            // The safe call skips navigation when there is no controller.
            controller?.navigate(R.id.a_to_goods_group_sort_fragment)
        }
    }

    override val viewModel by viewModels<GroupEditViewModel>()

    override fun getLayoutId() = R.layout.app_fragment_goods_group_sort

    override fun createViewModel() = viewModel

    /**
     * Built lazily on first use; whatever the adapter passes to its callback goes straight to
     * viewModel.saveGroups.
     */
    val adapter by lazy { GoodsGroupLevel1Adapter { viewModel.saveGroups(it) } }

    /**
     * The loading view is shown first, then the load starts. The same function is the retry action
     * of the error view below.
     */
    override fun initLifecycle() = adapter.showLoadingView().run { viewModel.loadFirstGroup() }

    fun initAdapter() {
        requireBinding().listView.adapter = adapter
        // Toggles the expanded state of a level-1 group when its toggle view is clicked
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Clicks on any other child view are ignored.
            when (view.id) {
                R.id.switchView -> {
                    item.expand = !item.expand
                    // Redraws only the clicked row, so the rest of the list keeps its state.
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun init(bundle: Bundle?) {
        initAdapter()

        addBackPressedCallback {
            // 告知列表局部是否有修改列表排序
            sendResult("TAG_SORT_MODIFIED", viewModel.saved)
            // Pops only after sendResult, so the previous screen can read TAG_SORT_MODIFIED when it
            // resumes.
            navController?.popBackStack()
        }
    }

    override fun initObserver() {
        viewModel.groupsLiveData.observe(this) {
            if (it.isSuccess) {
                // A successful result with null data leaves the current list as it is. The copy
                // gives the adapter a list of its own.
                it.data?.let { list -> adapter.setNewInstance(list.toMutableList()) }
                // 判断一级分组列表是否为空
                if (adapter.data.isEmpty()) {
                    adapter.showEmptyView(0, R.drawable.ic_goods_group_empty, "暂无分组")
                }
            } else {
                adapter.showErrorView(0) { initLifecycle() }
            }
        }
    }
}
