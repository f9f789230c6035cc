/*
 * Lists picked images and videos for upload in a four-column grid of square cells, with an add
 * tile at the end that comes and goes as the limits are reached. The adapter keeps the caller's
 * list as items and edits it in place on add, delete and drag, notifying the RecyclerView after
 * each change. Attaching to a RecyclerView stores the view and wires an ItemTouchHelper with
 * DragCallback. The click, long-click and delete listeners need that stored view to turn a tapped
 * child into a position.
 */
package app.classlist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import app.config.AppContextHolder
import com.bumptech.glide.Glide
import app.imageload.loadImage
import app.util.getScreenWidth
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Collections

class ImageUploadAdapter(
    data: MutableList<ImageUploadEntity>,
    private val deletable: Boolean,
    private val maxImageCount: Int,
    private val maxVideoCount: Int
) : RecyclerView.Adapter<ImageUploadAdapter.ImageViewHolder>() {

    val items = data

    private var recyclerView: RecyclerView? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    private var onItemClickCallback: ((Int) -> Unit)? = null
    private var onItemDeleteCallback: ((ImageUploadEntity) -> Unit)? = null

    /**
     * Removes the entry under the tapped item and hands the removed entity to the delete callback.
     * refreshAddButton then brings the add tile back if the count has dropped below a limit.
     */
    private val deleteClickListener = View.OnClickListener { v ->
        val position = recyclerView?.getChildAdapterPosition(v.parent as View) ?: 0
        onItemDeleteCallback?.invoke(items.removeAt(position))
        notifyItemRemoved(position)
        refreshAddButton()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private val itemClickListener = View.OnClickListener { v ->
        val position = recyclerView?.getChildAdapterPosition(v.parent as View) ?: 0
        onItemClickCallback?.invoke(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * A drag starts only here, because long-press dragging is off in DragCallback. The add tile
     * and videos are never picked up. Returning true consumes the long press, so no click follows
     * it.
     */
    private val longClickListener: View.OnLongClickListener = View.OnLongClickListener { v ->
        val position = recyclerView?.getChildAdapterPosition(v.parent as View) ?: 0
        val ent = items[position]
        if (!ent.isAddSymbol && !ent.isVideo) {
            val holder = recyclerView?.getChildViewHolder(v.parent as View)
            holder?.let { itemTouchHelper?.startDrag(holder) }
        }
        true
    }

    /**
     * The cell side in pixels is the screen width less 20dp, split into four. At 1080px and
     * density 3 that is (1080 - 60) / 4 = 255.
     */
    val itemSize = ((getScreenWidth() -
            android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP,
                20F,
                AppContextHolder.context.resources.displayMetrics
            )
            ) / 4).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The view is inflated without a parent, so its root has no layout params until binding
        // assigns the square size.
        val itemView = View.inflate(parent.context, R.layout.item_image_upload, null)
        return ImageViewHolder(itemView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        itemTouchHelper = ItemTouchHelper(DragCallback(this))
        itemTouchHelper?.attachToRecyclerView(this.recyclerView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Listeners are set on every bind and find the row through the thumbnail's parent view
        // rather than a stored position. Because of this, positions stay current after moves and
        // removals.
        holder.thumbnail.setOnClickListener(itemClickListener)
        holder.deleteButton.setOnClickListener(deleteClickListener)
        if (deletable) {
            holder.thumbnail.setOnLongClickListener(longClickListener)
        }

        // A view that has not been laid out reports width 0, so the first bind of each holder
        // always assigns the square params.
        if (holder.itemView.width != itemSize) {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
        }
        val item = items[position]

        holder.playIcon.visibility = if (item.isVideo) View.VISIBLE else View.INVISIBLE

        if (item.isAddSymbol) {
            holder.thumbnail.apply {
                Glide.with(this).load(R.drawable.img_add_symbol).into(this)
            }
            holder.deleteButton.visibility = View.INVISIBLE
        } else if (!item.thumbLocalPath.isNullOrEmpty()) {
            holder.thumbnail.loadImage(item.thumbLocalPath, placeholder = R.drawable.img_placeholder)
            if (deletable) {
                holder.deleteButton.visibility = View.VISIBLE
            } else {
                holder.deleteButton.visibility = View.INVISIBLE
            }
        } else {
            // Remote thumbnails are requested at the cell size in dp, rounded to the nearest whole
            // number. For example, 255px at density 3 gives 255 / 3 + 0.5 = 85.5, which becomes
            // 85.
            holder.thumbnail.loadImage(
                item.getDisplayThumbUrl((itemSize / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat()),
                inputImgWidth = (itemSize / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                inputImgHeight = (itemSize / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                placeholder = R.drawable.img_placeholder
            )
            if (deletable) {
                holder.deleteButton.visibility = View.VISIBLE
            } else {
                holder.deleteButton.visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Videos go to the front. Images go just before the last entry, where refreshAddButton appends
     * the add tile, so the tile stays last while it exists.
     */
    fun addItem(data: ImageUploadEntity) {
        val position = if (data.isVideo) {
            0
        } else {
            items.size - 1
        }
        items.add(position, data)
        notifyItemInserted(position)
        refreshAddButton()
    }

    // The add tile is dropped only once both the image and the video limits are reached.
    fun refreshAddButton() {
        // The counts leave out the add tile. With limits of 9 images and 1 video, 9 images and no
        // video still keep the tile.
        val imageCount = items.count { !it.isAddSymbol && !it.isVideo }
        val videoCount = items.count { !it.isAddSymbol && it.isVideo }
        if (imageCount >= maxImageCount && videoCount >= maxVideoCount) {
            val index = items.indexOfFirst { it.isAddSymbol }
            if (index >= 0) {
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        } else if (items.none { it.isAddSymbol }) {
            items.add(ImageUploadEntity(isAddSymbol = true))
            notifyItemInserted(items.size - 1)
        }
    }

    fun setOnItemClickCallback(callback: ((Int) -> Unit)?) {
        onItemClickCallback = callback
    }

    fun setOnItemDeleteCallback(callback: ((ImageUploadEntity) -> Unit)?) {
        onItemDeleteCallback = callback
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val thumbnail = itemView.findViewById<ImageView>(R.id.iv)
        val deleteButton = itemView.findViewById<ImageView>(R.id.iv_delete)
        val playIcon = itemView.findViewById<ImageView>(R.id.iv_play)
    }

    class DragCallback(
        private val adapter: ImageUploadAdapter
    ) : ItemTouchHelper.Callback() {

        /**
         * The move is refused when the target is a video or the add tile, so those keep their
         * places while images shift around them.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPos = viewHolder.adapterPosition
            val toPos = target.adapterPosition
            val targetItem = adapter.items[toPos]
            if (!targetItem.isAddSymbol && !targetItem.isVideo) {
                // Adjacent swaps walk the item one step at a time. Moving from 1 to 3 swaps (1,2)
                // and then (2,3), which leaves the former items 2 and 3 at positions 1 and 2 and
                // matches the single notifyItemMoved.
                if (fromPos < toPos) {
                    for (i in fromPos until toPos) {
                        Collections.swap(adapter.items, i, i + 1)
                    }
                } else {
                    for (i in fromPos downTo toPos + 1) {
                        Collections.swap(adapter.items, i, i - 1)
                    }
                }
                adapter.notifyItemMoved(fromPos, toPos)
                return true
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // All four drag directions suit a grid. The swipe flags are zero, so onSwiped is never
            // reached.
            val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // When a drag starts, the imageHttpUrl of every entry is recorded in order. When the
            // gesture goes idle, the current order is collected the same way.
            when (actionState) {
                ItemTouchHelper.ACTION_STATE_DRAG -> {
                    snapshot = mutableListOf()
                    adapter.items.forEach {
                        snapshot.add(it.imageHttpUrl)
                    }
                }
                ItemTouchHelper.ACTION_STATE_IDLE -> {
                    val newOrderUrls : MutableList<String?> = mutableListOf()
                    adapter.items.forEach {
                        newOrderUrls.add(it.imageHttpUrl)
                    }
                }
            }
        }

        /**
         * This is off so that the only way to begin a drag is the adapter's long-click listener,
         * which filters out the add tile and videos.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        private var snapshot: MutableList<String?> = mutableListOf()
    }
}
