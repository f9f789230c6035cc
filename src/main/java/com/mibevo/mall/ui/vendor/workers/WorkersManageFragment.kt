/*
 * Shows a seller's workers as a paged list, optionally filtered by a role id taken from the
 * navigation args; a non-empty role id changes the toolbar title and hides the add area. The view
 * model's workersPage feeds the adapter, and taps on a row open detail, edit, enable/disable or
 * delete. The delete and toggle paths await a suspending view-model call and patch the adapter's
 * data in place only on success. Saved-state keys from the add and edit screens trigger either a
 * full refresh or a single-worker reload through workerDetail, whose observer replaces the
 * matching row. onCreate copies the args into the view model before init reads roleId.
 */
package com.mibevo.mall.ui.vendor.workers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.databinding.PickerListBinding2
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.picker.WorkerViewModel
import app.picker.WorkersAdapter
import app.picker.WorkersManageFragmentArgs
import app.share.DialogHelper.createConfirmDialog
import app.share.PermissionCache.hasPermission
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoading
import app.util.showShortToast

/*
 * 卖家中心 - 员工管理
 */
class WorkersManageFragment : BaseStatusFragment<PickerListBinding2, WorkerViewModel>() {

    /**
     * Returns the same viewModels()-delegated instance used throughout this class, so the base
     * class and this fragment share one view model.
     */
    override fun createViewModel() = _vm

    override val layoutId = R.layout.app_fragment_workers_manage

    private val _vm: WorkerViewModel by viewModels()

    /**
     * The adapter's data list is mutated directly by the detail, delete and toggle paths below,
     * not only by page loads.
     */
    private val adapter = WorkersAdapter()

    val navArgs: WorkersManageFragmentArgs by navArgs()

    override fun initObserver() {
        // Each page result first clears the loading views; the retry click calls refresh, and an
        // empty result shows the order placeholder with the empty-list text.
        _vm.workersPage.observe(this, Observer {
            binding?.rv?.removeLoadingViews()
            it.bindResult(
                null,
                binding?.rv,
                adapter,
                View.OnClickListener { _vm.refresh() },
                R.drawable.place_holder_order,
                getString(R.string.app_empty_list)
            )
        })

        _vm.workerDetail.observe(this, Observer {
            // Proceeds only when tryConsume returns true and the result succeeded.
            if (it.tryConsume() && it.isSuccess) {
                it.data?.apply {
                    // Finds the row by id, and a worker that is not in the loaded list is ignored.
                    val index = adapter.data.indexOfFirst { w ->
                        id == w.id
                    }
                    if (index >= 0) {
                        adapter.data.removeAt(index)
                        // With no filter, the updated worker always goes back to its old index;
                        // with roleId "r1" and the worker now in "r2", the row stays removed.
                        if (_vm.roleId.isEmpty() || roleId == _vm.roleId) {
                            adapter.data.add(index, this)
                        } else {
                            // the worker no longer belongs to the filtered role
                            setResult("TAG_DELETE_WORKERS", _vm.roleId)
                        }
                        // A full refresh is used because the list may now be one item shorter.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
        observeSavedState<String>("tag_add_workers") {
            _vm.refresh()
        }
        observeSavedState<String>("tag_edit_workers") {
            // Reloads detail only when the returned id is among the loaded rows, matching the
            // workerDetail observer, which ignores unknown ids.
            adapter.data.find { w ->
                it == w.id
            }?.also { w ->
                _vm.loadWorkerDetail(it)
            }
        }
    }

    override fun initLifecycle() {
        // The loading view shown here is removed by the workersPage observer when the first result
        // arrives.
        requireBinding().rv.showLoading()
        _vm.refresh()
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setViewModel(_vm)
        requireBinding().toolbar.title =
            if (_vm.roleId.isEmpty()) "员工管理" else "使用情况"
        setupAdapter()
        val tvAdd = requireBinding().tvAdd
        tvAdd.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // ignores clicks within 500 ms of the previous accepted one
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Passes an empty id, whereas the role button in the list passes the row's id.
                    AddWorkersFragment.navigateToEdit(navController, "")
                }
            }
        })
        // Hides the add area when the permission is missing or a role filter is active.
        if (!hasPermission("03130202") || _vm.roleId.isNotEmpty()) {
            requireBinding().container.visibility = View.GONE
        }
    }

    private fun setupAdapter() {
        requireBinding().rv.adapter = adapter
        adapter.run {
            loadMoreModule.run {
                setOnLoadMoreListener {
                    _vm.fetchData()
                }
            }
            setOnItemClickListener { _, _, position ->
                WorkersDetailFragment.start(navController, data[position].id)
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_worker_on_off -> {
                        toggleWorkerStatus(position)
                    }
                    R.id.tv_worker_role -> {
                        AddWorkersFragment.navigateToEdit(navController, data[position].id)
                    }
                    R.id.tv_worker_delete -> {
                        showDeleteDialog(position)
                    }
                }
            }
        }
    }

    private fun showDeleteDialog(position: Int) {
        // The id is captured before the dialog, and the row is found again by id after deletion
        // because positions may shift while the request runs.
        val id = adapter.data[position].id
        createConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "删除",
            content = "是否要删除当前员工？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    val res = _vm.deleteWorker(id)
                    if (res) {
                        val idx = adapter.data.indexOfFirst { it.id == id }
                        if (idx >= 0) adapter.data.removeAt(idx)
                        adapter.notifyDataSetChanged()
                        // Sends the same key and roleId as when an edited worker leaves the
                        // filtered role.
                        setResult("TAG_DELETE_WORKERS", _vm.roleId)
                    }
                }
            }
        ).show(childFragmentManager)
    }

    private fun toggleWorkerStatus(position: Int) {
        val worker = adapter.data[position]
        // Enabling runs at once with no confirmation, while disabling asks first.
        if (worker.disabled) {
            lifecycleScope.launch {
                val id = worker.id
                val res = _vm.enableWorker(id)
                if (res) {
                    showShortToast("启用成功")
                    // Flips the local object instead of reloading, and notifies the position
                    // captured at click time.
                    worker.disabled = !worker.disabled
                    adapter.notifyItemChanged(position)
                }
            }
        } else {
            createConfirmDialog(
                cancelText = getString(R.string.app_cancel),
                confirmText = "确定失效",
                title = "失效",
                content = "是否要失效当前员工，失效后该名员工将无法进入店铺？",
                onConfirm = { _, dialog ->
                    dialog.dismiss()
                    lifecycleScope.launch {
                        val id = worker.id
                        val res = _vm.disableWorker(id)
                        if (res) {
                            worker.disabled = !worker.disabled
                            // Only the disable path stamps updateTime, using the device clock.
                            worker.updateTime = System.currentTimeMillis()
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            ).show(childFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before init, so the title and add-area visibility see the filter; roleName is
        // stored in loadState.
        _vm.roleId = navArgs.id
        _vm.loadState.value = navArgs.roleName
    }

    companion object {
        /**
         * Does nothing when controller is null; the default empty roleId opens the unfiltered
         * list.
         */
        fun start(controller: NavController?, roleId: String = "", roleName: String = "") {
            if (controller != null) {
                controller.navigateSafely(SellerNavDirections.toWorkersManage(roleId, roleName))
            }
        }
    }
}
