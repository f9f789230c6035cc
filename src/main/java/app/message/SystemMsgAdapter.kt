/*
 * Renders system notifications in two layouts: a full-width banner for platform messages and a
 * title, text and optional thumbnail row for shop, goods, order and refund messages. The banner
 * size is worked out once from the screen width. onCreateViewHolder applies that size to the
 * banner image, and convert passes the same size, in density units, to the image loader. The
 * content area is registered as a child-click target.
 */
package app.message

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.config.AppContextHolder
import app.util.screenWidth
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.SystemMsgEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickProviderAdapter

class SystemMsgAdapter :
    ThrottledClickProviderAdapter<SystemMsgEntity, BaseViewHolder>(mutableListOf()),
    LoadMoreModule {

    /**
     * Screen width minus 44dp of side space: on a 1080 px screen at density 3 that is 1080 - 132 =
     * 948 px.
     */
    private val itemWidth =
        (screenWidth - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            44f,
            AppContextHolder.context.resources.displayMetrics
        )).toInt()

    /**
     * Keeps the banner at a 330:110 (3:1) shape, for example 948 * 110 / 330 = 316 px.
     */
    private val itemHeight = itemWidth * 110 / 330

    init {
        // Only PLATFORM uses the type_2 banner layout. The other four types share type_1.
        addItemType(SystemMsgEntity.PLATFORM, R.layout.adapter_system_msg_type_2)
        addItemType(SystemMsgEntity.SHOP, R.layout.adapter_system_msg_type_1)
        addItemType(SystemMsgEntity.GOODS, R.layout.adapter_system_msg_type_1)
        addItemType(SystemMsgEntity.ORDER, R.layout.adapter_system_msg_type_1)
        addItemType(SystemMsgEntity.REFUND, R.layout.adapter_system_msg_type_1)
        addChildClickViewIds(R.id.layout_content)
    }

    override fun convert(holder: BaseViewHolder, item: SystemMsgEntity) {
        holder.setText(R.id.system_msg_time, item.time)
        // Platform items hide the body text and always show title and banner, without rounded
        // corners. The pixel size is turned into density units and rounded, as in the chat
        // adapter: 948 px at density 3 gives 316.
        if (item.itemType == SystemMsgEntity.PLATFORM) {
            holder.setGone(R.id.system_msg_content, true)
                .setGone(R.id.iv_image, false)
                .setGone(R.id.system_msg_title, false)
                .setText(R.id.system_msg_title, item.title)
                .setImageUrl(
                    R.id.iv_image,
                    item.imageUrl,
                    (itemWidth / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                    (itemHeight / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                    R.mipmap.ic_common_image_square,
                    rounded = false
                )
        } else {
            // For the other types, an empty imageUrl hides the thumbnail. Otherwise the thumbnail
            // is loaded at 70 x 70.
            if (item.imageUrl.isEmpty()) {
                holder.setGone(R.id.iv_image, true)
            } else {
                holder.setGone(R.id.iv_image, false)
                    .setImageUrl(
                        R.id.iv_image,
                        item.imageUrl,
                        70f,
                        70f,
                        R.mipmap.ic_common_image_square
                    )
            }
            holder.setText(R.id.system_msg_title, item.title)
                .setText(R.id.system_msg_content, item.content)
        }
    }

    /**
     * The banner size is the same for every platform row, so it is set once per created holder
     * rather than on each bind. getViewOrNull tolerates a layout that lacks iv_image.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (viewType == SystemMsgEntity.PLATFORM) {
            // 设置图片大小
            val imageView = holder.getViewOrNull<View>(R.id.iv_image)
            if (imageView != null) {
                val lp = imageView.layoutParams
                lp.width = itemWidth
                lp.height = itemHeight
                imageView.layoutParams = lp
            }
        }
        return holder
    }

}
