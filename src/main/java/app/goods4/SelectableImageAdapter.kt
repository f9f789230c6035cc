/*
 * Adapter for a grid of selectable images in which each item carries a selection number. Items
 * other than header, footer, load-more and empty views are forced to a square of imageSize. Each
 * bind shows the number on a checked text view and covers unselected images once the selected
 * count reaches selectedPosition.
 */
package app.goods4

import ui.adapter.base.ThrottledClickAdapter
import android.util.TypedValue
import android.widget.CheckedTextView
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.imageload.loadImage
import app.util.getScreenWidth

class SelectableImageAdapter(
    data: MutableList<ImageSelectEntity>,
    val selectedPosition:Int
) : ThrottledClickAdapter<ImageSelectEntity, BaseViewHolder>(R.layout.item_image_selectable,data) {

    private var clickInterval:Long =0

    /**
     * Three columns after 24dp and 16dp are taken off the width: at 1080px and density 3, (1080 -
     * 72 - 48) / 3 = 320px.
     */
    private val imageSize =((getScreenWidth()
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, AppContextHolder.getContext().resources.displayMetrics)
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, AppContextHolder.getContext().resources.displayMetrics))/3).toInt()

    override fun getClickIntervalMillis(): Long = clickInterval

    override fun convert(holder: BaseViewHolder, item: ImageSelectEntity) {
        holder.getView<ImageView>(R.id.image_goods).apply {
            //设置宽高
            loadImage(item.url, imageSize.toFloat(), imageSize.toFloat(), error = R.drawable.ic_image_default)
        }
        holder.getView<CheckedTextView>(R.id.item_checked_text_view).apply {
            // A number above 0 marks the item as selected and shows its number; otherwise the
            // check is cleared and the text removed.
            isChecked=item.number>0
            text=if(item.number>0){
                item.number.toString()
            }
            else{
                null
            }
        }
        // With selectedPosition 4 and four items selected, every unselected item gets the cover;
        // since this only runs on bind, other items change only when rebound.
        holder.setVisible(R.id.image_cover, selectedCount==selectedPosition&&item.number<1)
    }

   val selectedCount
       get() = data.count{ it.number>0 }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        when (viewType) {
            // header, load-more, footer and empty view types keep their own size
            BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.LOAD_MORE_VIEW,
            BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW -> {
            }
            else -> {
                val itemView = viewHolder.itemView
                val layoutParams = itemView.layoutParams
                layoutParams.width = imageSize
                layoutParams.height = imageSize
                itemView.layoutParams = layoutParams
            }
        }
        super.onItemViewHolderCreated(viewHolder, viewType)
    }
}
