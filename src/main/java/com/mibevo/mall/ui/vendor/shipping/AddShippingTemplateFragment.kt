/*
 * Runs the seller form for creating or editing a shipping fee template, with one inflated row per
 * delivery area. The rows are what the user edits. The ViewModel keeps the same data in countAreas
 * or weightAreas, picked by billingType "1" or "2". collectAreaRows copies the rows into the
 * active list before a save, a billing change, a row removal or view teardown. rebuildAreaRows
 * redraws every row from that list. Area picking records the row index in viewModel.position and
 * navigates away; the "TAG_AREA" saved-state result then updates the list entry at that index and
 * triggers a redraw.
 */
package com.mibevo.mall.ui.vendor.shipping

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AreaIdEntity
import com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity
import app.config.AppContextHolder
import app.databinding.ItemShippingAreaBinding
import app.databinding.ToolbarScrollFormBinding
import app.util.InputFilters
import ui.home.MineViewModel
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.share.SingleSelectEntity
import app.share.showNetworkError
import app.shipping.AddShippingTemplateFragmentArgs
import app.shipping.ShippingTemplateViewModel
import app.common.state.observeSuccess
import app.util.DecimalInputFilter
import app.util.navigateSafely
import app.util.parseIntOrDefault
import app.util.removeLoadingViews
import app.util.showLoading
import app.util.showShortToast

/**
 * A templateId in the nav args puts the screen into edit mode, and canModify false makes it
 * read-only.
 */
