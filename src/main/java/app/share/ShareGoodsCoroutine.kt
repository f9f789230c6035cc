/*
 * Shares a goods link with a thumbnail: the goods image is downloaded at a 48 dp size, saved as
 * JPEG, and passed with the name and URL to shareLink.
 */
package app.share

import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import app.config.AppContextHolder
import app.imageload.buildResizeUrl
import app.util.downloadAndSaveJpeg
import com.mibevo.mall.repository.entity.ShareGoodsInfoEntity
import java.io.File

suspend fun shareGoods(activity: AppCompatActivity, entity: ShareGoodsInfoEntity) {
    // 48 dp in pixels, e.g. 144 at density 3, used both for the resize URL and for the saved size.
    val imageSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, AppContextHolder.getContext().resources.displayMetrics).toInt()
    // The file may be null, and it is passed on to shareLink unchanged.
    val file: File? = activity.downloadAndSaveJpeg(entity.goodsImage.buildResizeUrl(imageSize.toFloat(), imageSize.toFloat()) ?: "", imageSize, imageSize)
    shareLink(activity, false, entity.wapUrl, entity.goodsName, "宝贝不错，分享给你", file)
}
