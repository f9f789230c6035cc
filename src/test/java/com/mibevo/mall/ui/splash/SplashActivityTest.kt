package com.mibevo.mall.ui.splash

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.ui.login.LoginContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.DeviceInfo

/** Job 1: the first launch from the launcher activity, privacy consent and the permission page. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun firstLaunch() {
        AppContextHolder.releaseBaseUrl = stubserver.SignedInTest.serverFor(javaClass).baseUrl()
        DeviceInfo.updateNeedShowPrivacy(true)
    }

    @Test
    fun agreeingToPrivacyLeadsThroughThePermissionPageToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(DeviceInfo.needShowPrivacy())

        // The privacy policy link opens its page in WebActivity.
        val description = dialog.dialog!!.findViewById<TextView>(R.id.tvDescription)
        val spans = (description.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }
        spans.last().onClick(description)
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(com.mibevo.mall.ui.common.WebActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(com.mibevo.mall.ui.common.WebActivity::class.java, web).setup().get()
        assertEquals("隐私政策", page.binding.toolbar.title.toString())

        dialog.dialog!!.findViewById<TextView>(R.id.tvAgree).performClick()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(PermissionNotifyActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val permission = Robolectric.buildActivity(PermissionNotifyActivity::class.java, next).setup().get()
        permission.findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(DeviceInfo.needShowPrivacy())
        assertEquals(LoginContainerActivity::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeingClosesTheAppAndAsksAgainNextTime() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.dialog!!.findViewById<TextView>(R.id.tvDisagree).performClick()
        assertTrue(splash.isFinishing)
        assertTrue(DeviceInfo.needShowPrivacy())
    }
}
