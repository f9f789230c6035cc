/*
 * Drives the login container's home-login, sign-up and shop-creation screens, plus two vendor
 * screens opened through their navigate helpers, under Robolectric. Each flow is checked both
 * through the UI and by asking the server through ApiProvider.api(). Login screens are reached
 * through the lazily started LoginContainerActivity and read back through its NavHostFragment's
 * primary navigation fragment. Vendor screens go through main.navController instead. Each test
 * taps and types on real views, waits with until for the next screen, toast or dialog, then runs a
 * server call under runBlocking to confirm what was stored.
 */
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
import com.mibevo.mall.ui.main.MainActivity
import com.mibevo.mall.ui.vendor.AuthorizationAppletFragment
import com.mibevo.mall.ui.vendor.setting.SetInvitationCodeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest

/** The four screens of the other version that nothing opens, each at its destination (issue 32). */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest : SignedInTest() {

    /**
     * Created on first use, so only the tests that touch the login screens start this activity;
     * JUnit builds a new test object for each test, so every test gets its own instance.
     */
    private val login: LoginContainerActivity by lazy { start(LoginContainerActivity::class.java) }

    /**
     * Returns the fragment on top of the login navigation graph. single() fails the test if the
     * activity holds no NavHostFragment or more than one, and the result is null while no
     * destination is primary.
     */
    private fun loginScreen(): Fragment? =
        login.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment

    /**
     * Replaces the field's whole text rather than appending; an id not found under root fails with
     * a null pointer error.
     */
    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    @Test
    fun homeLoginOpensSignUpAndLogin() {
        login.navController.navigate(R.id.homeLoginFragment)
        // Both checks are needed: the fragment can be on top before it is resumed, and the next
        // line reads its view.
        assertTrue(until { loginScreen() is HomeLoginFragment && loginScreen()!!.isResumed })
        tap(loginScreen()!!.requireView().findViewById(R.id.tv_register))
        assertTrue(until { (loginScreen() as? RegisterFragment)?.isResumed == true })
        // Idling 200 ms lets the 100 ms delayed keyboard call run on this page before it is
        // popped.
        idleFor(200) // the page shows the keyboard 100 ms after it resumes
        login.navController.popBackStack()
        assertTrue(until { loginScreen() is HomeLoginFragment && loginScreen()!!.isResumed })
        tap(loginScreen()!!.requireView().findViewById(R.id.tv_login))
        // The login page is recognised by its destination id, not by a fragment class.
        assertTrue(until { login.navController.currentDestination?.id == R.id.loginFragment })
    }

    @Test
    fun signUpSendsACodeAndCreatesTheAccountWithItsShop() {
        // A new user comes signed out.
        session.UserSession.logout()
        // Navigates by an action id from whatever destination is current after the logout.
        login.navController.navigate(R.id.action_to_registerFragment)
        assertTrue(until { (loginScreen() as? RegisterFragment)?.isResumed == true })
        val page = loginScreen()!!.requireView()
        type(page, R.id.et_account, "13900139000")
        val send = page.findViewById<View>(R.id.tv_send_verify_code)
        // The send button is waited on because it only becomes enabled some time after the account
        // is typed.
        assertTrue(until { send.isEnabled })
        tap(send)
        // The code is requested before it is typed, matching the order the page expects.
        seeToast("验证码发送成功")
        type(page, R.id.et_verify_code, "246810")
        // "short" has five characters, below the eight-character minimum named in the toast, so
        // registering is refused and the page stays.
        type(page, R.id.et_password, "short")
        tap(page.findViewById(R.id.tv_register))
        seeToast("密码长度8-20位字母、数字以及符号（除空格），至少包含字母、数字和符号中的两种")
        // "Shop@2025" has nine characters mixing letters, digits and a symbol, so this second tap
        // goes through.
        type(page, R.id.et_password, "Shop@2025")
        tap(page.findViewById(R.id.tv_register))
        assertTrue(until { loginScreen() is CreateVendorFragment })
        // The mobile number and code reach the shop screen as fragment arguments; they are not
        // typed again.
        assertEquals("13900139000", loginScreen()!!.requireArguments().getString("mobile"))
        assertEquals("246810", loginScreen()!!.requireArguments().getString("verifyCode"))

        // The shop's name, area and category; the code passed in ticks the agreement.
        val create = loginScreen() as CreateVendorFragment
        // binding is read only after bindingOrNull turns non-null, that is, once the view exists.
        assertTrue(until { create.bindingOrNull != null })
        create.binding.actionButton.setText("新人小店")
        tap(create.binding.tvRegion)
        // Confirms the region picker with whatever it preselects; the filled titleText on the next
        // line proves a region was taken.
        dialogWith(create, R.id.picker_confirm).findViewById<View>(R.id.picker_confirm).performClick()
        assertTrue(until { create.binding.titleText.text.isNotEmpty() })
        tap(create.binding.tvCategory)
        val categories = dialogWith(create, R.id.rvSelect).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSelect)
        assertTrue(until { categories.childCount > 0 })
        // The first category row is clicked only after the list has laid out at least one child.
        categories.getChildAt(0).performClick()
        assertTrue(until { create.binding.classNameText.text.isNotEmpty() })
        tap(create.binding.tvCreate)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line can still take it.
        assertTrue(until { shadowOf(login).peekNextStartedActivity() != null })
        val home = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)

        // Signed in as the new account, in its new shop, which the server keeps.
        val user = runBlocking { BaseViewModel.request(ApiProvider.api().getUserInfo()) }.data!!
        assertEquals("13900139000", user.mobile)
        assertEquals("新人小店", user.vendorName)
        assertEquals(user.id, session.UserSession.getUserId())
        // A fresh login with the new password proves the server kept the password typed in the
        // form.
        assertTrue(runBlocking { BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13900139000", "password" to "Shop@2025", "loginType" to 1))) }.isSuccess)

        // On the main page the new account is asked to agree to the updated privacy policy once.
        val mainPage = start(MainActivity::class.java, home)
        var agree: View? = null
        // Scans every dialog fragment for a tv_confirm view, because the dialog that carries it is
        // not fixed; agree keeps the match for the tap below.
        assertTrue(until { agree = mainPage.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstNotNullOfOrNull { it.dialog?.findViewById<View>(R.id.tv_confirm) }; agree != null })
        agree!!.performClick()
        // A null or empty notice list means the server has recorded the agreement.
        assertTrue(until { runBlocking { BaseViewModel.request(ApiProvider.api().getPrivacyPolicyUpdateNotice()) }.data.isNullOrEmpty() })
    }

    @Test
    fun appletAuthorisationShowsTheServersPageAndNote() {
        AuthorizationAppletFragment.navigate(main.navController)
        val page = shown<AuthorizationAppletFragment>()
        // Only the URL's ending is compared, so the scheme and host the page is served from may
        // vary.
        assertTrue(until { shadowOf(page.webView).lastLoadedUrl?.endsWith("files/pages/authorize-applet.html") == true })
        tap(page.binding.tvAuthorize)
        clickInDialog(page, "我知道了")
    }

    @Test
    fun shopCodeIsSavedOnTheServer() {
        // Opened with two empty strings as its starting values.
        SetInvitationCodeFragment.navigate(main.navController, "", "")
        val page = shown<SetInvitationCodeFragment>()
        type(page.requireView(), R.id.et_code, "AB12CD")
        tap(page.binding.tvConfirm)
        // The save is confirmed in a dialog before it is sent.
        clickInDialog(page, "确定")
        // Leaving the page marks the save as finished before the server is asked.
        assertTrue(until { screen() !is SetInvitationCodeFragment })
        assertEquals("AB12CD", runBlocking { BaseViewModel.request(ApiProvider.api().getSetting()) }.data!!.invitationCode)
    }
}