class AddShippingTemplateFragment :
    BaseStatusFragment<ToolbarScrollFormBinding, ShippingTemplateViewModel>() {

    /**
     * The toolbar, scroll view, bottom bar and area container used below all come from this
     * layout's binding.
     */
    override val layoutId: Int = R.layout.app_fragment_add_shipping_template
    override val viewModel: ShippingTemplateViewModel by viewModels()
    /**
     * Carries templateId and canModify; onCreate hands templateId to the ViewModel before init and
     * initLifecycle read it there.
     */
    private val navArgs: AddShippingTemplateFragmentArgs by navArgs()

    /**
     * Rows are built through a post so the container is populated after it is attached; with empty
     * lists this yields one default row.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        if (!viewModel.templateId.isNullOrEmpty()) {
            binding.toolbar.title = "编辑运费模板"
        }
        bindClickListeners()
        postRebuildRows()
    }

    /**
     * In edit mode the fee type and shipping type buttons stay locked and the bottom bar stays
     * hidden until the detail loads. The network-error retry re-enters this method, so a retry
     * repeats the loading overlay and the detail request. Read-only mode hides the bottom bar
     * regardless of the load.
     */
    override fun initLifecycle() {
        viewModel.templateId?.let {
            binding.btnFeeType.isEnabled = false
            binding.btnShippingType.isEnabled = false
            binding.flBottom.visibility = View.GONE
            binding.scrollView.showLoading(ContextCompat.getColor(AppContextHolder.getApplication(), R.color.layout_bg))
            viewModel.loadDetail()
        }
        if (!navArgs.canModify) {
            binding.editText.isEnabled = false
            binding.flBottom.visibility = View.GONE
        }
        viewModel.loadWeightTip()
    }


    /**
     * The inset observer is posted so it attaches after the root view is laid out.
     */
    override fun onPageShow() {
        //动态调整底部布局的外边距
        binding.root.post { observeBottomInset() }
        viewModel.detailLiveData.observeSuccess(viewLifecycleOwner) {
            // A success restores the bottom bar only when canModify is true, so read-only screens
            // keep it hidden. Rows are redrawn only when detail data came back.
            if (it.isSuccess) {
                binding.flBottom.visibility = if (navArgs.canModify) View.VISIBLE else View.GONE

                binding.scrollView.removeLoadingViews()
                if (it.data != null) postRebuildRows()
            } else {
                binding.scrollView.showNetworkError(ContextCompat.getColor(AppContextHolder.getApplication(), R.color.layout_bg)) {
                    initLifecycle()
                }
            }
        }
    }

    /**
     * Each listener keeps its own lastClickTime, so a second tap within 500 ms is dropped. For
     * example, taps at 1000 and 1300 ms run once, while a tap at 1600 ms runs again because 600 >
     * 500. The first tap always passes because lastClickTime starts at 0.
     */
    private fun bindClickListeners() {
        binding.btnAddArea.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // A billingType other than "1" or "2" adds no row.
                    when (viewModel.billingType) {
                        "1" -> addCountAreaRow()
                        "2" -> addWeightAreaRow()
                    }
                }
            }
        })

        binding.btnShippingType.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    showShippingModeDialog()
                }
            }
        })

        binding.btnFeeType.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    showFeeTypeDialog()
                }
            }
        })
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Rows are copied into the ViewModel lists first, so the ViewModel holds what
                    // is on screen when save is called.
                    collectAreaRows()
                    viewModel.save()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.templateId = navArgs.templateId
    }

    /**
     * Deferring to the container's queue lets a click handler or observer finish before every row
     * is torn down and rebuilt.
     */
    private fun postRebuildRows() {
        binding.llAreaContainer.post { rebuildAreaRows() }
    }

    /**
     * Rows are drawn one per list entry in list order, so a row's index equals its list index. An
     * empty list still gets a single default row. Any other billingType leaves the container
     * empty.
     */
    private fun rebuildAreaRows() {
        binding.llAreaContainer.removeAllViews()
        when (viewModel.billingType) {
            "1" -> {
                if (viewModel.countAreas.isEmpty()) addCountAreaRow() else viewModel.countAreas.forEach {
                    addCountAreaRow(
                        it
                    )
                }
            }
            "2" -> {
                if (viewModel.weightAreas.isEmpty()) addWeightAreaRow() else viewModel.weightAreas.forEach {
                    addWeightAreaRow(
                        it
                    )
                }
            }
        }
    }

    /**
     * The row is attached on inflate, so childCount already includes it. Only the first row hides
     * its delete icon; rows two and three see counts 2 and 3 and show it.
     */
    private fun addCountAreaRow(item: ShippingTemplateDetailEntity.DeliveryAreaEntity? = null) {
        val ui: ItemShippingAreaBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.app_item_shipping_template_number_or_weight,
            binding.llAreaContainer,
            true
        )

        ui.ivDelete.visibility =
            if (binding.llAreaContainer.childCount == 1) View.GONE else View.VISIBLE
        ui.ivDelete.setOnClickListener { removeCountRow(ui) }
        ui.etFirst.let {
            // Counts are whole numbers of at most four digits with no spaces, up to 9999.
            it.inputType = InputType.TYPE_CLASS_NUMBER
            // 最多四位整数
            it.filters = arrayOf(
                InputFilters.noSpaces(),
                InputFilter.LengthFilter(4)
            )
        }
        ui.etFirstPrice.let {
            it.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Prices allow four integer and two decimal digits, so 9999.99 is the largest.
            it.filters = arrayOf(
                DecimalInputFilter(maxIntegerLength = 4, maxDecimalLength = 2)
            )
        }
        ui.etNext.let {
            it.inputType = InputType.TYPE_CLASS_NUMBER
            it.filters = arrayOf(
                InputFilters.noSpaces(),
                InputFilter.LengthFilter(4)
            )
        }

        ui.etNextPrice.let {
            it.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            it.filters = arrayOf(
                DecimalInputFilter(maxIntegerLength = 4, maxDecimalLength = 2)
            )
        }
        ui.tvArea.setOnClickListener { openCountAreaPicker(ui) }
        // A new row starts at first 1 item for 1.00 and each further 1 item for 1.00.
        if (item == null) {
            ui.etFirst.text = "1"
            ui.etFirstPrice.text = "1.00"
            ui.etNext.text = "1"
            ui.etNextPrice.text = "1.00"
        } else {
            // The tag holds the AreaIdEntity that collectAreaRows and the area pickers read back.
            // Names are joined with "、" here and split on it there, so ["A","B"] becomes "A、B" and
            // back.
            ui.tvArea.tag = item.areaId
            ui.tvArea.text = item.areaNameList.joinToString("、")
            // Count values are shown in their parseIntOrDefault integer form, while prices are
            // shown as received.
            ui.etFirst.text = item.firstItem.parseIntOrDefault().toString()
            ui.etFirstPrice.text = item.firstItemPrice
            ui.etNext.text = item.nextItem.parseIntOrDefault().toString()
            ui.etNextPrice.text = item.nextItemPrice
        }
    }

    /**
     * This uses the same row layout as the count row but takes decimal weights. Weights allow six
     * integer and two decimal digits, up to 999999.99, and the labels are switched to first weight
     * and additional weight in kg.
     */
    private fun addWeightAreaRow(item: ShippingTemplateDetailEntity.DeliveryAreaEntity? = null) {
        val ui: ItemShippingAreaBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.app_item_shipping_template_number_or_weight,
            binding.llAreaContainer,
            true
        )
        ui.ivDelete.visibility =
            if (binding.llAreaContainer.childCount == 1) View.GONE else View.VISIBLE
        ui.ivDelete.setOnClickListener { removeWeightRow(ui) }

        ui.etFirst.let {
            it.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            it.filters = arrayOf(
                DecimalInputFilter(maxIntegerLength = 6, maxDecimalLength = 2)
            )
        }
        ui.etFirstPrice.let {
            it.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            it.filters = arrayOf(
                DecimalInputFilter(maxIntegerLength = 4, maxDecimalLength = 2)
            )
        }
        ui.etNext.let {
            it.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            it.filters = arrayOf(
                DecimalInputFilter(maxIntegerLength = 6, maxDecimalLength = 2)
            )
        }

        ui.etNextPrice.let {
            it.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            it.filters = arrayOf(
                DecimalInputFilter(maxIntegerLength = 4, maxDecimalLength = 2)
            )
        }
        ui.tvArea.setOnClickListener { openWeightAreaPicker(ui) }

        ui.tvFirstLabel.text = "首重"
        ui.tvFirstUnit.text = "kg内"
        ui.tvNextLabel.text = "续重"
        ui.tvNextUnit.text = "kg"
        // Default weight row: first 1.00 kg for 1.00, each further 1.00 kg for 1.00.
        if (item == null) {
            ui.etFirst.text = "1.00"
            ui.etFirstPrice.text = "1.00"
            ui.etNext.text = "1.00"
            ui.etNextPrice.text = "1.00"
        } else {
            ui.tvArea.tag = item.areaId
            ui.tvArea.text = item.areaNameList.joinToString("、")
            ui.etFirst.text = item.firstItem
            ui.etFirstPrice.text = item.firstItemPrice
            ui.etNext.text = item.nextItem
            ui.etNextPrice.text = item.nextItemPrice
        }
    }

    /**
     * The view is removed before collecting so the deleted row drops out of the list. The posted
     * rebuild then recomputes which row hides its delete icon.
     */
    private fun removeCountRow(ui: ItemShippingAreaBinding) {
        binding.llAreaContainer.removeView(ui.root)
        collectAreaRows()
        postRebuildRows()
    }

    private fun removeWeightRow(ui: ItemShippingAreaBinding) {
        binding.llAreaContainer.removeView(ui.root)
        collectAreaRows()
        postRebuildRows()
    }

    /**
     * Children are read in order, so list index matches row index, which position and the
     * "TAG_AREA" handler rely on. Children without a row binding are skipped. A row with no area
     * tag gets an empty AreaIdEntity, and its empty text splits into a single empty name. Only the
     * active type's list is replaced; the other list keeps its contents.
     */
    private fun collectAreaRows() {
        val areas = mutableListOf<ShippingTemplateDetailEntity.DeliveryAreaEntity>()
        when (viewModel.billingType) {
            "1", "2" -> {
                binding.llAreaContainer.children.forEach { view ->
                    DataBindingUtil.getBinding<ItemShippingAreaBinding>(view)?.let { row ->
                        val areaId = row.tvArea.tag as? AreaIdEntity ?: AreaIdEntity()
                        val areaNames = row.tvArea.text.split("、")
                        val first = row.etFirst.text.toString()
                        val firstCost = row.etFirstPrice.text.toString()
                        val next = row.etNext.text.toString()
                        val nextCost = row.etNextPrice.text.toString()
                        areas.add(
                            ShippingTemplateDetailEntity.DeliveryAreaEntity(
                                areaId,
                                areaNames,
                                first,
                                firstCost,
                                next,
                                nextCost
                            )
                        )
                    }
                }
                when (viewModel.billingType) {
                    "1" -> viewModel.countAreas = areas
                    "2" -> viewModel.weightAreas = areas
                }
            }
        }
    }

    /**
     * The row's index goes into position so the picked result can be written to the matching list
     * entry. The row must still be attached, since its parent is cast to ViewGroup. The picker
     * receives this row's ids and viewModel.joinAreaIds().
     */
    private fun openCountAreaPicker(row: ItemShippingAreaBinding) {
        viewModel.position = (row.root.parent as ViewGroup).indexOfChild(row.root)
        val id = row.tvArea.tag as? AreaIdEntity
            ?: AreaIdEntity()

        ShippingAreaSelectFragment.navigateWithAreas(
            navController,
            id.arrayForTransfer,
            viewModel.joinAreaIds()
        )
    }

    /**
     * Weight rows share the count-row path: record position, then open the picker with this row's
     * ids.
     */
    private fun openWeightAreaPicker(row: ItemShippingAreaBinding) {
        viewModel.position = (row.root.parent as ViewGroup).indexOfChild(row.root)
        val id = row.tvArea.tag as? AreaIdEntity
            ?: AreaIdEntity()

        ShippingAreaSelectFragment.navigateWithAreas(
            navController,
            id.arrayForTransfer,
            viewModel.joinAreaIds()
        )
    }

    /**
     * These observers use the fragment as lifecycle owner.
     */
    override fun initObserver() {
        viewModel.freeShipping.observe(this) {
            // The label shows "卖家包邮" for free shipping and "自定义运费" for custom fees.
            viewModel.customLabel.postValue(if (it) "卖家包邮" else "自定义运费")
        }

        viewModel.saveResultLiveData.observe(this) {
            if (it.isSuccess) {
                showShortToast("保存成功")
                // Tells the previous screen through "TAG_SAVE_SUCCESS" that a save succeeded, then
                // leaves this screen; a failed save stays here.
                setNavResult("TAG_SAVE_SUCCESS", true)
                navController?.popBackStack()
            }
        }

        // The result needs at least four lists: names at index 0 and the three id parts at 1 to 3.
        // Shorter results are ignored.
        observeSavedState("TAG_AREA") { list: List<List<String>> ->
            if (list.size < 4) return@observeSavedState
            val itemId = when (viewModel.billingType) {
                "1" -> viewModel.countAreas.getOrNull(viewModel.position)
                "2" -> viewModel.weightAreas.getOrNull(viewModel.position)
                else -> null
            }
            // A position outside the active list matches no entry, so nothing changes, yet the
            // rows are still redrawn.
            itemId?.let {
                it.areaId = AreaIdEntity(list[1], list[2], list[3])
                it.areaNameList = list[0]
            }
            postRebuildRows()
        }
    }

    // 自适应底部容器
    private fun observeBottomInset() {
        // Reads an integer from an activity-scoped MineViewModel and applies it as the bottom
        // bar's bottom margin in pixels. Nothing is observed when hostActivity is null.
        hostActivity?.let {
            ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.getApplication(), it))
                .get(MineViewModel::class.java)
        }?.loadingState?.observe(viewLifecycleOwner) { inset ->
            val lp =
                binding.flBottom.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = inset
            binding.flBottom.layoutParams = lp
        }
    }

    /**
     * Preselects index 0 for free shipping and 1 for custom fees; freeShipping must already hold a
     * value because of the !!. Picking either option, even the current one, asks for confirmation.
     * On confirm, billing returns to per-count and all area lists are emptied. Cancel leaves
     * everything as it was.
     */
    private fun showShippingModeDialog() {
        DialogHelper.showSingleSelectDialog(
            title = "请选择自定义运费方式",
            options = listOf(
                SingleSelectEntity(title = "卖家包邮"),
                SingleSelectEntity(title = "自定义运费")
            ),
            selectedIndex = if (viewModel.freeShipping.value!!) 0 else 1
        ) { _, which ->
            DialogHelper.createContentConfirmDialog(
                content = "切换自定义运费方式后，您设置的可配送区域及运费将清空~",
                onConfirm = { _, dialog ->
                    dialog.dismiss()
                    viewModel.freeShipping.postValue(which == 0)
                    resetToDefault()
                    postRebuildRows()
                },
                onCancel = { _, dialog ->
                    dialog.dismiss()
                }
            ).show(childFragmentManager)
        }.show(childFragmentManager)
    }

    /**
     * Rows are collected before the switch, so they are stored in the list of the type being left.
     * The rebuild then draws from the newly chosen type's list. An unknown billingType preselects
     * nothing (-1), and an unexpected choice falls back to "1".
     */
    private fun showFeeTypeDialog() {
        DialogHelper.showSingleSelectDialog(
            title = "请选择计费方式",
            options = listOf(
                SingleSelectEntity(title = "按件数"),
                SingleSelectEntity(title = "按重量")
            ),
            selectedIndex = when (viewModel.billingType) {
                "1" -> 0
                "2" -> 1
                else -> -1
            }
        ) { _, which ->
            collectAreaRows()
            viewModel.changeBillingType(
                when (which) {
                    0 -> "1"
                    1 -> "2"
                    else -> "1"
                }
            )
            postRebuildRows()
        }.show(childFragmentManager)
    }

    /**
     * After this reset, the following rebuild shows a single default per-count row.
     */
    private fun resetToDefault() {
        viewModel.changeBillingType("1")
        viewModel.countAreas = emptyList()
        viewModel.weightAreas = emptyList()
        viewModel.allAreas = emptyList()
    }

    /**
     * Rows are collected before super.onDestroyView while the views still exist. This keeps edits
     * in the ViewModel across view recreation, such as a trip to the area picker, so position
     * still matches the lists when "TAG_AREA" arrives.
     */
    override fun onDestroyView() {
        collectAreaRows()
        super.onDestroyView()
    }

    companion object {
        /**
         * A null controller does nothing. A null templateId opens create mode, and canModify
         * defaults to an editable form.
         */
        fun navigate(
            nav: NavController?,
            templateId: String? = null,
            canModify: Boolean = true
        ) {
            nav?.navigateSafely(SellerNavDirections.actionAddShippingTemplate(templateId, canModify))
        }
    }
}
