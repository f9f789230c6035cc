/*
 * Runs a camera QR and barcode scanner and routes each decoded string by the intentFlag navigation
 * argument. Flag 0 sends the string to PickupViewModel as a pickup code, and flags 1 to 4 hand it
 * back to the previous back-stack entry and pop this screen. The camera starts in onStart once
 * CAMERA permission is granted and stops in onStop. Gallery images are decoded through the same
 * delegate. A failed pickup restarts spotting after five seconds, and a successful one opens the
 * order detail.
 */
package com.mibevo.mall.ui.scanner

import android.Manifest
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.mibevo.mall.R
import com.mibevo.mall.ui.order.OrderDetailFragment
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.ScannerBinding
import app.login.navigation.SellerNavDirections
import app.qrscan.PickupViewModel
import app.qrscan.QrScanFragmentArgs
import app.share.DialogHelper
import app.util.ImageUtils
import app.util.navigateSafely
import app.util.getScreenHeight
import app.util.getStatusBarHeight
import app.util.requestPermission
import app.util.showShortToast
import androidx.navigation.fragment.findNavController
import share.pickImages
import kotlinx.coroutines.launch

/**
 * 扫码Fragment
 */
class QrScanFragment : BaseStatusFragment<ScannerBinding, PickupViewModel>() {

    override val viewModel: PickupViewModel by viewModels()

    // 布局资源 id
    override val layoutId = R.layout.app_fragment_qr_scan

    /**
     *  参数
     */
    private val scanArgs: QrScanFragmentArgs by navArgs()

    /**
     * Returns the single by-viewModels instance, so every createViewModel() call in this fragment
     * reaches the same PickupViewModel and its LiveData.
     */
    override fun createViewModel(): PickupViewModel = viewModel

    /**
     * 设置扫码
     */
    private fun setupScanner() {
        binding.scannerView.changeToScanQRCodeStyle()
        // This delegate receives both live-camera results and the result of decodeQRCode on a
        // gallery file, so both sources go through the same intentFlag dispatch.
        binding.scannerView.setDelegate(object : QRCodeView.Delegate {
            override fun onScanQRCodeOpenCameraError() {
                "打开摄像头出错，请重试".showShortToast()
                findNavController()?.popBackStack()

            }

            override fun onScanQRCodeSuccess(code: String?) {
                if (code.isNullOrEmpty()) {
                    "未识别二维码或条形码".showShortToast()
                } else {
                    // Flag values outside 0 to 4 match no branch, and the scanned code is then
                    // ignored.
                    when (scanArgs.intentFlag) {
                        // 验证取货码
                        0 -> createViewModel().submitPickupCode(code)
                        // 返回扫码结果
                        1, 2, 3, 4 -> {
                            // The code is stored in the lower entry's savedStateHandle before
                            // popping, so that screen can read "tag_scan_result" when it resumes.
                            // If there is no previous entry, the value is dropped.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("tag_scan_result", code)
                            findNavController()?.popBackStack()
                        }
                    }
                }
            }

            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) = Unit
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setModel(createViewModel())

        // Only flag 4 shows the QR-code wording of the failure hints; every other flag shows the
        // barcode wording.
        if (scanArgs.intentFlag == 4) {
            binding.hintText.text = "1. 二维码遮挡或残缺\n2. 二维码被制作方做了特殊处理"
        } else {
            binding.hintText.text = "1. 条形码遮挡或残缺\n2. 条形码被制作方做了特殊处理"
        }
        // 返回键
        binding.backImage.setOnClickListener {
            findNavController()?.popBackStack()
        }

        // 相册，500 毫秒内的重复点击忽略
        binding.actionText.setOnClickListener(object : View.OnClickListener {
            // lastClickTime belongs to this listener object alone. For example, clicks at 1000 ms
            // and 1400 ms differ by 400, which is not over 500, so the second click is ignored.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    // Only the first picked image is used. It is copied to a file so decodeQRCode
                    // can be given a path. If the context is gone or the copy returns null,
                    // nothing is decoded.
                    this@QrScanFragment.pickImages(1) { photoList ->
                        photoList.firstOrNull()?.let { photo ->
                            lifecycleScope.launch {
                                context?.run {
                                    ImageUtils.copyUriToFile(this, photo.uri)?.run {
                                        binding.scannerView.decodeQRCode(this.absolutePath)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        // 闪光灯开关，500 毫秒内的重复点击忽略
        binding.flashImage.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    // The flashlight's on/off state is kept in loadingState. A null or false value
                    // counts as off, so the first tap turns the light on.
                    if (createViewModel().loadingState.value == true) {
                        createViewModel().loadingState.postValue(false)
                        binding.scannerView.closeFlashlight()
                    } else {
                        createViewModel().loadingState.postValue(true)
                        binding.scannerView.openFlashlight()
                    }
                }
            }
        })
        setupScanner()

        // 设置扫码框中心的定位
        val layoutParams = binding.overlayView.layoutParams as ConstraintLayout.LayoutParams
        // Centres a 240 dp box in the screen height minus the status bar. For example, with a 2000
        // px screen, an 80 px status bar and density 3, the margin is 1920/2 − 720/2 = 600 px.
        layoutParams.topMargin =
            ((getScreenHeight() - getStatusBarHeight()) / 2 - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                240F,
                AppContextHolder.appInstance.appContext().resources.displayMetrics
            ) / 2).toInt()
        binding.overlayView.layoutParams = layoutParams

    }

    override fun onDestroyView() {
        binding.scannerView.onDestroy()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Permission is requested on every start, so returning from the background restarts
        // spotting, and a denial closes the screen.
        requestPermission(Manifest.permission.CAMERA) { isGranted ->
            if (isGranted) {
                binding.scannerView.startSpotAndShowRect()
            } else {
                findNavController()?.popBackStack()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the startSpotAndShowRect() call made in onStart.
        binding.scannerView.stopCamera()
    }

    override fun initObserver() {
        createViewModel().pickupResult.observe(this)
        {
            if (it.isSuccess) {
                // A success result with null data does not navigate and does not restart the
                // scanner.
                it.data?.let { orderNo ->
                    OrderDetailFragment.navigateTo(findNavController(), orderNo)
                }
            } else {
                // 失败，5 秒后重试
                getBinding()?.scannerView?.postDelayed({
                    // Resumes spotting 5000 ms after a failed pickup; the null-safe getBinding()
                    // calls skip this when the binding is null.
                    getBinding()?.scannerView?.startSpot()
                }, 5000)
            }
        }
    }


    companion object {

        /**
         * A null controller is ignored; otherwise orderType is passed to the generated
         * actionQrScan direction.
         */
        fun navigate(controller: NavController?, orderType: Int) {
            controller?.navigateSafely(SellerNavDirections.actionQrScan(orderType))
        }
    }
}
