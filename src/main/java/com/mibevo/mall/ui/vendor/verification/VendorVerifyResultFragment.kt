/*
 * Shows the verification details a vendor submitted and lets the vendor view the images and edit
 * the details. The ViewModel's loadState switches the scroll view between its content and a retry
 * screen. retry() puts up a loading state and calls requestVerifyInfo, whose outcome comes back
 * through loadState. The debounced edit button opens the person or enterprise form chosen by
 * vendorRealNameType, in modify mode. Each image view opens one lazily built ImageViewer with that
 * image's URL, and a back press goes to that viewer before the page pops.
 */
package com.mibevo.mall.ui.vendor.verification

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import com.mibevo.mall.App
import com.mibevo.mall.R
import h4.BankCardArgsBuilder
import i4.BaseVmFragment
import k4.FragmentVendorVerifyResultBinding
import app.bootstrap.AppContext
import viewmodel.BankCardViewModel
import app.util.NavigationUtils as NavigationHelper
import r7.RecyclerViewHelper
import w6.DialogUtils
import imageviewer.ImageViewer
import imageviewer.kdImageViewer

/**
 * 供应商认证结果页面。
 *
 * 负责展示供应商提交的认证资料及审核状态等信息。
 * 本类绑定布局、注册 `BankCardViewModel` 数据监听，并提供图片点击预览、审核状态加载反馈以及编辑入口跳转能力。
 */
class VendorVerifyResultFragment : BaseVmFragment<FragmentVendorVerifyResultBinding, BankCardViewModel>() {

    /**
     * 页面级 ViewModel，用于缓存审核结果数据、提供加载状态。
     */
    override val viewModel: BankCardViewModel by createViewModelLazy(
        BankCardViewModel::class,
        VendorViewModelStoreProvider(VendorFragmentProvider(this)),
        factoryProducer = null
    )

    /**
     * 布局资源 id。
     */
    override val layoutId = R.layout.fragment_vendor_verify_result



    /**
     * 懒加载图片预览器。
     */
    private val pageCache: ImageViewer by lazy { PageCacheFactory.create() }

    /**
     * The observer uses the fragment itself as lifecycle owner rather than viewLifecycleOwner, so
     * it stays registered until the fragment is destroyed, not just its view.
     */
    override fun observeLiveData() {
        // 监听数据状态，根据成功/失败更新 loading 以及 UI
        viewModel.loadState.observe(this) { state ->
            if (state.isSuccess()) {
                RecyclerViewHelper.showContent(binding.scrollView)
            } else {
                // The retry screen is drawn over the same scroll view that showContent reveals,
                // with bgColor resolved from the app context. Tapping it calls retry(), and this
                // observer runs again when the new loadState arrives.
                DialogUtils.showRetry(binding.scrollView, ContextCompat.getColor(AppContext.getContext(), R.color.bgColor)) {
                    // 失败后提供重试能力
                    retry()
                }
            }
        }
    }

    override fun retry() {
        // 展示加载状态并重新请求认证信息
        RecyclerViewHelper.showLoading(binding.scrollView, ContextCompat.getColor(AppContext.getContext(), R.color.bgColor))
        // Nothing is returned here; the outcome arrives through loadState and is handled in
        // observeLiveData.
        viewModel.requestVerifyInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化视图绑定和点击事件
        binding.setViewModel(viewModel)
        // Clicks that come 500 ms or less after the last accepted click are dropped; see
        // DebouncedClickListener.
        binding.tvEdit.setOnClickListener(DebouncedClickListener(500, binding.tvEdit) {
            // The type is read at click time, so the form follows the latest loaded value. "2" and
            // "3" both open the enterprise form and pass the type on, while any other value, null
            // included, does nothing. The true argument takes the place that
            // VerificationDeclareFragment fills with isModify.
            when (viewModel.vendorRealNameType.value) {
                "1" -> PersonVerifyFragment.start(navController, true, viewModel.isBDQY)
                "2" -> EnterpriseVerifyFragment.navigateTo(navController, viewModel.vendorRealNameType.value, true, viewModel.isBDQY)
                "3" -> EnterpriseVerifyFragment.navigateTo(navController, viewModel.vendorRealNameType.value, true, viewModel.isBDQY)
                else -> {}
            }
        })

        // 图片点击预览
        bindClickListeners()

        // 返回时优先关闭图片预览，未处理时退出页面
        fixMiuiHistoryBack {
            // If no image has been opened yet, touching pageCache here builds the viewer. When
            // handleBackPressed returns false, the viewer did not take the press and the page is
            // popped instead.
            if (!pageCache.handleBackPressed()) {
                navController?.popBackStack()
            }
        }
    }

