package com.mibevo.mall.ui.mine

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.ui.login.LoginContainerActivity
import com.mibevo.mall.ui.main.MainFragment
import com.mibevo.mall.ui.mine.setting.AboutFragment
import com.mibevo.mall.ui.mine.setting.CancelAccountFragment
import com.mibevo.mall.ui.mine.setting.CancelAccountReasonFragment
import com.mibevo.mall.ui.mine.setting.ModifyPasswordFragment
import com.mibevo.mall.ui.mine.setting.SettingFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.SignedInTest
import ui.home.MineFragment
import java.io.File

/** Mine and settings, jobs 75–78, from the mine tab of the main page. */
@RunWith(RobolectricTestRunner::class)
class MineTest : SignedInTest() {

    private fun <T> api(call: suspend () -> T): T = runBlocking { call() }

    /** The mine tab, as a tap on its tab shows it. */
    private fun mine(): MineFragment {
        val mainPage = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
            .childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        mainPage.binding.tabCart.performClick()
        until { mainPage.childFragmentManager.fragments.filterIsInstance<MineFragment>().singleOrNull()?.bindingOrNull != null }
        return mainPage.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun userInfo() = api { BaseViewModel.request(ApiProvider.api().getUserInfo()) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop page decodes, crops and writes a real picture
    fun job75_avatarIsUploadedBlankNicknameIsRefusedAndANewOneIsSaved() {
        mine().binding.blockUserInfo.performClick()
        val account = shown<UserAccountFragment>()
        val rows = account.binding.itemList
        assertTrue(until { (rows.adapter?.itemCount ?: 0) > 0 })

        // 头像 → 从相册选择: the gallery hands back a picture and the crop page opens on it.
        val adapter = rows.adapter as userprofile.UserProfileAdapter
        tapRow(rows, adapter.data.indexOf("头像"))
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("从相册选择", choice.listView.adapter.getItem(1))
        choice.listView.performItemClick(null, 1, 1)
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png")
        png.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val gallery = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        var crop: Intent? = null
        assertTrue(until { crop = shadowOf(main).nextStartedActivityForResult?.intent; crop != null })
        assertEquals(UCropActivity::class.java.name, crop!!.component!!.className)
        // Its confirm crops the picture and hands the file back to the profile page, which uploads it.
        val cropPage = start(UCropActivity::class.java, crop)
        // The picture shows once the crop view has faded in.
        assertTrue(until { cropPage.findViewById<View>(R.id.ucrop).alpha == 1f })
        shadowOf(cropPage).clickMenuItem(R.id.menu_crop)
        assertTrue(until { cropPage.isFinishing })
        assertEquals(UCrop.getError(shadowOf(cropPage).resultIntent)?.toString(), Activity.RESULT_OK, shadowOf(cropPage).resultCode)
        assertTrue(File(UCrop.getOutput(shadowOf(cropPage).resultIntent)!!.path!!).length() > 0)
        shadowOf(main).receiveResult(crop, shadowOf(cropPage).resultCode, shadowOf(cropPage).resultIntent)
        assertTrue(until { userInfo().data!!.avatar.isNotEmpty() })
        // The picture went up through the storage client (job 88); the avatar comes back as the URL the server keeps it at.
        val kept = java.net.URL(userInfo().data!!.avatar).readBytes()
        assertTrue(kept.isNotEmpty())

        tapRow(rows, adapter.data.indexOf("昵称"))
        val nick = shown<SetUserNickFragment>()
        nick.binding.inputSearch.setText("")
        nick.binding.textSearch.performClick()
        assertTrue(until { toast() == "请输入昵称" })
        nick.binding.inputSearch.setText("小满杂货铺")
        // With text typed the clear icon shows; tapping it empties the field and hides it.
        assertTrue(until { nick.binding.iconClear.visibility == View.VISIBLE })
        nick.binding.iconClear.performClick()
        assertTrue(until { nick.binding.inputSearch.text.isEmpty() && nick.binding.iconClear.visibility != View.VISIBLE })
        nick.binding.inputSearch.setText("小满杂货铺")
        nick.binding.textSearch.performClick()
        assertTrue(until { toast() == "保存成功" })
        assertEquals("小满杂货铺", userInfo().data!!.nickName)
        // Back on the profile page, then on Mine, the new nickname and the avatar (a picture, faded in or from the cache, over the default shape) show.
        val profile = shown<UserAccountFragment>().binding.itemList
        assertTrue(until { row(profile, 1).findViewById<TextView>(R.id.user_profile_item_describe).text.toString() == "小满杂货铺" })
        assertTrue(until { picture(row(profile, 2).findViewById(R.id.user_profile_item_image)) })
        main.onBackPressedDispatcher.onBackPressed()
        val mine = mine()
        assertTrue(until { mine.binding.nameText.text.toString() == "小满杂货铺" && picture(mine.binding.avatar) })
    }

    @Test
    fun job10_webAdminPageShowsItsTitleAndCopiesTheLink() {
        mine().binding.tvWeb.performClick()
        val page = shown<WebDescFragment>()
        assertTrue(find(page.binding.root, "电脑端管理") != null)
        page.binding.subtitleView.performClick()
        assertTrue(until { toast() == "复制成功" })
    }

    @Test
    fun job76_emptyFeedbackIsRefusedAndWrittenFeedbackIsSent() {
        openModule("15")
        val feedback = shown<FeedbackFragment>()
        feedback.binding.text14.performClick()
        assertTrue(until { toast() == "请输入反馈内容" })
        // 上传图片: the add tile opens the gallery; the two pictures picked go before the tile, show and are counted; ✕ takes one off and the other is sent with the feedback.
        val pictures = feedback.binding.specList
        assertTrue(until { pictures.height > 0 })
        row(pictures, 0).findViewById<View>(R.id.iv).performClick()
        val gallery = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        val pngs = listOf("feedback.png", "feedback2.png").map { name -> File(RuntimeEnvironment.getApplication().cacheDir, name) }
        pngs.forEach { png -> png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pngs[0])).apply { clipData = ClipData.newRawUri("", Uri.fromFile(pngs[1])) })
        assertTrue(until { pictures.adapter!!.itemCount == 3 && feedback.binding.imageCountText.text.toString() == "(2/5)" })
        assertTrue(until { picture(row(pictures, 0).findViewById(R.id.iv)) })
        row(pictures, 0).findViewById<View>(R.id.iv_delete).performClick()
        assertTrue(until { pictures.adapter!!.itemCount == 2 && feedback.binding.imageCountText.text.toString() == "(1/5)" })
        feedback.binding.contentInput.setText("订单导出希望支持按商品筛选")
        feedback.binding.text14.performClick()
        assertTrue(until { toast() == "提交成功，感谢您的反馈" })
        assertTrue(until { destination() == R.id.mainFragment })
    }

