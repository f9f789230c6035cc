/*
 * Drives LoginContainerActivity from its own start, pointed at the server for this test class, and
 * checks where navigation goes after each login path. The activity is built on the first use of
 * activity. Its Compose screens are driven through their semantics tree: nodes() walks it from the
 * Compose root found in the decor view, type fills the index-th editable node, and clickable lists
 * the nodes that have a click action. settle alternates between idling the main looper and
 * sleeping, so that results of network requests can arrive. Server state is read and restored with
 * direct ApiProvider calls made through runBlocking.
 */
package com.mibevo.mall.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.config.AppContextHolder
import app.account.VendorChooseAdapter
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSession

/**
 * The login container from its own start: the Compose login (driven through its semantics tree),
 * the captcha stand-in, the server stand-in's answer and where the code routes afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    @Before
    fun pointAtServer() {
        // This must run before the activity is built, and the lazy properties guarantee that.
        AppContextHolder.releaseBaseUrl = stubserver.SignedInTest.serverFor(javaClass).baseUrl()
    }

    /**
     * Being lazy lets close() tell whether a test built the activity at all.
     */
    private val controller = lazy { Robolectric.buildActivity(LoginContainerActivity::class.java).setup() }

    /**
     * The first access settles once, so the first screen and its start-up requests have run.
     */
    private val activity: LoginContainerActivity by lazy { controller.value.get().also { settle() } }

    /**
     * Ends the login container as the system does when its page is left for good, so its requests
     * answer into no later test; what that posts runs before the looper is cleared for the next
     * test (Compose's main dispatcher would wait for it for good).
     */
    @After
    fun close() {
        // Closing an activity that was never built would create it just to end it, so it is
        // skipped.
        if (controller.isInitialized()) controller.value.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The default condition never holds, so the loop runs all 100 rounds: 100 × 20 ms of looper
     * time plus at least 2 s of real sleep. settle never fails on its own; callers assert
     * afterwards.
     */
    private fun settle(until: () -> Boolean = { false }) {
        // Requests run on OkHttp's threads; their results come back through the main looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Yields null when no destination is current.
     */
    private fun currentDestination() = activity.navController.currentDestination?.id

    /**
     * The search is depth-first and returns the first view that implements ViewRootForTest.
     */
    private fun rootView(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootView(g.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        // The walk is pre-order, with each parent before its children, so the index used by type
        // follows the order of the tree; !! fails if no Compose root is found.
        return walk(rootView(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * A node's own text comes first, then its descendants', so a button whose label sits in a
     * child node still yields [登录].
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

    private fun type(index: Int, text: String) {
        // The index counts only the fields present at that moment, so the same index can mean a
        // different field once the screen changes.
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    private fun clickable() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * The match must be exact, so a node that holds any other text as well is not taken.
     */
    private fun loginButton() = clickable().first { it.texts() == listOf("登录") }

    private fun tickAgreement() {
        // The agreement tick is the last clickable icon of the password screen (below the form).
        clickable().last { it.texts().isEmpty() }
            .config[SemanticsActions.OnClick].action!!()
        // Settles so that the tick shows in the semantics before the button is read.
        settle()
    }

    private fun login(mobile: String, password: String) {
        type(0, mobile)
        type(1, password)
        tickAgreement()
        // No settle follows the click; callers settle on their own condition.
        loginButton().config[SemanticsActions.OnClick].action!!()
    }

    /**
     * The nav host's primary navigation fragment is the fragment of the current destination.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun click(text: String) {
        clickable().first { it.texts() == listOf(text) }.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /**
     * Runs suspending API calls on the test thread.
     */
    private fun api(block: suspend () -> Unit) = runBlocking { block() }

    @Test
    fun seededLoginChoosesAShopAndOpensMain() {
        assertEquals(R.id.loginFragment, currentDestination())
        login("13800138000", "Shop@2024")
        // The seeded owner has two shops: routerType 2 leads to the shop choice.
        settle { currentDestination() == R.id.chooseVendorFragment }
        val choose = shown() as ChooseVendorFragment
        // bindingOrNull stays null until the fragment's view exists, and is read as 0 rows until
        // then.
        settle { (choose.bindingOrNull?.recyclerList?.childCount ?: 0) > 0 }
        api {
            val shops = BaseViewModel.request(ApiProvider.api().vendorList(mapOf("pageNum" to 1, "pageSize" to 20))).data!!.list
            // The adapter must hold as many shops as the server's first page of 20.
            assertEquals(shops.size, (choose.binding.recyclerList.adapter as VendorChooseAdapter).data.size)
        }
        settle { choose.binding.recyclerList.childCount > 0 }
        choose.binding.recyclerList.getChildAt(0).performClick()
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity on the next
        // line takes it.
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(UserSession.isLoggedIn())
    }

    @Test
    fun smsCodeLoginIsChosenInTheTitleBar() {
        click("验证码登录")
        type(0, "13800138000")
        click("获取验证码")
        // The captcha stand-in passes and the server stand-in texts the seed's smsCode.
        settle { nodes().any { n -> n.texts().any { it.startsWith("验证码已发送到") } } }
        // Once the code is sent, the first editable field is the code.
        type(0, "246810")
        tickAgreement()
        loginButton().config[SemanticsActions.OnClick].action!!()
        settle { currentDestination() == R.id.chooseVendorFragment }
        assertEquals(R.id.chooseVendorFragment, currentDestination())
    }

    @Test
    fun forgottenPasswordIsResetWithTheTextedCode() {
        // The phone number is typed before the reset page is opened.
        type(0, "13800138000")
        click("忘记密码")
        assertEquals(R.id.forgetPasswordFragment, currentDestination())
        val reset = shown() as ForgetPasswordFragment
        click("获取验证码")
        // Step 1 is reached once the code has been sent, and step 2 once the code has been
        // accepted.
        settle { reset.viewModel.step.value == 1 }
        // The server stand-in texts the seed's smsCode.
        type(0, "246810")
        click("提交")
        settle { reset.viewModel.step.value == 2 }
        type(0, "Shop@2025")
        click("提交")
        settle { currentDestination() == R.id.loginFragment }
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast())
        // The finally block restores the seeded password even if the new-password login fails its
        // assertion.
        try {
            api {
                val login = BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2025", "loginType" to 1)))
                assertTrue(login.message, login.isSuccess)
            }
        } finally {
            // Puts the seeded password back for the other tests of this server.
            api {
                // The same sequence as on screen: send a code of type 12, check it, then reset
                // with it.
                BaseViewModel.request(ApiProvider.api().sendVerifyCode(mapOf("mobile" to "13800138000", "type" to "12")))
                BaseViewModel.request(ApiProvider.api().checkVerifyCode(mapOf("username" to "13800138000", "verifyCode" to "246810")))
                BaseViewModel.request(ApiProvider.api().resetPassword(mapOf("username" to "13800138000", "password" to "Shop@2024", "verifyCode" to "246810")))
            }
        }
    }

    @Test
    fun aNewShopIsCreatedFromTheShopChoice() {
        login("13800138000", "Shop@2024")
        settle { currentDestination() == R.id.chooseVendorFragment }
        (shown() as ChooseVendorFragment).binding.emptyText.performClick()
        settle { currentDestination() == R.id.createVendorFragment }
        val create = shown() as CreateVendorFragment
        settle { create.bindingOrNull != null }

        // An empty name is refused before anything is sent.
        create.binding.tvCreate.performClick()
        settle()
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast())

        // actionButton is the shop name field on this page.
        create.binding.actionButton.setText("新开小铺")
        // Ticking the agreement makes the button create the shop (not register an account).
        create.binding.checkBox.performClick()
        // The pickers load the server's areas and categories; the area picker confirms its first of each.
        create.binding.tvRegion.performClick()
        // Waits for the dialog that carries picker_confirm, then confirms it as opened.
        settle { create.childFragmentManager.fragments.any { (it as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById<View>(R.id.picker_confirm) != null } }
        create.childFragmentManager.fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog }
            .single { it.findViewById<View>(R.id.picker_confirm) != null }.findViewById<View>(R.id.picker_confirm).performClick()
        val province = create.viewModel.areas[0]
        // The expected text joins the names of the first province, its first child and that
        // child's first child with no separator, so A, B and C give ABC.
        val region = province.name + province.children[0].name + province.children[0].children[0].name
        settle { create.binding.titleText.text.toString() == region }
        assertEquals(region, create.binding.titleText.text.toString())
        create.binding.tvCategory.performClick()
        // Waits until the category list has rows, then taps the first.
        settle { create.childFragmentManager.fragments.any { (it as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSelect)?.childCount ?: 0 > 0 } }
        create.childFragmentManager.fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSelect) }
            .single().getChildAt(0).performClick()
        settle { create.binding.classNameText.text.toString() == create.viewModel.categories[0].name }
        assertEquals(create.viewModel.categories[0].name, create.binding.classNameText.text.toString())
        create.binding.tvCreate.performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        api {
            val shops = BaseViewModel.request(ApiProvider.api().vendorList(mapOf("pageNum" to 1, "pageSize" to 20))).data!!.list
            assertTrue(shops.any { it.vendorName == "新开小铺" })
            // The new shop has an id of its own.
            assertEquals(shops.size, shops.map { it.vendorId }.distinct().size)
            // The new shop starts on the basic version, in yuan.
            assertEquals("基础版", BaseViewModel.request(ApiProvider.api().getVendorStatus()).data!!.versionName)
            assertEquals("CNY", BaseViewModel.request(ApiProvider.api().getVendorAuthInfo()).data!!.currencyCode)
        }
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        login("13800138000", "wrong")
        // Waits for any toast, then checks its text.
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, currentDestination())
    }

    @Test
    fun emptyMobileLeavesLoginDisabled() {
        // Only the password is typed, so the mobile field stays empty.
        type(1, "Shop@2024")
        tickAgreement()
        // The code enables the button only for a valid phone number.
        assertTrue(loginButton().config.contains(SemanticsProperties.Disabled))
        assertEquals(R.id.loginFragment, currentDestination())
    }

    @Test
    fun emptyPasswordLeavesLoginDisabled() {
        type(0, "13800138000")
        tickAgreement()
        // With the mobile number typed but no password, the button stays disabled.
        assertTrue(loginButton().config.contains(SemanticsProperties.Disabled))
    }

    @Test
    fun unreadAgreementIsRefused() {
        type(0, "13800138000")
        type(1, "Shop@2024")
        // The agreement is left unticked here, so the click is refused.
        loginButton().config[SemanticsActions.OnClick].action!!()
        settle()
        assertEquals("请先阅读并同意《示例服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        assertFalse(UserSession.isLoggedIn())
    }
}
