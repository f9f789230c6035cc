/*
 * Hosts a web page for promoter recruitment and lets the user share it. A ViewState supplies the
 * page URL, which the embedded BaseWebView loads. The share info it returns drives a channel
 * dialog. Tapping the label asks the ViewState for share info. A successful reply opens the
 * channel dialog. Each chosen channel then starts a coroutine on lifecycleScope that downloads an
 * image and hands it to ShareHelper or DialogHelper.
 */
package com.mibevo.mall.ui.promotion.promoter

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.SharePromoterRecruitEntity
import com.mibevo.mall.widget.webview.BaseWebView
import app.config.AppContextHolder
import app.databinding.ToolbarFrameBinding2
import app.imageload.measureAndLayout
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.promoter.ViewState
import app.share.DialogHelper
import app.share.ShareHelper
import app.common.state.observeSuccess
import app.util.ImageUtils
import app.util.NavigationUtils

/**
 * dp 转 px
 */
private val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), AppContextHolder.context.resources.displayMetrics
    ).toInt()

/**
 * 推客招募页
 */
class PromoterRecruitFragment : BaseStatusFragment<ToolbarFrameBinding2, ViewState>() {

    companion object {

        /**
         * Does nothing when the controller is null.
         */
        fun navigateToPromoterList(navController: NavController?) {
            navController?.let { NavigationUtils.navigate(it, SellerNavDirections.promoterDirections()) }
        }

        fun navigateToPromoterHome(navController: NavController?) {
            navController?.let { NavigationUtils.navigate(it, SellerNavDirections.promoterDirections()) }
        }
    }

    // Scoped to this fragment, so init, both observers and the click listener all work on one
    // ViewState through createViewModel.
    private val viewModelLazy = viewModels<ViewState>()
    override val layoutId: Int = R.layout.app_fragment_promoter_recruit
    // The web view is built only on first access and reused afterwards, so requireContext is not
    // called before the fragment is attached.
    private val webViewLazy = lazy {
        BaseWebView(requireContext())
    }