    @Test
    fun job77_aboutShowsThePhoneAndThePasswordIsChanged() {
        mine().binding.tvSetting.performClick()
        val setting = shown<SettingFragment>()
        tapRow(setting.binding.recyclerView, 0)
        val about = shown<AboutFragment>()
        assertTrue(until { about.binding.secondaryText.text.toString() == "400-000-0000" })
        assertTrue(find(about.binding.root, "1.14.0") != null) // the app's version
        // 拨打 in the phone's dialog dials it.
        tap(about.binding.secondaryText)
        clickInDialog(about, "拨打")
        assertEquals("tel:400-000-0000", shadowOf(main).nextStartedActivity.dataString)
        // 检查更新: the stand-in's release is newer, so the update dialog opens.
        fun dialogs() = main.supportFragmentManager.fragments.count { it is app.dialog2.ConverterDialog }
        val before = dialogs()
        tap(about.binding.centerContainer)
        assertTrue(until { dialogs() > before })
        main.onBackPressedDispatcher.onBackPressed()

        tapRow(shown<SettingFragment>().binding.recyclerView, 1)
        val password = shown<ModifyPasswordFragment>()
        password.binding.oldPasswordInput.setText("Shop@2024")
        password.binding.newPasswordInput.setText("Shop@2024")
        password.binding.description.performClick()
        assertTrue(until { toast() == "新旧密码相同，请重新输入" })
        password.binding.newPasswordInput.setText("Shop@2025")
        tap(password.binding.description)
        try {
            assertTrue(until { toast() == "密码修改成功，请重新登录" })
            assertEquals(LoginContainerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertTrue(api { BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2025", "loginType" to 1))) }.isSuccess)
        } finally {
            api { BaseViewModel.request(ApiProvider.api().changePassword(mapOf("oldPassword" to "Shop@2025", "newPassword" to "Shop@2024"))) }
        }
    }

    @Test
    fun job77_logOutLeavesAndTheAccountIsClosedWithAReason() {
        mine().binding.tvSetting.performClick()
        val setting = shown<SettingFragment>()
        setting.binding.textView.performClick()
        assertTrue(until { shadowOf(main).nextStartedActivity?.component?.className == LoginContainerActivity::class.java.name })
        assertEquals("9002", userInfo().code)

        signIn()
        tapRow(setting.binding.recyclerView, 2)
        val reasons = shown<CancelAccountReasonFragment>()
        reasons.binding.firstText.performClick() // no reason chosen: stays
        idle()
        assertTrue(screen() is CancelAccountReasonFragment)
        tapRow(reasons.binding.recyclerView, 0)
        tap(reasons.binding.firstText)
        val close = shown<CancelAccountFragment>()
        assertTrue(until { (close.binding.recyclerView.adapter?.itemCount ?: 0) == 2 })
        close.binding.tvApply.performClick()
        assertTrue(until { close.childFragmentManager.fragments.isNotEmpty() })
        assertEquals("9002", userInfo().code)
        // 我知道了: signed out here too, on to login.
        clickInDialog(close, "我知道了")
        assertEquals(LoginContainerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(session.UserSession.isLoggedIn())
        // The closed account signs in no more.
        assertEquals("账号已注销", api { BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2024", "loginType" to 1))) }.message)
    }

    @Test
    fun job78_invitationPageLoadsTheShopsShareAndTheTeamCodeIsSaved() {
        // Nothing in the first commit routes to the page; it starts at its destination.
        main.navController.navigate(R.id.invitationCodeFragment)
        val invite = shown<InvitationCodeFragment>()
        assertTrue(await(invite.viewModel.getShareData())!!.vendorName.isNotEmpty()) // other classes may rename the shop

        // SetTeamInvitationCodeFragment has no destination in the graph: its view model only.
        val team = l5.SetTeamInvitationCodeViewModel(androidx.lifecycle.SavedStateHandle())
        team.getInputCode().value = "TEAM01"
        team.submit()
        assertTrue(await(team.getSubmitResult()).isSuccess)
    }
}
