/*
 * Edits a distribution goods listing, either new or loaded by spuId, on a screen whose list
 * adapter carries an image and video grid header and a pricing footer. Every control binds to one
 * DistributionGoodsEditViewModel. A price observer derives the tax, actual price and shelf price,
 * and a batch dialog writes prices either to every sku or to the single price. Detail and save
 * results drive the placeholders and back navigation. spuId is copied from the navigation
 * arguments in onCreate, and the header and footer bindings are inflated lazily and attached to
 * goodsAdapter in initLifecycle.
 */
package com.mibevo.mall.ui.goods.distribution

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import com.mibevo.mall.ui.goods.editor.VideoPreviewFragment
import app.base.ui.BaseStatusFragment
import app.share.AppUtils
import app.share.showPlaceholder
import com.mibevo.mall.ui.goods.list.SpacingItemDecoration
import app.config.AppContextHolder
import app.databinding.AddressItemBaseBinding
import app.databinding.FilterPanelBindingBase
import app.databinding.FragmentDistributionHeaderBinding
import app.databinding.DetailBindingBase
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import distribution.DistributionGoodsEditViewModel
import distribution.EditDistributionGoodsFragmentArgs
import distribution.SearchFilterAdapter
import app.util.InputFilters
import ui.home.MineViewModel
import app.login.navigation.SellerNavDirections
import com.mibevo.mall.ui.goods.editor.ImageViewerFactory
import imageviewer.ImageViewer
import app.classlist.ImageUploadAdapter
import app.util.DecimalInputFilter
import app.util.DecimalMath
import app.util.NavigationUtils
import app.util.applySpan
import app.util.removeLoadingViews
import app.util.showLoading
import app.util.showShortToast
import app.util.toDoubleOrDefault

/**
 * 新增/编辑分销商品页。
 */
class EditDistributionGoodsFragment : BaseStatusFragment<AddressItemBaseBinding, DistributionGoodsEditViewModel>() {

    // ======================
    // region 路由与初始化
    // ======================
    private val viewModelLazy: Lazy<DistributionGoodsEditViewModel> = viewModels()

    private val navArgsLazy = navArgs<EditDistributionGoodsFragmentArgs>()

    /**
     * Built lazily over the view model's images list, so the grid shows that list; after the
     * detail loads, the detail observer calls notifyDataSetChanged to redraw it.
     */
    private val adapterLazy = lazy { ImageUploadAdapter(createViewModel().images, false, Int.MAX_VALUE, 0) }

    private val pageHelperLazy = lazy { ImageViewerFactory() }

    /**
     * Holds the sku rows; it is filled only when the loaded detail has specs, and the header and
     * footer views are attached to it.
     */
    private val goodsAdapter = SearchFilterAdapter()

    /**
     * Inflated with no parent, because goodsAdapter adds the root as its header view rather than
     * the fragment layout.
     */
    private val headerBindingLazy = lazy {
        DataBindingUtil.inflate<FragmentDistributionHeaderBinding>(layoutInflater, R.layout.app_recycle_header_edit_distribution_goods, null, false)
    }

    private val footerBindingLazy = lazy {
        DataBindingUtil.inflate<DetailBindingBase>(layoutInflater, R.layout.app_recycle_footer_edit_distribution_goods, null, false)
    }
    // endregion

    // ======================
    // region 页面生命周期
    // ======================
    override fun getLayoutId(): Int = R.layout.app_fragment_edit_distribution_goods

    /**
     * Every call returns the same lazily created instance, so all bindings, observers and dialogs
     * share one view model.
     */
    override fun createViewModel(): DistributionGoodsEditViewModel = viewModelLazy.value

