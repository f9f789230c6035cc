package app.update

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import java.io.File
import java.net.URI
import java.net.URL

/** App update (job 90): checked when MainActivity is idle; the package is installed only when its MD5 matches. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloaderTest : SignedInTest() {

    /**
     * FileProvider keeps the roots it read first in a static cache; under Robolectric each test
     * has its own files folder, so a cache from an earlier test would refuse this test's package.
     */
    @Before
    fun forgetFileProviderRoots() {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    private fun record() = runBlocking { BaseViewModel.request(ApiProvider.api().getAppUpdate()) }.data!!

    @Test
    fun job90_idleMainActivityOffersTheUpdateAndDownloadsIt() {
        assertTrue(until { main.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.findViewById<TextView>(R.id.tv_app_version) != null } })
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first { it.dialog?.findViewById<TextView>(R.id.tv_app_version) != null }.requireDialog()
        assertEquals("2.1.0", dialog.findViewById<TextView>(R.id.tv_app_version).text.toString())
        dialog.findViewById<TextView>(R.id.tv_confirm_update).performClick()
        // No app market on the device: the package is downloaded from the record's URL.
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertTrue(until { downloads.requestCount > 0 })
        val request = shadowOf((0L..100L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(record().apkUrl, request.uri.toString())

        // The download manager fetches the package; when it is done, its MD5 is checked and the installer opens.
        File(URI(request.destination.toString())).apply { parentFile!!.mkdirs() }.writeBytes(URL(request.uri.toString()).readBytes())
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        assertTrue(until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action == Intent.ACTION_INSTALL_PACKAGE })
    }

    @Test
    fun packageIsInstalledOnlyWhenItsMd5Matches() {
        val record = record()
        val apk = File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk")
        apk.writeBytes(URL(record.apkUrl).readBytes())

        assertTrue(ApkDownloader().installApk(record.apkCode, apk.toURI().toString()))
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)

        apk.appendBytes(byteArrayOf(1))
        assertFalse(ApkDownloader().installApk(record.apkCode, apk.toURI().toString()))
        assertTrue(until { toast() == "安装包下载失败，请重试" })
    }
}
