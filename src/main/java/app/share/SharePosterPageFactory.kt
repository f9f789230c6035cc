/*
 * Builds the two poster pages for a share pager. The first page shows the goods name, a QR note
 * and the cover, and the second shows only the cover. The class is itself a function of the pager
 * and dialog, so invoking it returns the pages. Tapping either page dismisses the dialog.
 */
package app.share

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ShareGoodsInfoEntity
import java.io.File

class SharePosterPageFactory(private val activity: AppCompatActivity, private val entity: ShareGoodsInfoEntity, private val isMiniProgram: Boolean, private val file: File?) : (ViewPager, DialogFragment) -> List<View> {

    override fun invoke(viewPager: ViewPager, dialog: DialogFragment): List<View> {
        // The page is inflated against the pager for layout params but not attached, so it can be
        // returned in the list.
        val view = activity.layoutInflater.inflate(R.layout.item_share_poster_frist, viewPager, false).also { view ->
            view.findViewById<TextView>(R.id.goods_Name).text = entity.goodsName
            // A mini-program share uses the mini-program memo, and any other share uses the plain
            // QR memo.
            view.findViewById<TextView>(R.id.goods_udf1).text = when (isMiniProgram) {
                true -> entity.miniProgramQrCodeMemo
                else -> entity.qrCodeMemo
            }
            // A null file gives a null URI, which leaves the cover without an image.
            view.findViewById<ImageView>(R.id.goods_cover).setImageURI(file?.toUri())

            view.setOnClickListener {
                dialog.dismiss()
            }
        }

        val pageView = activity.layoutInflater.inflate(R.layout.item_share_poster_second, viewPager, false).also { view ->
            view.findViewById<ImageView>(R.id.goods_cover).setImageURI(file?.toUri())

            view.setOnClickListener {
                dialog.dismiss()
            }
        }

        // The order sets the page order: the detailed poster first, the cover-only one second.
        return listOf(view, pageView)
    }
}
