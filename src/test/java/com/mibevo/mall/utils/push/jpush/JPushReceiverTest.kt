/*
 * Checks push handling under Robolectric. A broadcast shaped like a JPush notification delivery
 * reaches the app's receiver, which posts a system notification. The test finds that notification
 * by its title and fires its content intent. It then picks MainActivity's launch out of the
 * started activities and hands it to the already-running MainActivity, expecting a web page that
 * carries the announcement_url from the push extras.
 */
package com.mibevo.mall.utils.push.jpush

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.mibevo.mall.ui.main.MainActivity
import com.mibevo.mall.ui.common.WebReqFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest

/** Push handling (job 86): a JPush notification is shown, and its tap opens in MainActivity what it names. */
@RunWith(RobolectricTestRunner::class)
class JPushReceiverTest : SignedInTest() {

    @Test
    fun job86_tappedAnnouncementNotificationOpensTheAnnouncement() {
        val app = RuntimeEnvironment.getApplication()
        // Touching the lazy main starts MainActivity before the broadcast, so there is a live
        // activity to receive the intent later.
        main
        // The push service delivers a notification to the app's receiver.
        app.sendBroadcast(Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_NOTIFICATION_RECEIVED)
            .putExtra(JPushInterface.EXTRA_MSG_ID, "m86")
            .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "系统公告")
            .putExtra(JPushInterface.EXTRA_EXTRA, """{"code":"announcementDetail","announcement_title":"系统公告","announcement_url":"https://example.com/notice/1"}"""))
        // Runs the receiver's queued main-thread work so the notification is posted before it is
        // looked up.
        idle()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val posted = notifications.single { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "系统公告" }

        // The owner taps it: the receiver starts the (single-task) MainActivity with its extras.
        posted.contentIntent.send()
        idle()
        var started = shadowOf(app).nextStartedActivity
        // Other activities may have been started first; this skips them until MainActivity's
        // intent turns up, or stops at null.
        while (started != null && started.component?.className != MainActivity::class.java.name) started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        // onNewIntent is protected, so reflection delivers the intent to the running activity as
        // the system would.
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(main, started)

        val page = shown<WebReqFragment>()
        assertEquals("https://example.com/notice/1", page.requireArguments().getString("url"))
    }
}
