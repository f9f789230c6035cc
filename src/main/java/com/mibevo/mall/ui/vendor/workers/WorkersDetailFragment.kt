/*
 * Shows one worker's details. It binds the view model to the layout, gives it the worker id from
 * the "id" argument, and asks it to load the worker.
 */
package com.mibevo.mall.ui.vendor.workers

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.databinding.ToolbarTextsBinding
import app.login.navigation.SellerNavDirections
import app.picker.WorkerDetailViewModel
import app.util.NavigationUtils
import com.mibevo.mall.R

/**
 * 员工详情：账号、姓名、联系方式、角色与备注
 */
class WorkersDetailFragment : BaseStatusFragment<ToolbarTextsBinding, WorkerDetailViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_workers_detail

    override val viewModel: WorkerDetailViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // A missing argument or id gives an empty string, never null.
        viewModel.workerId = arguments?.getString("id") ?: ""
    }

    override fun initLifecycle() {
        // Loading is started here rather than in init.
        viewModel.loadWorker()
    }

    companion object {

        /**
         * 打开员工详情页
         */
        fun start(controller: NavController?, id: String) {
            // With no controller, nothing happens.
            if (controller != null) {
                NavigationUtils.navigate(controller, SellerNavDirections.toWorkersDetail(id))
            }
        }
    }
}
