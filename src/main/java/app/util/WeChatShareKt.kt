/*
 * Wraps the WeChat open SDK for registration and sharing. Every access to api asks the factory for
 * a handle bound to BaseLib.WX_APP_ID, and registerWeChatApp registers that id when it is
 * non-empty. Each share function launches in the activity's lifecycleScope, compresses a local
 * image through compressImage, wraps the bytes in a WeChat message and sends the request. If
 * compression yields null, nothing is sent.
 */
package app.util

import android.net.Uri
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.config.BaseLib
import app.util.ImageUtils.compressImage
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

/**
 * 安卓 获取微信sdk
 */
val api: IWXAPI
    get() {
        // The factory is called on every access, and the handle is not cached in this file.
        return WXAPIFactory.createWXAPI(BaseLib.context, BaseLib.WX_APP_ID)
    }

/***
 * 检测微信是否安装
 */
val isWXAppInstalled: Boolean
    get() {
        return api.isWXAppInstalled
    }

/**
 * 注册微信sdk
 */
fun registerWeChatApp() {
    // An empty id skips registration entirely.
    if (BaseLib.WX_APP_ID.isNotEmpty()) {
        api.registerApp(BaseLib.WX_APP_ID)
    }
}

/**
 * 启动微信图片分享
 */
fun AppCompatActivity.shareImage(
    toTimeline: Boolean,
    localImageUri: Uri,
    transaction: String = "transaction_share"
) {
    // Running in lifecycleScope cancels the share if the activity is destroyed before compression
    // finishes.
    lifecycleScope.launch {
        // The numeric arguments are passed straight to compressImage. A null result ends the
        // coroutine without sending anything.
        val localImage = compressImage(
            this@shareImage,
            localImageUri,
            500,
            1920,
            1920
        ) ?: return@launch
        val wxImage = WXImageObject(localImage.readBytes())
        val msg = WXMediaMessage(wxImage)
        val req = SendMessageToWX.Req().apply {
            this.transaction = transaction
            this.message = msg
            // The toTimeline flag picks the timeline scene; otherwise the image goes to a chat
            // session.
            this.scene = if (toTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }
}

/**
 * 启动微信本地小程序分享
 */
fun AppCompatActivity.shareMiniProgram(
    wapUrl: String, miniProgramType: Int, miniProgramId: String,
    miniProgramPath: String, withShareTicket: Boolean, title: String, localImageUri: Uri,
    transaction: String = "transaction_share"
) {
    lifecycleScope.launch {
        // 140 dp is converted to pixels for both sides, for example 420 px at density 3.0.
        val targetHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140f,
                BaseLib.context.resources.displayMetrics
            )
            .toInt()
        val targetWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140f,
                BaseLib.context.resources.displayMetrics
            )
            .toInt()
        val localImage =
            compressImage(this@shareMiniProgram, localImageUri, 112, targetHeight, targetWidth)
        if (localImage == null) return@launch
        val wxImage = WXMiniProgramObject().apply {
            // An empty wapUrl is replaced by a fixed fallback page URL.
            this.webpageUrl = if (wapUrl.isEmpty()) "https://www.sharehost.example" else wapUrl
            this.miniprogramType = miniProgramType
            this.userName = miniProgramId
            this.path = miniProgramPath
            this.withShareTicket = withShareTicket
        }
        val msg = WXMediaMessage(wxImage).apply {
            this.title = title
            // The compressed image serves only as the card's thumbnail bytes.
            this.thumbData = localImage.readBytes()
        }
        val req = SendMessageToWX.Req().apply {
            this.transaction = transaction
            this.message = msg
            // Always sent to a chat session, since this function has no timeline option.
            this.scene = SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }
}

/**
 * 启动微信网页分享
 */
fun AppCompatActivity.shareWebpage(
    toTimeline: Boolean, webUrl: String, title: String, desc: String,
    localImageUri: Uri, transaction: String = "transaction_share"
) {
    lifecycleScope.launch {
        // Gives a 28 dp square thumbnail size, for example 77 px at density 2.75.
        val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                28f,
                BaseLib.context.resources.displayMetrics
            )
            .toInt()
        val localImage =
            compressImage(this@shareWebpage, localImageUri, 28, size, size) ?: return@launch
        // The page URL goes in unchanged; the title, description and thumbnail ride on the
        // message.
        val wxImage = WXWebpageObject(webUrl)
        val msg = WXMediaMessage(wxImage).apply {
            this.title = title
            this.description = desc
            this.thumbData = localImage.readBytes()
        }
        val req = SendMessageToWX.Req().apply {
            this.transaction = transaction
            this.message = msg
            this.scene = if (toTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }
}
