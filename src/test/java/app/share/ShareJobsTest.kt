package app.share

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.ui.common.WebReqFragment
import com.mibevo.mall.ui.main.MainFragment
import com.mibevo.mall.ui.promotion.promoter.PromoterRecruitFragment
import com.mibevo.mall.ui.service.VendorFeaturesFragment
import com.mibevo.mall.ui.service.VendorProfessionBuyFragment
import com.mibevo.mall.ui.vendor.ShareVendorFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import ui.home.HomeFragment
import java.io.File

/**
 * Job 89 from the home page: the shop's link and poster go to WeChat through the served SDK, the
 * poster is saved, the promoter recruitment goes as a mini-program card, and a service package's
 * WeChat Pay (job 85's purchase) hands WeChat the unpaid order the server made.
 * WeChat is an outside app: a test installs it (its package, its signing certificate as the SDK
 * checks it, its pay entry) and reads what the SDK hands it, as WeChat would.
 */
@RunWith(RobolectricTestRunner::class)
class ShareJobsTest : SignedInTest() {

    /** WeChat as the device has it once installed: its package, signing certificate and pay entry. */
    private fun installWeChat() {
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI") }
            }
        })
    }

    /** What the SDK last handed to WeChat. */
    private fun toWeChat(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var sent: Intent? = null
        assertTrue("nothing sent to WeChat", until { generateSequence { app.nextStartedActivity }.lastOrNull { it.component?.packageName == "com.tencent.mm" }?.also { sent = it } != null })
        return sent!!
    }

    private fun message(intent: Intent) = SendMessageToWX.Req().apply { fromBundle(intent.extras) }

    private fun channel(host: Fragment, tag: Int): View? =
        host.childFragmentManager.fragments.firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.window?.decorView?.findViewWithTag<View>(tag) }

    /** The shop's share page from the home share icon, with the item of [code] tapped. */
    private fun shareShop(code: Int): ShareVendorFragment {
        val mainPage = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        tap(mainPage.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireBinding().imageMessage)
        val page = shown<ShareVendorFragment>()
        val list = (page.binding as app.databinding.ListBaseBinding).itemList
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Int, *>
        var holder: RecyclerView.ViewHolder? = null
        assertTrue(until {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            holder = adapter.data.indexOf(code).takeIf { it >= 0 }?.let { list.findViewHolderForAdapterPosition(it + adapter.headerLayoutCount) }
            holder != null
        })
        tap(holder!!.itemView.findViewById(R.id.tvItemShareMenuShare))
        return page
    }

    private fun shop() = runBlocking { BaseViewModel.request(ApiProvider.api().getShareVendorInfo()) }.data!!

    @Test
    fun shopLinkGoesToAWeChatChatAsAWebPage() {
        installWeChat()
        val page = shareShop(4)
        // The channel dialog's buttons carry their channel as tag: 3 is a WeChat chat.
        assertTrue(until { channel(page, 3) != null })
        tap(channel(page, 3)!!)
        val card = message(toWeChat())
        val shop = shop()
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene)
        assertEquals(shop.wapUrl, (card.message.mediaObject as WXWebpageObject).webpageUrl)
        // the link opens the shop's page
        assertTrue(java.net.URL(shop.wapUrl).readText().contains(shop.vendorName))
        assertEquals(shop.vendorName, card.message.title)
        assertEquals(shop.shareTitle, card.message.description)
    }

    @Test
    fun shopPosterGoesToAWeChatFriendAsAnImage() {
        installWeChat()
        val page = shareShop(3)
        tap(dialogWith(page, R.id.tv_share_friend).findViewById(R.id.tv_share_friend))
        val poster = message(toWeChat())
        assertEquals(SendMessageToWX.Req.WXSceneSession, poster.scene)
        assertTrue((poster.message.mediaObject as WXImageObject).imageData.isNotEmpty())
    }

    @Test
    fun shopPosterIsSavedAndPostedToTheTimeline() {
        installWeChat()
        val before = cacheImages()
        val page = shareShop(3)
        val dialog = dialogWith(page, R.id.tv_save_poster)
        tap(dialog.findViewById(R.id.tv_save_poster))
        val poster = message(toWeChat())
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, poster.scene)
        val saved = cacheImages() - before
        assertTrue("saved: $saved", saved.any { it.name.endsWith(".png") && it.length() > 0 })
        // The poster shows its whole QR code and caption, and the saved picture is as tall as the poster.
        val block = dialog.findViewById<View>(R.id.block_poster)
        val qr = dialog.findViewById<View>(R.id.iv_qr_code)
        val caption = dialog.findViewById<View>(R.id.tv_qr_code_title)
        assertTrue("qr ${qr.height}, caption ${caption.bottom} of ${block.height}", qr.height == qr.layoutParams.height && caption.height > 0 && caption.bottom <= block.height - block.paddingBottom)
        assertEquals(block.height, javax.imageio.ImageIO.read(saved.single { it.name.endsWith(".png") }).height)
    }

    @Test
    fun promoterRecruitmentGoesToAWeChatChatAsAMiniProgramCard() {
        installWeChat()
        openModule("25")
        val recruit = shown<PromoterRecruitFragment>()
        val url = runBlocking { BaseViewModel.request(ApiProvider.api().getRecruitUrl()) }.data!!.url
        // The shop's own recruit page, served by the server.
        assertTrue(java.net.URL(url).readText().contains("小满杂货铺"))
        assertTrue(until { (0 until recruit.binding.container.childCount).map(recruit.binding.container::getChildAt).filterIsInstance<android.webkit.WebView>().any { shadowOf(it).lastLoadedUrl == url } })
        tap(recruit.binding.label)
        // 1 is the mini-program card.
        assertTrue(until { channel(recruit, 1) != null })
        tap(channel(recruit, 1)!!)
        val card = message(toWeChat())
        val share = runBlocking { BaseViewModel.request(ApiProvider.api().shareRecruit()) }.data!!
        val program = card.message.mediaObject as WXMiniProgramObject
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene)
        // The SDK hands WeChat the mini program's user name with "@app" and its page with ".html".
        assertEquals(share.miniProgramId + "@app", program.userName)
        assertEquals(share.miniProgramPath.replace("?", ".html?"), program.path)
        assertEquals(share.shareTitle, card.message.title)
        // The thumbnail is the share image the server serves, downloaded and saved as a JPEG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), card.message.thumbData.take(2))
    }

    /** Taps the row button [label] of the goods [spu] on the goods list's on-sale page. */
    private fun goodsButton(spu: String, label: String): com.mibevo.mall.ui.goods.list.GoodsListFragment {
        val m = shown<com.mibevo.mall.ui.goods.list.GoodsManageFragment>()
        val page = m.childFragmentManager.fragments.filterIsInstance<com.mibevo.mall.ui.goods.list.GoodsListFragment>().single { it.viewModel.status == m.viewModel.tabIds[0] }
        assertTrue(until { page.getBinding() != null })
        val buttons = listOf(R.id.tv_item_button_1, R.id.tv_item_button_2, R.id.tv_item_button_3, R.id.tv_item_button_4)
        var button: View? = null
        assertTrue(until { button = row<com.mibevo.mall.repository.entity.GoodsEntity>(page.binding.recyclerList) { it.vendorSpuId == spu }?.let { r -> buttons.map { r.findViewById<android.widget.TextView>(it) }.firstOrNull { it.text == label } }; button != null })
        tap(button!!)
        return page
    }

    /** Picks [item] in the popup menu shown last. */
    private fun pick(item: String) {
        assertTrue(until { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.isShowing == true })
        val menu = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val index = (0 until menu.listView.adapter.count).single { menu.listView.adapter.getItem(it) == item }
        menu.listView.performItemClick(null, index, index.toLong())
        idle()
    }

    /** Job 17 from the goods list: 小程序 sends the server's mini-program card, the H5 poster goes to a chat as an image. */
    @Test
    fun goodsGoesAsAMiniProgramCardAndAPoster() {
        installWeChat()
        openModule("32")
        goodsButton("spu101", "分享")
        pick("小程序")
        val card = message(toWeChat())
        val share = runBlocking { BaseViewModel.request(ApiProvider.api().shareGoods(mapOf("vendorSpuId" to "spu101"))) }.data!!
        val program = card.message.mediaObject as WXMiniProgramObject
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene)
        assertEquals(share.miniProgramId + "@app", program.userName)
        assertEquals(share.miniProgramPath.replace("?", ".html?"), program.path)
        assertEquals(share.goodsName, card.message.title)

        goodsButton("spu101", "分享")
        pick("H5海报")
        val poster = shown<com.mibevo.mall.ui.goods.list.share.GoodsSharePosterFragment>()
        assertTrue(until { poster.viewModel.getGoodsNameData().value == share.goodsName })
        // the poster itself shows the goods' name and price under its pictures
        assertTrue(until { find(poster.requireBinding().clPoster, share.goodsName) != null && find(poster.requireBinding().clPoster, share.goodsPriceStr) != null })
        tap(poster.requireBinding().tvWx)
        val image = message(toWeChat())
        assertEquals(SendMessageToWX.Req.WXSceneSession, image.scene)
        assertTrue((image.message.mediaObject as WXImageObject).imageData.isNotEmpty())
    }

    /** The files in the app's cache folder, where the poster jobs save their captures. */
    private fun cacheImages(): Set<File> = app.util.cacheDir().walk().filter { it.isFile }.toSet()

    @Test
    fun job85_servicePackagePeriodIsPaidByWeChat_uncheckedAgreementIsRefused_weChatGetsTheUnpaidOrder() {
        installWeChat()
        // The features page opens from the wallet's cash-out prompt to an unpaid shop (立即订购), and nothing routes to the wallet: the test starts at its destination.
        main.navController.navigate(R.id.vendorFeaturesFragment)
        tap(shown<VendorFeaturesFragment>().binding.tvBuyNow)
        val buy = shown<VendorProfessionBuyFragment>()
        assertTrue(until { buy.viewModel.periodList.isNotEmpty() })
        tap(buy.binding.flBuy)
        val purchase = dialogWith(buy, R.id.checkBox)
        tap(purchase.findViewById(R.id.buttonConfirm))
        assertTrue(until { toast() == "请先勾选服务协议 " })
        purchase.findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked = true
        tap(purchase.findViewById(R.id.buttonConfirm))
        val payWay = dialogWith(buy, R.id.price)
        assertEquals("专业版一年", payWay.findViewById<android.widget.TextView>(R.id.periodTitle).text.toString())
        assertEquals("¥1680.00", payWay.findViewById<android.widget.TextView>(R.id.price).text.toString())
        // WeChat Pay is the pay way checked first.
        tap(payWay.findViewById(R.id.buttonConfirm))
        val pay = PayReq().apply { fromBundle(toWeChat().extras) }
        assertEquals("unpaid", pay.sign)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wx_app_id), pay.appId) // the id the app registers
        assertTrue(pay.prepayId.isNotEmpty())
        // Unpaid, the page stays for another try.
        idle()
        assertTrue(screen() is VendorProfessionBuyFragment)
    }

    @Test
    fun announcementPagePayIsRefusedWithoutWeChatAndOtherwiseHandsWeChatTheUnpaidOrder() {
        val mainPage = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val home = mainPage.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(until { !home.viewModel.announcement.value.isNullOrEmpty() })
        tap(home.requireBinding().textNotice)
        val page = shown<WebReqFragment>()
        // The page's script asks to pay through the bridge the screen gives it.
        val web = page.requireBinding().webContainer.getChildAt(0) as android.webkit.WebView
        val bridge = shadowOf(web).getJavascriptInterface("messageHandlers") as WebReqFragment.JsBridge
        bridge.requestPay()
        assertTrue(until { toast() == "未安装微信" })

        installWeChat()
        bridge.requestPay()
        val pay = PayReq().apply { fromBundle(toWeChat().extras) }
        assertEquals("unpaid", pay.sign)
        assertTrue(pay.prepayId.isNotEmpty())
        assertTrue(screen() is WebReqFragment)
    }
}