    override fun initObserver() {
        // 价格变化时联动计算税费、实际价格与利润
        createViewModel().price.observe(this, Observer {
            val price = it
            val taxPrice = DecimalMath.multiply2(price, createViewModel().crossBorderTaxRatio)
            createViewModel().actualPrice = DecimalMath.multiply2(price, (createViewModel().crossBorderTaxRatio.toDoubleOrDefault() + 1).toString())
            // An empty price replaces the estimate line with a fixed notice instead of formatting
            // empty numbers.
            if (price.isNotEmpty()) {
                createViewModel().spannableText.postValue(SpannableString("预估税费:${taxPrice}元，实际价格:${createViewModel().actualPrice}元").applySpan(createViewModel().redSpan, taxPrice, true).applySpan(createViewModel().greySpan, createViewModel().actualPrice, false))
            } else {
                createViewModel().spannableText.postValue(SpannableString("该商品物流清关需要缴纳税费，请知悉！"))
            }
            // The shelf price is price minus supplyPrice, so a price of 60 against a supply price
            // of 50 gives 10. An empty price resets it to "0.00".
            if (price.isEmpty()) {
                createViewModel().shelfPrice.postValue("0.00")
            } else {
                createViewModel().shelfPrice.postValue(DecimalMath.subtract2(price, createViewModel().supplyPrice))
            }
        })
    }

    /**
     * The key must match the one the group selection page writes into the saved state, or the
     * chosen ids never arrive.
     */
    override fun initView() {
        // 接收分组页回传的选中分组 id 列表
        observeSavedState<List<String>>("TAG_SELECTED_ID_LIST") { selectedGroupIds ->
            createViewModel().goodsGroupIds.postValue(selectedGroupIds)
        }
    }

