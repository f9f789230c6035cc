package app.update

import android.os.Environment
import app.common.state.BaseViewModel
import app.config.AppContextHolder
import app.network2.ApiProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.net.URL

/** App update (job 90): the server's update record, its package, and the MD5 check before install. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloaderTest {
    companion object {
        private val baseUrl by lazy { StubServer().start() }
    }

    @Test
    fun packageIsInstalledOnlyWhenItsMd5Matches() {
        AppContextHolder.releaseBaseUrl = baseUrl
        val update = runBlocking { BaseViewModel.request(ApiProvider.api().getAppUpdate()) }
        assertTrue(update.message, update.isSuccess)
        val record = update.data!!
        val apk = File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk")
        apk.writeBytes(URL(record.apkUrl).readBytes())

        assertTrue(ApkDownloader().installApk(record.apkCode, apk.toURI().toString()))
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)

        apk.appendBytes(byteArrayOf(1))
        assertFalse(ApkDownloader().installApk(record.apkCode, apk.toURI().toString()))
    }
}
