/*
 * Fragment screen for adding, editing or viewing a gift, backed by EditGiftViewModel. The
 * navigation argument id is copied into the view model's giftId in onCreate. A non-null id then
 * triggers loadGift, and a null or empty id means add mode. Goods are chosen on another screen
 * that shares a nav-graph-scoped SimpleSavedStateViewModel and sets a saved-state flag; on return,
 * fillGoodsInfo copies the chosen SKU into the gift view model. A successful save publishes a
 * navigation result and pops back.
 */
package com.mibevo.mall.ui.promotion.gift

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.ui.BaseStatusFragment
import app.share.DialogHelper
import com.mibevo.mall.R
import com.mibevo.mall.ui.promotion.SelectGoodsForPromotionFragment
import app.config.AppContextHolder
import app.databinding.GiftBinding
import app.gift.AddGiftFragmentArgs
import app.gift.EditGiftViewModel
import app.gift.SimpleSavedStateViewModel
import ui.home.MineViewModel
import java.util.Calendar
import app.util.debounceClick
import app.util.destructureDateTime
import app.util.navigateSafely
import app.util.parseLongOrDefault

class AddGiftFragment : BaseStatusFragment<GiftBinding, EditGiftViewModel>() {

    override fun getLayoutId(): Int = R.layout.app_fragment_add_gift

    /**
     * Fragment-scoped instance; createViewModel returns this same object, so the base class and
     * this fragment share one view model.
     */
    private val giftViewModel: EditGiftViewModel by viewModels<EditGiftViewModel>()

    override fun createViewModel(): EditGiftViewModel = giftViewModel

    override fun initObserver() {
        // The selection screen writes this flag into saved state; only a true value refills the
        // goods fields.
        observeSavedState<Boolean>("TAG_SELECT_GOODS_CHANGED") {
            if (it) {
                fillGoodsInfo()
            }
        }

        createViewModel().saveResult.observe(this) {
            if (it.isSuccess) {
                // A null or empty giftId means add mode, so the caller gets the save response data
                // under the add key. In edit mode the caller gets the existing id under the edit
                // key.
                if (createViewModel().giftId.isNullOrEmpty()) {
                    setNavResult("tag_add_gifts", it.data)
                } else {
                    setNavResult("tag_edit_gifts", createViewModel().giftId)
                }
                navController?.popBackStack()
            }
        }
    }

    override fun onPageShow() {
        // Deferred with post so it runs after the current message on the view's queue.
        binding.root.post {
            observeBottomMargin()
        }
        createViewModel().status.observe(viewLifecycleOwner) {
            // With no id the title is the add title; otherwise status 2 gives the view title and
            // any other status gives the edit title.
            binding.toolbar.title = if (createViewModel().giftId.isNullOrEmpty()) {
                "添加赠品"
            } else {
                when (it) {
                    2 -> "查看赠品"
                    else -> "编辑赠品"
                }
            }
        }
        createViewModel().timeLimitEnabled.observe(viewLifecycleOwner) {
            // Turning the time limit off clears both stored times, so no stale range remains.
            if (!it) {
                createViewModel().startTime = ""
                createViewModel().endTime = ""
            }
        }
    }

    override fun initLifecycle() {
        if (createViewModel().giftId != null) {
            createViewModel().loadGift()
        }
    }

    private fun observeBottomMargin() {
        baseActivity?.let {
            // Activity-scoped, so this is the MineViewModel instance shared with other fragments
            // of the same activity.
            val mineViewModel = ViewModelProvider(
                it,
                SavedStateViewModelFactory(
                    AppContextHolder.AppInstance.getApplication(),
                    it
                )
            ).get(MineViewModel::class.java)
            // Each loadingState value is applied directly as flBottom's bottom margin.
            mineViewModel?.loadingState?.observe(viewLifecycleOwner) { size ->
                val params = binding.flBottom.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = size
                binding.flBottom.layoutParams = params
            }
        }
    }

