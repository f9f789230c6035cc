/*
 * Lets the user edit a group-buy price for each goods SKU held in a view model scoped to the group
 * navigation graph, and writes the checked prices back to it. On start, the SKUs in
 * GroupEditViewModel.goodsSpecs are copied into observable row models for GroupInputAdapter. The
 * user edits rows one at a time or sets one price for every row through a dialog. The footer
 * button checks every row, replaces goodsSpecs with the edited values, posts a navigation result
 * and pops back. The container's bottom margin follows an Int LiveData from an activity-scoped
 * MineViewModel.
 */
package com.mibevo.mall.ui.promotion.group

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GroupEntity
import app.config.AppContextHolder
import databinding.DialogBatchSetBinding
import app.databinding.RecyclerPageBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.util.InputFilters
import groupbuy.GroupEditViewModel
import groupbuy.GroupGoodsSku
import groupbuy.GroupInputAdapter
import ui.home.MineViewModel
import app.util.navigateSafely
import app.util.onClick
import app.util.showShortToast
import app.util.toDoubleOrDefault

class GroupPriceFragment : BaseStatusFragment<RecyclerPageBinding, UiModelViewModel>() {
    override val layoutId: Int
        get() = R.layout.app_fragment_group_price

    override val viewModel: UiModelViewModel by viewModels()

    private val adapter = GroupInputAdapter()
    /**
     * Shared through the groupActivity graph, so the screen that opens this one sees the
     * goodsSpecs list that is written here.
     */
    private val specViewModel: GroupEditViewModel by navGraphViewModels(R.id.groupActivity)

    override fun init(bundle: Bundle?) {
        binding.toolbar.elevation = 0f
        setupAdapter()
        bindClickListeners()
    }

    override fun initLifecycle() {
        // Each row gets observable fields so edits in the list land directly in the row objects
        // that the footer click later reads. priceHint starts on only for SKUs with a non-empty
        // cross-border tax ratio.
        val specs = specViewModel.goodsSpecs.map { entity ->
            GroupGoodsSku(
                skuId = entity.skuId,
                type = entity.type,
                taxRate = entity.crossBorderTaxRatio,
                specName = ObservableField(entity.specName),
                price = ObservableField(entity.skuActivityPrice),
                supplyPrice = entity.skuSupplyPrice,
                originPrice = ObservableField(entity.skuOriginalPrice),
                taxTip = ObservableField(),
                priceHint = ObservableBoolean(entity.crossBorderTaxRatio.isNotEmpty())
            ).apply {
                // Fires the price observers once even though the value was just set in the
                // constructor, so anything bound to price reacts to the starting value.
                price.notifyChange()
            }
        }
        adapter.setNewInstance(specs.toMutableList())
    }

    override fun onPageShow() {
        // Posting defers the lookup until the view's message queue runs, after the current layout
        // pass.
        binding.root.post { observeActivityData() }
    }