    /**
     * The header and footer must be attached before the rows are set. The loading view and the
     * detail request run only when spuId is present, so a new listing starts empty.
     */
    override fun initLifecycle() {
        goodsAdapter.addHeaderView(getHeaderBinding().root)
        goodsAdapter.addFooterView(getFooterBinding().root)
        val spuId = createViewModel().spuId
        if (!spuId.isNullOrEmpty()) {
            requireBinding().rv.showLoading(-1)
            createViewModel().loadDetail()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // 使用 DataBinding 绑定 ViewModel
        requireBinding().setViewModel(createViewModel())
        getHeaderBinding().setViewModel(createViewModel())
        getHeaderBinding().setLifecycleOwner(this)
        getFooterBinding().setSearchModel(createViewModel())
        getFooterBinding().setLifecycleOwner(this)
        // The title follows the same spuId test as initLifecycle: no spuId means adding, otherwise
        // editing.
        requireBinding().toolbar.title = if (createViewModel().spuId.isNullOrEmpty()) "添加商品" else "编辑商品"
        setupAdapter()
        setupRecyclerView()
        setClickListeners()
        // The footer query field takes only price-shaped input, the same filter used by the
        // dialog's fixed-price mode.
        getFooterBinding().queryInput.setFilters(arrayOf(InputFilters.createPriceFilter()))
        // Back is first offered to the image viewer, so an open preview closes before the page
        // pops.
        addBackPressedCallback {
            if (getPageHelper().handleBackPressed()) {
                return@addBackPressedCallback
            }
            navController?.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init and initLifecycle both read spuId, so they see the navigation argument only if they
        // run after this assignment.
        createViewModel().spuId = getNavArgs().spuId
    }

    override fun onPageShow() {
        // The MineViewModel lookup is scoped to the host activity, so its loadingState is shared
        // with other screens of that activity. The lookup is posted to the root view's queue, so
        // it runs after the current frame.
        requireBinding().root.post {
            hostActivity?.let { activity ->
                ViewModelProvider(
                    activity,
                    SavedStateViewModelFactory(AppContextHolder.getApplication(), activity)
                )[MineViewModel::class.java]
            }?.loadingState?.observe(viewLifecycleOwner, Observer(SharedStateCallback(this)))
        }
        // The result has three outcomes. Success with deleted set shows a "goods not found"
        // placeholder. Other successes remove the loading view, refresh the images and, when there
        // are specs, fill goodsAdapter with a copy of goodsProducts. A failure shows a network
        // error placeholder with a retry action.
        createViewModel().detailResult.observe(viewLifecycleOwner, {
            if (it.isSuccess()) {
                if (createViewModel().deleted.value == true) {
                    requireBinding().rv.showPlaceholder(R.drawable.search_iv_blank, "商品不存在", -1)
                } else {
                    requireBinding().rv.removeLoadingViews()
                    if (it.isSuccess && it.data != null) {
                        getAdapter().notifyDataSetChanged()
                        if (createViewModel().hasSpec.value == true) {
                            goodsAdapter.setNewInstance(createViewModel().goodsProducts.toMutableList())
                        }
                    }
                }
            } else {
                requireBinding().rv.showPlaceholder(R.drawable.search_iv_network_error, "", -1, "点我重试", RetryCallback(this))
            }
        })
        // 保存成功后，上一页为 categoryOrderFragment 时连同其一起出栈，否则返回上一页
        createViewModel().saveResult.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess()) {
                // The destination is checked on the entry below this one, so the inclusive pop
                // applies only when this page was opened directly from categoryOrderFragment.
                if (navController?.previousBackStackEntry?.destination?.id == R.id.categoryOrderFragment) {
                    navController?.popBackStack(R.id.categoryOrderFragment, true)
                } else {
                    navController?.popBackStack()
                }
            }
        })
    }
    // endregion

    // ======================
    // region UI 事件处理
    // ======================
    private fun getNavArgs(): EditDistributionGoodsFragmentArgs = navArgsLazy.value

    internal fun getAdapter(): ImageUploadAdapter = adapterLazy.value

    internal fun getPageHelper(): ImageViewer = pageHelperLazy.value

    internal fun getHeaderBinding(): FragmentDistributionHeaderBinding = headerBindingLazy.value

    private fun getFooterBinding(): DetailBindingBase = footerBindingLazy.value

    /**
     * Switches the batch dialog to fixed-price mode. The typed value is cleared, so a number
     * entered as a rate is never read as a price. Price filtering and decimal input are restored,
     * the unit becomes yuan and the price tip is shown. showPriceDialog applies this mode when the
     * dialog opens.
     */
    internal fun applyFixedPriceStyle(filterBinding: FilterPanelBindingBase) {
        filterBinding.ctvPrice.isChecked = true
        filterBinding.ctvPrice.setTextColor(Color.WHITE)
        filterBinding.ctvProfitRate.isChecked = false
        filterBinding.ctvProfitRate.setTextColor(ContextCompat.getColor(AppContextHolder.getApplication(), R.color.gray22))
        filterBinding.etValue.editableText.clear()
        filterBinding.etValue.hint = "请设置您的价格"
        filterBinding.etValue.filters = arrayOf(InputFilters.createPriceFilter())
        filterBinding.etValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        filterBinding.tvUnit.text = "元"
        filterBinding.tvPriceTip.visibility = View.VISIBLE
    }

    /**
     * Switches the batch dialog to profit-rate mode. Input is capped at four characters and passed
     * through DecimalInputFilter, and the keyboard is numeric without the decimal flag. The unit
     * becomes a percent sign and the price tip is hidden. The field is cleared just as in
     * fixed-price mode.
     */
    internal fun applyProfitRateStyle(filterBinding: FilterPanelBindingBase) {
        filterBinding.ctvPrice.isChecked = false
        filterBinding.ctvPrice.setTextColor(ContextCompat.getColor(AppContextHolder.getApplication(), R.color.gray22))
        filterBinding.ctvProfitRate.isChecked = true
        filterBinding.ctvProfitRate.setTextColor(Color.WHITE)
        filterBinding.etValue.editableText.clear()
        filterBinding.etValue.hint = "请设置您的利润率"
        filterBinding.etValue.filters = arrayOf(InputFilter.LengthFilter(4), DecimalInputFilter())
        filterBinding.etValue.inputType = InputType.TYPE_CLASS_NUMBER
        filterBinding.tvUnit.text = "%"
        filterBinding.tvPriceTip.visibility = View.GONE
    }

    /**
     * Each listener receives the same 500L value, the view it is set on and this fragment.
     */
    private fun setClickListeners() {
        requireBinding().flChangeTips.setOnClickListener(ChangeTipsClickListener(500L, requireBinding().flChangeTips, this))
        getHeaderBinding().tvGroup.setOnClickListener(GroupClickListener(500L, getHeaderBinding().tvGroup, this))
        getHeaderBinding().tvBatchSet.setOnClickListener(BatchSetClickListener(500L, getHeaderBinding().tvBatchSet, this))
        getFooterBinding().ivTaxTipSingleSpec.setOnClickListener(TaxTipClickListener(500L, getFooterBinding().ivTaxTipSingleSpec, this))
        requireBinding().tvBtnRight.setOnClickListener(RightClickListener(500L, requireBinding().tvBtnRight, this))
        requireBinding().tvBtnLeft.setOnClickListener(LeftClickListener(500L, requireBinding().tvBtnLeft, this))
    }

    private fun setupRecyclerView() {
        getHeaderBinding().rvImages.apply {
            addItemDecoration(SpacingItemDecoration())
            // The media grid uses four columns, and its adapter comes from the same lazy instance
            // that getAdapter returns.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = this@EditDistributionGoodsFragment.getAdapter()
        }
        getAdapter().setOnItemClickCallback { position ->
            val entity = getAdapter().items[position] as ImageUploadEntity
            if (entity.isVideo) {
                // A URL that already starts with "http" is passed as is. Any other URL is prefixed
                // with the view model's pendingStatus, and a null URL becomes an empty string.
                VideoPreviewFragment.navigateToPreview(navController, if (entity.videoHttpUrl?.startsWith("http") == true) entity.videoHttpUrl ?: "" else "${createViewModel().pendingStatus}${entity.videoHttpUrl}")
            } else {
                getPageHelper().setSourceViewProvider(OnAddImageCallback(this))
                getPageHelper().setOnPageChangeListener(OnAddVideoCallback(this))
                // 预览下标需扣除排在前面的视频项
                val pictureIndex = position - getAdapter().items.take(position).count { it.isVideo }
                getPageHelper().getIndicator()?.getView().let { if (it is TextView) it.text = "${pictureIndex + 1}/${getAdapter().items.count { item -> !item.isAddSymbol && !item.isVideo }}" }
                // The add placeholder and the videos are excluded here, matching the count used by
                // the indicator.
                getPageHelper().show(requireBinding().root as ViewGroup, getAdapter().items.filter { !it.isAddSymbol && !it.isVideo }.map { item -> item.getDisplayImageUrl() }, pictureIndex)
            }
        }
    }

    private fun setupAdapter() {
        requireBinding().rv.adapter = goodsAdapter
        goodsAdapter.setOnItemChildClickListener(::onItemChildClick)
    }

    /**
     * Only two child views react. The tax label opens the tax explanation only when cross-border
     * tax is enabled, and the checkbox flips that sku's checked flag.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val sku = goodsAdapter.getItem(position)
        when (view.id) {
            R.id.general_item_tv -> {
                if (createViewModel().crossBorderTaxEnabled.value == true) {
                    showTaxTipDialog()
                }
            }
            R.id.cb -> {
                sku.checked.set(!sku.checked.get())
            }
        }
    }

    /**
     * Opens the batch price dialog. Confirming with empty input shows a toast and keeps the dialog
     * open. With specs, the value is written to each sku in goodsAdapter.data; without specs, it
     * goes to the single price. Every result passes through AppUtils.clampPrice. The dialog margin
     * is 38dp converted to pixels.
     */
    internal fun showPriceDialog() {
        BaseDialogFragment(layoutId = R.layout.app_dialog_batch_set_in_edit_distribution_goods, viewConverter = object : BindingViewConverter<FilterPanelBindingBase>() {
            override fun convert(view: View, binding: FilterPanelBindingBase, dialogFragment: DialogFragment) {
                applyFixedPriceStyle(binding)
                // 价格/利润率单选切换
                binding.ctvPrice.setOnClickListener(PriceClickListener(500L, binding.ctvPrice, this@EditDistributionGoodsFragment, binding))
                binding.ctvProfitRate.setOnClickListener(DebouncedClickListener(500L, binding.ctvProfitRate, this@EditDistributionGoodsFragment, binding))

                binding.tvCancel.setOnClickListener {
                    dialogFragment.dismiss()
                }
                binding.tvConfirm.setOnClickListener {
                    val input = binding.etValue.text.toString()
                    if (input.isEmpty()) {
                        showShortToast("输入值不能为空")
                        return@setOnClickListener
                    }
                    if (createViewModel().hasSpec.value == true) {
                        if (binding.ctvPrice.isChecked) {
                            goodsAdapter.data.forEach { sku ->
                                sku.price.set(AppUtils.clampPrice(input))
                            }
                        } else {
                            // Profit-rate mode sets each sku price to supplyPrice × (1 + rate /
                            // 100). For example, 20 against a supply price of 50 gives 60. Every
                            // sku returned by goodsAdapter.data is overwritten, checked or not.
                            goodsAdapter.data.forEach { sku ->
                                sku.price.set(AppUtils.clampPrice(DecimalMath.multiply2(DecimalMath.add2(DecimalMath.divide2(input, "100"), "1"), sku.supplyPrice)))
                            }
                        }
                    } else {
                        if (binding.ctvPrice.isChecked) {
                            // Setting price.value synchronously triggers the initObserver price
                            // observer, which recomputes the tax, actual price and shelf price.
                            createViewModel().price.value = AppUtils.clampPrice(input)
                        } else {
                            // This is the same rate formula as the spec branch, applied to the
                            // view model's single supplyPrice instead of each sku's.
                            createViewModel().price.value = AppUtils.clampPrice(DecimalMath.multiply2(DecimalMath.add2(DecimalMath.divide2(input, "100"), "1"), createViewModel().supplyPrice))
                        }
                    }
                    dialogFragment.dismiss()
                }
            }
        }, margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.getApplication().resources.displayMetrics).toInt(), dimAmount = 0.5f).show(childFragmentManager)
    }

    /**
     * Shows crossBorderTaxRatioDesc parsed as HTML in compact mode, centered, and a tap outside
     * the dialog dismisses it.
     */
    internal fun showTaxTipDialog() {
        ConverterDialog(R.layout.dialog_set_erp, viewConverter = object : ViewConverter() {
            override fun convert(view: View, dialogFragment: DialogFragment) {
                val title = view.findViewById<TextView>(R.id.title)
                val content = view.findViewById<TextView>(R.id.content)
                title.text = "税费说明"
                content.text = HtmlCompat.fromHtml(createViewModel().crossBorderTaxRatioDesc, HtmlCompat.FROM_HTML_MODE_COMPACT)
                val confirmBtn = view.findViewById<TextView>(R.id.confirm_btn)
                confirmBtn.text = "我知道了"
                confirmBtn.setOnClickListener {
                    dialogFragment.dismiss()
                }
            }
        }, margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.getApplication().resources.displayMetrics).toInt(), gravity = Gravity.CENTER, outsideCancel = true).show(childFragmentManager)
    }
    // endregion

    companion object {
        /** 跳转至分销商品编辑页（新增或编辑）。 */
        fun navigateToEdit(controller: NavController?, spuId: String) {
            // A null controller makes this a no-op; navigation goes through
            // NavigationUtils.navigateSafely with the given spuId.
            controller?.let {
                NavigationUtils.navigateSafely(it, SellerNavDirections.actionToEditDistributionGoods(spuId))
            }
        }
    }
}
