/*
 * Lets a seller pick a daily reminder time and save a goods notification. The time lives in the
 * view model's remindTime as "hour:minute" text, read when the picker opens and written back when
 * a time is chosen. Save asks the view model to persist, and its saveResult decides whether to
 * leave the screen.
 */
package com.mibevo.mall.ui.vendor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.ToolbarFramesBinding
import app.login.navigation.SellerNavDirections
import share.createTimePickerDialog
import app.util.NavigationUtils
import app.viewmodel2.GoodsNotifyViewModel

/**
 * 添加商品通知
 */
class AddGoodsNotifyFragment : BaseStatusFragment<ToolbarFramesBinding, GoodsNotifyViewModel>() {

    /**
     * Scoped to this fragment; createViewModel returns this same instance, so all calls share one
     * remindTime.
     */
    override val viewModel: GoodsNotifyViewModel by viewModels()

    /**
     * remindTime must be non-null here or the !! throws; "8:30" gives ("8", "30"), while "" splits
     * to one part and falls back to ("0", "00").
     */
    private fun openTimePicker() {
        val (hour, min) = createViewModel().remindTime.value!!.run {
            val results = split(":")
            if (results.size < 2) listOf("0", "00") else results
        }
        // Writes the chosen time back in the colon-joined form the split above expects.
        createTimePickerDialog(hour, min) { hour, minute ->
            createViewModel().remindTime.postValue("$hour:$minute")
        }.show(childFragmentManager)
    }

    override val layoutId = R.layout.app_fragment_add_goods_notify

    override fun createViewModel(): GoodsNotifyViewModel = viewModel

    override fun init(bundle: Bundle?) {
        binding.setViewModel(createViewModel())
        // 500ms 内的重复点击被忽略
        binding.btnTime.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click always passes the 500 ms check.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    openTimePicker()
                }
            }
        })
        // Has its own timestamp, so a recent time click never blocks a save.
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    createViewModel().saveNotify()
                }
            }
        })
    }

    override fun initObserver() {
        createViewModel().saveResult.observe(this) {
            // Only a successful save pops back; on failure the screen stays so the user can retry.
            if (it.isSuccess) navController?.popBackStack()
        }
    }

    companion object {
        fun navigateTo(controller: NavController?) {
            // A null controller makes this a no-op.
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    SellerNavDirections.actionAddGoodsNotifyFragmentToAddGoodsNotifySkuFragment()
                )
            }
        }
    }
}