    private fun observeActivityData() {
        val activity = hostActivity ?: return
        val appViewModel =
            ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.instance.application(), activity))
                .get(MineViewModel::class.java)
        appViewModel?.let {
            // Each emitted Int is used as the container's bottom margin in pixels, not as a status
            // code.
            appViewModel.loadingState?.observe(viewLifecycleOwner) { onStatusChanged(it) }
        }
    }

    private fun onStatusChanged(bottomMargin: Int) {
        val containerBinding = binding.container
        val layoutParams = containerBinding.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        containerBinding.layoutParams = layoutParams
    }

    private fun setupAdapter() {
        binding.list.adapter = adapter
    }

    private fun bindClickListeners() {
        // 批量设置价格
        binding.emptyText.onClick {
            showBatchSetDialog()
        }

        binding.footerText.onClick {
            // Rows are checked in list order, and the first failing row shows a toast and cancels
            // the whole save. No row is written back until every row passes.
            for (spec in adapter.data) {
                if (spec.price.get().isNullOrBlank()) {
                    showShortToast("请填写拼团价格")
                    return@onClick
                }
                // Example: with an original price of "99", an entered "99" fails here because the
                // check is >=, and the row's priceHint is switched on.
                if (spec.price.get().toDoubleOrDefault() >= spec.originPrice.get()
                        .toDoubleOrDefault()
                ) {
                    showShortToast("拼团价格需小于售价")
                    spec.priceHint.set(true)
                    return@onClick
                }
                // Reached only when the price is below the original price, so "0" against an
                // original price of "10" is rejected here.
                if (!spec.price.get().isNullOrBlank() && spec.price.get().toDoubleOrDefault() == 0.0
                ) {
                    showShortToast("拼团价格不能为0")
                    return@onClick
                }
                // Only SKUs of type "2" must also stay at or above their supply price.
                if (spec.type == "2" && spec.price.get().toDoubleOrDefault() <
                        spec.supplyPrice.toDoubleOrDefault()
                ) {
                    showShortToast("拼团价格需大于或等于供货价")
                    return@onClick
                }
            }
            // Replaces the shared list wholesale. Blank specName or originPrice fields become
            // empty strings.
            specViewModel.goodsSpecs = adapter.data.map { spec ->
                GroupEntity.GoodsSpecEntity(
                    skuId = spec.skuId,
                    specName = spec.specName.get().orEmpty(),
                    type = spec.type,
                    skuActivityPrice = spec.price.get().orEmpty(),
                    skuSupplyPrice = spec.supplyPrice,
                    skuOriginalPrice = spec.originPrice.get().orEmpty(),
                    crossBorderTaxRatio = spec.taxRate
                )
            }
            // The previous destination reads the "tag_set_price" key to learn that prices were
            // set.
            setNavigationResult("tag_set_price", "已设置")
            navController?.popBackStack()

        }
    }

    private fun showBatchSetDialog() {
        // The dialog margin is 38dp, converted to pixels with the application's display metrics.
        BaseDialogFragment(
            layoutId = R.layout.dialog_batch_set,
            viewConverter = object : BindingViewConverter<DialogBatchSetBinding>() {
                override fun convert(
                    view: View,
                    binding: DialogBatchSetBinding,
                    dialog: DialogFragment
                ) {
                    binding.priceInput.filters =
                        arrayOf(InputFilters.priceFilter())
                    binding.cancelView.setOnClickListener { dialog.dismiss() }
                    binding.confirmView.setOnClickListener {
                        val price = binding.priceInput.text.toString().trim()
                        // An empty input closes the dialog without changing any row.
                        if (price.isEmpty()) {
                            dialog.dismiss()
                            return@setOnClickListener
                        }
                        // The single price must pass the original-price and type "2" supply-price
                        // rules for every row before it is applied to any row. Unlike the footer
                        // check, there is no separate zero check here.
                        for (spec in adapter.data) {
                            if (price.toDoubleOrDefault() >= spec.originPrice.get()
                                    .toDoubleOrDefault()
                            ) {
                                showShortToast("拼团价格需小于售价")
                                return@setOnClickListener
                            }
                            if (spec.type == "2" && price.toDoubleOrDefault() <
                                    spec.supplyPrice.toDoubleOrDefault()
                            ) {
                                showShortToast("拼团价格需大于供货价")
                                return@setOnClickListener
                            }
                        }
                        // Setting each row's ObservableField notifies its observers of the new
                        // price.
                        adapter.data.forEach {
                            it.price.set(price)
                        }
                        dialog.dismiss()
                    }
                }
            },
            dimAmount = 0.5f,
            margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                38f,
                AppContextHolder.instance.application().resources.displayMetrics
            )
                .toInt(),
        ).show(childFragmentManager)
    }

    companion object {
        fun navigateTo(navController: NavController?) {
            // Entry point for other screens; it does nothing when navController is null.
            navController?.navigateSafely(GroupFragmentDirections.actionToGroupPriceSetting())
        }
    }

}