    override fun init(savedInstanceState: Bundle?) {
        binding.setViewState(createViewModel())
        webView.reparentTo(binding.container)
        binding.label.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own click time. It starts at 0, so the first click always
            // passes, since currentTimeMillis is far above 500.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                //500ms 内防重复点击
                val now = System.currentTimeMillis()
                // Example: a click at 1000 is accepted. A click at 1300 differs by 300, which is
                // not above 500, so it is ignored. A click at 1600 differs by 600 and is accepted.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    createViewModel().requestShareInfo()
                }
            }
        })
    }

    override fun initObserver() {
        // Observed with the fragment as owner, and every emitted URL is loaded into the same web
        // view.
        createViewModel().webUrl.observe(this) {
            webView.loadUrl(it)
        }
    }

    override fun onPageShow() {
        // Opens the dialog only for successful results whose data is non-null. Null data is
        // dropped without feedback.
        createViewModel().shareInfo.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                val entity = it.data
                entity ?: return@observeSuccess
                showShareDialog(entity)
            }
        }
    }

    override fun createViewModel() = viewModelLazy.value

    private val webView: BaseWebView
        get() = webViewLazy.value


    /**
     * 分享弹框
     */
    private fun showShareDialog(entity: SharePromoterRecruitEntity) {
        // The entity's shareItemTypes decide which channels are offered. Only codes 1, 7, 12 and 9
        // are handled, and any other code does nothing.
        DialogHelper.showShareChannelDialog(entity.shareItemTypes) { shareItemType, _, _ ->
            when (shareItemType) {
                1 -> {
                    //分享小程序卡片
                    lifecycleScope.launch {
                        // The context is null once the fragment is detached, and then the
                        // coroutine simply ends.
                        val ctx = context ?: return@launch
                        // The size goes through the dp extension, which truncates. At density
                        // 2.625, 210 dp is 551.25 px, which becomes 551.
                        val imgFile = ImageUtils.downloadAndSaveJpeg(
                            context = ctx, url = entity.shareImageUrl,
                            width = 210.dp, height = 168.dp
                        )
                        // A failed download skips the share with no message.
                        if (imgFile != null) {
                            ShareHelper.shareMiniProgram(
                                activity = hostActivity,
                                img = imgFile,
                                title = entity.shareTitle,
                                content = "",
                                miniProgramType = entity.miniProgramType,
                                miniProgramPath = entity.miniProgramPath,
                                miniProgramId = entity.miniProgramId
                            )
                        }
                    }

                }

                7 -> {
                    //生成二维码海报
                    showQrPosterDialog(entity)
                }

                12 ->
                    showMiniProgramQrPoster(entity)
                9 ->
                    //静态二维码图片
                    showQrImageDialog(entity)

            }
        }.show(childFragmentManager)
    }

    /**
     * 小程序码海报
     */
    private fun showMiniProgramQrPoster(entity: SharePromoterRecruitEntity) {
        // Builds the poster off screen: inflate it, fill the code image and memo, give it a size,
        // save it as PNG, then share the file to the timeline.
        lifecycleScope.launch {
            //inflate布局
            val posterView = android.view.View.inflate(context, R.layout.layout_qr_poster_miniprgram, null)
            //加载小程序码
            val qrFile = context?.let { ctx ->
                ImageUtils.downloadAndSaveJpeg(
                    context = ctx, url = entity.miniProgramQrCode,
                    width = 60.dp, height = 60.dp
                )
            }
            // If the context was gone or the download failed, the URI is null and the image is
            // left without content.
            posterView.findViewById<android.widget.ImageView>(R.id.img).setImageURI(qrFile?.toUri())
            //设置二维码描述
            posterView.findViewById<android.widget.TextView>(R.id.qrCodeMemo).text = entity.miniProgramQrCodeMemo

            //截图保存
            val viewLayout = posterView.findViewById<LinearLayout>(R.id.linearLayout)
            // The inflated view is never attached, so it is measured here to give it a size before
            // it is saved. Width is 300 dp, which is 600 px at density 2.0, and height wraps its
            // content.
            viewLayout.measureAndLayout(300.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            ImageUtils.saveViewAsPng(viewLayout).also { posterFile ->
                hostActivity?.let { ShareHelper.shareToTimeline(it, posterFile) }
            }
        }
    }

    // The code image is downloaded before the dialog opens. The callback then fills each poster
    // view with that same file and the memo text.
    private fun showQrPosterDialog(entity: SharePromoterRecruitEntity) {
        lifecycleScope.launch {
            //加载二维码
            val qrFile = context?.let { ctx ->
                ImageUtils.downloadAndSaveJpeg(
                    context = ctx, url = entity.miniProgramQrCode,
                    width = 60.dp, height = 60.dp
                )
            }
            DialogHelper.showSharePosterDialog(
                hostActivity, childFragmentManager, R.layout.layout_qr_poster, listOf(
                    11, 12, 10
                )
            ) { poster, _ ->
                //加载二维码
                poster.findViewById<android.widget.ImageView>(R.id.img).setImageURI(qrFile?.toUri())
                //设置二维码描述
                poster.findViewById<android.widget.TextView>(R.id.qrCodeMemo).text = entity.miniProgramQrCodeMemo
            }

        }

    }

    /**
     * 静态二维码图片
     */
    private fun showQrImageDialog(entity: SharePromoterRecruitEntity) {
        // Same flow as the poster dialog, but it uses a larger 200 dp code image and a layout that
        // shows only the image, with no memo.
        lifecycleScope.launch {
            //加载二维码
            val qrFile = context?.let { ctx ->
                ImageUtils.downloadAndSaveJpeg(
                    context = ctx, url = entity.miniProgramQrCode,
                    width = 200.dp, height = 200.dp
                )
            }
            DialogHelper.showSharePosterDialog(
                hostActivity, childFragmentManager, R.layout.layout_qr_poster_image, listOf(
                    11, 12, 10
                )
            ) { poster, _ ->
                //加载二维码
                poster.findViewById<android.widget.ImageView>(R.id.img).setImageURI(qrFile?.toUri())
            }

        }
    }
}