    private fun fillGoodsInfo() {
        // Does nothing when firstPromotion is null. Uses the product whose vendorSkuId equals the
        // first selected SKU id and returns early if none matches. The SKU image falls back to the
        // promotion's firstImageUrl when empty. With specs color=red and size=L, specDesc becomes
        // "color：red | size：L".
        selectGoodsViewModel.firstPromotion?.run {
            val products = goodsProducts.firstOrNull {
                it.vendorSkuId == selectGoodsViewModel.skuIds.firstOrNull()
            } ?: return
            createViewModel().vendorSpuId = products.vendorSpuId
            createViewModel().vendorSkuId = products.vendorSkuId
            createViewModel().specValues = products.specValues
            createViewModel().spuName.postValue(this.name)
            createViewModel().spuImgUrl.postValue(if (products.imageUrl.isEmpty()) this.firstImageUrl else products.imageUrl)
            createViewModel().specDesc.postValue(products.specValues.joinToString(separator = " | ") {
                "${it.specName}：${it.specValue}"
            })
            createViewModel().skuPriceStr.postValue("¥${products.price}")
            createViewModel().storeCountText.postValue("库存：${products.storeCount}")
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = createViewModel()

        binding.rlSelectGoods.debounceClick {
            // Goods can be changed only while status is 0; other statuses leave the selection
            // fixed.
            if (createViewModel().status.value == 0) {
                SelectGoodsForPromotionFragment.toSelectForGift(navController)
            }
        }

        binding.tvStartTime.debounceClick {
            showDateTimePicker(true)
        }
        binding.tvEndTime.debounceClick {
            showDateTimePicker(false)
        }

        binding.tvActivityTimeType.debounceClick {
            showValidityPicker()
        }

        binding.tvSave.debounceClick {
            createViewModel().save()
        }
    }

    private fun showValidityPicker() {
        // Option index 1 means time-limited. The !! throws if timeLimitEnabled holds no value yet.
        DialogHelper.showSingleSelectDialog(
            title = "赠品有效期",
            options = createViewModel().validityOptions,
            selectedIndex = if (createViewModel().timeLimitEnabled.value!!) 1 else 0,
            onSelected = { _, position ->
                createViewModel().timeLimitEnabled.postValue(position == 1)
            }
        ).show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so that initLifecycle and the observers read the id from the arguments.
        createViewModel().giftId = giftArgs.id
    }

    private val giftArgs by navArgs<AddGiftFragmentArgs>()

    /**
     * Scoped to the giftFragment navigation graph, so the goods selection screen and this screen
     * share one instance.
     */
    private val selectGoodsViewModel: SimpleSavedStateViewModel by navGraphViewModels(R.id.giftFragment)

    companion object Navigation {
        // A null giftId opens the screen in add mode.
        fun navigateTo(navController: NavController?, giftId: String? = null) {
            navController?.navigateSafely(GiftFragmentDirections.actionToAddGift(giftId))
        }
    }

    private fun showDateTimePicker(isStartTime: Boolean) {
        // The current date and time are passed to both pickers. The stored value, parsed as a Long
        // by parseLongOrDefault, is the initial selection. The picked value is stored back as its
        // string form.
        Calendar.getInstance().destructureDateTime {
                year, month, day, hour, minute, second ->
            if (isStartTime) {
                DialogHelper.createDateTimePickerDialogWithOffset(
                    createViewModel().startTime.parseLongOrDefault(),
                    year, month, day, hour, minute, 5
                ) {
                    createViewModel().startTime = it.toString()
                }.show(childFragmentManager)
            } else {
                DialogHelper.createDateTimePickerDialog(
                    createViewModel().endTime.parseLongOrDefault(),
                    year, month, day, hour, minute, 2120, 1,
                    1
                ) {
                    createViewModel().endTime = it.toString()
                }.show(childFragmentManager)
            }
        }
    }

}
