/*
 * Lets the user edit the seckill price and stock of each SKU of the SecKillEntity passed in the
 * navigation arguments. onCreate fills the view model's item list from the entity once. init then
 * binds the header, shows the entity info, sets the edit flag from the entity status and gives the
 * list to the adapter. The batch dialog writes one price and/or stock into every adapter item.
 * Save checks every item, copies the values back into the entity's skuList by skuId and pops the
 * back stack.
 */
package com.mibevo.mall.ui.promotion.seckill

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.SecKillEntity
import app.config.AppContextHolder
import app.databinding.FragmentSeckillSettingBinding
import databinding.LayoutSeckillSettingHeaderBinding
import databinding.SpecDialogBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.util.InputFilters.priceFilter
import ui.home.MineViewModel
import app.imageload.loadImage
import app.seckill.SecKillSettingFragmentArgs
import app.seckill.SecKillSettingViewModel
import app.seckill.SecKillSpecAdapter
import app.seckill.SecKillSpecItem
import span.ImageCenterSpan
import app.share.DialogHelper
import app.util.applySpanToCopy
import app.util.navigate2
import app.util.showShortToast
import app.util.singleClick
import app.util.toDoubleOrDefault

class SecKillSettingFragment : BaseStatusFragment<FragmentSeckillSettingBinding, SecKillSettingViewModel>() {

    companion object {
        /**
         * A null controller makes this a no-op because of the safe call.
         */
        fun navigateTo(controller: NavController?, e: SecKillEntity) {
            controller?.navigate2(PromotionDirections.actionSecKillSettingFragment(e))
        }
    }

    /**
     * Scoped to this fragment, so its items list outlives view re-creation; onCreate relies on
     * that to avoid refilling it.
     */
    private val vm by viewModels<SecKillSettingViewModel>()
    private val args by navArgs<SecKillSettingFragmentArgs>()
    override val layoutId: Int = R.layout.app_fragment_sec_kill_setting

    override fun createViewModel(): SecKillSettingViewModel = vm

    private val adapter = SecKillSpecAdapter()
    /**
     * The first access inflates the header and attaches it to the adapter; lazy makes sure it is
     * added only once.
     */
    private val headerBinding by lazy {
        DataBindingUtil.inflate<LayoutSeckillSettingHeaderBinding>(layoutInflater, R.layout.layout_seckill_setting_header, binding.itemList, false).also { b ->
            adapter.addHeaderView(b.root)
        }
    }

