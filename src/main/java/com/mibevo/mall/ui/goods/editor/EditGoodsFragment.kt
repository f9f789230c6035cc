/*
 * Drives the add or edit goods form. onCreate copies the goods id from the navigation arguments
 * into the fragment's own view model and into the form view model shared across the editing graph.
 * Each time a view is created, init wires data binding, input filters and click listeners. The
 * observers then react to one-shot results from the view model: they fill the form from loaded
 * details, open pickers once their lists arrive, or pop back after a submit. Picks made on child
 * pages come back through saved-state keys. Chosen media is uploaded in lifecycleScope and
 * appended to the image grid adapter.
 */
package com.mibevo.mall.ui.goods.editor

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseStatusFragment
import app.classify.EditGoodsArgs
import app.classify.GoodsEditViewModel as GoodsEditSharedViewModel
import app.classlist.ImageUploadAdapter
import app.config.AppContextHolder
import app.databinding.CheckBoxItemBindingBase
import app.databinding.GoodsEditBaseBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import com.mibevo.mall.R
import imageviewer.ImageViewer
import app.login.navigation.SellerNavDirections
import session.UserSession
import app.util.InputFilters
import app.util.RegexInputFilter
import app.util.destructureDateTime
import app.util.navigateSafe
import app.util.removeLoadingViews
import app.util.showLoading
import app.util.showShortToast
import app.share.SingleSelectEntity
import app.share.DialogHelper.createDateTimePickerDialogWithOffset
import app.share.DialogHelper.showSingleSelectDialog
import app.share.showPlaceholder
import binding.pickMedia
import helper.createTipDialog
import com.google.gson.Gson
import com.mibevo.mall.repository.entity.ClassEntity
import kotlinx.coroutines.launch
import ui.home.MineViewModel
import java.util.Calendar

/**
 * Binds GoodsEditBaseBinding to the fragment-scoped GoodsEditViewModel. Most form values live in
 * that model or in formViewModel, so they outlast a recreated view.
 */
class EditGoodsFragment : BaseStatusFragment<GoodsEditBaseBinding, GoodsEditViewModel>() {
    companion object {
        private const val SPACING_DP = 8

        /**
         * A null controller makes this a no-op. goodsId defaults to null and is passed unchanged
         * to the directions builder, and args.vendorSpuId later reads it on the destination.
         */
        fun navigateTo(controller: NavController?, goodsId: String? = null) {
            controller?.navigateSafe(SellerNavDirections.NavArgsFactory.build(goodsId))
        }
    }

    override val viewModel: GoodsEditViewModel by viewModels()
    /**
     * A short alias for viewModel. It is the same instance, scoped to this fragment, and separate
     * from the graph-scoped formViewModel.
     */
    private val vm: GoodsEditViewModel get() = viewModel

    override val layoutId: Int = R.layout.app_fragment_edit_goods

    private val args: EditGoodsArgs by navArgs()

    // Shared with the other pages of the goods editing graph
    val formViewModel: GoodsEditSharedViewModel by navGraphViewModels(R.id.edit_graph)

    /**
     * Created on first access, from the image list held by the view model. That list outlives the
     * view, so a recreated view reuses the same backing data.
     */
    val imageAdapter by lazy {
        ImageUploadAdapter(vm.imageList, true, 10, 1).apply {
            setOnItemDeleteCallback { }
        }
    }

    /**
     * Built lazily by ImageViewerFactory. Its first use is either an image tap or a back press.
     */
    private val imageViewerHelper: ImageViewer by lazy(ImageViewerFactory)

    override fun initObserver() {
        // Keys written by child pages into this entry's saved state. Codes and ids go straight
        // into plain fields, while names are posted to LiveData so the bound views refresh.
        observeSavedState<String>("tag_class_code") { vm.classificationCode = it }
        observeSavedState<String>("tag_class_name") { vm.classificationName.postValue(it) }
        observeSavedState<String>("tag_brand_id") { vm.brandId = it }
        observeSavedState<String>("tag_brand_name") { vm.brandNameInput.postValue(it) }
        observeSavedState<List<String>>("TAG_SELECTED_ID_LIST") { vm.groupIds.postValue(it) }
    }

