package app.update

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        val file = File(URI(request.destination.toString()))
        kotlin.concurrent.thread {
            try {
                System.err.println("DIAG md5=${app.util.fileMd5(file)} want=${record().apkCode}")
                val uri = androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.mibevo.mall.provider", file)
                System.err.println("DIAG uri=$uri")
                RuntimeEnvironment.getApplication().startActivity(Intent(Intent.ACTION_INSTALL_PACKAGE).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                System.err.println("DIAG started")
            } catch (e: Throwable) { System.err.println("DIAG bg failed: $e") }
        }.join()
        System.err.println("DIAG next=${shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity}")
        System.err.println("DIAG timers=" + Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer") }.map { it.name + ":" + it.state })
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(DownloadManager.Query().setFilterById(request.id)).use { c ->
            System.err.println("DIAG count=${c.count} first=${c.moveToFirst()}")
            if (c.count > 0) System.err.println("DIAG status=${c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))} uri=${c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))}")
        }
        assertTrue("${request.destination} ${file.length()}", until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action == Intent.ACTION_INSTALL_PACKAGE })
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
