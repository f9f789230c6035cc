package com.mibevo.mall.ui.otherversion

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.ui.login.CreateVendorFragment
import com.mibevo.mall.ui.login.HomeLoginFragment
import com.mibevo.mall.ui.login.LoginContainerActivity
import com.mibevo.mall.ui.login.RegisterFragment
import com.mibevo.mall.ui.vendor.AuthorizationAppletFragment
import com.mibevo.mall.ui.vendor.setting.SetInvitationCodeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest

/** The four screens of the other version that nothing opens, each at its destination (issue 32). */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest : SignedInTest() {

    private val login: LoginContainerActivity by lazy { Robolectric.buildActivity(LoginContainerActivity::class.java).setup().get() }

    private fun loginScreen(): Fragment? =
        login.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment

    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    @Test
    fun homeLoginOpensSignUpAndLogin() {
        login.navController.navigate(R.id.homeLoginFragment)
        assertTrue(until { loginScreen() is HomeLoginFragment && loginScreen()!!.isResumed })
        tap(loginScreen()!!.requireView().findViewById(R.id.tv_register))
        assertTrue(until { (loginScreen() as? RegisterFragment)?.isResumed == true })
        idleFor(200) // the page shows the keyboard 100 ms after it resumes
        login.navController.popBackStack()
        assertTrue(until { loginScreen() is HomeLoginFragment && loginScreen()!!.isResumed })
        tap(loginScreen()!!.requireView().findViewById(R.id.tv_login))
        assertTrue(until { login.navController.currentDestination?.id == R.id.loginFragment })
    }

    @Test
    fun signUpSendsACodeAndHandsTheAccountToShopCreation() {
        login.navController.navigate(R.id.action_to_registerFragment)
        assertTrue(until { (loginScreen() as? RegisterFragment)?.isResumed == true })
        val page = loginScreen()!!.requireView()
        type(page, R.id.et_account, "13900139000")
        val send = page.findViewById<View>(R.id.tv_send_verify_code)
        assertTrue(until { send.isEnabled })
        tap(send)
        seeToast("验证码发送成功")
        type(page, R.id.et_verify_code, "246810")
        type(page, R.id.et_password, "short")
        tap(page.findViewById(R.id.tv_register))
        seeToast("密码长度8-20位字母、数字以及符号（除空格），至少包含字母、数字和符号中的两种")
        type(page, R.id.et_password, "Shop@2025")
        tap(page.findViewById(R.id.tv_register))
        assertTrue(until { loginScreen() is CreateVendorFragment })
        assertEquals("13900139000", loginScreen()!!.requireArguments().getString("mobile"))
        assertEquals("246810", loginScreen()!!.requireArguments().getString("verifyCode"))
    }

    @Test
    fun appletAuthorisationShowsTheServersPageAndNote() {
        AuthorizationAppletFragment.navigate(main.navController)
        val page = shown<AuthorizationAppletFragment>()
        assertTrue(until { shadowOf(page.webView).lastLoadedUrl?.endsWith("files/pages/authorize-applet.html") == true })
        tap(page.binding.tvAuthorize)
        clickInDialog(page, "我知道了")
    }

    @Test
    fun shopCodeIsSavedOnTheServer() {
        SetInvitationCodeFragment.navigate(main.navController, "", "")
        val page = shown<SetInvitationCodeFragment>()
        type(page.requireView(), R.id.et_code, "AB12CD")
        tap(page.binding.tvConfirm)
        clickInDialog(page, "确定")
        assertTrue(until { screen() !is SetInvitationCodeFragment })
        assertEquals("AB12CD", runBlocking { BaseViewModel.request(ApiProvider.api().getSetting()) }.data!!.invitationCode)
    }
}
