/*
 * Shows the verification declaration picture and sends the vendor on to the matching verification
 * form. onCreate copies vendorRealNameType, isModify and isBDQY from the navigation arguments into
 * the fragment-scoped ViewModel. The debounced confirm button in initView reads them and opens the
 * person form for "1" or the enterprise form for "2" and "3". observeViewLiveData loads
 * declareImageUrl into ivDeclare each time it changes.
 */
package com.mibevo.mall.ui.vendor.verification

import com.bumptech.glide.Glide
import app.imageload.buildResizeUrl
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.mibevo.mall.R
import h4.BankCardArgsBuilder
import i4.BaseVmFragment
import k4.FragmentVerificationDeclareBinding
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import viewmodel.VerificationDeclareFragmentArgs
import viewmodel.VerificationDeclareViewModel
import app.util.NavigationUtils as NavigationHelper

/**
 * 供应商实名认证声明页面。
 *
 * 展示认证声明图片，并根据供应商类型跳转至对应认证页面。
 */
class VerificationDeclareFragment : BaseVmFragment<FragmentVerificationDeclareBinding, VerificationDeclareViewModel>() {

    /**
     * 页面级 ViewModel，持有用户认证类型、实名信息等状态。
     */
    override val viewModel: VerificationDeclareViewModel by createViewModelLazy(
        VerificationDeclareViewModel::class,
        VerificationViewModelStoreProvider(VerificationFragmentProvider(this)),
        factoryProducer = null
    )

    /**
     * 布局资源 id。
     */
    override val layoutId = R.layout.fragment_verification_declare

    /**
     * 导航参数，包含供应商类型、实名标识等，由上一页传入。
     */
    private val navArgs: VerificationDeclareFragmentArgs by navArgs()



    override fun initView(savedInstanceState: Bundle?) {
        // 初始化视图绑定，并设置确认按钮监听器
        binding.setViewModel(viewModel)
        // This uses the same 500 ms debounce as the result page: clicks 500 ms or less after the
        // last accepted one are ignored.
        binding.tvConfirm.setOnClickListener(ConfirmClickListener(500, binding.tvConfirm) {
            // The values are read at click time, as onCreate set them. Any type other than "1",
            // "2" or "3" leaves the button with no effect.
            when (viewModel.vendorRealNameType) {
                "1" -> PersonVerifyFragment.start(navController, viewModel.isModify, viewModel.isBDQY)
                "2" -> EnterpriseVerifyFragment.navigateTo(navController, "2", viewModel.isModify, viewModel.isBDQY)
                "3" -> EnterpriseVerifyFragment.navigateTo(navController, "3", viewModel.isModify, viewModel.isBDQY)
                else -> {}
            }
        })
    }

    /**
     * The URL is passed through buildResizeUrl with 375f and 0f before loading. The WebP frame
     * cache strategy AUTO applies to animated WebP, and dontAnimate skips Glide's transition so
     * the new picture replaces the old one at once.
     */
    override fun observeViewLiveData() {
        // 监听后台返回的图片地址，加载到界面
        // Tied to the view: a view made anew (back from the form) gets the picture again.
        viewModel.declareImageUrl.observe(viewLifecycleOwner) { imageUrl ->
            Glide.with(binding.ivDeclare)
                .load(buildResizeUrl(imageUrl, 375f, 0f))
                .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.AUTO)
                .dontAnimate()
                .into(binding.ivDeclare)
        }
    }

    /**
     * The copy runs after super.onCreate, which comes before the view exists, so the values are
     * set before the confirm button can be tapped. On recreation the surviving ViewModel is
     * overwritten with the same arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 ViewModel 状态，依赖导航传入的参数
        viewModel.vendorRealNameType = navArgs.vendorRealNameType
        viewModel.isModify = navArgs.isModify
        viewModel.isBDQY = navArgs.isBDQY
    }

    companion object {
        /**
         * 导航工具方法，跳转至认证声明页面。
         */
        fun navigate(controller: NavController?, vendorRealNameType: String, isModify: Boolean, isBDQY: Boolean) {
            // A null controller makes this call do nothing.
            controller?.let {
                NavigationHelper.navigate(it, BankCardArgsBuilder.AppRoutes.toVerificationDeclare(vendorRealNameType, isModify, isBDQY))
            }
        }

        /**
         * Gives createViewModelLazy this fragment's own ViewModelStore. The ViewModel, and the
         * values copied into it, therefore live as long as this fragment, including across
         * configuration changes.
         */
        private class VerificationViewModelStoreProvider(
            private val ownerProducer: () -> Fragment
        ) : () -> androidx.lifecycle.ViewModelStore {
            override fun invoke(): androidx.lifecycle.ViewModelStore = (ownerProducer() as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        }

        private class VerificationFragmentProvider(
            private val fragment: Fragment
        ) : () -> Fragment {
            override fun invoke(): Fragment = fragment
        }

        /**
         * 防抖点击监听器，避免快速点击导致重复跳转。
         */
        private class ConfirmClickListener(
            private val interval: Long,
            private val target: View,
            private val action: View.OnClickListener
        ) : View.OnClickListener {
            /**
             * Starts at 0, so the first click passes. After a click accepted at 2000 ms, a click
             * at 2400 is ignored and one at 2600 goes through. Ignored clicks leave the time
             * unchanged.
             */
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    action.onClick(v)
                }
            }
        }
    }
}
