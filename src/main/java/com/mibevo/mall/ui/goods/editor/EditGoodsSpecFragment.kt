/*
 * Edits a product's specifications and the SKU rows built from them, inside a navigation graph
 * whose goods data is shared through a graph-scoped view model. The spec list is its own adapter,
 * and its binding root is placed as the header view of the SKU list, so both scroll in one
 * RecyclerView. Adding layout changes or deleting a spec regenerates the SKU rows from the current
 * specs and rows. Renaming a spec or value instead pushes the new text into existing rows by local
 * id. Spec, value, deletion and image edits set an editing flag, which makes back navigation ask
 * for confirmation. Saving hands both lists to the view model and pops back when saveResult
 * reports success.
 */
package com.mibevo.mall.ui.goods.editor

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import app.base.ui.BaseStatusFragment
import app.classify.ClassAdapter
import app.classify.GoodsEditViewModel
import app.classify.WeightInputAdapter
import app.config.AppContextHolder
import app.databinding.GoodsEditorBinding
import app.databinding.GoodsEditorBinding5
import app.databinding.DialogBatchSetInEditGoodsBinding
import decoration.SpaceItemDecoration
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import ui.home.MineViewModel
import app.imageload.loadImage
import app.util.InputFilters
import kotlinx.coroutines.launch
import app.share.createContentConfirmDialog
import app.util.ImageUtils
import app.util.navigateSafely
import dialog.showPhotoSelector

/**
 * 商品规格编辑 Fragment
 *
 * 负责商品规格的编辑和管理，包括：
 * - 规格名称和规格值的编辑
 * - 规格图片的选择
 * - SKU 列表的生成和管理
 * - 批量编辑功能
 *
 */
class EditGoodsSpecFragment : BaseStatusFragment<GoodsEditorBinding5, GoodsEditorViewModel>() {

    companion object {
        /**
         * 规格数量限制
         * 最多支持 3 个规格
         */
        private const val SPEC_LIMIT = 3

        /**
         * 跳转到规格编辑页面
         *
         * @param ctlr 导航控制器
         */
        fun navigateToSpec(ctlr: NavController?) {
            // When the controller is null, the call is skipped.
            ctlr?.navigateSafely(GoodsEditorDirections.actionToEditGoodsSpec())
        }
    }

    /**
     * ViewModel 委托
     * 用于管理规格编辑的业务逻辑
     */
    override val viewModel: GoodsEditorViewModel by viewModels()

    /**
     * 商品编辑共享 ViewModel 委托
     * 作用域为导航图，用于与同一导航图内的页面共享数据
     */
    private val headerViewModel: GoodsEditViewModel by navGraphViewModels(R.id.edit_graph)

    /**
     * 规格选项适配器
     * 用于规格选择弹窗中的候选项列表
     */
    private val valueAdapter = ClassAdapter()

    /**
     * 规格适配器
     * 用于显示规格列表
     */
    private val specAdapter = EditableSpecAdapter()

    /**
     * SKU 列表适配器
     * 规格列表作为其头部视图显示
     */
    private val headerAdapter = WeightInputAdapter()

    /**
     * 头部视图绑定
     * 延迟初始化，用于绑定规格列表的头部视图
     */
    private val headerBinding by lazy {
        // Inflated with no parent and not attached, because initLifecycle later adds its root as
        // the SKU adapter's header. The lazy delegate means the first access in init creates it.
        DataBindingUtil.inflate<GoodsEditorBinding>(layoutInflater, R.layout.app_header_edit_goods_spec, null, false)
    }

