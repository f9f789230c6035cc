/*
 * Edits or creates a second-level goods group. onCreate loads the navigation arguments (id, parent
 * name and optional group entity) into AddGoodsGroupLevel2ViewModel, and the binding reads from
 * that view model. An image is picked, cropped to a square, and returned through onActivityResult
 * into the view model's image LiveData. Saving runs in the view model; initObserver watches
 * saveResult and, on success with data, sends the result under TAG_GOODS_GROUP_RESULT and pops
 * back. A LiveEventBus goods-count event makes the view model refresh its count.
 */
package com.mibevo.mall.ui.goods.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import app.databinding.UserInfoBaseBinding
import dialog.showPhotoPicker
import app.goods3.AddGoodsGroupLevel2Args
import app.goods3.AddGoodsGroupLevel2ViewModel
import app.util.ImageUtils.handleCropResult
import app.util.navigateSafely
import app.util.showShortToast
import app.util.ImageUtils.startCrop

/**
 * 二级分组
 */
class AddGoodsGroupLevel2Fragment : BaseStatusFragment<UserInfoBaseBinding, AddGoodsGroupLevel2ViewModel>() {

    companion object {
        /**
         * 打开新增二级分组
         *
         * @param parentId 父分组ID
         * @param parentName 父分组名称
         * @param entity 二级分组
         */
        fun navigateToEdit(
            navController: NavController?,
            parentId: String = "",
            parentName: String = "",
            entity: GoodsGroupEntity? = null
        ) {
            // A null controller makes this a no-op; omitted arguments are passed on with their
            // defaults.
            navController?.navigateSafely(AddGoodsGroupDirections.actionAddGoodsGroup(parentId, parentName, entity))
        }
    }

    /**
     * This is the only view model instance, and createViewModel() hands it to the base class too,
     * so the binding, the base class and this fragment share its state.
     */
    private val createViewModel by viewModels<AddGoodsGroupLevel2ViewModel>()

    val navArgs by navArgs<AddGoodsGroupLevel2Args>()

    override fun init(savedInstanceState: Bundle?) {
        binding.setData(createViewModel)
        // The title uses edit wording when the view model already holds an entity, and create
        // wording when getEntity() returns null.
        binding.toolbar.title = if (createViewModel.getEntity() == null) "新增二级分组" else "编辑二级分组"
        bindClickListeners()
    }

    /**
     * 绑定点击回调
     */
    fun bindClickListeners() {
        binding.avatarView.setOnThrottledClickListener { openPhotoPicker() }
        // Opens the related-goods list with the current entity id and the value currently in the
        // view model's name LiveData.
        binding.nameText.setOnThrottledClickListener { GoodsGroupRelatedGoodsListFragment.navigateToRelatedGoods(navController, createViewModel.getEntityId(), createViewModel.name.value) }
        binding.statusText.setOnThrottledClickListener { createViewModel.save() }
    }

    /**
     * 设置防重复点击监听，间隔内的重复点击被忽略
     */
    private inline fun View.setOnThrottledClickListener(interval: Long = 500L, crossinline action: () -> Unit) {
        // Each call builds a new listener, so every view keeps its own lastClickTime and
        // throttling never spans views.
        setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // lastClickTime moves only on accepted clicks. With the 500 ms default, clicks at
                // 1000, 1300 and 1501 ms run the action at 1000 and at 1501, because 300 is not
                // over 500 but 501 is.
                if (currentTime - lastClickTime > interval) {
                    lastClickTime = currentTime
                    action()
                }
            }
        })
    }

    override fun initView() {
        //商品关联分组商品数量发生变化、
        LiveEventBus.get("BUS_REFRESH_GROUP_GOODS_COUNT", String::class.java).observe(this@AddGoodsGroupLevel2Fragment, object : Observer<String> {
            // The String payload is ignored; any post on this key triggers a recount.
            override fun onChanged(value: String) {
                createViewModel.refreshGoodsCount()
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This handles the square crop started in openPhotoPicker; a null return leaves the image
        // unchanged.
        val originalUri = handleCropResult(requestCode, resultCode, data)
        if (originalUri != null) {
            createViewModel.image.postValue(originalUri.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取参数
        createViewModel.setEntityId(navArgs.id)
        // The arguments are loaded in onCreate, so the view model holds them before the fragment's
        // view is created.
        createViewModel.parentName.postValue(navArgs.parentName)
        // initPage gets the optional group entity from the arguments, which navigateToEdit leaves
        // null by default.
        createViewModel.initPage(navArgs.groupEntity)
    }

    /**
     * 打开照片选择界面
     */
    fun openPhotoPicker() {
        // Both callbacks follow the same path: they record the picked file's name, then start a
        // 1:1 crop of its URI, whose result returns through onActivityResult. The list callback
        // uses only the first photo and does nothing for an empty list or a photo without a URI.
        showPhotoPicker(this, maxCount = 1, onPhotosSelected = {
            val localPhoto = it.firstOrNull()

            localPhoto?.uri?.run {
                createViewModel.setImageName(it.firstOrNull()?.name ?: "") // 设置图片名称
                this@AddGoodsGroupLevel2Fragment.startCrop(this, aspectRatioXY = floatArrayOf(1f, 1f))
            }
        }, onPhotoSelected = {
            it.uri?.run {
                createViewModel.setImageName(it.name) // 设置图片名称
                this@AddGoodsGroupLevel2Fragment.startCrop(this, aspectRatioXY = floatArrayOf(1f, 1f))
            }
        })
    }

    override fun initObserver() {
        createViewModel.saveResult.observe(this) {
            // A failed save, or a success without data, keeps the page open with no toast and no
            // result.
            if (it.isSuccess) {
                it.data?.let { result ->
                    showShortToast("保存成功")
                    // The result is sent before popBackStack, while this fragment is still
                    // current.
                    sendResult("TAG_GOODS_GROUP_RESULT", result)
                    navController?.popBackStack()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.app_fragment_add_goods_group_level_2

    override fun createViewModel(): AddGoodsGroupLevel2ViewModel = createViewModel

}
