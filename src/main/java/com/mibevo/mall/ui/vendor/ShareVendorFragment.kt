/*
 * Shows a list of share actions for a vendor's shop and turns each tapped action into a poster
 * dialog, a clipboard copy or a share to a chat channel. init sets up the list and adapter.
 * initLifecycle shows a loading state and starts the load. initObserver then fills the adapter
 * with the loaded items, or shows a placeholder whose retry runs the same loading steps again. The
 * dialog and share actions read viewModel.shareVendorInfo and return early while it is null.
 * Images for QR posters and link shares are downloaded to files inside coroutines before the
 * dialog or share call uses them.
 */
package com.mibevo.mall.ui.vendor

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.ListBaseBinding
import app.imageload.buildResizeUrl
import app.imageload.loadImage
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.share.ShareHelper
import app.share.showPlaceholder
import app.tracking.EventTracker
import app.util.ImageUtils
import app.util.copyToClipboard
import app.util.navigateCompat
import app.util.removeLoadingViews
import app.util.showLoading
import app.util.showShortToast
import app.viewmodel2.ShareInfoViewModel
import app.viewmodel2.ShareMenuAdapter
import decoration.SpaceItemDecoration
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ShareVendorInfoEntity
import com.solbebex.baselib.ui.launchTask
import kotlinx.coroutines.launch

/** 推广店铺页面。 */
class ShareVendorFragment : BaseStatusFragment<ListBaseBinding, ShareInfoViewModel>() {

    override val viewModel: ShareInfoViewModel by viewModels()

    override fun getLayoutId() = R.layout.app_fragment_share_vendor

