/*
 * Shows a seller's store settings form, loads its data through viewModel.loadSetting, and opens a
 * separate editing screen for each entry. Edited values come back under saved-state keys watched
 * in initObserver, and each callback writes straight into the object currently held by
 * vendorSetting. Image entries go from the photo picker to a crop with a fixed aspect ratio and
 * then to onActivityResult. The viewModel's imageUrl field carries which image is being edited
 * across that round trip and is cleared once a crop result arrives. Each click listener keeps its
 * own last-click time.
 */
package com.mibevo.mall.ui.vendor.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.ui.vendor.setting.contact.ModifyEmailFragment
import com.mibevo.mall.ui.vendor.setting.contact.VerifyMobileForModifyFragment
import app.databinding.ScrollFormBinding2
import app.share.DialogHelper
import app.login.navigation.SellerNavDirections
import session.UserSession
import app.util.ImageUtils.startCrop
import app.util.ImageUtils.handleCropResult
import app.util.navigateTo
import dialog.showPhotoPicker
import app.util.showShortToast
import app.vendor2.VendorSettingViewModel

/**
 * 卖家端店铺设置
 */
class VendorSettingFragment : BaseStatusFragment<ScrollFormBinding2, VendorSettingViewModel>() {

    companion object {
        /**
         * When controller is null, nothing happens and no navigation takes place.
         */
        fun navigate(controller: NavController?) {
            if (controller != null) {
                controller.navigateTo(SellerNavDirections.toVendorSetting())
            }
        }
    }

    /**
     * viewModels() scopes this ViewModel to the fragment, so the observers, click handlers and
     * crop result all read and write the same vendorSetting, imageUrl and uploadDir.
     */
    override val viewModel: VendorSettingViewModel by viewModels()

    override fun isLightStatusBar(): Boolean = true

    override val layoutId: Int = R.layout.app_fragment_vendor_setting

    /**
     * Each key matches a screen opened from a click below. If vendorSetting has no value yet, the
     * update is dropped. The callbacks assign into the held object instead of setting a new value
     * on vendorSetting.
     */
    override fun initObserver() {
        // 更新店铺名称
        observeSavedState<String>("TAG_VENDOR_NAME") {
            viewModel.vendorSetting.value?.name = it
        }
        // 更新店铺经营地址
        observeSavedState<List<String>>("TAG_VENDOR_ADDRESS") {
            viewModel.vendorSetting.value?.apply {
                // The list must follow the order built at the address click: province id, city id,
                // area id, area name, address. A list of any other size, for example four items,
                // changes nothing.
                if (it.size == 5) {
                    provinceId = it[0]
                    cityId = it[1]
                    areaId = it[2]
                    area = it[3]
                    address = it[4]
                }
            }
        }
        // 客服电话
        observeSavedState<String>("TAG_SERVICE_MOBILE") {
            viewModel.vendorSetting.value?.apply {
                serviceMobile = it
            }
        }
        // 联系邮箱
        observeSavedState<String>("TAG_EMAIL") {
            viewModel.vendorSetting.value?.email = it
        }
        // 店铺分享标题
        observeSavedState<String>("TAG_SHARE_TITLE") {
            viewModel.vendorSetting.value?.apply {
                shareTitle = it
            }
        }
    }

    override fun init(bundle: Bundle?) {
        // Gives the layout's data-binding expressions access to the ViewModel before the listeners
        // are attached.
        binding.setViewModel(viewModel)
        bindClickListeners()
    }