    /**
     * 绑定各业务区域的点击事件。
     */
    private fun bindClickListeners() {
        // Logo 预览
        binding.ivLogo.setOnClickListener(::onLogoImageClick)

        // 附加图片及证照
        binding.ivSecondaryPhoto.setOnClickListener(::onSecondaryPhotoClick)
        // Each image view has its own handler because each one pairs a view with a different URL
        // in the ViewModel.
        binding.ivPrimaryPhoto.setOnClickListener(::onPrimaryPhotoClick)
        binding.ivBusinessPhoto.setOnClickListener(::onBusinessPhotoClick)
        binding.ivHeader.setOnClickListener(::onHeaderImageClick)
        binding.ivFront.setOnClickListener(::onFrontImageClick)
        binding.ivBack.setOnClickListener(::onBackImageClick)
        binding.ivIdCard.setOnClickListener(::onIdCardImageClick)
        binding.ivLicense.setOnClickListener(::onLicenseImageClick)
    }

    /**
     * 统一处理图片点击：以对应的 ImageView 作为预览来源，展示对应数据源的图片。
     */
    private fun bindImageClick(
        view: View,
        getImageView: FragmentVendorVerifyResultBinding.() -> ImageView,
        getSource: BankCardViewModel.() -> LiveData<out String?>
    ) {
        // The provider is replaced on every click, so the viewer uses the view just tapped as its
        // source rather than one from an earlier click.
        pageCache.setSourceViewProvider { binding.getImageView() }
        // The list always holds exactly one entry, the value the LiveData has at the moment of the
        // click, and index 0 opens it.
        pageCache.show(binding.root as ViewGroup, listOf(viewModel.getSource().value), 0)
    }

    /**
     * Each handler passes its own ImageView and LiveData as receiver lambdas. For example,
     * onLogoImageClick previews logoUrl starting from ivLogo.
     */
    private fun onLogoImageClick(view: View) = bindImageClick(view, getImageView = { ivLogo }, getSource = { logoUrl })
    private fun onPrimaryPhotoClick(view: View) = bindImageClick(view, getImageView = { ivPrimaryPhoto }, getSource = { primaryPhotoUrl })
    private fun onIdCardImageClick(view: View) = bindImageClick(view, getImageView = { ivIdCard }, getSource = { idCardUrl })
    private fun onLicenseImageClick(view: View) = bindImageClick(view, getImageView = { ivLicense }, getSource = { licenseUrl })
    private fun onFrontImageClick(view: View) = bindImageClick(view, getImageView = { ivFront }, getSource = { frontImageUrl })
    private fun onBackImageClick(view: View) = bindImageClick(view, getImageView = { ivBack }, getSource = { backImageUrl })
    private fun onHeaderImageClick(view: View) = bindImageClick(view, getImageView = { ivHeader }, getSource = { headerImageUrl })
    private fun onSecondaryPhotoClick(view: View) = bindImageClick(view, getImageView = { ivSecondaryPhoto }, getSource = { secondaryPhotoUrl })
    private fun onBusinessPhotoClick(view: View) = bindImageClick(view, getImageView = { ivBusinessPhoto }, getSource = { businessPhotoUrl })

    companion object {
        /**
         * 供外部导航调用的方法，跳转至认证结果页面。
         */
        fun navigate(controller: NavController?) {
            // A null controller makes this call do nothing.
            controller?.let {
                NavigationHelper.navigate(it, BankCardArgsBuilder.AppRoutes.toVendorVerifyResult())
            }
        }
    }

    /**
     * Returns the ViewModelStore of the fragment it is given. The ViewModel is therefore scoped to
     * this fragment rather than its activity and survives configuration changes along with it.
     */
    private class VendorViewModelStoreProvider(
        private val ownerProducer: () -> Fragment
    ) : () -> ViewModelStore {
        /**
         * The cast holds for any androidx Fragment, since Fragment implements ViewModelStoreOwner.
         */
        override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }

    private class VendorFragmentProvider(
        private val fragment: Fragment
    ) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * create() is called only from the pageCache lazy delegate, so a single viewer serves every
     * image on the page.
     */
    private object PageCacheFactory {
        /**
         * Built on first use, with App.instance as context instead of the fragment.
         */
        fun create(): ImageViewer = kdImageViewer { ImageViewerConfigurator.configure(this) }

        private object ImageViewerConfigurator {
            fun configure(builder: ImageViewer) {
                builder.setContext(App.instance)
            }
        }
    }

    /**
     * 防抖点击监听器，避免用户连续多次点击触发多次跳转。
     */
    private class DebouncedClickListener(
        private val interval: Long,
        private val target: View,
        private val action: View.OnClickListener
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first click always passes, because currentTimeMillis is far larger
         * than the interval.
         */
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // The comparison is strictly greater. With interval 500 and an accepted click at 1000
            // ms, clicks at 1300 or 1500 are dropped and one at 1501 passes. Dropped clicks do not
            // move lastClickTime.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action.onClick(v)
            }
        }
    }
}
