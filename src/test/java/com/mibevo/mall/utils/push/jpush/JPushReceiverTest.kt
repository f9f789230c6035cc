package com.mibevo.mall.utils.push.jpush

import cn.jpush.android.api.NotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push handling (job 86): a tapped notification opens MainActivity with what it names. */
@RunWith(RobolectricTestRunner::class)
class JPushReceiverTest {

    @Test
    fun openedNotificationStartsMainWithItsExtras() {
        val app = RuntimeEnvironment.getApplication()
        val extras = """{"type":"orderDetail","orderSn":"SO20240001"}"""
        JPushReceiver().onNotifyMessageOpened(app, NotificationMessage().apply {
            notificationTitle = "新订单"
            notificationExtras = extras
        })
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.mibevo.mall.ui.main.MainActivity", started.component!!.className)
        assertEquals(extras, started.getStringExtra("tag_notification_extras"))
    }
}