    // 各入口点击间隔不超过500毫秒时忽略重复点击
    fun bindClickListeners() {
        // 基本信息
        binding.blockName.setOnClickListener(object : View.OnClickListener {
            // Each listener has its own lastClickTime, so the 500 ms window applies to one entry
            // at a time, and a tap on a different entry right afterwards still goes through.
            // Starting at 0 lets the first click pass.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // The comparison is strict. With clicks at 1000 and 1400, the second is dropped
                // and lastClickTime stays 1000. A third click at 1501 then passes, but one at
                // exactly 1500 would not.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    val status = UserSession.getAuthStatus()
                    // Statuses "1", "2" and "3" all block renaming with the same toast. Any other
                    // value opens the name editor with the current name, or an empty string when
                    // nothing is loaded.
                    when (status) {
                        "1" -> showShortToast("店铺需完成实名认证后，才能修改店铺名称")
                        "2" -> showShortToast("店铺需完成实名认证后，才能修改店铺名称")
                        "3" -> showShortToast("店铺需完成实名认证后，才能修改店铺名称")
                        else -> {
                            val navController = navController
                            val name = viewModel.vendorSetting.value?.name ?: ""
                            SetVendorNameFragment.navigateToVendorName(navController, name)
                        }
                    }
                }
            }
        })

        binding.blockAddress.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // Does nothing until a setting is loaded. The five fields are passed in the
                    // same order that the TAG_VENDOR_ADDRESS observer reads back.
                    viewModel.vendorSetting.value?.let {
                        SetVendorAddressFragment.navigateWithAddress(
                            navController,
                            listOf(
                                it.provinceId,
                                it.cityId,
                                it.areaId,
                                it.area,
                                it.address
                            )
                        )
                    }
                }
            }
        })

        binding.blockServiceMobile.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // Falls back to an empty string, so the editor still opens before the setting
                    // loads.
                    val serviceMobile = viewModel.vendorSetting.value?.serviceMobile ?: ""
                    SetServiceMobileFragment.navigateToServiceMobile(navController, serviceMobile)
                }
            }
        })

        binding.blockShareImage.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // Both callbacks are handled because the picker may report either a list or a
                    // single photo. With maxCount 1, only the first photo is used. The tag in
                    // imageUrl is what later tells onActivityResult where to send the crop, and
                    // the crop is fixed at 5:4.
                    showPhotoPicker(this@VendorSettingFragment, maxCount = 1, onPhotosSelected = {
                        val photo = it.firstOrNull()
                        photo?.uri?.let { uri ->
                            viewModel.imageUrl = "分享图片"
                            viewModel.uploadDir = photo.name ?: ""
                            this@VendorSettingFragment.startCrop(
                                uri, aspectRatioXY = floatArrayOf(5.0f, 4.0f)
                            )
                        }
                    }, onPhotoSelected = {
                        val uri = it.uri
                        uri?.let { uri ->
                            viewModel.imageUrl = "分享图片"
                            viewModel.uploadDir = it.name
                            this@VendorSettingFragment.startCrop(
                                uri, aspectRatioXY = floatArrayOf(5.0f, 4.0f)
                            )
                        }
                    })
                }
            }
        })

        binding.blockShareTitle.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    val navController = navController
                    val shareTitle = viewModel.vendorSetting.value?.shareTitle ?: ""
                    SetShareTitleFragment.navigateToShareTitle(navController, shareTitle)
                }
            }
        })

        binding.blockLogo.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // Same flow as the share image, with the logo tag and a square 1:1 crop.
                    showPhotoPicker(this@VendorSettingFragment, maxCount = 1, onPhotosSelected = {
                        val photo = it.firstOrNull()
                        photo?.uri?.let { uri ->
                            viewModel.imageUrl = "店铺LOGO"
                            viewModel.uploadDir = photo.name ?: ""
                            this@VendorSettingFragment.startCrop(
                                uri, aspectRatioXY = floatArrayOf(1.0f, 1.0f)
                            )
                        }
                    }, onPhotoSelected = {
                        val uri = it.uri
                        uri?.let { uri ->
                            viewModel.imageUrl = "店铺LOGO"
                            viewModel.uploadDir = it.name
                            this@VendorSettingFragment.startCrop(
                                uri, aspectRatioXY = floatArrayOf(1.0f, 1.0f)
                            )
                        }
                    })
                }
            }
        })

        binding.blockBanner.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // Same flow again, with the banner tag and a 2:1 crop.
                    showPhotoPicker(this@VendorSettingFragment, maxCount = 1, onPhotosSelected = {
                        val photo = it.firstOrNull()
                        photo?.uri?.let { uri ->
                            viewModel.imageUrl = "店铺条幅"
                            viewModel.uploadDir = photo.name ?: ""
                            this@VendorSettingFragment.startCrop(
                                uri, aspectRatioXY = floatArrayOf(2.0f, 1.0f)
                            )
                        }
                    }, onPhotoSelected = {
                        val uri = it.uri
                        uri?.let { uri ->
                            viewModel.imageUrl = "店铺条幅"
                            viewModel.uploadDir = it.name
                            this@VendorSettingFragment.startCrop(
                                uri, aspectRatioXY = floatArrayOf(2.0f, 1.0f)
                            )
                        }
                    })
                }
            }
        })

        // 联系方式
        binding.blockMobile.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    val navController = navController
                    // Passes the current mobile to a verification screen. No saved-state key for
                    // the mobile is observed in this fragment.
                    val mobile = viewModel.vendorSetting.value?.mobile ?: ""
                    VerifyMobileForModifyFragment.navigate(navController, mobile)
                }
            }
        })
        binding.blockEmail.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // The email screen gets no current value; its result returns through
                    // TAG_EMAIL.
                    ModifyEmailFragment.navigateTo(navController)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Calls super first so the base class sees every result before the crop handling.
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a non-null result from handleCropResult reaches an upload. On null, imageUrl keeps
        // its tag.
        handleCropResult(requestCode, resultCode, intent)?.let {
            viewModel.apply {
                // The tag set just before startCrop decides which upload receives the cropped
                // image. Any other value, including the empty string, drops the result.
                when (imageUrl) {
                    "店铺条幅" -> uploadBanner(it)
                    "店铺LOGO" -> uploadLogo(it)
                    "分享图片" -> uploadShareImage(it)
                    else -> {}
                }
                // Clearing the tag means a later crop result arriving without a fresh pick falls
                // to the else branch and is dropped.
                imageUrl = ""
            }
        }
    }

    override fun initLifecycle() {
        // Until this fills vendorSetting, the address click and all saved-state updates do
        // nothing. The name, service mobile, share title and mobile clicks still open their
        // screens, but with empty strings.
        viewModel.loadSetting()
    }

}
