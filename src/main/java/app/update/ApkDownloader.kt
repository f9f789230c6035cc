/*
 * Downloads an APK with the system DownloadManager into the app's external Downloads directory and
 * polls the download every two seconds on a Timer. The polling task writes each status it reads
 * into the downloader's state, which callers read to tell whether a download is in progress. On
 * success the task stops polling, checks the file's MD5 against the expected one and opens the
 * system package installer. On failure it only stops polling.
 */
package app.update

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import app.util.fileMd5
import app.util.showShortToast
import com.mibevo.mall.App
import java.io.File
import java.net.URI
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Apk 下载
 */
class ApkDownloader {

    /**
     * Starts as PENDING, so a new downloader counts as busy before its first poll. After that it
     * mirrors the last status the polling task read.
     */
    var state: Int = DownloadManager.STATUS_PENDING;

    fun enqueueDownload(
        filePath: String, // 下载到的地方
        url: String, // 下载链接
        fileMd5: String, // down 文件md5
        title: String, // title
        desc: String, // 详情
    ) {
        val manager = App.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // This holder is shared with the task, which is built before the download id exists. The
        // id is stored into it before the timer starts, so even the first run (delay 0) queries
        // the right download.
        val local = Ref.LongRef()
        val task = DownloadProgressTask(manager, local, this, fileMd5)
        // 删除已经下载过的文件
        File(App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filePath).delete()
        val request = DownloadManager.Request(Uri.parse(url))
        // 设置saveFile的路径
        request.setDestinationInExternalFilesDir(App.instance, Environment.DIRECTORY_DOWNLOADS, filePath)
        request.setTitle(title)
        request.setDescription(desc)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE) // 系统通知栏显示下载进度
        // The id returned here is the download the task filters its query on.
        local.element = manager.enqueue(request)
        try {
            // Runs the task at once and then every 2000 ms until it cancels itself. If scheduling
            // throws, the task is cancelled so it never runs.
            Timer().schedule(task, 0, 2000)
        } catch (e: Exception) {
            task.cancel()
            e.printStackTrace()
        }
    }

    /**
     * 通过隐式意图调用系统安装程序安装APK
     */
    fun installApk(fileMd5: String?, localUrl: String): Boolean {
        try {
            // localUrl is the file URI from COLUMN_LOCAL_URI. A null or malformed value throws,
            // which is caught, a toast is shown, and the method returns false.
            val file = File(URI(localUrl))
            val md5 = fileMd5(file)
            // The comparison ignores case, so an upper-case and a lower-case hex digest of the
            // same bytes match. On a mismatch the method shows a toast and returns false.
            if (md5.equals(fileMd5, true)) {
                val context = App.instance
                val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                // Needed because the activity is started from the application context, not from an
                // activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Lets the installer read the content URI that FileProvider hands out.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Android 7.0以上要通过FileProvider将File转化为Uri
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws and the catch below handles it.
                    FileProvider.getUriForFile(App.instance, "com.mibevo.mall.provider", file)
                } else {
                    file.toUri()
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                context.startActivity(intent)
                return true
            } else showShortToast("安装包下载失败，请重试")
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("安装包下载失败，请重试")
        }
        return false
    }

    /**
     * 下载进度调度
     */
    class DownloadProgressTask(
        private val manager: DownloadManager,
        private val ref: Ref.LongRef,
        private val downloader: ApkDownloader,
        private val fileMd5: String
    ) : TimerTask() {
        override fun run() {
            // 构建查询条件
            val query = DownloadManager.Query().setFilterById(ref.element)
            // 执行查询
            val cursor = manager.query(query)
            // With no cursor this run is skipped, and the next tick tries again.
            cursor ?: return
            try {
            // If no row matches the id, for example because the download was removed, this run
            // does nothing.
            if (cursor.moveToFirst()) {
                // 文件总大小
                val total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                // 文件本地Uri
                val localUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                // 查询状态
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // 已下载大小
                val size = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                downloader.state = status
                when (status) {
                    // Pending, running and paused statuses keep the timer polling. Only success
                    // and failure stop it.
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // 当下载状态为STATUS_SUCCESSFUL不准备再查询，反之事件会不停触发
                        cancel()
                        // The task is cancelled before installing, so a later tick cannot start a
                        // second install of the same file.
                        downloader.installApk(fileMd5, localUrl)
                    }
                    DownloadManager.STATUS_FAILED -> {
                        cancel()
                    }
                }
            }
            } finally {
                // The cursor is closed on every path, including when reading a column throws.
                cursor.close()
            }
        }
    }

}
