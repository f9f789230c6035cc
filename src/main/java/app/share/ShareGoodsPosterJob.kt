/*
 * Shares a goods entry as a mini-program card, using a 48dp square JPEG of the goods image as its
 * picture and the entity's name and mini-program fields.
 */
package app.share

import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.mibevo.mall.repository.entity.ShareGoodsInfoEntity
import app.config.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import app.imageload.buildResizeUrl
import app.util.ImageUtils

class ShareGoodsPosterJob(
    private val activity: AppCompatActivity,
    private val entity: ShareGoodsInfoEntity,
) {

    /**
     * At density 3.0, 48dp becomes 144 px, so the resized URL and the download both ask for 144 by
     * 144; a null file returns before sharing.
     */
    suspend operator fun invoke(scope: CoroutineScope?) {
        // 获取图标大小，单位为像素
        val iconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            AppContextHolder.AppInstance.appContext().resources.displayMetrics
        ).toInt()

        // 获取商品图片URL进行调整
        val iconUrl = buildResizeUrl(entity.goodsImage, iconSize.toFloat(), iconSize.toFloat()) ?: ""
        // 获取调整后图标对应的文件
        val imageFile = ImageUtils.downloadAndSaveJpeg(activity, iconUrl, iconSize, iconSize)
        // 分享小程序卡片：服务端给的小程序 id 和页面
        ShareHelper.shareMiniProgram(
            activity,
            img = imageFile ?: return,
            title = entity.goodsName,
            content = "宝贝不错，分享给你",
            miniProgramType = entity.miniProgramType,
            miniProgramPath = entity.miniProgramPath,
            miniProgramId = entity.miniProgramId,
        )
    }
}
