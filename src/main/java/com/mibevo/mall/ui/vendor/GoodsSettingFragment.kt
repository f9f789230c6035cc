/*
 * Shows a seller settings screen with two display flags, one for sales on the goods detail page
 * and one for sold-out goods. Each flag is picked in a single-choice dialog that writes a boolean
 * back to the view model, and a save action then persists both. Saving runs in a coroutine tied to
 * the fragment's lifecycle and closes the screen only when it succeeds. On each page show, an
 * activity-scoped value sets the bottom bar's margin.
 */
package com.mibevo.mall.ui.vendor

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.FormBindingBase
import ui.home.MineViewModel
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.share.MultipleSelectEntity
import app.util.onClick
import app.util.navigateSafe
import app.util.showShortToast
import app.viewmodel2.GoodsDisplaySettingViewModel

class GoodsSettingFragment :
    BaseStatusFragment<FormBindingBase, GoodsDisplaySettingViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_goods_setting
    override val viewModel: GoodsDisplaySettingViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.btnSalesShowStatus.onClick {
            // Index 0 is preselected when showSales is true and 1 when it is false. The callback
            // maps index 0 to true and any other index to false, so showSales must already hold a
            // value before the click.
            DialogHelper.showSingleSelectDialog(
                "商品详情页销量",
                viewModel.displayOptions.map { MultipleSelectEntity(it.code, it.name) },
                (if (viewModel.showSales.value!!) 0 else 1)
            ) { _, which ->
                viewModel.showSales.value = which == 0
            }.show(childFragmentManager)
        }
        binding.btnSoldOutGoodsShowStatus.onClick {
            // Uses the same index-to-boolean mapping as the sales dialog, applied to
            // showSoldOutGoods.
            DialogHelper.showSingleSelectDialog(
                "售罄设置",
                viewModel.displayOptions.map { MultipleSelectEntity(it.code, it.name) },
                (if (viewModel.showSoldOutGoods.value!!) 0 else 1)
            ) { _, which ->
                viewModel.showSoldOutGoods.value = which == 0
            }.show(childFragmentManager)
        }
        binding.tvSave.onClick {
            lifecycleScope.launch {
                // On success a toast shows and the screen closes; on false the user stays on the
                // page.
                if (viewModel.saveSettings()) {
                    "保存成功".showShortToast()
                    navController?.popBackStack()
                }
            }
        }
    }

    override fun onPageShow() {
        binding.root.post {
            hostActivity?.let {
                // The view model comes from the host activity's store, so every screen using that
                // activity's provider sees the same instance. A null loadingState means nothing is
                // observed.
                ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.application, it))[MineViewModel::class.java].loadingState?.observe(
                    viewLifecycleOwner
                ) {
                    binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // The emitted integer becomes the bottom margin in pixels.
                        bottomMargin = it
                    }
                }
            }
        }
    }

    companion object {
        fun navigate(navController: NavController?) {
            // Does nothing when navController is null.
            navController?.navigateSafe(SellerNavDirections.toDisplaySettings())
        }
    }
}
