/*
 * Builds two ConverterDialog-based dialogs: a poster pager, and a list of share channels. In each,
 * ViewConverter.convert fills in the inflated layout. In the poster pager, the save and share
 * buttons run a job that is handed the pager, inside the activity's lifecycleScope. The channel
 * list adds one row per channel code plus a final cancel row, and each tap is reported through a
 * callback. showPosterPagerDialog shows its dialog at once; createShareChannelDialog returns its
 * dialog unshown, so the caller must call show(fragmentManager).
 */
package app.share

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import com.mibevo.mall.R
import kotlinx.coroutines.launch

/**
 * 海报分页弹窗：pageBuilder 生成各页海报，底部“保存图片”“分享给好友”对当前页执行
 * PagerPosterSaveJob / PagerPosterShareJob（需要 activity）。
 */
fun showPosterPagerDialog(
    activity: AppCompatActivity?,
    manager: FragmentManager,
    pageBuilder: (ViewPager, DialogFragment) -> List<View>
): ConverterDialog = ConverterDialog(
    layoutId = R.layout.dialog_poster_pager,
    viewConverter = object : ViewConverter() {
        override fun convert(dialogView: View, dialog: DialogFragment) {
            val pager = dialogView.findViewById<ViewPager>(R.id.poster_pager)
            // The page views are built during convert, and pageBuilder receives the pager and the
            // dialog so the pages can refer to them.
            pager.adapter = PosterPagerAdapter(pageBuilder(pager, dialog))
            dialogView.findViewById<View>(R.id.tv_save_poster).setOnClickListener {
                // With a null activity both buttons do nothing, because the jobs need its
                // lifecycleScope.
                activity ?: return@setOnClickListener
                // The job runs in the activity's scope rather than the dialog's, so dismissing the
                // dialog does not cancel it. The job object is built and then invoked with the
                // coroutine scope.
                activity.lifecycleScope.launch { PagerPosterSaveJob(pager, activity)(this) }
            }
            dialogView.findViewById<View>(R.id.tv_share_friend).setOnClickListener {
                activity ?: return@setOnClickListener
                activity.lifecycleScope.launch { PagerPosterShareJob(pager, activity)(this) }
            }
        }
    }
).show(manager)

/** 分享渠道的名称：1 小程序卡片，3 微信好友，4 朋友圈，5 复制链接，7 二维码海报，9 二维码图片，12 小程序码海报 */
private fun shareChannelName(channel: Int): String = when (channel) {
    1 -> "小程序卡片"
    3 -> "微信好友"
    4 -> "朋友圈"
    5 -> "复制链接"
    7 -> "二维码海报"
    9 -> "二维码图片"
    // Any unlisted code, for example 2, falls back to the generic label.
    12 -> "小程序码海报"
    else -> "分享"
}

/**
 * 底部分享渠道弹窗：每个渠道一个按钮，点按钮关闭弹窗并回调 (渠道, 按钮, 弹窗)，最后一行“取消”。
 * 用 show(fragmentManager) 显示。
 */
fun createShareChannelDialog(
    channels: List<Int>,
    onConfirm: (Int, View, DialogFragment) -> Unit
): ConverterDialog = ConverterDialog(
    viewConverter = object : ViewConverter() {
        override fun convert(dialogView: View, dialog: DialogFragment) {
            // This cast requires the root of dialog_share_channel to be a LinearLayout; any other
            // root throws ClassCastException.
            val container = dialogView as android.widget.LinearLayout
            val density = dialogView.resources.displayMetrics.density
            (channels + listOf(-1)).forEach { channel ->
                val item = android.widget.TextView(dialogView.context).apply {
                    text = if (channel == -1) "取消" else shareChannelName(channel)
                    // The row's tag holds its channel code.
                    tag = channel
                    gravity = android.view.Gravity.CENTER
                    textSize = 15f
                    setTextColor(0xFF333333.toInt())
                    setBackgroundColor(android.graphics.Color.WHITE)
                    setOnClickListener {
                        // The dialog is dismissed before onConfirm runs, so the callback receives
                        // a dialog that is already dismissed.
                        dialog.dismiss()
                        if (channel != -1) onConfirm(channel, it, dialog)
                    }
                }
                container.addView(
                    item,
                    android.widget.LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT, (50 * density).toInt()
                    )
                )
            }
        }
    },
    layoutId = R.layout.dialog_share_channel,
    gravity = android.view.Gravity.BOTTOM
)