    override fun onPageShow() {
        // Posting defers the lookup until the view is attached, so baseActivity and the layout
        // params of flBottom are available.
        binding.root.post {
            // Keep the bottom bar above the host activity's bottom area
            baseActivity?.let {
                // Using the activity as owner returns the activity-scoped MineViewModel, so
                // bottomMargin is the same value other screens of that activity observe.
                ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.app, it)).get(MineViewModel::class.java)
            }?.bottomMargin?.observe(viewLifecycleOwner) {
                binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = it
                }
            }
        }
    }

    override fun init(bundle: Bundle?) {
        binding.toolbar.elevation = 0f

        headerBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            profile = vm
        }
        binding.profile = vm

        headerBinding.tvBatchSet.singleClick {
            showBatchSetDialog()
        }

        binding.tvSave.singleClick {
            // Checks run per item in order: empty price, empty stock, then price above the
            // original price. The first failure shows a toast and aborts the save. For example,
            // original "99" and seckill "100" fail the third check, while "99" passes.
            for (spec in adapter.data) {
                if (spec.skuActivityPrice.get().isNullOrEmpty()) {
                    showShortToast("秒杀价格不能为空")
                    return@singleClick
                } else if (spec.skuActivityStoreCount.get().isNullOrEmpty()) {
                    showShortToast("秒杀库存不能为空")
                    return@singleClick
                } else {
                    if (spec.skuActivityPrice.get().toDoubleOrDefault() > spec.skuOriginalPrice.toDoubleOrDefault()) {
                        showShortToast("秒杀价格应小于等于当前价格")
                        return@singleClick
                    }
                }
            }

            // Each entity SKU is matched to an adapter item by skuId; an SKU with no match gets
            // empty strings from orEmpty.
            args.e?.apply {
                for (spec in skuList) {
                    val item = adapter.data.find { it.skuId == spec.skuId }
                    spec.skuActivityPrice = item?.skuActivityPrice?.get().orEmpty()
                    spec.skuActivityStoreCount = item?.skuActivityStoreCount?.get().orEmpty()
                }
            }

            // Reached only when every item passed validation.
            navController?.popBackStack()
        }

        setupEntityInfo()
        setupSpanText()
        setupAdapter()
    }

    private fun setupSpanText() {
        headerBinding.tvRule.apply {
            // The two spaces are placeholders. Indices 21–25 cover "独立库存" and colour it red, and
            // 26–27 is the second space, which is replaced by the icon. The clickable range 21–27
            // spans the words, the first space and the icon.
            text = SpannableString("为避免活动商品超卖，参与秒杀的商品库存属于独立库存  ，与原商品库存不同步。").apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.app, R.color.text_red)), 21, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ImageCenterSpan(requireContext(), R.mipmap.icon_suspect), 26, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        DialogHelper.createTipDialog(
                            confirmText = "我知道了", title = "说明", content = SpannableString("为避免活动商品超卖，参与秒杀的商品库存属于独立库存，与原商品库存不同步。\n" +
                                "举例：商品库存10件，秒杀库存5件，则您需要准备15件商品。如果只有10件货，可以提前修改商品库存或者等秒杀活动创建后修改。").applySpanToCopy(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.app, R.color.text_red)), "独立库存")
                        ) { _, dialog -> dialog.dismiss() }.show(childFragmentManager)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Skipping super keeps the red ForegroundColorSpan colour instead of the
                        // link colour and removes the underline.
                        ds.isUnderlineText = false
                    }
                }, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without a LinkMovementMethod the ClickableSpan would never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupEntityInfo() {
        args.e?.apply {
            headerBinding.ivGoodsImg.loadImage(spuImgUrl, 70f, 70f)
            headerBinding.tvSpuName.text = spuName
            headerBinding.tvActivityPrice.text = activityPrice

            // Editing is enabled unless status is 1 or 2.
            vm.refreshState.value = status != 1 && status != 2
        }
    }

    private fun setupAdapter() {
        binding.itemList.adapter = adapter
        // The flag is read once here; later changes to refreshState do not reach the adapter from
        // this code.
        adapter.editable = vm.refreshState.value
        adapter.setNewInstance(vm.items)
    }

    private fun showBatchSetDialog() {
        // Converts 38dp to pixels for the dialog's side margin.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.app.resources.displayMetrics).toInt()
        BaseDialogFragment<SpecDialogBinding>(R.layout.dialog_batch_spec,
            viewConverter = object : BindingViewConverter<SpecDialogBinding>() {
                override fun convert(dialogView: View, dialogBinding: SpecDialogBinding, dialog: DialogFragment) {
                    dialogBinding.priceInput.apply {
                        filters = arrayOf(priceFilter())
                    }

                    dialogBinding.cancelButton.setOnClickListener {
                        dialog.dismiss()
                    }

                    dialogBinding.confirmButton.setOnClickListener {
                        val price = dialogBinding.priceInput.text.toString().trim()
                        val stock = dialogBinding.stockInput.text.toString().trim()
                        // A blank field leaves that column unchanged. For example, price "9.9"
                        // with blank stock sets every price to 9.9 and keeps each stock. With both
                        // fields blank, only the dismiss happens.
                        adapter.data.forEach {
                            if (price.isNotEmpty()) {
                                it.skuActivityPrice.set(price)
                            }
                            if (stock.isNotEmpty()) {
                                it.skuActivityStoreCount.set(stock)
                            }
                        }
                        // Redraws every row, including rows not on screen, so they show the batch
                        // values.
                        adapter.notifyDataSetChanged()
                        dialog.dismiss()
                    }
                }
            },
            margin = margin, dimAmount = 0.5f).show(childFragmentManager)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Skipped when the retained view model already holds items, so re-creation does not append
        // duplicates; a null entity leaves the list empty.
        if (vm.items.isEmpty()) args.e?.apply {
            skuList.forEach { vm.items.add(SecKillSpecItem().fromSkuListEntity(it)) }
        }
    }

}