    /**
     * The adapter is built once per fragment instance, so its child-click listener is bound a
     * single time and passes the clicked view and its adapter position to onShareItemClick.
     */
    private val adapter = ShareMenuAdapter().apply {
        setOnItemChildClickListener { _, view, position ->
            onShareItemClick(view, position)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        binding.itemList.let {
            it.addItemDecoration(SpaceItemDecoration(10.dp(), 10.dp(), 10.dp(), 0))
            it.adapter = adapter
        }
    }

    override fun initLifecycle() {
        binding.itemList.showLoading(
            ContextCompat.getColor(AppContextHolder.appContext, R.color.colorTextFourth)
        )
        viewModel.loadShareInfo()
    }

    override fun initObserver() {
        // On success the data is read from viewModel.shareVendorInfo, not from the result. If that
        // is null, the loading views are removed but the list stays empty.
        viewModel.shareInfoResult.observe(this) {
            if (it.isSuccess) {
                getBinding()?.itemList?.removeLoadingViews()
                viewModel.shareVendorInfo?.let { vendorInfo ->
                    adapter.shopLink = vendorInfo.wapUrl
                    adapter.setNewInstance(vendorInfo.showItems.toMutableList())
                }
            } else {
                // The retry action repeats the two steps of initLifecycle: show the loading state,
                // then call loadShareInfo.
                getBinding()?.itemList?.showPlaceholder(
                    drawableRes = R.drawable.ic_error_network,
                    text = "网络有点不给力啊~",
                    backgroundColor = ContextCompat.getColor(AppContextHolder.appContext, R.color.colorTextFourth),
                    btnActionText = "点击重试",
                    onActionClick = {
                        getBinding()?.itemList?.showLoading(
                            ContextCompat.getColor(AppContextHolder.appContext, R.color.colorTextFourth)
                        )
                        viewModel.loadShareInfo()
                    }
                )
            }
        }
    }

    private fun onShareItemClick(view: View, position: Int) {
        // The clicked child must be a TextView, because its text is sent as the tracked button
        // label.
        val textView = view as TextView
        EventTracker.trackButtonClickSingle(view, textView.text, mapOf("model_name" to "推广店铺弹窗"))
        // Adapter items are Int codes: 2 is the mini-program QR poster, 3 the share cards, 4 the
        // channel picker, 5 copy link and 6 the H5 QR poster. Any other code does nothing beyond
        // the tracking event.
        when (adapter.data[position]) {
            2 -> showQrDialog(true)
            3 -> showShareCardDialog()
            4 -> showShareOptions()
            // When the info is not loaded, an empty string is copied and the success toast still
            // shows.
            5 -> copyToClipboard(viewModel.shareVendorInfo?.wapUrl.orEmpty()).also { showShortToast("复制成功") }
            6 -> showQrDialog(false)
        }
    }

    fun showQrDialog(isMiniProgram: Boolean) {
        val entity = viewModel.shareVendorInfo ?: return
        // The QR file is downloaded before the dialog opens. If the fragment has no context, file
        // is null and both pages show no QR image.
        lifecycleScope.launch {
            val file = context?.let {
                val url = if (isMiniProgram) entity.miniProgramQrCode else entity.h5QrCode
                // Width and height are both 126 dp in pixels; at density 3.0 that is 378 px.
                val size = 126.dp()
                ImageUtils.downloadAndSaveJpeg(it, url, size, size)
            }
            // The builder returns two pages for the pager: one with the vendor name and a caption
            // that depends on the code type, and one with only the code. Tapping either page
            // dismisses the dialog.
            DialogHelper.showPosterPagerDialog(hostActivity, childFragmentManager) { viewPager, dialog ->
                val v1 = layoutInflater.inflate(R.layout.content_vendor_poster_qr_desc, viewPager, false)
                v1.findViewById<TextView>(R.id.tv_vendor_name).text = entity.vendorName
                v1.findViewById<TextView>(R.id.tv_qr_desc).text =
                    if (isMiniProgram) "扫描或长按识别小程序码" else "扫描或长按识别二维码"
                v1.findViewById<ImageView>(R.id.iv_qr_code).setImageURI(file?.toUri())
                v1.setOnClickListener {
                    dialog.dismiss()
                }
                val v2 = layoutInflater.inflate(R.layout.content_vendor_poster_qr_only, viewPager, false)
                v2.findViewById<ImageView>(R.id.iv_qr_code).setImageURI(file?.toUri())
                v2.setOnClickListener {
                    dialog.dismiss()
                }
                listOf(v1, v2)
            }
        }
    }

    fun showShareCardDialog() {
        val entity = viewModel.shareVendorInfo ?: return
        // Two cards are built only when both QR codes are non-empty. Otherwise a single card using
        // the H5 code is shown.
        DialogHelper.showPosterPagerDialog(hostActivity, childFragmentManager) { viewPager, dialog ->
            if (entity.miniProgramQrCode.isNullOrEmpty() || entity.h5QrCode.isNullOrEmpty()) {
                // 只有一张卡片。
                listOf(createSharePage(false, entity, viewPager, dialog))
            } else {
                listOf(
                    createSharePage(false, entity, viewPager, dialog),
                    createSharePage(true, entity, viewPager, dialog),
                )
            }
        }
    }

    fun createSharePage(
        isMiniProgram: Boolean,
        entity: ShareVendorInfoEntity,
        viewPager: ViewPager,
        dialog: DialogFragment,
    ): View {
        // The view is inflated with attachToRoot false, so the pager that receives the returned
        // list adds it.
        return layoutInflater.inflate(R.layout.content_vendor_poster, viewPager, false).apply {
            findViewById<ImageView>(R.id.iv_vendor_logo).loadImage(
                entity.vendorLogoUrl,
                50f,
                50f,
                R.drawable.ic_placeholder_circle
            )
            findViewById<TextView>(R.id.tv_vendor_name).text = entity.vendorName
            findViewById<TextView>(R.id.tv_vendor_post_title).text = entity.shareTitle
            findViewById<ImageView>(R.id.iv_share_image).loadImage(
                entity.shareImageUrl,
                280f,
                280f,
                R.drawable.ic_placeholder
            )
            // Unlike the logo and share image, the QR code is loaded without a placeholder
            // drawable.
            findViewById<ImageView>(R.id.iv_qr_code).loadImage(
                if (isMiniProgram) entity.miniProgramQrCode else entity.h5QrCode,
                50f,
                50f,
            )
            // Mini-program cards take their caption from the entity, while H5 cards use a fixed
            // caption.
            findViewById<TextView>(R.id.tv_qr_code_title).text =
                if (isMiniProgram) entity.miniProgramQrCodeMemo else "扫描或长按二维码"
            setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    fun showShareOptions() {
        // Tags 3 and 4 are the offered channels. Tag 4 shares to the timeline with shareTitle as
        // the title and an empty description. Tag 3 uses vendorName as the title and shareTitle as
        // the description.
        DialogHelper.showShareChannelDialog(listOf(3, 4)) { tag, _, _ ->
            val entity = viewModel.shareVendorInfo ?: return@showShareChannelDialog
            launchTask {
                val logoUrl = entity.vendorLogoUrl
                val logoSize = 48.dp()
                val file = context?.let {
                    // The logo URL is resized to 48 dp square; at density 3.0 that is 144 px. A
                    // null result becomes an empty URL.
                    val url = logoUrl.buildResizeUrl(logoSize.toFloat(), logoSize.toFloat()).orEmpty()
                    ImageUtils.downloadAndSaveJpeg(it, url, logoSize, logoSize)
                }
                // Nothing is shared if the host activity is gone. The downloaded file is passed
                // even when it is null, together with a default image resource.
                hostActivity?.let { activity ->
                    ShareHelper.shareLink(
                        activity,
                        toTimeline = tag == 4,
                        url = entity.wapUrl,
                        title = if (tag == 3) entity.vendorName else entity.shareTitle,
                        desc = if (tag == 3) entity.shareTitle else "",
                        imageFile = file,
                        defaultImageRes = R.drawable.ic_placeholder_circle,
                    )
                }
            }
        }.show(childFragmentManager)
    }

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigate(controller: NavController?) {
            controller?.navigateCompat(SellerNavDirections.directions())
        }
    }
}

/** dp 转 px。 */
private fun Int.dp(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        AppContextHolder.appContext.resources.displayMetrics
    ).toInt()
