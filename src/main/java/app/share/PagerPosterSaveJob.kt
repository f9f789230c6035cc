package app.share

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.mibevo.mall.R
import kotlinx.coroutines.CoroutineScope
import app.util.ImageUtils

/**
 * 分享到朋友圈的海报保存任务。
 *
 * 该类负责捕获当前页面中的海报区域内容，将其保存为图片文件并分享到朋友圈。
 *
 * @param pager 指定的ViewPager对象。
 * @param activity 关联的AppCompatActivity实例。
 */
class PagerPosterSaveJob(
    private val pager: ViewPager,
    private val activity: AppCompatActivity,
) {

    /**
     * The current page is the non-decor child spanning the centre of the visible area and must be
     * a ViewGroup. getChildAt counts attached children, not adapter positions.
     */
    suspend operator fun invoke(scope: CoroutineScope?) {
        // 获取当前选中子视图中的海报视图
        val page = pager.currentPage() ?: return
        val viewToCapture = page.findViewById<View>(R.id.block_poster)
        // 捕获特定视图内容并保存为文件
        val imageFile = ImageUtils.captureViewToFile(viewToCapture)
        // 将捕获的文件分享到朋友圈
        ShareHelper.shareToTimeline(activity, imageFile)
    }
}

/** The pager's non-decor child spanning the centre of the visible area, when it is a ViewGroup. */
internal fun ViewPager.currentPage(): ViewGroup? {
    val center = scrollX + width / 2
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if ((child.layoutParams as? ViewPager.LayoutParams)?.isDecor == true) continue
        if (center >= child.left && center < child.right) return child as? ViewGroup
    }
    return null
}