    override fun onPageShow() {
        // Posted so it runs after the view is laid out. With no activity attached, the keyboard
        // height is not observed.
        binding.root.post {
            baseActivity?.let {
                // Scoped to the activity, so the keyboard height comes from the same MineViewModel
                // instance that other fragments in it use; it lifts the bottom bar.
                ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.app, it))
                    .get(MineViewModel::class.java)
            }?.bottomMargin?.observe(viewLifecycleOwner, BottomMarginUpdater(this))
        }
        // Has three branches: success fills the form, code "1004" shows a blocking tip dialog, and
        // any other failure shows a retry placeholder.
        vm.goodsDetailResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                if (vm.editable.value) {
                    binding.scrollView.showPlaceholder(
                        drawableRes = R.drawable.app_ic_empty_goods,
                        text = "商品不存在",
                    )
                    return@observe
                }
                binding.scrollView.removeLoadingViews()
                // tryConsume gates the fill. A new view's observer receives the last value again
                // from LiveData, and the gate keeps that repeat from overwriting the form again.
                if (result.tryConsume()) {
                    val goodsEntity = result.data
                    if (goodsEntity != null) {
                        imageAdapter.notifyDataSetChanged()
                        // An empty template id leaves selectedClass untouched. Only a non-empty id
                        // posts a ClassEntity built from the three shipping fields.
                        if (goodsEntity.shippingFeeTemplateId.length > 0) {
                            formViewModel.selectedClass.postValue(
                                ClassEntity(
                                    goodsEntity.shippingFeeTemplateId,
                                    goodsEntity.shippingFeeTemplateBillingType,
                                    goodsEntity.shippingFeeTemplateStr,
                                )
                            )
                        }
                        // Same rule for the leave-message template: only a non-empty id replaces
                        // selectedTemplate.
                        if (goodsEntity.leaveMessageTempId.length > 0) {
                            formViewModel.selectedTemplate.postValue(
                                SingleSelectEntity(
                                    goodsEntity.leaveMessageTempId,
                                    goodsEntity.leaveMessageTempName,
                                )
                            )
                        }
                        // Pushes the loaded goods into the shared model, so the other pages of the
                        // edit graph see the same data.
                        formViewModel.loadGoodsForUpload(goodsEntity)
                        formViewModel.introduceList.postValue(goodsEntity.goodsDetails)
                    }
                }
            } else if (result.code == "1004") {
                binding.scrollView.removeLoadingViews()
                // outsideCancel is false, so the dialog closes only through the OK button. That
                // button's listener receives this fragment.
                val dlg = createTipDialog(
                    confirmText = "好的",
                    contentText = result.message ?: "",
                    listenerOnOk = DismissAndPopListener(this),
                ).apply { outsideCancel = false }
                dlg.show(childFragmentManager)
            } else {
                // Replaces the scroll content with a network-error placeholder. Its action button
                // runs ScrollToTopAction with this fragment.
                binding.scrollView.showPlaceholder(
                    drawableRes = R.drawable.app_ic_bad_network,
                    text = "",
                    btnActionText = "点我重试",
                    onActionClick = ScrollToTopAction(this),
                )
            }
        }

        // The class picker opens only after a successful, not yet consumed list result. A replayed
        // result therefore never reopens the dialog.
        vm.classListResult.observe(viewLifecycleOwner) { result ->
            if (result.tryConsume() && result.isSuccess) {
                showClassPicker()
            }
        }

        // Same gate for the stock-reduce picker, driven by the transport settings result.
        vm.transSettingResult.observe(viewLifecycleOwner) { result ->
            if (result.tryConsume() && result.isSuccess) {
                showStockReducePicker()
            }
        }

        // Returns early for results that were already consumed, so a replay neither saves again
        // nor pops again. A failed submit stays on the page.
        vm.submitResult.observe(viewLifecycleOwner) { result ->
            if (!result.tryConsume()) return@observe
            if (result.isSuccess) {
                // Only in add mode is the chosen goods type stored as JSON in the user session.
                if (!vm.hasGoodsId.value) {
                    UserSession.saveGoodsLabel(Gson().toJson(vm.selectedClass.value))
                }
                navController?.popBackStack()
            }
        }
    }

    /**
     * The detail load is started only in edit mode, with a loading view shown over the scroll
     * view. In add mode the form starts empty.
     */
    override fun initLifecycle() {
        if (vm.hasGoodsId.value) {
            binding.scrollView.showLoading(-1)
            vm.loadGoodsDetail()
        }
    }

    override fun initView() {
        // initView runs only for the first view, so the shared model is observed once and not once
        // per view.
        observeViewModel(formViewModel)
        // Back press: the image viewer handles it first, otherwise pop
        addBackPressedCallback {
            // When the viewer reports that it took the press, the page stays. Otherwise the back
            // stack pops.
            if (imageViewerHelper.handleBackPressed()) return@addBackPressedCallback
            navController?.popBackStack()
        }
    }

    // Each view of the page (again on coming back from the class, detail or spec page) gets its
    // bindings and listeners here; initView runs only for the first view.
    override fun init(savedInstanceState: Bundle?) {
        // Both models are handed to data binding again for every new view, because the binding
        // object is new each time.
        binding.setEditorState(vm)
        binding.setFormData(formViewModel)

        binding.toolbar.title = if (vm.hasGoodsId.value) "编辑商品" else "添加商品"

        // Edit-mode layout: each label gets an 8dp end margin converted to pixels, e.g. 8 ×
        // density 3.0 = 24px. The bottom buttons become delete and save.
        if (vm.hasGoodsId.value) {
            binding.tvGoodsLabel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    SPACING_DP.toFloat(),
                    AppContextHolder.app.resources.displayMetrics
                ).toInt()
            }
            binding.tvClass.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    SPACING_DP.toFloat(),
                    AppContextHolder.app.resources.displayMetrics
                ).toInt()
            }
            binding.tvBtnLeft.text = "删除商品"
            binding.tvBtnRight.text = "保存"
        }

        // The recycler and the listeners are set up again for each view, because the views they
        // attach to are new.
        setupImageRecycler()
        bindClickListeners()

        // Input filters
        binding.skuEdit.filters = arrayOf(InputFilters.standardDecimalFilter())
        // The note field takes the extended decimal filter; the SKU and price fields take the
        // standard one.
        binding.noteEdit.filters = arrayOf(InputFilters.extendedDecimalFilter())
        binding.priceEdit.filters = arrayOf(InputFilters.standardDecimalFilter())
        // Capped at 50 characters and also filtered by RegexInputFilter with the given character
        // class.
        binding.weightEdit.filters = arrayOf(
            InputFilter.LengthFilter(50),
            RegexInputFilter(Regex("[0-9a-zA-Z-_]"))
        )

        binding.etBrand.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only typing while the field has focus clears brandId. Text set by binding from
                // the picker's name leaves the picked id in place, while hand-edited text drops
                // the now unmatched id.
                if (binding.etBrand.hasFocus()) vm.brandId = ""
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the goods id and the shared keyword are set before init
        // and initLifecycle read the view model.
        vm.goodsId = args.vendorSpuId
        formViewModel.keyword = vm.goodsId
    }

    /**
     * Each listener class receives the same 500L value, the clicked view and this fragment. The
     * fragment's picker and dialog methods are what those listeners can reach.
     */
    fun bindClickListeners() {
        with(binding.btnGoodsLabel) { setOnClickListener(PublishClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.btnClass) { setOnClickListener(ClassSelectClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.btnBrand) { setOnClickListener(BrandSelectClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.tvGroup) { setOnClickListener(GroupSelectClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.btnDeliveryType) { setOnClickListener(DeliveryTypeClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.btnShippingFee) { setOnClickListener(ShippingFeeClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.btnLeaveMsg) { setOnClickListener(LeaveMsgClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.btnStoreCountReduceType) { setOnClickListener(StockReduceClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.btnShelveTime) { setOnClickListener(ShelveTimeClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.btnSpec) { setOnClickListener(SpecSelectClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.btnDetail) { setOnClickListener(DetailClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.tvBtnRight) { setOnClickListener(StatusToggleClickListener(500L, this@with, this@EditGoodsFragment)) }
        with(binding.tvBtnLeft) { setOnClickListener(DeleteGoodsClickListener(500L, this@with, this@EditGoodsFragment)) }
    }

    @SuppressLint("SetTextI18n")
    fun setupImageRecycler() {
        // A four-column grid backed by imageAdapter.
        binding.specList.addItemDecoration(GridSpacingDecoration())
        binding.specList.layoutManager = GridLayoutManager(activity, 4)
        binding.specList.adapter = imageAdapter

        // A tap on the add tile opens the picker, a tap on a video opens the preview page, and a
        // tap on a picture opens the full-screen viewer.
        imageAdapter.setOnItemClickCallback { position ->
            val item = imageAdapter.items[position]
            if (item.isAddSymbol) {
                val imageCount = imageAdapter.items.count { !it.isAddSymbol && !it.isVideo }
                if (imageCount >= 10 && (imageAdapter.items.count { !it.isAddSymbol && it.isVideo }) > 0) {
                    "最多选择十张图片".showShortToast()
                    return@setOnItemClickCallback
                }
                // Video may be picked only while the grid holds none. The picker limit is the
                // remaining picture slots, e.g. 3 pictures already give 10 - 3 = 7.
                val allowMedia = imageAdapter.items.count { !it.isAddSymbol && it.isVideo } == 0
                val selectCount = imageAdapter.items.count { !it.isAddSymbol && !it.isVideo }
                openImagePicker(allowMedia, 10 - selectCount)
            } else {
                if (item.isVideo) {
                    // An absolute http(s) URL is used as is. Any other value is treated as
                    // relative and prefixed with vm.videoPrefix.
                    val url = if (item.videoHttpUrl?.startsWith("http") == true) {
                        item.videoHttpUrl ?: ""
                    } else {
                        vm.videoPrefix + item.videoHttpUrl
                    }
                    VideoPreviewFragment.navigateToPreview(navController, url)
                } else {
                    // Counts the pictures before the tapped slot, skipping videos and the add
                    // tile.
                    val pictureIndex = imageAdapter.items.take(position).count { !it.isAddSymbol && !it.isVideo }
                    val transTextView = imageViewerHelper.getIndicator()?.getView() as? TextView
                    transTextView?.let {
                        val totalImages = imageAdapter.items.count { !it.isAddSymbol && !it.isVideo }
                        // The indicator is 1-based, e.g. pictureIndex 1 of 3 pictures shows "2/3".
                        it.text = "${pictureIndex + 1}/$totalImages"
                    }
                    val images = imageAdapter.items
                        .filter { !it.isAddSymbol && !it.isVideo }
                        .map { it.getDisplayImageUrl() }
                    val videoCount = imageAdapter.items.count { it.isVideo }
                    // The images list holds only pictures, while position counts every adapter
                    // item. The index is the number of pictures before position, e.g.
                    // [video, img, img, add] with a tap at 2 gives index 1.
                    val adjustedPosition = pictureIndex
                    imageViewerHelper.show(binding.root as ViewGroup, images, adjustedPosition)
                }
            }
        }
    }

    fun showDeliveryTypeDialog() {
        // Fills the dialog from the view model each time it is shown. The hint is hidden when
        // pickup is open, and the express and pickup boxes are pre-checked when deliveryTypes
        // holds "1" or "2".
        val actionCallback = object : BindingViewConverter<CheckBoxItemBindingBase>() {
            override fun convert(dialogView: View, dialogBinding: CheckBoxItemBindingBase, dialog: DialogFragment) {
                dialogBinding.btnClose.setOnClickListener { dialog.dismiss() }
                dialogBinding.tvHint.visibility = if (vm.pickupOpen) View.GONE else View.VISIBLE
                if (vm.deliveryTypes.contains("1")) dialogBinding.cbExpress.setChecked(true)
                if (vm.deliveryTypes.contains("2")) dialogBinding.cbPickup.setChecked(true)
                // The confirm listener gets the dialog binding and the dialog, so it can read the
                // boxes and then close the dialog.
                dialogBinding.tvConfirm.setOnClickListener(
                    ShippingMethodConfirmListener(500L, dialogBinding.tvConfirm, dialogBinding, this@EditGoodsFragment, dialog)
                )
            }
        }
        BaseDialogFragment(
            layoutId = 2131427392,
            viewConverter = actionCallback,
            dimAmount = 0.5f,
            gravity = 80
        ).show(childFragmentManager)
    }

    fun showClassPicker() {
        // Options come from the list held in the view model's companion. indexOfFirst gives -1
        // when the current class matches no code.
        val options = GoodsEditViewModel.classList.map {
            SingleSelectEntity(it.code, it.name, it.explain)
        }
        val currentIndex = GoodsEditViewModel.classList.indexOfFirst {
            it.code == vm.selectedClass.value?.code
        }
        // The chosen entry is posted whole to selectedClass, so bound views update.
        showSingleSelectDialog("请选择商品类型", options, currentIndex) { _, index ->
            vm.selectedClass.postValue(GoodsEditViewModel.classList[index])
        }.show(childFragmentManager)
    }

    fun showLeaveMessageTemplatePicker() {
        // Works the same way over the shared templateList. The pick goes to formViewModel, where
        // the other pages of the graph can read it.
        val options = formViewModel.templateList.map {
            SingleSelectEntity(it.id, it.title)
        }
        val currentIndex = formViewModel.templateList.indexOfFirst {
            it.id == formViewModel.selectedTemplate.value?.id
        }
        showSingleSelectDialog("请选择留言模板", options, currentIndex) { _, index ->
            formViewModel.selectedTemplate.postValue(formViewModel.templateList[index])
        }.show(childFragmentManager)
    }

    /**
     * Unlike the other pickers, the choice is stored as a plain code in stockReduceStrategy, not
     * posted to LiveData.
     */
    fun showStockReducePicker() {
        val options = vm.stockReduceOptions.map {
            SingleSelectEntity(it.code, it.name)
        }
        val currentIndex = vm.stockReduceOptions.indexOfFirst {
            it.code == vm.stockReduceStrategy
        }
        showSingleSelectDialog("请选择库存扣减方式", options, currentIndex) { _, index ->
            vm.stockReduceStrategy = vm.stockReduceOptions[index].code
        }.show(childFragmentManager)
    }

    /**
     * Lists the shipping-fee templates in the shared model. It is the same selectedClass that the
     * detail load fills from shippingFeeTemplateId.
     */
    fun showShippingTemplatePicker() {
        val options = formViewModel.classList.map {
            SingleSelectEntity(it.id, it.name)
        }
        val currentIndex = formViewModel.classList.indexOfFirst {
            it.id == formViewModel.selectedClass.value?.id
        }
        showSingleSelectDialog("请选择运费模板", options, currentIndex) { _, index ->
            formViewModel.selectedClass.postValue(formViewModel.classList[index])
        }.show(childFragmentManager)
    }

    fun showShelveTimePicker() {
        // The current calendar fields become the picker's offsets, and yearRange is 1.
        val calendar = Calendar.getInstance()
        calendar.destructureDateTime { year, month, day, hour, minute, second ->
            val pickerFragment = createDateTimePickerDialogWithOffset(
                defaultDateTime = if (vm.expectOnSaleTimeMillis == 0L) {
                    System.currentTimeMillis()
                } else {
                    vm.expectOnSaleTimeMillis
                },
                yearOffsetFromCurrent = year,
                monthOffset = month,
                dayOffset = day,
                hourOffset = hour,
                minuteOffset = minute,
                yearRange = 1,
                onConfirm = ShelveTimeCallback(this)
            )
            pickerFragment.show(childFragmentManager)
        }
    }

    /**
     * short sets whether video may be picked, and numberLines caps the number of images. Uploads
     * run in the fragment's lifecycleScope, so they are cancelled when the fragment is destroyed.
     * Each uploaded item is appended to the adapter in the order returned.
     */
    fun openImagePicker(short: Boolean, numberLines: Int) {
        pickMedia(
            context = this,
            hasMedia = short,
            maxImages = numberLines,
            onPickOne = { results ->
                results.firstOrNull()?.let { photo ->
                    lifecycleScope.launch { vm.uploadMedia(listOf(photo), formViewModel).forEach { imageAdapter.addItem(it) } }
                }
            },
            onPickMulti = { photos ->
                lifecycleScope.launch { vm.uploadMedia(photos, formViewModel).forEach { imageAdapter.addItem(it) } }
            },
            onPickVideo = { photo ->
                lifecycleScope.launch(block = PhotoUploadCoroutine(photo, this))
            }
        )
    }
}