    /**
     * 压缩并上传规格图片，成功后显示到图片视图并记录到规格值
     */
    private val uploadSpecImage: (Photo, SpecEntity.SpecValueEntity, ImageView) -> Unit =
        { photo, valueEntity, imageView ->
            lifecycleScope.launch {
                // The loading dialog belongs to the shared view model. hideLoading below runs once
                // resolveImage returns, whatever that result is.
                headerViewModel.showLoadingDialog("正在上传")
                // The compressed file may be null. In that case thumbLocalPath stays null, but the
                // entity still keeps the local URI and name.
                val file = ImageUtils.compressToWebp(App.instance, photo.uri, 70, 70)
                val imageEntity = ImageUploadEntity(
                    thumbLocalPath = file?.absolutePath,
                    imageLocalUri = photo.uri,
                    imageName = photo.name ?: ""
                )
                // The image view, the value's imageEntity and the editing flag change only when
                // resolveImage returns true. A failed upload leaves all three as they were.
                if (headerViewModel.resolveImage(imageEntity)) {
                    imageView.loadImage(imageEntity.getDisplayThumbUrl(70f), 70f, 70f, R.drawable.placeholder)
                    valueEntity.imageEntity = imageEntity
                    // Marks unsaved changes, so the back handler asks before leaving.
                    viewModel.isEditing = true
                }
                headerViewModel.hideLoading()
            }
        }

    /**
     * 获取布局 ID
     *
     * @return 布局资源 ID
     */
    override fun getLayoutId(): Int = R.layout.app_fragment_edit_goods_spec

    /**
     * 初始化视图
     *
     * 设置 ViewModel 绑定和点击监听器
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun init(savedInstanceState: Bundle?) {
        // The page and the header share one view model. The header also gets this fragment as
        // lifecycle owner so its LiveData-backed bindings update.
        binding.setViewModel(viewModel)
        headerBinding.setViewModel(viewModel)
        headerBinding.lifecycleOwner = this
        // Only attaches adapters, decorations and callbacks here. The list contents are filled in
        // initLifecycle.
        setupSpecList() // 设置规格列表
        setupHeaderList() // 设置 SKU 列表
        headerBinding.labelOne.setOnClickListener {
            // This handler neither regenerates SKU rows nor sets the editing flag; it only appends
            // a blank spec and re-evaluates the buttons.
            specAdapter.addData(SpecEntity()) // 添加空规格实体
            updateButtonVisibility() // 更新按钮可见性
        }
        headerBinding.labelTwo.setOnClickListener {
            // Focus is cleared before the dialog opens. The dialog opens only when at least one
            // spec exists.
            binding.root.findFocus()?.clearFocus() // 清除焦点
            if (specAdapter.data.isNotEmpty()) {
                showBatchEditDialog() // 显示批量编辑对话框
            }
        }
        binding.tvSave.setOnClickListener {
            // Passes the live spec and SKU lists. The outcome arrives through saveResult, which is
            // observed in onPageShow.
            viewModel.save(headerViewModel, specAdapter.data, headerAdapter.data)
        }

        // 返回处理：有未保存的修改时弹确认框，否则直接返回
        addBackPressedCallback {
            // editing is set by spec name, spec value, spec deletion and spec image changes.
            if (viewModel.isEditing) {
                // Only the confirm action pops the back stack, after dismissing the dialog.
                createContentConfirmDialog(
                    cancelText = "取消",
                    confirmText = "确定",
                    title = "确定返回吗？",
                    content = "您的修改还没有保存，返回将会丢失",
                    onConfirm = { _, dialog ->
                        dialog.dismiss()
                        navController?.popBackStack()
                    }
                ).show(childFragmentManager)
            } else {
                navController?.popBackStack()
            }
        }
    }

    /**
     * 刷新列表数据
     *
     * 更新头部视图、规格列表和 SKU 列表
     */
    override fun initLifecycle() {
        // Puts the spec editor above the SKU rows in the same list.
        headerAdapter.addHeaderView(headerBinding.root)
        // The hint is enabled for every class code except "2", including when no class is selected
        // and the code is null.
        headerAdapter.setOptionalHint(headerViewModel.selectedClass.value?.code != "2")
        // Specs must be set first, because the SKU rows below are built against specAdapter.data.
        specAdapter.setNewInstance(viewModel.buildSpecs(headerViewModel, headerViewModel.goodsSpecs).toMutableList())
        // buildSkus maps the shared products onto the specs, and generateSkus then produces the
        // rows that are shown from the specs and that result.
        headerAdapter.setNewInstance(
            viewModel.generateSkus(specAdapter.data, viewModel.buildSkus(headerViewModel.goodsProducts, specAdapter.data))
                .toMutableList()
        )
        updateButtonVisibility() // 更新按钮可见性
    }

