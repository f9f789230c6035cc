/*
 * Takes a snapshot of the block_poster view inside posterView, saves it as an image file through
 * ImageUtils, then hands that file to ShareHelper.shareToTimeline.
 */
package app.share

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mibevo.mall.R
import kotlinx.coroutines.CoroutineScope
import app.util.ImageUtils

/**
 * 块保存海报任务
 * 此Job负责将指定视图截图后保存，并分享至朋友圈
 *
 * @param posterView 需要截图的视图
 * @param activity 关联的Activity，用于分享
 */
class BlockPosterSaveJob(
    private val posterView: View,
    private val activity: AppCompatActivity,
) {

    /**
     * 执行任务
     * 截取指定视图并保存为图片文件，然后触发分享至朋友圈操作
     */
    suspend operator fun invoke(scope: CoroutineScope?) {
        // findViewById also matches posterView itself if it carries this id.
        val viewToCapture = posterView.findViewById<View>(R.id.block_poster)
        val imageFile = ImageUtils.captureViewToFile(viewToCapture)
        ShareHelper.shareToTimeline(activity, imageFile)
    }
}
