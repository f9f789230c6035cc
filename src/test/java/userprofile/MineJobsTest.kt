package userprofile

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.network2.ApiProvider
import app.ui.AboutViewModel
import app.ui.CategoryViewModel
import app.ui.PasswordViewModel
import com.mibevo.mall.ui.mine.setting.SettingViewModel
import l5.InvitationCodeViewModel
import l5.SetTeamInvitationCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.SellerStandIn.api
import stubserver.SellerStandIn.await
import stubserver.SellerStandIn.signIn
import stubserver.SellerStandIn.until
import java.io.File

/** Mine and settings, jobs 75–78: nickname, feedback, about/password/close account/log out, invitation codes. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    @Before
    fun setUp() = signIn()

    private fun latestToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun job75_avatarIsUploadedBlankNicknameIsRefusedAndANewOneIsSaved() {
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png")
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        AvatarViewModel(SavedStateHandle()).updateAvatar(Uri.fromFile(png))
        until { api(ApiProvider.api().getUserInfo()).data!!.avatar.isNotEmpty() }


        val nick = NicknameViewModel(SavedStateHandle())
        nick.saveNickname()
        assertEquals("请输入昵称", latestToast())
        nick.nicknameField.value = "小满杂货铺"
        nick.saveNickname()
        assertTrue(await(nick.saveResult).isSuccess)
        assertEquals("小满杂货铺", api(ApiProvider.api().getUserInfo()).data!!.nickName)
    }

    @Test
    fun job76_emptyFeedbackIsRefusedAndWrittenFeedbackIsSent() {
        val feedback = FeedbackViewModel(SavedStateHandle())
        feedback.submit(emptyList())
        assertEquals("请输入反馈内容", latestToast())
        feedback.content.value = "订单导出希望支持按商品筛选"
        feedback.submit(emptyList())
        assertTrue(await(feedback.submitResult).isSuccess)
    }

    @Test
    fun job77_aboutPasswordCloseAccountAndLogOut() {
        val about = AboutViewModel(SavedStateHandle())
        assertEquals("400-000-0000", await(about.phone) { it.isNotEmpty() })

        val password = PasswordViewModel(SavedStateHandle())
        password.oldPassword.value = "Shop@2024"
        password.newPassword.value = "Shop@2024"
        password.changePassword()
        assertEquals("新旧密码相同，请重新输入", latestToast())
        password.newPassword.value = "Shop@2025"
        password.changePassword()
        try {
            assertTrue(await(password.result).isSuccess)
            val login = api(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2025", "loginType" to 1)))
            assertTrue(login.isSuccess)
        } finally {
            api(ApiProvider.api().changePassword(mapOf("oldPassword" to "Shop@2025", "newPassword" to "Shop@2024")))
        }

        signIn()
        val close = CategoryViewModel(SavedStateHandle()).apply { code = "1" }
        close.loadList()
        assertEquals(listOf("注销后账号无法找回", "店铺数据将被清除"), await(close.listResult).data)
        close.loadDetail()
        assertTrue(await(close.detailResult).isSuccess)
        assertEquals("9002", api(ApiProvider.api().getUserInfo()).code)

        signIn()
        val setting = SettingViewModel(SavedStateHandle())
        setting.logout()
        assertTrue(await(setting.logoutResult).isSuccess)
    }

    @Test
    fun job78_shopShareForTheInvitationCodeAndTeamCodeIsSaved() {
        val invite = InvitationCodeViewModel(SavedStateHandle())
        invite.requestShareData()
        assertTrue(await(invite.getShareData())!!.vendorName.isNotEmpty())

        val team = SetTeamInvitationCodeViewModel(SavedStateHandle())
        team.getInputCode().value = "TEAM01"
        team.submit()
        assertTrue(await(team.getSubmitResult()).isSuccess)
    }
}
