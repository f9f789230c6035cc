/*
 * Renders a chat conversation as a multi-type list: init maps each ChatMsg type to a layout, and
 * convert picks a branch by the holder's view type, casts the item to the matching subtype and
 * binds avatar, text, product card, picture or time divider. Text bubbles and product cards share
 * one width cap, maxTextWidth. Picture messages go through the class's own ImageView.loadImage
 * overload, which sizes the view with computeSize before handing the URL to the shared image
 * loader. The adapter also mixes in the library's load-more and up-fetch modules, and reports taps
 * on the picture and the product card as child clicks.
 */
package app.message

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.config.AppContextHolder
import app.config.AppEnvironment
import app.imageload.loadImage
import app.util.screenWidth
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ChatMsg
import com.solbebex.baselib.Environment
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import ui.adapter.base.ThrottledClickProviderAdapter

class ChatMsgAdapter : ThrottledClickProviderAdapter<ChatMsg, BaseViewHolder>(mutableListOf()),
    LoadMoreModule, UpFetchModule {

    /**
     * Width cap for text bubbles, product cards and the square product image, at 61.8% of the
     * screen width: a 1080 px screen gives (1080 * 0.618).toInt() = 667 px.
     */
    private val maxTextWidth = (screenWidth * 0.618).toInt()

    //最大图片宽度取屏幕宽度的40%
    val maxImageWidth = screenWidth / 5 * 2
    /**
     * About 1.778. In computeSize, any picture whose long side is more than 16:9 of its short side
     * is given a fixed 16:9 box.
     */
    private val imageAspectRatio = 16f / 9f

    init {
        loadMoreModule.enableLoadMoreEndClick = true

        addItemType(ChatMsg.MSG_SEND_TXT, R.layout.adapter_chat_msg_self_text)
        addItemType(ChatMsg.MSG_SEND_IMAGE, R.layout.adapter_chat_msg_self_image)
        addItemType(ChatMsg.MSG_SEND_GOODS, R.layout.adapter_chat_msg_self_good)
        // Questions reuse the received-text layout, so the question branch in convert can bind the
        // same chat_msg_tv_text and avatar ids.
        addItemType(ChatMsg.MSG_QUESTION, R.layout.adapter_chat_msg_other_text)
        addItemType(ChatMsg.MSG_RECEIVE_TXT, R.layout.adapter_chat_msg_other_text)
        addItemType(ChatMsg.MSG_RECEIVE_IMAGE, R.layout.adapter_chat_msg_other_image)
        addItemType(ChatMsg.MSG_RECEIVE_GOODS, R.layout.adapter_chat_msg_other_good)
        addItemType(ChatMsg.MSG_MIDDLE_TIME, R.layout.adapter_chat_msg_time)

        // These ids come back through the adapter's child-click listener: iv_image exists only in
        // picture layouts and chat_msg_rl_good only in product layouts.
        addChildClickViewIds(R.id.iv_image, R.id.chat_msg_rl_good)
    }

    /**
     * Branches on holder.itemViewType rather than on the item's class, so each view type must
     * carry its matching ChatMsg subtype. A mismatch fails at the cast with ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: ChatMsg) {
        when (holder.itemViewType) {
            ChatMsg.MSG_SEND_TXT, ChatMsg.MSG_RECEIVE_TXT -> {
                item as ChatMsg.TextMsg
                val textView = holder.getView<TextView>(R.id.chat_msg_tv_text)
                // Recycled holders already carry the cap, and the check skips setMaxWidth, which
                // would request a new layout.
                if (textView.maxWidth != maxTextWidth) {
                    textView.maxWidth = maxTextWidth
                }
                // A null self counts as not self, so it gets the default avatar placeholder rather
                // than the self one.
                holder.getView<ImageView>(R.id.chat_msg_iv_avatar).loadImage(
                    item.avatar,
                    42f,
                    42f,
                    if (item.self == true) R.mipmap.ic_common_avatar_self else R.mipmap.ic_common_avatar_default
                )
                holder.setText(R.id.chat_msg_tv_text, (item as ChatMsg.TextMsg).text)
            }

            ChatMsg.MSG_SEND_GOODS, ChatMsg.MSG_RECEIVE_GOODS -> {
                item as ChatMsg.GoodsMsg
                holder.getView<ImageView>(R.id.chat_msg_iv_avatar).loadImage(
                    item.avatar,
                    42f,
                    42f,
                    if (item.self == true) R.mipmap.ic_common_avatar_self else R.mipmap.ic_common_avatar_default
                )
                val rlGood = holder.getView<RelativeLayout>(R.id.chat_msg_rl_good)
                // Before the first layout pass the width is 0, so the first bind always sets the
                // params. Later binds skip it once the card has been laid out at maxTextWidth.
                if (rlGood.width != maxTextWidth) {
                    val lp = rlGood.layoutParams
                    lp.width = maxTextWidth
                    rlGood.layoutParams = lp
                }
                val image = holder.getView<ImageView>(R.id.chat_msg_iv_good_image)
                if (image.width != maxTextWidth) {
                    val lp = image.layoutParams
                    lp.width = maxTextWidth
                    lp.height = maxTextWidth
                    image.layoutParams = lp
                }
                // The pixel size is turned into density units with rounding: 667 px at density
                // 2.75 is 242.5 + 0.5, which truncates to 243.
                image.loadImage(
                    item.goodImgUrl,
                    (maxTextWidth / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                    (maxTextWidth / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                    R.mipmap.ic_common_image_square
                )
                holder.setText(R.id.chat_msg_tv_good_name, item.goodName)
                    .setText(R.id.chat_msg_tv_good_price, item.goodPrice)
            }

            ChatMsg.MSG_SEND_IMAGE, ChatMsg.MSG_RECEIVE_IMAGE -> {
                item as ChatMsg.ImageMsg
                holder.getView<ImageView>(R.id.chat_msg_iv_avatar).loadImage(
                    item.avatar,
                    42f,
                    42f,
                    if (item.self == true) R.mipmap.ic_common_avatar_self else R.mipmap.ic_common_avatar_default
                )
                // This three-argument call resolves to the member extension below, which resizes
                // the view from the picture's original dimensions before loading the thumbnail.
                holder.getView<ImageView>(R.id.iv_image)
                    .loadImage(
                        (item as ChatMsg.ImageMsg).thumbnailUrl,
                        item.originalWidth,
                        item.originalHeight
                    )
            }

            ChatMsg.MSG_MIDDLE_TIME -> {
                item as ChatMsg.MiddleTimeMsg
                // The time layout's root view is the TextView itself, so itemView is cast directly
                // instead of being looked up by id.
                val timeTv = holder.itemView as TextView
                timeTv.text = (item as ChatMsg.MiddleTimeMsg).visibleTime
            }

            ChatMsg.MSG_QUESTION -> {
                item as ChatMsg.QuestionMsg
                val textView = holder.getView<TextView>(R.id.chat_msg_tv_text)
                if (textView.maxWidth != maxTextWidth) {
                    textView.maxWidth = maxTextWidth
                }
                // Questions always show the default avatar, whoever sent them.
                holder.getView<ImageView>(R.id.chat_msg_iv_avatar).loadImage(
                    item.avatar,
                    42f,
                    42f,
                    R.mipmap.ic_common_avatar_default
                )
                holder.setText(
                    R.id.chat_msg_tv_text,
                    (item as ChatMsg.QuestionMsg).question
                )
            }

        }
    }

    /**
     * Returns [width, height] for a picture view. If either side is 0, both sides are
     * WRAP_CONTENT. If both sides are under maxImageWidth, the size is unchanged. Otherwise the
     * longer side decides. If its ratio to the shorter side is over 16:9, the longer side becomes
     * maxImageWidth and the shorter side becomes that divided by 1.778. If not, both sides scale
     * down only when the longer side is over the cap. With a cap of 432: 800x400 becomes 432 by
     * about 243, and 800x600 becomes 432x324.
     */
    fun computeSize(originalWidth: Int, originalHeight: Int): IntArray {
        var width: Int
        var height: Int
        if (originalWidth == 0 || originalHeight == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            width = originalWidth
            height = originalHeight
            // The test is strict, so a side exactly equal to maxImageWidth falls through. The
            // branches below then leave it unchanged unless the ratio is over 16:9.
            if (width < maxImageWidth && height < maxImageWidth) {
                //do nothing
            } else {
                if (width > height) {
                    if (width.toFloat() / height > imageAspectRatio) {
                        width = maxImageWidth
                        height = (width / imageAspectRatio).toInt()
                    } else {
                        if (width > maxImageWidth) {
                            // Multiplying before dividing keeps integer precision: 600 * 432 / 800
                            // = 324.
                            height = height * maxImageWidth / width
                            width = maxImageWidth
                        }
                    }
                } else {
                    //height>=width
                    if (height.toFloat() / width > imageAspectRatio) {
                        height = maxImageWidth
                        // Square pictures land in this branch. Their ratio of 1 never exceeds
                        // 16:9, so they only scale when they are over the cap.
                        width = (height / imageAspectRatio).toInt()
                    } else {
                        if (height > maxImageWidth) {
                            width = width * maxImageWidth / height
                            height = maxImageWidth
                        }
                    }
                }
            }
        }
        return intArrayOf(width, height)
    }

    /**
     * The view's layout params come from computeSize, but the loader receives the original
     * dimensions as floats, not the computed box.
     */
    fun ImageView.loadImage(url: String, width: Int, height: Int) {
        val size = computeSize(
            width,
            height
        )
        // A view not yet laid out reports 0 x 0, so the first bind always applies the computed
        // params.
        if (this.width != size[0] || this.height != size[1]) {
            val lp = this.layoutParams
            lp.width = size[0]
            lp.height = size[1]
            this.layoutParams = lp
        }
        if (AppEnvironment.environment != Environment.RELEASE) {
            "$url***dp -> w=$width***h=$height"
        }
        this.loadImage(url, width.toFloat(), height.toFloat(), R.mipmap.ic_common_image_square, isFitWidth = true)
    }



}
