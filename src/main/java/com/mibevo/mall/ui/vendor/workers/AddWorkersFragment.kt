/*
 * Creates or edits a worker, where an empty workerId from the navigation arguments means create
 * mode and any other value means edit mode. In edit mode the worker is loaded at lifecycle start.
 * Tapping the role field loads roles, and a successful result opens a single-choice picker that
 * writes the chosen id and title back to the view model. A successful save posts a result tagged
 * by mode, then pops the back stack. The bottom bar's margin follows a loading value from a view
 * model scoped to the activity.
 */
package com.mibevo.mall.ui.vendor.workers

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.EditorFormBinding
import ui.home.MineViewModel
import app.login.navigation.SellerNavDirections
import picker.AddWorkersFragmentArgs
import app.picker.WorkerEditViewModel
import app.share.DialogHelper.showSingleSelectDialog
import app.util.navigateSafely

/**
 * 新增/编辑员工.
 */
class AddWorkersFragment : BaseStatusFragment<EditorFormBinding, WorkerEditViewModel>() {

    override val viewModel by viewModels<WorkerEditViewModel>()

    private val navArgs by navArgs<AddWorkersFragmentArgs>()

    override fun getLayoutId() = R.layout.app_fragment_add_workers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied in onCreate so that later callbacks reading workerId get the navigation value.
        viewModel.workerId = navArgs.workerId
    }

    override fun createViewModel() = viewModel

    override fun initObserver() {
        viewModel.roleListResult.observe(this) {
            // Because && short-circuits, tryConsume is called only for successful results.
            if (it.isSuccess && it.tryConsume()) {
                showRolePicker()
            }
        }
        viewModel.saveResult.observe(this) {
            if (it.isSuccess) {
                // Create mode posts tag_add_workers with an empty payload, and edit mode posts
                // tag_edit_workers with the worker id as the payload.
                if (viewModel.workerId.isEmpty()) {
                    setResult("tag_add_workers", "")
                } else {
                    setResult("tag_edit_workers", viewModel.workerId)
                }
                navController?.popBackStack()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setViewModel(viewModel)
        requireBinding().toolbar.title = if (viewModel.workerId.isEmpty()) "新增员工" else "编辑员工"
        if (viewModel.workerId.isEmpty()) {
            // Replaces any existing filters with an 11-character cap, and only in create mode.
            // Edit mode leaves the filters as they are.
            requireBinding().textInput.filters = arrayOf(
                InputFilter.LengthFilter(11)
            )
        }
        // Clicks within 500 ms of the last handled one are ignored.
        requireBinding().tvRole.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.loadRoles()
                }
            }
        })
        // Save keeps its own throttle timestamp, separate from the role field's.
        requireBinding().tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.save()
                }
            }
        })
    }

    override fun initLifecycle() {
        // Only edit mode fetches existing data, so create mode starts with a blank form.
        if (viewModel.workerId.isNotEmpty()) {
            viewModel.loadWorker()
        }
    }

    override fun onPageShow() {
        // post runs the observer setup on a later pass of the view's message queue.
        requireBinding().root.post {
            observeBottomMargin()
        }
    }

    private fun observeBottomMargin() {
        hostActivity?.let {
            // Scoped to the host activity, so this is the same instance that anything else in that
            // activity gets from the provider.
            val mineViewModel = ViewModelProvider(
                it,
                SavedStateViewModelFactory(AppContextHolder.getAppContext(), it)
            )[MineViewModel::class.java]
            mineViewModel.loadingState.observe(viewLifecycleOwner) {
                val flBottom = requireBinding().flBottom
                val layoutParams = flBottom.layoutParams
                layoutParams as ViewGroup.MarginLayoutParams
                // The value is used as a pixel margin, so 48 gives a 48-pixel bottom margin.
                // Assigning layoutParams again applies it.
                layoutParams.bottomMargin = it
                flBottom.layoutParams = layoutParams
            }
        }
    }

    private fun showRolePicker() {
        val list = viewModel.selectedRoles
        // This is -1 when no role matches the current roleId, and it is passed to the dialog
        // unchanged.
        val index = list.indexOfFirst {
            it.id == viewModel.roleId
        }
        showSingleSelectDialog("角色", list, index) { e, _ ->
            if (viewModel.roleId != e.id) {
                viewModel.roleId = e.id
                viewModel.roleName.value = e.title
            }
        }.show(childFragmentManager)
    }

    companion object {

        /**
         * Opens this screen through the global action with id as workerId. A null controller does
         * nothing.
         */
        fun navigateToEdit(navController: NavController?, id: String) {
            navController?.navigateSafely(
                SellerNavDirections.actionGlobalAddWorkersFragment(
                    id
                )
            )
        }
    }
}
