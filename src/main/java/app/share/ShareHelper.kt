/*
 * Sends images, mini-program cards and web page cards to WeChat. When a thumbnail file exists, it
 * goes through the activity extension helpers from app.util. When only an in-memory thumbnail or
 * none exists, it builds the open SDK request itself. Each shareLink overload picks between the
 * two paths based on whether a file was given. sendWebpage maps toTimeline to the timeline or
 * session scene and passes the request to the shared api.
 */
package app.share

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import app.util.api
import app.util.shareImage
import app.util.shareMiniProgram
import app.util.shareWebpage
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 微信分享：图片发给好友/朋友圈，链接（网页卡片）发给好友或朋友圈
 */
object ShareHelper {

    /** 图片发给微信好友 */
    fun shareToFriend(activity: AppCompatActivity, imageFile: File) {
        // The only difference from shareToTimeline is the first argument: false here, true there.
        activity.shareImage(false, Uri.fromFile(imageFile))
    }

    /** 图片发到朋友圈 */
    fun shareToTimeline(activity: AppCompatActivity, imageFile: File) {
        activity.shareImage(true, Uri.fromFile(imageFile))
    }

    /** 小程序卡片发给好友：img 为卡片图，content 不随卡片发送；activity 为空时不分享 */
    fun shareMiniProgram(
        activity: AppCompatActivity?,
        img: File,
        title: String,
        content: String,
        miniProgramType: Int,
        miniProgramPath: String,
        miniProgramId: String
    ) {
        activity ?: return
        // content is not passed on. The mini-program id comes before the path in this call, the
        // reverse of this method's parameter order.
        activity.shareMiniProgram("", miniProgramType, miniProgramId, miniProgramPath, false, title, Uri.fromFile(img))
    }

    /**
     * 网页卡片：toTimeline 为 true 时发到朋友圈，否则发给好友；thumbFile 为缩略图，为空时不带缩略图
     */
    fun shareLink(
        activity: AppCompatActivity,
        toTimeline: Boolean,
        link: String,
        title: String,
        description: String,
        thumbFile: File?
    ) {
        if (thumbFile != null) {
            activity.shareWebpage(toTimeline, link, title, description, Uri.fromFile(thumbFile))
        } else {
            // Without a file, the request is built here and carries no thumbData.
            sendWebpage(toTimeline, link, title, description, null)
        }
    }

    /**
     * 同上；toTimeline 为 true 时发到朋友圈；imageFile 为空时以 defaultImageRes 作缩略图
     */
    fun shareLink(
        activity: AppCompatActivity,
        toTimeline: Boolean,
        url: String,
        title: String,
        desc: String,
        imageFile: File?,
        @DrawableRes defaultImageRes: Int
    ) {
        if (imageFile != null) {
            activity.shareWebpage(toTimeline, url, title, desc, Uri.fromFile(imageFile))
        } else {
            // decodeResource returns null when the resource cannot be decoded as a bitmap. thumb
            // then stays null and the card is sent without a thumbnail.
            val thumb = BitmapFactory.decodeResource(activity.resources, defaultImageRes)?.let { bitmap ->
                ByteArrayOutputStream().use {
                    // Quality 90 JPEG; the compressed bytes become thumbData.
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
                    it.toByteArray()
                }
            }
            sendWebpage(toTimeline, url, title, desc, thumb)
        }
    }

    private fun sendWebpage(toTimeline: Boolean, url: String, title: String, desc: String, thumb: ByteArray?) {
        val msg = WXMediaMessage(WXWebpageObject(url)).apply {
            this.title = title
            this.description = desc
            if (thumb != null) this.thumbData = thumb
        }
        val req = SendMessageToWX.Req().apply {
            // Every request sent from here uses the same fixed transaction string.
            this.transaction = "transaction_share"
            this.message = msg
            this.scene = if (toTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }

    /**
     * 店铺邀请码分享（InvitationCodeFragment）：type "6" 发到朋友圈，其他发给好友；
     * 分享信息还没加载到时不分享
     */
    fun shareToWx(activity: AppCompatActivity, type: String, info: com.mibevo.mall.repository.entity.ShareVendorInfoEntity?) {
        // Returns silently while the share info has not loaded.
        if (info == null) return
        // Passing a null file sends the card through sendWebpage with no thumbnail, and vendorName
        // becomes the card description.
        shareLink(activity, type == "6", info.shareInvitationCodeUrl, info.shareTitle, info.vendorName, null)
    }
}

/** 见 ShareHelper.shareLink */
fun shareLink(
    activity: AppCompatActivity,
    toTimeline: Boolean,
    link: String,
    title: String,
    description: String,
    thumbFile: File?
) = ShareHelper.shareLink(activity, toTimeline, link, title, description, thumbFile)
