/*
 * Shows one, four or nine share images as rounded image views built in code, which is why the
 * layout id passed up is 0. setNewData picks one square size from the list's length before handing
 * the list on, and every bind applies that size and loads the image at it.
 */
package app.goods4

import ui.adapter.base.ThrottledClickAdapter
import android.util.TypedValue
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.solbebex.baselib.widget.RoundImageView
import app.config.AppContextHolder
import app.imageload.loadImage
import app.util.getScreenWidth

class ShareImageAdapter : ThrottledClickAdapter<String, BaseViewHolder>(0, ArrayList()) {

    /**
     * At 1080px and density 3 the two 38dp margins take 228px, giving 1080 - 228 - 60 = 792 for
     * one image, (1080 - 228 - 90) / 2 = 381 for four and (1080 - 228 - 120) / 3 = 244 for nine.
     */
    private val singleImageSize =(getScreenWidth()
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.getContext().resources.displayMetrics)*2
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, AppContextHolder.getContext().resources.displayMetrics)).toInt()
    private val fourImageSize=((getScreenWidth()
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.getContext().resources.displayMetrics)*2
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, AppContextHolder.getContext().resources.displayMetrics))/2).toInt()
    private val nineImageSize=((getScreenWidth()
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.getContext().resources.displayMetrics)*2
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, AppContextHolder.getContext().resources.displayMetrics))/3).toInt()
    private var currentImageSize =singleImageSize

    private var clickInterval:Long =0

    override fun setNewData(data: MutableList<String>?) {
        val size = data?.size
        // Any other length, or a null list, gives size 0; the size is set before super.setNewData
        // so the rebind uses it.
        currentImageSize = when(size){
            1->singleImageSize
            4->fourImageSize
            9->nineImageSize
            else-> 0
        }
        super.setNewData(data)
    }

    /**
     * clickInterval stays 0 in this class, so the click interval is 0 ms.
     */
    override fun getClickIntervalMillis(): Long = clickInterval

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val imageView = RoundImageView(context).also {
            it.radius=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.getContext().resources.displayMetrics)
        }
        return BaseViewHolder(imageView)
    }

    override fun convert(holder: BaseViewHolder, item: String) {

        holder.itemView.layoutParams = ViewGroup.LayoutParams(currentImageSize,currentImageSize)
        holder.itemView.apply {
            // The cast holds because onCreateDefViewHolder builds every item view as a
            // RoundImageView.
            this as RoundImageView
            // The pixel size is converted to dp and rounded: for example, 792 / 3 + 0.5 = 264.5,
            // truncated to 264.
            loadImage(
                inputImgUrl = item,
                inputImgWidth = (currentImageSize / AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt().toFloat(),
                inputImgHeight = (currentImageSize / AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt().toFloat(),
                error = R.drawable.ic_image_default
            )
        }
    }



}
