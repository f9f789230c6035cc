/*
 * Shows a seller's roles in a refreshable, pageable list backed by RoleViewModel and
 * RoleListAdapter. Pull-to-refresh, load-more and retry call the view model, and pageData results
 * are bound into the list with empty and error states. Row taps open detail, edit or worker
 * screens, and tapping the empty text opens the add-role screen. Results from those screens arrive
 * through saved-state keys, and lead either to a full refresh or to a reload of one role's detail.
 * The reloaded detail is then swapped into the adapter in place.
 */
package com.mibevo.mall.ui.vendor.role

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import com.mibevo.mall.ui.vendor.workers.WorkersManageFragment
import app.databinding.RefreshListBinding5
import app.share.DialogHelper
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.selection.RoleListAdapter
import app.selection.RoleViewModel
import app.util.navigateTo
import app.util.showShortToast

class RoleManageFragment : BaseStatusFragment<RefreshListBinding5, RoleViewModel>() {

    override val viewModel by viewModels<RoleViewModel>()

    override fun createViewModel() = viewModel

    override val layoutId = R.layout.app_fragment_role_manage

    /**
     * Lazy, so the same adapter serves the list and every observer that edits its data.
     */
    private val adapter by lazy { RoleListAdapter() }

    override fun init(savedInstanceState: Bundle?) {
        setupViews()
        // Ignores repeated clicks within 500 ms
        binding.emptyText.setOnClickListener(object : View.OnClickListener {
            // Belongs to this listener object, so the throttle applies only to the empty-text
            // click.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Example: a click at 1000 ms after one at 700 ms gives a gap of 300, which is not
                // over 500, so it is ignored and lastClickTime stays 700.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // An empty id is passed here, while edit passes a real id.
                    AddRoleFragment.navigateToRole(navController, "")
                }
            }
        })
    }

    private fun setupViews() = binding.run {
        binding.refreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { viewModel.refresh() }
        }
        adapter.run {
            itemList.adapter = this
            // Load-more calls fetchData, while pull-to-refresh and retry call refresh.
            loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }

            setOnItemClickListener { _, _, position ->
                RoleDetailFragment.navigateToRoleDetail(navController, adapter.data[position].id)
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_item_role_delete -> confirmDeleteRole(position)
                    R.id.tv_item_role_edit -> AddRoleFragment.navigateToRole(navController, adapter.data[position].id)
                    // Passes both the id and roleName of the tapped row.
                    R.id.iv_item_role_detail -> WorkersManageFragment.start(navController, adapter.data[position].id, adapter.data[position].roleName)
                }
            }
        }
    }

    override fun initObserver() {
        viewModel.pageData.observe(this) { result ->
            result.bindResult(
                layout = getBinding()?.refreshLayout,
                recyclerView = getBinding()?.itemList,
                adapter = adapter,
                clickRetryListener = { viewModel.refresh() },
                imgEmptyRes = R.drawable.empty_data,
                emptyString = getString(R.string.app_empty_list)
            )
        }

        viewModel.detailData.observe(this) { consumableResult ->
            if (consumableResult.isSuccess && consumableResult.tryConsume()) {
                consumableResult.data?.let { rst ->
                    adapter.data.indexOfFirst { it.id == rst.id }.let {
                        // A role no longer in the list (index -1) is ignored.
                        if (it >= 0) {
                            adapter.data.removeAt(it)
                            // Re-inserting at the same index keeps the row's position; e.g. a role
                            // at index 2 is replaced at index 2.
                            adapter.data.add(it, rst)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        // Adding a role reloads the whole list, because the new role's place in it is not known.
        observeSavedState("tag_add_role") { _: String ->
            viewModel.refresh()
        }

        // Only a role already shown is reloaded, and the loop stops at the first matching id.
        observeSavedState("tag_edit_role") { roleId: String ->
            for (role in adapter.data) {
                if (roleId == role.id) {
                    viewModel.loadDetail(roleId)
                    break
                }
            }
        }

        // Uses the same targeted reload as editing, for the role whose workers changed.
        observeSavedState("TAG_DELETE_WORKERS") { roleId: String ->
            for (role in adapter.data) {
                if (roleId == role.id) {
                    viewModel.loadDetail(roleId)
                    break
                }
            }
        }
    }

    override fun initData() {
        // Tied to the view lifecycle, so the spinner observer ends when the view is destroyed.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
    }

    override fun initLifecycle() {
        viewModel.refresh()
    }

    // 删除角色
    private fun confirmDeleteRole(position: Int) {
        // The id is read before any suspension, so later list changes cannot shift which role is
        // meant.
        val roleId = adapter.data[position].id
        lifecycleScope.launch {
            viewModel.fetchRoleFlag(roleId).let { isUsing ->
                if (isUsing) {
                    showShortToast("\u8be5\u89d2\u8272\u7684\u5e10\u53f7\u6b63\u5728\u88ab\u4f7f\u7528\u65e0\u6cd5\u5220\u9664\uff0c\u8bf7\u5c06\u8fd9\u4e9b\u5e10\u53f7\u4fee\u6539\u4e3a\u5176\u4ed6\u89d2\u8272\u540e\u518d\u5c1d\u8bd5\u5220\u9664")
                    return@let
                }
                DialogHelper.createContentConfirmDialog(
                    cancelText = getString(R.string.app_cancel),
                    confirmText = getString(R.string.app_confirm),
                    title = "\u5220\u9664",
                    content = "\u662f\u5426\u8981\u5220\u9664\u5f53\u524d\u89d2\u8272\uff1f",
                    onConfirm = { _, dialog ->
                        dialog.dismiss()
                        lifecycleScope.launch {
                            // The row is removed locally only when checkRoleInUse returns true and
                            // the id is still found. The index is looked up again by id, because
                            // the list may have changed since the tap.
                            viewModel.checkRoleInUse(roleId).let { isSuccess ->
                                val index = adapter.data.indexOfFirst { it.id == roleId }
                                if (isSuccess && index >= 0) {
                                    adapter.data.removeAt(index)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                ).show(childFragmentManager)
            }
        }

    }

    companion object {
        fun navigate(nav: NavController?) {
            // A null controller does nothing.
            nav?.navigateTo(SellerNavDirections.roleManage())
        }
    }
}
