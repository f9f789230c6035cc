/*
 * Shows a rights card for a card id taken from the navigation arguments and lets the user share or
 * open it. In onCreate the id is stored on the view model, which init then uses to load the card
 * and to open the detail screen from the footer. The action button opens a share-channel menu. The
 * link-share options first build a small thumbnail in a coroutine. The poster option opens a pager
 * dialog whose pages are built from the view model's QR code values.
 */
package com.mibevo.mall.ui.rights.card

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.DetailScrollBinding
import app.imageload.buildResizeUrl
import app.imageload.loadImage
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import rights.IssueRightsCardArgs
import app.rights.RightsCardViewModel
import app.share.DialogHelper
import app.share.ShareHelper
import app.util.copyToClipboard
import app.util.downloadAndSaveJpeg
import app.util.safeNavigate
import app.util.showShortToast
import app.util.throttleClickListener
import java.io.File

class IssueRightsCardFragment : BaseStatusFragment<DetailScrollBinding, RightsCardViewModel>() {

    override val viewModel: RightsCardViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_issue_rights_card
    /**
     * Read in onCreate to seed the view model's cardId.
     */
    private val navArgs: IssueRightsCardArgs by navArgs()

    /**
     * Builds one poster page. It is inflated without attaching, leaving the pager to add it. Sizes
     * are dp converted to pixels: at density 2 the background loads at 480x270 px and the QR code
     * at 180x180 px. Tapping the page dismisses the dialog.
     */
    private fun createCardView(qrUrl: String, parent: ViewPager, dialog: DialogFragment): View {
        val item = layoutInflater.inflate(R.layout.adapter_rights_card_image_full, parent, false)
        item.findViewById<TextView>(R.id.text_name).text = createViewModel().cardName.value
        val displayMetrics = AppContextHolder.instance.resources.displayMetrics
        item.findViewById<ImageView>(R.id.iv_card_name).loadImage(
            createViewModel().bgImageUrl,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240f, displayMetrics),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135f, displayMetrics)
        )
        item.findViewById<ImageView>(R.id.iv_qr_code).loadImage(
            qrUrl,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, displayMetrics),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, displayMetrics)
        )
        item.setOnClickListener {
            dialog.dismiss()
        }
        return item
    }


    /**
     * Suspends while the background image is downloaded, so callers run it inside lifecycleScope.
     * The thumbnail is a 48 dp square, e.g. 144x144 px at density 3.
     */
    private suspend fun buildShareFile(): File? {
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            AppContextHolder.instance.resources.displayMetrics
        ).toInt()
        // With no attached context there is nothing to download into, so the share gets a null
        // thumbnail.
        val context = context ?: return null
        return context.downloadAndSaveJpeg(
            createViewModel().bgImageUrl.buildResizeUrl(size.toFloat(), size.toFloat()) ?: "",
            size,
            size
        )
    }

    private fun showShareDialog() {
        // With both QR codes present, the dialog gets two pages, web first, then mini program.
        // Otherwise it gets one page, preferring the mini program code and falling back to the web
        // code, which may itself be empty.
        DialogHelper.showPosterPagerDialog(hostActivity, childFragmentManager) { viewPager, dialog ->
            if (createViewModel().miniProgramQrCode.value.isNotEmpty() && createViewModel().webQrCode.value.isNotEmpty()) {
                listOf(
                    createCardView(createViewModel().webQrCode.value, viewPager, dialog),
                    createCardView(createViewModel().miniProgramQrCode.value, viewPager, dialog)
                )
            } else {
                val qrCode = createViewModel().miniProgramQrCode.value
                listOf(
                    createCardView(
                        if (qrCode.isEmpty()) createViewModel().webQrCode.value else qrCode,
                        viewPager,
                        dialog
                    )
                )
            }
        }
    }


    private fun showActionMenu() {
        // Channel ids: 3 and 4 share the link (4 as moment), 5 copies it, 7 opens the poster pager
        DialogHelper.showShareChannelDialog(
            listOf(3, 4, 5, 7)
        ) { share, _, _ ->
            when (share) {
                // Options 3 and 4 differ only in toTimeline. The thumbnail is fetched inside the
                // launched coroutine before sharing, and nothing happens when there is no host
                // activity.
                3 -> hostActivity?.let { activity ->
                    lifecycleScope.launch {
                        ShareHelper.shareLink(
                            activity,
                            toTimeline = false,
                            link = createViewModel().webUrl,
                            title = "你有一张权益卡待领取",
                            description = "",
                            thumbFile = buildShareFile()
                        )
                    }
                }
                4 -> hostActivity?.let { activity ->
                    lifecycleScope.launch {
                        ShareHelper.shareLink(
                            activity,
                            toTimeline = true,
                            link = createViewModel().webUrl,
                            title = "你有一张权益卡待领取",
                            description = "",
                            thumbFile = buildShareFile()
                        )
                    }
                }
                5 -> {
                    // The web URL is passed as both arguments.
                    copyToClipboard(createViewModel().webUrl, createViewModel().webUrl)
                    showShortToast("复制成功")
                }
                7 -> {
                    showShareDialog()
                }
                else -> {}
            }
        }.show(childFragmentManager)
    }

    /**
     * The footer and action handlers are throttled against repeated taps. loadCard relies on
     * cardId having been set from the navigation arguments.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.model = createViewModel()
        binding.footerText.throttleClickListener {
            RightsCardDetailFragment.navigate(navController, createViewModel().cardId)
        }
        binding.actionText.throttleClickListener {
            showActionMenu()
        }
        createViewModel().loadCard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads cardId, i.e. before the card is loaded or the detail
        // screen is opened.
        createViewModel().cardId = navArgs.cardId
    }

    /**
     * Every createViewModel() call returns the same viewModels() instance, so cardId and the
     * loaded card values are shared across all handlers.
     */
    override fun createViewModel(): RightsCardViewModel = viewModel

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateToCard(controller: NavController?, cardId: String) {
            controller?.safeNavigate(SellerNavDirections.toIssueRightsCard(cardId))
        }
    }
}
