/*
 * Drives the launcher's SplashActivity under Robolectric along three paths: first-launch consent
 * through the permission page to login, a later launch straight to the main page, and refusal.
 * Every test starts from the state the @Before hook sets, with the privacy dialog still owed, and
 * DeviceInfo's privacy flag is the shared state the paths change and assert on. Each step reads
 * the intent the current activity started from its shadow, then starts the next activity with that
 * intent, so the screens are checked one after another as a user would reach them.
 */
package com.mibevo.mall.ui.splash

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mibevo.mall.R
import com.mibevo.mall.ui.login.LoginContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.DeviceInfo

/** Job 1: the first launch from the launcher activity, privacy consent and the permission page. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : stubserver.SignedInTest() {

    /**
     * Runs before each test, so every launch begins as a first launch with consent owed; the
     * later-launch test overrides it at its start.
     */
    @Before
    fun firstLaunch() {
        DeviceInfo.updateNeedShowPrivacy(true)
    }

    @Test
    fun agreeingToPrivacyLeadsThroughThePermissionPageToLogin() {
        val splash = start(SplashActivity::class.java)
        // Draining the main looper lets the splash show its dialog before the fragment list is
        // read; single() fails if there is no dialog fragment or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(DeviceInfo.needShowPrivacy())

        // The agreement and privacy policy links open their pages in WebActivity: pages shipped
        // with the app, each with its heading and words.
        val description = dialog.dialog!!.findViewById<TextView>(R.id.tvDescription)
        // Collects every clickable span in the description text; zip pairs them in order with the
        // two expected page titles.
        val spans = (description.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }
        for ((span, title) in spans.zip(listOf("星禾商家入驻协议", "隐私政策"))) {
            span.onClick(description)
            val web = shadowOf(splash).nextStartedActivity
            assertEquals(com.mibevo.mall.ui.common.WebActivity::class.java.name, web.component!!.className)
            val page = start(com.mibevo.mall.ui.common.WebActivity::class.java, web)
            assertEquals(title, page.binding.toolbar.title.toString())
            val url = shadowOf(page.binding.webView as android.webkit.WebView).lastLoadedUrl
            val text = page.assets.open(url.removePrefix("file:///android_asset/")).reader().readText()
            // The page's first h2 must be the end of the toolbar title, e.g. a heading 隐私政策
            // matches the title 隐私政策, and the body must hold at least one paragraph.
            assertTrue(title.endsWith(Regex("<h2>(.+)</h2>").find(text)!!.groupValues[1]) && text.contains("<p>"))
        }

        dialog.dialog!!.findViewById<TextView>(R.id.tvAgree).performClick()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(PermissionNotifyActivity::class.java.name, next.component!!.className)
        // Agreeing finishes the splash, so it does not stay beneath the permission page.
        assertTrue(splash.isFinishing)

        // The notification permission is granted on the shadow application before the permission
        // page starts, so the page finds it already held when confirm is tapped.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val permission = start(PermissionNotifyActivity::class.java, next)
        permission.findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // By the time the permission page is confirmed, the privacy flag has cleared and the next
        // intent goes to login.
        assertFalse(DeviceInfo.needShowPrivacy())
        assertEquals(LoginContainerActivity::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)

        // Analytics started there: the home page's clicks reach it (job 90).
        val events = java.util.concurrent.CopyOnWriteArrayList<org.json.JSONObject>()
        com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().addEventListener(object : com.sensorsdata.analytics.android.sdk.listener.SAEventListener {
            override fun trackEvent(event: org.json.JSONObject) { events.add(event) }
            override fun login() {}
            override fun logout() {}
            override fun identify() {}
            override fun resetAnonymousId() {}
        })
        // MainFragment sits among the children of main's nav host, and the home page among
        // MainFragment's children.
        val mainPage = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
            .childFragmentManager.fragments.filterIsInstance<com.mibevo.mall.ui.main.MainFragment>().single()
        val home = mainPage.childFragmentManager.fragments.filterIsInstance<ui.home.HomeFragment>().single()
        assertTrue(until { home.bindingOrNull != null })
        home.binding.layoutWallet.performClick()
        // Only a ButtonClick event whose properties name the button 今日交易额 satisfies the wait; any
        // other events are ignored.
        assertTrue(until { events.any { it.optString("event") == "ButtonClick" && it.optJSONObject("properties")?.optString("button_name") == "今日交易额" } })
    }

    @Test
    fun aLaterLaunchStartsTheAgreedServicesAndGoesToTheMainPage() {
        DeviceInfo.updateNeedShowPrivacy(false)
        // Sentry is closed first, so the assertion below holds only if launching the splash
        // enables it again.
        io.sentry.Sentry.close()
        // WeChat is installed (its package, signed as the SDK checks): the app registers its id with it.
        val app = RuntimeEnvironment.getApplication()
        // The signature the WeChat SDK expects is read by reflection from its private static
        // field, so the fake package carries exactly that signature.
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(android.content.pm.Signature(certificate)); applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.tencent.mm" } })
        val splash = start(SplashActivity::class.java)
        assertTrue(io.sentry.Sentry.isEnabled())
        // The registration appears as a sent broadcast whose _mmessage_content extra carries the
        // app's wx_app_id.
        assertTrue(shadowOf(app).broadcastIntents.any { it.getStringExtra("_mmessage_content") == "weixin://registerapp?appid=" + app.getString(R.string.wx_app_id) })
        // With consent given earlier, the splash goes straight to MainActivity and shows no
        // dialog.
        assertEquals(com.mibevo.mall.ui.main.MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeingClosesTheAppAndAsksAgainNextTime() {
        val splash = start(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.dialog!!.findViewById<TextView>(R.id.tvDisagree).performClick()
        // Disagreeing finishes the splash while the privacy flag stays true, so the dialog is owed
        // again on the next launch.
        assertTrue(splash.isFinishing)
        assertTrue(DeviceInfo.needShowPrivacy())
    }
}
