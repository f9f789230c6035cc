/*
 * Scans QR codes and barcodes, from the camera or from one picked album image, and passes each
 * non-empty result to VerifyCodeViewModel2.verifyCode. The view model's verifyResult then drives
 * the page: a success with type "1" or "2" opens an order or rights detail page, and a failure
 * restarts scanning after two seconds. Camera permission is requested on every onStart and the
 * camera is stopped in onStop, so scanning restarts each time the page becomes visible again. The
 * flashlight state lives in the view model's submitted flag.
 */
package com.mibevo.mall.ui.verify

import android.Manifest
import android.os.Bundle
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.FragmentVerifyQrScanBinding
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import share.pickImages
import app.util.copyUriToFile
import app.util.getScreenHeight
import app.util.getStatusBarHeight
import app.util.onClick
import app.util.requestPermission
import app.util.showShortToast
import app.verify2.VerifyCodeViewModel2

/** 核销-二维码扫描页 */
class VerifyQrScanFragment : BaseStatusFragment<FragmentVerifyQrScanBinding, VerifyCodeViewModel2>() {

    override val viewModel by viewModels<VerifyCodeViewModel2>()
    override fun getLayoutId() = R.layout.app_fragment_verify_qr_scan

    override fun init(savedInstanceState: Bundle?) {
        // 返回
        binding.btnBack.setOnClickListener { navController?.popBackStack() }

        // 核销记录
        binding.tvVerifyRecord.onClick { VerifyRecordFragment.navigateToVerifyRecord(navController) }

        // 手动核销
        binding.tvVerifyManual.onClick { VerifyManualFragment.navigate(navController) }

        // 选择相册图片并进行扫描
        binding.avatar.onClick {
            // At most one image is requested, and an empty selection returns without doing
            // anything.
            pickImages(1) { selectList: ArrayList<Photo> ->
                val photo = selectList.firstOrNull() ?: return@pickImages
                lifecycleScope.launch {
                    val context = context ?: return@launch
                    // The picked URI is copied to a local file because decodeQRCode takes a path;
                    // its result arrives at the delegate set in setupQrScanner, just like a camera
                    // scan.
                    val file = context.copyUriToFile(photo.uri) ?: return@launch
                    binding.scannerView.decodeQRCode(file.absolutePath)
                }
            }
        }

        // 切换手电筒
        binding.flashImage.onClick {
            // submitted stands for the flashlight state: true means the light was last switched
            // on, so each tap flips it.
            if (viewModel.submitted) {
                viewModel.submitted = false
                binding.scannerView.closeFlashlight()
            } else {
                viewModel.submitted = true
                binding.scannerView.openFlashlight()
            }
        }

        // 初始化扫码
        setupQrScanner()

        // 扫码框动态定位到屏幕中部
        binding.v.also {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            // Centres a 240dp span in the area below the status bar. For example, with a 2000px
            // screen, an 80px status bar and density 3: 1920/2 = 960, 720px/2 = 360, so the top
            // margin is 600px.
            lp.topMargin = ((getScreenHeight() - getStatusBarHeight()) / 2 -
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 240f, AppContextHolder.context.resources.displayMetrics
                    ) / 2).toInt()
            it.layoutParams = lp
        }
    }

    override fun onStart() {
        super.onStart()

        // If permission is denied, the page is popped, since scanning needs the camera.
        requestPermission(Manifest.permission.CAMERA) { granted ->
            if (granted) binding.scannerView.startSpotAndShowRect() else navController?.popBackStack()
        }
    }

    override fun onPageShow() {
        // 处理核销结果
        viewModel.verifyResult.observe(viewLifecycleOwner) {
            // Only results for which tryConsume() returns true are acted on.
            if (!it.tryConsume()) return@observe

            // On failure, startSpot() runs on the scanner after 2s through bindingOrNull, so nothing is
            // touched if the view is gone by then.
            if (it.isSuccess) {
                // Null data, or a type other than "1" or "2", leaves the page as it is.
                it.data?.also { data ->
                    when (data.type) {
                        "1" -> VerifyOrderDetailFragment.navigateToOrder(
                            navController, data.id, data.furtherType, false
                        )
                        "2" -> VerifyRightsFragment.navigateToVerifyDetail(
                            navController, data.id, data.furtherType
                        )
                    }
                }
            } else {
                // 重新扫码
                binding.scannerView.postDelayed({ getBinding()?.scannerView?.startSpot() }, 2000L)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        binding.scannerView.stopCamera()
    }

    override fun onDestroyView() {
        // Called before super so that binding can still be reached while the scanner is torn down.
        binding.scannerView.onDestroy()
        super.onDestroyView()
    }

    /** 设置扫码 */
    fun setupQrScanner() {
        binding.scannerView.also {
            it.changeToScanQRCodeStyle()
            // Accepts every barcode format, with no extra decoding hints.
            it.setType(BarcodeType.ALL, emptyMap())
            it.setDelegate(object : QRCodeView.Delegate {
                override fun onScanQRCodeOpenCameraError() {
                    "打开摄像头出错，请重试".showShortToast()
                    // Leaves the page when the camera cannot be opened.
                    navController?.popBackStack()
                }

                override fun onScanQRCodeSuccess(result: String?) {
                    // A null or empty result only shows a toast, and verifyCode is not called.
                    if (result.isNullOrEmpty()) {
                        "未识别二维码或条形码".showShortToast()
                        return
                    }
                    viewModel.verifyCode(result)
                }

                override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}
            })
        }
    }

    companion object {
        fun navigateToScan(navController: NavController?) {
            navController?.navigate(SellerNavDirections.actionVerifyQrScan())
        }
    }
}
