/*
 * Shows the pickup switch as a list header with the pickup points below it. Tapping a point opens
 * its editor, and the empty-view text opens the editor for a new point. Data flows one way:
 * loadSetting fills settingLive, and the observer posts the switch state and replaces the list.
 * onResume calls loadSetting, so coming back from the editor refreshes the screen, and a
 * successful delete loads the setting again.
 */
package com.mibevo.mall.ui.vendor.pickup

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseStatusFragment
import app.databinding.CheckBoxItemBinding
import app.databinding.RecyclerPageBinding4
import app.pickup.PickupPointAdapter
import app.pickup.PickupSettingViewModel
import app.share.DialogHelper
import app.util.NavigationUtils
import app.util.showShortToast
import com.mibevo.mall.R
import kotlinx.coroutines.launch

/**
 * 门店自提设置：自提开关与自提点列表，点击自提点进入编辑，底部新增自提点
 */
class PickupSettingFragment : BaseStatusFragment<RecyclerPageBinding4, PickupSettingViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_pickup_setting

    override val viewModel: PickupSettingViewModel by viewModels()

    private val adapter = PickupPointAdapter()

    override fun init(savedInstanceState: Bundle?) {
        binding.setData(viewModel)
        val header = DataBindingUtil.inflate<CheckBoxItemBinding>(
            LayoutInflater.from(requireContext()), R.layout.app_header_pickup_setting, binding.recyclerView, false
        )
        header.lifecycleOwner = viewLifecycleOwner
        header.setState(viewModel)
        // 开关以服务端结果为准，点击后先恢复原状态，等请求成功再切换
        header.checkBox.setOnClickListener {
            header.checkBox.isChecked = viewModel.openState.value == true
            viewModel.toggleOpen()
        }
        // The adapter outlives the view: a view made again replaces the header, not adds one.
        adapter.setHeaderView(header.root)
        adapter.setOnItemClickListener { _, _, position ->
            EditPickupFragment.navigateTo(navController, adapter.data[position].id)
        }
        adapter.addChildClickViewIds(R.id.tv_pickup_delete)
        // Delete is the only child view registered, so any child click deletes that row's point
        // after confirmation.
        adapter.setOnItemChildClickListener { _, _, position -> showDeleteDialog(adapter.data[position].id) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The editor opens without an id here, which is the path for adding a new point.
        binding.emptyText.setOnClickListener { EditPickupFragment.navigateTo(navController) }
    }

    private fun showDeleteDialog(id: String) {
        DialogHelper.createConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "删除",
            content = "确定删除此自提点吗？",
            onConfirm = { _, dlg ->
                dlg.dismiss()
                lifecycleScope.launch {
                    // Only a true result shows the toast and reloads. On false, nothing is shown
                    // and the list stays as it is.
                    if (viewModel.deletePickupPoint(id)) {
                        showShortToast("删除成功")
                        viewModel.loadSetting()
                    }
                }
            }
        ).show(childFragmentManager)
    }

    override fun initObserver() {
        viewModel.settingLive.observe(this) {
            // Loading ends for every result, including failures. A failed result, or a success
            // with null data, leaves both the switch and the list unchanged.
            viewModel.loading.postValue(false)
            if (it.isSuccess) {
                val setting = it.data ?: return@observe
                viewModel.openState.postValue(setting.open)
                adapter.setList(setting.list)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 从编辑页返回时刷新列表
        viewModel.loadSetting()
    }

    companion object {

        /**
         * 打开门店自提设置页
         */
        fun navigate(controller: NavController?) {
            if (controller != null) {
                // A null controller makes this call do nothing.
                NavigationUtils.navigate(controller, ActionOnlyNavDirections(R.id.a_to_pickup_setting_fragment))
            }
        }
    }
}
