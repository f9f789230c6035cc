package app.share

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.mibevo.mall.R
import kotlinx.coroutines.CoroutineScope
import app.util.ImageUtils

/**
 * 将分页器中的海报分享给好友
 *
 * 该类作为一个任务执行器，负责捕获当前分页器中的海报视图并分享给好友
 *
 * @param pager 分页器对象，用于获取当前显示的海报视图
 * @param activity 关联的AppCompatActivity，用于分享
 */
class PagerPosterShareJob(
    private val pager: ViewPager,
    private val activity: AppCompatActivity,
) {

    /**
     * 执行任务，捕获当前海报视图并分享给好友
     */
    suspend operator fun invoke(scope: CoroutineScope?) {
        // 获取当前显示的海报视图
        val viewToCapture = (pager.currentPage() ?: return).findViewById<View>(R.id.block_poster)
        // 将视图内容捕获为文件
        val imageFile = ImageUtils.captureViewToFile(viewToCapture)
        // 调用分享功能，将海报分享给好友
        ShareHelper.shareToFriend(activity, imageFile)
    }
}
