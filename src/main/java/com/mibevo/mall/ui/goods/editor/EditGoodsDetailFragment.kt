/*
 * Lets a user edit a goods item's rich description (text and images) and writes the result back
 * into GoodsEditViewModel, which is shared across the edit_graph navigation graph. On entry,
 * initLifecycle loads the shared introduceList into the editor. Picked or captured photos go
 * through uploadViewModel.resolveImage before they reach the editor. The complete button turns the
 * editor's items back into GoodsIntroduceEntity values, posts them to the shared list and pops
 * back. The bottom bar's margin follows loadingState from an activity-scoped MineViewModel.
 */
package com.mibevo.mall.ui.goods.editor

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import app.base.ui.BaseStatusFragment
import app.classify.CategoryViewModel
import app.classify.GoodsEditViewModel
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import app.config.AppContextHolder
import app.databinding.ToolbarEditorBinding
import dialog.showPhotoSelector
import helper.showActionSheet
import ui.home.MineViewModel
import com.mibevo.mall.widget.editor.ImageLoader
import kotlinx.coroutines.launch
import app.util.safeNavigate

/**
 * 编辑商品详情的Fragment页面
 */
class EditGoodsDetailFragment : BaseStatusFragment<ToolbarEditorBinding, CategoryViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_edit_goods_detail

    override val viewModel: CategoryViewModel by viewModels()

    /**
     * 商品添加界面的共享ViewModel
     */
    private val uploadViewModel: GoodsEditViewModel by navGraphViewModels(R.id.edit_graph)

    override fun onPageShow() {
        binding.root.post {
            observeBottomInset()
        }
    }

    override fun initLifecycle() {
        // The value is read once and copied into the editor; later edits stay in the editor until
        // complete posts them back.
        val listValue = uploadViewModel.introduceList.value
        // Type "1" marks an image entry and "2" a text entry, matching how toIntroEntities builds
        // them.
        if (listValue?.lastOrNull()?.type == "1") {
            // 先将原有的数据拷贝给Editor
            val list: MutableList<Any> = mutableListOf()
            list.addAll(uploadViewModel.introduceList.value ?: emptyList())
            // 最后一项是图片时，末尾追加一个空文本项
            list.add(GoodsForUploadEntity.GoodsIntroduceEntity("2", ""))
            binding.editor.data = list
        } else {
            // 先将原有的数据拷贝给Editor
            binding.editor.data = uploadViewModel.introduceList.value ?: emptyList()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // editor的装饰
        binding.editor.let {
            it.textSize = 16f
            it.textColor = ContextCompat.getColor(AppContextHolder.getApplication(), R.color.textColor)
            // Converts 13dp, and 17dp below, to pixels with the application's display metrics
            // before they are given to the editor.
            it.paddingHorizontal = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 13f,
                AppContextHolder.getApplication().resources.displayMetrics
            )
            it.paddingVertical = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 17f,
                AppContextHolder.getApplication().resources.displayMetrics
            )
            it.lineHeightMulti = 1.2F
            it.imageLoader = ImageLoader()
            it.onClickImage = { iv ->
                showImageMenu(iv)
            }
        }
        binding.tvAddImage.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own last-click time. Because it starts at 0, the first tap
            // always passes the check.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // 500毫秒内的重复点击不处理
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    showPhotoSelector(
                        fragment = this@EditGoodsDetailFragment,
                        pickLimit = 9,
                        onSelector = {
                            lifecycleScope.launch {
                                viewModel.showLoadingDialog("正在上传")
                                // Keeps the picked order and maps a missing name to an empty
                                // string.
                                val result = it.map { p ->
                                    ImageUploadEntity(
                                        imageLocalUri = p.uri,
                                        imageName = p.name ?: ""
                                    )
                                }
                                // Images are resolved one at a time inside a single coroutine, and
                                // the loading dialog stays up until all of them are done.
                                result.forEach { image ->
                                    uploadViewModel.resolveImage(image)
                                }
                                viewModel.hideLoading()
                                // 只将上传成功的结果插入到Editor中
                                binding.editor.insertImages(result.filter { it.imageHttpUrl.isNullOrEmpty().not() })
                            }
                        },
                        onCapture = {
                            lifecycleScope.launch {
                                viewModel.showLoadingDialog("正在上传")
                                val result = ImageUploadEntity(imageLocalUri = it.uri, imageName = it.name ?: "")
                                // A single captured photo is inserted only when resolveImage
                                // returns true. Otherwise only the dialog is dismissed.
                                if (uploadViewModel.resolveImage(result)) {
                                    binding.editor.insertImages(listOf(result))
                                }
                                viewModel.hideLoading()
                            }
                        }
                    )
                }
            }
        })
        binding.tvComplete.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // 500毫秒内的重复点击不处理
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    lifecycleScope.launch {
                        // Example: editor data ["abc", image without url, "", image with url u]
                        // becomes [("2","abc"), ("1",u)].
                        val data = binding.editor.data
                        viewModel.showLoadingDialog("正在保存")
                        // postValue hands the value to the main thread asynchronously, and
                        // popBackStack follows right after. The previous screen sees the new list
                        // once that posted update is dispatched.
                        uploadViewModel.introduceList.postValue(data.toIntroEntities())
                        viewModel.hideLoading()
                        // If navController is null, the list is still saved but the page stays
                        // open.
                        navController?.popBackStack()
                    }
                }
            }
        })
    }

    /**
     * 将内容转换成[GoodsForUploadEntity.GoodsIntroduceEntity]
     */
    private fun List<Any>.toIntroEntities(): List<GoodsForUploadEntity.GoodsIntroduceEntity> =
        mutableListOf<GoodsForUploadEntity.GoodsIntroduceEntity>().apply {
            // Keeps editor order. Empty text and images without an imageHttpUrl are dropped, and
            // items of any other type are skipped. (The editor's items: inside apply a bare
            // forEach would walk the new, empty list.)
            this@toIntroEntities.forEach { e ->
                when (e) {
                    is String -> {
                        if (e.isNotEmpty()) {
                            add(
                                GoodsForUploadEntity.GoodsIntroduceEntity(
                                    "2", e
                                )
                            )
                        }
                    }
                    is ImageUploadEntity -> {
                        if (e.imageHttpUrl.isNullOrEmpty().not()) {
                            add(
                                GoodsForUploadEntity.GoodsIntroduceEntity(
                                    "1", e.imageHttpUrl ?: ""
                                )
                            )
                        }
                    }
                }
            }
        }

    /**
     * 底部空间变化监听
     */
    private fun observeBottomInset() {
        // When hostActivity is null, nothing is observed and the bottom margin keeps its layout
        // value.
        hostActivity?.let {
            // Passing the activity as owner gives the same MineViewModel instance that other
            // screens in that activity use, so this screen shares their loadingState.
            with(ViewModelProvider(
                it,
                SavedStateViewModelFactory(AppContextHolder.getApplication(), it)
            )) {
                with(get(MineViewModel::class.java)) {
                    // The observer is bound to viewLifecycleOwner, so it stops when this
                    // fragment's view is destroyed. The received value is used directly as a pixel
                    // bottom margin.
                    loadingState.observe(viewLifecycleOwner) { b ->
                        binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = b
                        }
                    }
                }
            }
        }
    }

    /**
     * The option index follows the array order: 0 removes the tapped image and 1 replaces it.
     */
    private fun showImageMenu(clickIv: ImageView): Unit = showActionSheet(
        arrayOf("删除图片", "替换图片"),
        hostActivity,
        callClickOptionByIndex = { i ->
            when (i) {
                0 -> binding.editor.removeImage(clickIv)
                1 -> {
                    // A replacement allows a single pick. The selector callback uses only the
                    // first item and does nothing when the list is empty.
                    showPhotoSelector(
                        fragment = this@EditGoodsDetailFragment,
                        pickLimit = 1,
                        onCapture = { p ->
                            insertImage(clickIv, p.uri, p.name)
                        },
                        onSelector = {
                            it.firstOrNull()?.let { p ->
                                insertImage(clickIv, p.uri, p.name)
                            }
                        }
                    )
                }
            }
        }
    )

    /**
     * The tapped image is replaced only after resolveImage reports success, and it is swapped to
     * the local uri. On failure the old image stays, and the loading dialog is dismissed either
     * way.
     */
    private fun insertImage(clickIv: ImageView, uri: Uri, name: String) {
        lifecycleScope.launch {
            viewModel.showLoadingDialog("正在上传")
            val result = ImageUploadEntity(imageLocalUri = uri, imageName = name)
            val upload = uploadViewModel.resolveImage(result)
            if (upload) {
                binding.editor.replaceImage(clickIv, uri)
            }
            viewModel.hideLoading()
        }
    }

    companion object Navigator {
        /**
         * 跳转到【EditGoodsDetailFragment】的方法
         */
        fun navigateToEditor(controller: NavController?) {
            // A null controller makes this a no-op. Otherwise it navigates through safeNavigate
            // with the generated direction.
            controller?.let {
                it.safeNavigate(EditGoodsDetailFragmentDirections.toEditGoodsDetail())
            }
        }
    }
}
