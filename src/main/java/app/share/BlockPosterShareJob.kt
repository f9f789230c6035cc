/*
 * Takes a snapshot of the block_poster view inside posterView, saves it as an image file through
 * ImageUtils, then hands that file to ShareHelper.shareToFriend.
 */
package app.share

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mibevo.mall.R
import kotlinx.coroutines.CoroutineScope
import app.util.ImageUtils

/**
 * 块分享海报任务
 * 此类负责将指定视图内容作为图片分享给好友
 *
 * @param posterView 需要分享为图片的视图
 * @param activity 关联的Activity，用于分享
 */
class BlockPosterShareJob(
    private val posterView: View,
    private val activity: AppCompatActivity,
) {

    /**
     * 任务执行入口
     * 此方法会捕获指定视图的截图，并将其转换为文件后分享给好友
     */
    suspend operator fun invoke(scope: CoroutineScope?) {
        // findViewById also matches posterView itself if it carries this id.
        val viewToCapture = posterView.findViewById<View>(R.id.block_poster)
        val imageFile = ImageUtils.captureViewToFile(viewToCapture)
        ShareHelper.shareToFriend(activity, imageFile)
    }
}
