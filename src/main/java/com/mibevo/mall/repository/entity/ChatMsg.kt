/*
 * Models chat list entries as a sealed hierarchy and turns Tencent IM V2TIMMessage objects into
 * them. Each subclass carries the shared sender fields (self flag, avatar, nickname, time) plus
 * its own payload. convertTIMMessage branches on the element type: text is copied as is; image
 * variants are picked by type code and rewritten into sized URLs or a local file path; custom data
 * is parsed as JSON and then by Gson into GoodsMsg or QuestionMsg, after which the sender fields
 * are overwritten. itemType then maps each subclass and its self flag to the view type constants
 * used by a multi-item list adapter.
 */
package com.mibevo.mall.repository.entity

import app.imageload.buildQualityUrl
import app.imageload.buildResizeUrl
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.tencent.imsdk.v2.V2TIMMessage
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File
import java.net.URL
import org.json.JSONObject

/**
 * 消息实体
 */
sealed class ChatMsg(
    var self: Boolean? = null,
    var avatar: String? = null,
    var nickName: String? = null,
    var time: Long = 0L
) : MultiItemEntity {
    /**
     * Built by Gson from the custom message's "data" JSON, where spuId and skuId map to the vendor
     * fields. The sender fields are nullable here because convertTIMMessage assigns them after
     * parsing.
     */
    class GoodsMsg(
        self: Boolean?, avatar: String?, nickName: String?, time: Long?,
        // 商品展示是点击时在跳转时要传递的数据
        @SerializedName("spuId")
        val vendorSpuId: String = "",
        @SerializedName("skuId")
        val vendorSkuId: String = "",
        val goodImgUrl: String = "",
        val goodName: String = "",
        val goodPrice: String = ""
    ) : ChatMsg(self, avatar, nickName, time ?: 0L)

    class ImageMsg(
        self: Boolean, avatar: String, nickName: String, time: Long,
        // 小图（预览时大小：198*198）
        val thumbnailUrl: String = "", // 图片地址
        val thumbnailWidth: Int = 0,
        val thumbnailHeight: Int = 0,
        // 大图（预览时大小：720*720）
        val largeUrl: String = "",
        val largeWidth: Int = 0,
        val largeHeight: Int = 0,
        // 原图（预览时大小：原图大小）
        val originalUrl: String = "",
        val originalWidth: Int = 0,
        val originalHeight: Int = 0
    ) : ChatMsg(self, avatar, nickName, time)

    class TextMsg(
        self: Boolean,
        avatar: String,
        nickName: String,
        time: Long,
        var text: String = ""
    ) : ChatMsg(self, avatar, nickName, time)

    /**
     * Keeps the base defaults (self null, time 0); its itemType does not depend on self.
     */
    class MiddleTimeMsg(val visibleTime: String?) : ChatMsg()

    // 常见问题
    class QuestionMsg(
        self: Boolean?,
        avatar: String?,
        nickName: String?,
        time: Long?,
        val id: String,
        val question: String
    ) : ChatMsg(self, avatar, nickName, time ?: 0L)

    /**
     * Values returned by itemType, so each one must match a layout registered with the list
     * adapter.
     */
    companion object {
        const val MSG_SEND_TXT = 11
        const val MSG_SEND_IMAGE = 12
        const val MSG_SEND_GOODS = 13
        const val MSG_RECEIVE_TXT = 14
        const val MSG_RECEIVE_IMAGE = 15
        const val MSG_RECEIVE_GOODS = 16
        const val MSG_MIDDLE_TIME = 18
        const val MSG_WELCOME = 19
        const val MSG_QUESTION = 20 // 常见问题

        // 腾讯云原始的需取第一段
        private fun getPureImageUrl(imageUrl: String): String {
            val url = URL(imageUrl)
            return url.protocol + "://" + url.host + url.path
        }

        // 其他端发送过来的消息，转换成消息等级来处理
        fun convertTIMMessage(
            msg: V2TIMMessage,
            self: Boolean,
            avatar: String,
            nickName: String,
            time: Long
        ): ChatMsg? {
            // Only text, image and custom elements produce a message; any other element type falls
            // through to return null.
            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    // 处理文本消息
                    val textStr = msg.textElem.text ?: ""
                    return TextMsg(self, avatar, nickName, time, textStr)
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    // 处理图片消息
                    val thumbImg = msg.imageElem.imageList.firstOrNull { it.type == 1 } // 小图
                    val largeImg = msg.imageElem.imageList.firstOrNull { it.type == 2 } // 大图
                    val originalImg = msg.imageElem.imageList.firstOrNull { it.type == 0 } // 原图

                    val thumbnailUrl = if (thumbImg != null) {
                        // For myqcloud.com URLs, the stripped URL gets a processing query that
                        // requests the 198 by 198 webp preview.
                        if (thumbImg.url.contains("myqcloud.com")) {
                            "${getPureImageUrl(thumbImg.url)}?imageView2/3/w/198/h/198/format/webp/q/75"
                        } else {
                            // Other hosts go through buildResizeUrl, and a null result becomes an
                            // empty string.
                            buildResizeUrl(thumbImg.url, 198f, 198f) ?: ""
                        }
                    } else ""

                    val largeUrl = if (!msg.imageElem.path.isNullOrEmpty() && File(msg.imageElem.path!!).exists()) {
                        // 用发送时传入的原图路径，以便实时显示图片。不用下载
                        "file://" + msg.imageElem.path!!
                    } else if (largeImg != null) {
                        if (largeImg.url.contains("myqcloud.com")) {
                            "${getPureImageUrl(largeImg.url)}?imageView2/3/w/720/h/720/format/webp"
                        } else {
                            buildResizeUrl(largeImg.url, 720f, 720f) ?: ""
                        }
                    } else ""

                    val originalUrl = if (!msg.imageElem.path.isNullOrEmpty() && File(msg.imageElem.path!!).exists()) {
                        // 用发送时传入的原图路径，以便实时显示图片。不用下载
                        "file://" + msg.imageElem.path!!
                    } else if (originalImg != null) {
                        if (originalImg.url.contains("myqcloud.com")) {
                            "${getPureImageUrl(originalImg.url)}?imageView2/format/webp"
                        } else {
                            // The original has no target size, so it uses buildQualityUrl rather
                            // than a resize.
                            buildQualityUrl(originalImg.url) ?: ""
                        }
                    } else ""
                    return ImageMsg(
                        self, avatar, nickName, time,
                        thumbnailUrl, thumbImg?.width ?: 0, thumbImg?.height ?: 0,
                        largeUrl, largeImg?.width ?: 0, largeImg?.height ?: 0,
                        originalUrl, originalImg?.width ?: 0, originalImg?.height ?: 0
                    )
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    // 处理商品消息/常见问题消息
                    try {
                        // The payload bytes are decoded with the platform default charset.
                        // "customType" selects the subclass, and "data" holds the payload as a
                        // JSON string.
                        return JSONObject(String(msg.customElem.data)).run {
                            val customType = optString("customType")

                            if (customType == "good") {
                                Gson().fromJson(optString("data"), GoodsMsg::class.java).apply {
                                    // Inside apply, the unqualified names resolve to the function
                                    // parameters, which shadow the receiver's properties, so the
                                    // parsed message takes the caller's sender info.
                                    this.self = self
                                    this.avatar = avatar
                                    this.nickName = nickName
                                    this.time = time
                                }
                            } else if (customType == "question") {
                                Gson().fromJson(optString("data"), QuestionMsg::class.java).apply {
                                    this.self = self
                                    this.avatar = avatar
                                    this.nickName = nickName
                                    this.time = time
                                }
                            } else null
                        }
                    } catch (e: Exception) {
                        // Any JSON or Gson failure is only printed, and the method then returns
                        // null.
                        e.printStackTrace()
                    }
                    return null
                }
            }
            return null
        }
    }

    /**
     * A self of true gives the send type, while false or null gives the receive type; for example,
     * a TextMsg with self false maps to 14.
     */
    override val itemType: Int
        get() = when (this) {
            is TextMsg -> if (self == true) MSG_SEND_TXT else MSG_RECEIVE_TXT // 文本消息
            is ImageMsg -> if (self == true) MSG_SEND_IMAGE else MSG_RECEIVE_IMAGE // 图片消息
            is GoodsMsg -> if (self == true) MSG_SEND_GOODS else MSG_RECEIVE_GOODS // 商品消息
            is MiddleTimeMsg -> MSG_MIDDLE_TIME
            is QuestionMsg -> MSG_QUESTION // 常见问题
        }
}
