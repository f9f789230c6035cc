/*
 * Shows an update dialog for an AppUpdateEntity and runs its confirm action. Confirm tries the app
 * market first and falls back to downloading the APK through ApkDownloader. A forced update hides
 * the close button, blocks dismissing from outside and keeps the dialog open after confirm. The
 * held downloader's state keeps a second download from being queued while one is in progress.
 */
package app.update

import android.app.DownloadManager
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.config.AppContextHolder
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import app.share.AppUtils
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AppUpdateEntity

/**
 * 应用更新
 */
class AppUpdateChecker(private val activity: AppCompatActivity) {

    /**
     * Null until the first download starts, and replaced with a new instance on each start.
     */
    private var downloader: ApkDownloader? = null

    private fun startDownload(entity: AppUpdateEntity): Unit {
        downloader = ApkDownloader()
        if (entity.apkUrl.isNotEmpty()) {
            downloader!!.enqueueDownload(
                filePath = "/apk/${entity.versionName}.apk", // 下载路径
                url = entity.apkUrl, // 下载Url
                fileMd5 = entity.apkCode, // 安装包md5码
                title = App.instance.getString(R.string.app_name), // 标题
                desc = "正在下载最新版" // 描述
            )
        }
    }

    /**
     * With no downloader the state is null, which matches none of the three statuses, so the
     * result is false.
     */
    private fun isDownloading(): Boolean = downloader?.state.let {
        it == DownloadManager.STATUS_PENDING || it == DownloadManager.STATUS_RUNNING || it == DownloadManager.STATUS_PAUSED
    }

    class UpdateDialog(
        private val entity: AppUpdateEntity,
        private val checker: AppUpdateChecker
    ) : ViewConverter() {

        override fun convert(dialogView: View, dialog: DialogFragment) {
            val dismissView = dialogView.findViewById<ImageView>(R.id.iv_close)
            // INVISIBLE keeps the close icon's space in the layout. No close listener is set, so a
            // forced update cannot be dismissed from here.
            if (entity.needForceUpdate) {
                // 当强制升级时,隐藏取消按钮
                dismissView.visibility = View.INVISIBLE
            } else {
                // 取消升级按钮
                dismissView.setOnClickListener {
                    onCancelClick(dialog)
                }
            }
            // 立即升级按钮
            dialogView.findViewById<TextView>(R.id.tv_confirm_update).setOnClickListener {
                onConfirmClick(checker, entity, dialog)
            }

            // 升级内容
            dialogView.findViewById<TextView>(R.id.tv_upgrade_detail).text = entity.instruction
            dialogView.findViewById<TextView>(R.id.tv_app_version).text = entity.versionName
        }

        private fun onConfirmClick(checker: AppUpdateChecker, entity: AppUpdateEntity, dialog: DialogFragment) {
            val activity = checker.activity
            val appPkg = checker.activity.packageName
            // A download starts only when the market cannot be opened and no download is pending,
            // running or paused.
            if (!AppUtils.openAppMarket(activity, appPkg) && !checker.isDownloading()) {
                checker.startDownload(entity)
            }
            // A forced-update dialog stays open. If the last download ended in FAILED, the market
            // is tried again and otherwise the download restarts.
            if (!entity.needForceUpdate) {
                dialog.dismiss()
            } else if (checker.downloader?.state == DownloadManager.STATUS_FAILED) {
                if (!AppUtils.openAppMarket(activity, appPkg)) {
                    checker.startDownload(entity)
                }
            }
        }

        private fun onCancelClick(dialog: DialogFragment) {
            dialog.dismiss()
        }
    }

    fun showUpdateDialog(e: AppUpdateEntity) {
        // Converts 20 dp to pixels for the dialog margin, for example 60 px at a density of 3.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            AppContextHolder.appContext().resources.displayMetrics
        ).toInt() // 20dp的间距
        val outsideCancel = !e.needForceUpdate // 强制升级不能点击外部取消
        // Shown with the host activity's fragment manager. The UpdateDialog converter fills in the
        // views and wires the buttons.
        ConverterDialog(
            R.layout.dialog_update, // 布局
            UpdateDialog(e, this), // 布局转换
            margin, // 边距
            dimAmount = 0.5f, // 背景透明度
            outsideCancel = outsideCancel
        ).show(activity.supportFragmentManager)
    }

}