    /**
     * 观察 ViewModel 数据变化
     */
    override fun onPageShow() {
        // 根据宿主页面提供的数值调整底部栏的下边距
        binding.root.post {
            // The bottom inset comes from a MineViewModel scoped to the host activity, so its
            // value is shared with the host. Posting defers this lookup to a later main-thread
            // pass.
            hostActivity?.let { activity ->
                ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.application, activity))
                    .get(MineViewModel::class.java)
            }?.bottomInset?.observe(viewLifecycleOwner) {
                // Each emitted value becomes the bottom bar's bottom margin, which
                // MarginLayoutParams holds in pixels.
                binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = it
                }
            }
        }
        // 获取规格选项成功后显示规格选择器
        viewModel.classListResult.observe(viewLifecycleOwner) { event ->
            if (event.tryConsume() && event.isSuccess) {
                // Opens only when tryConsume returns true and the event is a success.
                showSpecPicker()
            }
        }
        // 保存成功后返回上一页
        viewModel.saveResult.observe(viewLifecycleOwner) { model ->
            if (model.isSuccess) navController?.popBackStack()
        }
    }

    /**
     * 设置 SKU 列表
     */
    private fun setupHeaderList() {
        binding.list.apply {
            // 10dp is converted to pixels and truncated by toInt. For example, at density 2.75,
            // 27.5 becomes 27.
            addItemDecoration(
                SpaceItemDecoration(
                    0, 0, 0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        AppContextHolder.application.resources.displayMetrics
                    ).toInt()
                )
            )
            adapter = headerAdapter
        }
    }

    /**
     * 设置规格列表
     *
     * 配置规格列表的适配器和点击监听器
     */
    private fun setupSpecList() {
        headerBinding.recyclerList.apply {
            // With animations off, the notifyDataSetChanged calls below redraw rows without item
            // animations.
            itemAnimator = null
            // 添加分割线
            val spaceHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f,
                AppContextHolder.application.resources.displayMetrics
            ).toInt()
            // DividerDecoration reserves spaceHeight above each spec row and paints a band in that
            // space.
            addItemDecoration(DividerDecoration(spaceHeight))
            adapter = specAdapter
        }
        specAdapter.apply {
            // 处理删除、图片开关和规格名选择的点击事件
            setOnItemChildClickListener { adapter, view, position ->
                val item = specAdapter.getItem(position)
                when (view.id) {
                    R.id.iv_delete_spec -> {
                        // 删除规格
                        specAdapter.data.remove(item)
                        viewModel.isEditing = true
                        specAdapter.notifyDataSetChanged()
                        refreshHeaderAdapter()
                        updateButtonVisibility() // 更新按钮可见性
                    }

                    R.id.ctv_enable_image -> {
                        // 切换图片状态，同一时间只有一个规格带图片
                        if (item.hasImage) {
                            item.hasImage = false
                        } else {
                            // Clearing the flag on every spec before setting this one keeps at
                            // most one spec with images. For example, with A on and B off, tapping
                            // B turns A off and B on; tapping A again turns everything off.
                            specAdapter.data.forEach { it.hasImage = false }
                            item.hasImage = true
                        }
                        // Toggling images redraws the list but does not mark the page as editing.
                        adapter.notifyDataSetChanged()
                    }

                    R.id.tv_select_spec -> {
                        // 记录当前规格位置并加载规格选项
                        viewModel.pageIndex = position
                        viewModel.loadClasses()
                    }
                }
            }
            // 设置规格名称改变监听器
            onSpecChanged = { spec ->
                headerAdapter.data.forEach { item ->
                    item.updateSpecName(spec.localId, spec.specName)
                }
                viewModel.isEditing = true
            }
            // Like onSpecChanged above, value renames are matched into every SKU row by the
            // value's localId. Existing rows are updated in place rather than regenerated.
            onValueChanged = { _, specValue ->
                headerAdapter.data.forEach { item ->
                    item.updateSpecValue(specValue.localId, specValue.specValueName)
                }
                viewModel.isEditing = true
            }
            // pickPhoto expects the tapped image view's tag to hold the matching SpecValueEntity.
            onImageClick = { imageView: ImageView, clearImageView: View ->
                this@EditGoodsSpecFragment.pickPhoto(imageView, clearImageView)
            }
            // A layout change reported by the spec adapter regenerates all SKU rows from the
            // current specs and the current rows.
            onLayoutChanged = {
                refreshHeaderAdapter()
            }
        }
    }

    /**
     * 显示批量编辑对话框
     *
     * 将填写的内容批量写入所有 SKU，三项都为空时直接关闭
     */
    fun showBatchEditDialog() {
        // A 38dp dialog margin, truncated to whole pixels.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 38f,
            AppContextHolder.application.resources.displayMetrics
        ).toInt()
        BaseDialogFragment(layoutId = R.layout.app_dialog_batch_set_in_edit_goods,
            viewConverter = object : BindingViewConverter<DialogBatchSetInEditGoodsBinding>() {
                override fun convert(dialogView: View, dialogBinding: DialogBatchSetInEditGoodsBinding, dialog: DialogFragment) {
                    // SKU and price fields use the decimal filter.
                    dialogBinding.skuEditView.filters = arrayOf(InputFilters.decimalFilter())
                    // The code field combines codeFilter with an 8-character limit, so a
                    // 10-character paste keeps only what fits in 8.
                    dialogBinding.codeEditView.filters =
                        arrayOf<InputFilter>(InputFilters.codeFilter(), InputFilter.LengthFilter(8))
                    dialogBinding.moneyEditView.filters = arrayOf(InputFilters.decimalFilter())
                    dialogBinding.closeView.setOnClickListener { dialog.dismiss() }
                    dialogBinding.saveView.setOnClickListener {
                        val skuId = dialogBinding.skuEditView.text.toString()
                        val code = dialogBinding.codeEditView.text.toString()
                        val quotation = dialogBinding.moneyEditView.text.toString()
                        // When all three fields are empty, nothing is written. Otherwise each
                        // non-empty field overwrites that field in every SKU row, and empty fields
                        // leave rows untouched. For example, filling only the price sets costPrice
                        // on all rows and keeps their codes.
                        if (skuId.isEmpty() && code.isEmpty() && quotation.isEmpty()) {
                            dialog.dismiss()
                        } else {
                            headerAdapter.data.forEach { item ->
                                if (skuId.isNotEmpty()) item.skuId = skuId
                                // merchantCode and costPrice go through set() on their holders,
                                // while skuId is assigned as a property. The batch write does not
                                // set the editing flag.
                                if (code.isNotEmpty()) item.merchantCode.set(code)
                                if (quotation.isNotEmpty()) item.costPrice.set(quotation)
                            }
                        }
                        dialog.dismiss()
                    }
                }
            }, dimAmount = 0.5f, margin = margin // 设置遮罩透明度和边距
        ).show(childFragmentManager)
    }

    /**
     * 选择图片
     *
     * 选择一张图片后压缩并上传，作为规格值的图片
     *
     * @param view 图片视图，tag 中保存对应的规格值
     * @param clearImageView 清除图片按钮
     */
    private fun pickPhoto(view: ImageView, clearImageView: View) {
        // If the tag holds no SpecValueEntity, the photo selector is not opened.
        val valueEntity = view.tag as? SpecEntity.SpecValueEntity ?: return
        // Only one photo may be picked. Gallery and camera results both go to uploadSpecImage, and
        // the clear button is shown straight away, before the asynchronous upload finishes.
        showPhotoSelector(this, pickLimit = 1, onSelector = { list ->
            list.firstOrNull()?.let { // 获取选中的图片
                uploadSpecImage(it, valueEntity, view)
            }
            clearImageView.visibility = View.VISIBLE
        }, onCapture = {
            uploadSpecImage(it, valueEntity, view)
            clearImageView.visibility = View.VISIBLE
        })
    }

    /**
     * 显示规格选择器
     *
     * 显示底部弹窗，选中的规格名称填入当前规格的名称输入框
     */
    private fun showSpecPicker() {
        // A bottom dialog whose options are read from viewModel.classes at the moment it is shown.
        ConverterDialog(layoutId = R.layout.dialog_spec_picker,
            viewConverter = object : ViewConverter() {
                override fun convert(dialogView: View, dialog: DialogFragment) {
                    dialogView.findViewById<TextView>(R.id.titleTextView).text = "请选择规格"
                    dialogView.findViewById<View>(R.id.closeView).setOnClickListener { dialog.dismiss() }
                    dialogView.findViewById<RecyclerView>(R.id.allList).apply {
                        // The Flexbox manager lays option chips in rows that wrap. Each
                        // SpaceItemDecoration argument is 7.5dp in whole pixels.
                        itemAnimator = null
                        // 添加间距
                        addItemDecoration(
                            SpaceItemDecoration(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 7.5f,
                                    AppContextHolder.application.resources.displayMetrics
                                ).toInt(),
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 7.5f,
                                    AppContextHolder.application.resources.displayMetrics
                                ).toInt(),
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 7.5f,
                                    AppContextHolder.application.resources.displayMetrics
                                ).toInt(),
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 7.5f,
                                    AppContextHolder.application.resources.displayMetrics
                                ).toInt()
                            )
                        )
                        // 横向排列，自动换行
                        layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                        adapter = valueAdapter
                    }
                    valueAdapter.setNewInstance(viewModel.classes)
                    // The chosen name goes into the et_spec_name EditText of the row at pageIndex.
                    // If no such EditText is found there, nothing is written, but the dialog still
                    // closes.
                    valueAdapter.setOnItemClickListener { _, _, position ->
                        val item = valueAdapter.getItem(position)
                        (specAdapter.getViewByPosition(
                            viewModel.pageIndex, R.id.et_spec_name
                        ) as? EditText)?.setText(item.name)
                        dialog.dismiss()
                    }
                }
            }, dimAmount = 0.5f, gravity = Gravity.BOTTOM // 设置遮罩透明度和位置
        ).show(childFragmentManager)
    }

    /**
     * 更新按钮可见性
     *
     * 根据规格数量更新添加规格按钮和保存按钮的可见性
     */
    fun updateButtonVisibility() {
        // With SPEC_LIMIT 3, two specs show both the add button and save, three specs hide the add
        // button, and zero specs hide save.
        val specCount = specAdapter.data.size // 获取当前规格数量
        headerBinding.frameContainer.isGone = specCount >= SPEC_LIMIT // 添加规格按钮可见性
        binding.tvSave.isVisible = specCount > 0 // 保存按钮可见性
    }

    /**
     * 刷新 SKU 列表
     *
     * 重新生成 SKU 列表并更新到 headerAdapter
     */
    private fun refreshHeaderAdapter() {
        // The current SKU rows are passed in with the specs, and the adapter's list is replaced
        // with the result.
        headerAdapter.setNewInstance(
            viewModel.generateSkus(specAdapter.data, headerAdapter.data).toMutableList()
        )
    }
}

/**
 * 分割线装饰器
 *
 * 在每个 RecyclerView 项的上方绘制 10dp 高的分割线
 *
 * @param spaceHeight 项上方留出的间距，单位：px
 */
class DividerDecoration(private val spaceHeight: Int) : RecyclerView.ItemDecoration() {
    /**
     * 每一项上方留出 spaceHeight 的间距
     */
    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only a top gap is reserved, and onDraw fills it.
        outRect.set(0, spaceHeight, 0, 0)
    }

    /**
     * 画笔
     * 用于绘制分割线
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The color is resolved once from the application context when the decoration is created.
        color = ContextCompat.getColor(AppContextHolder.application, R.color.divider_light)
    }

    /**
     * 绘制分割线
     *
     * @param c 画布
     * @param parent RecyclerView 父视图
     * @param state RecyclerView 状态
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // For each attached child, a band the child's width is drawn from 10dp above its top down
        // to its top. When spaceHeight is also 10dp, this exactly covers the reserved gap.
        parent.children.forEach { child ->
            c.drawRect(
                0f,
                child.top - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                    AppContextHolder.application.resources.displayMetrics
                ),
                child.width.toFloat(),
                child.top.toFloat(),
                paint
            )
        }
    }
}
