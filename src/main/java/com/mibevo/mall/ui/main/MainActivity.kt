/*
 * Hosts the main navigation graph and acts as the entry point for push notifications, chat login
 * and app update prompts. init checks the session, adds a destination listener that hides the
 * keyboard and turns the chat message listener on or off, logs into chat, routes the launch
 * intent, and schedules an update check for the first idle moment. handleIntent, also reached from
 * onNewIntent, tries explicit notification extras first, then JPush, then IM conversation pushes,
 * then vendor offline pushes. Each path ends in a navController navigation or a redirect to the
 * login screen. The companion object builds intents that feed extras back into handleIntent.
 */
package com.mibevo.mall.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import cn.jpush.android.api.JPushInterface
import com.heytap.msp.push.HeytapPushManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import com.mibevo.loggertools.logger.LogKit
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.base.BaseFragmentActivity
import com.mibevo.mall.ui.aftersale.AfterSaleDetailFragment
import com.mibevo.mall.ui.common.WebReqFragment
import com.mibevo.mall.ui.goods.distribution.EditDistributionGoodsFragment
import com.mibevo.mall.ui.goods.editor.EditGoodsFragment
import com.mibevo.mall.ui.login.LoginContainerActivity
import com.mibevo.mall.ui.message.ConversationFragment
import com.mibevo.mall.ui.order.OrderDetailFragment
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage
import io.sentry.protocol.SentryId
import org.json.JSONException
import org.json.JSONObject
import app.update.AppUpdateChecker
import app.util.MarketChecker
import app.util.KeyboardHeightHelper
import app.util.hideKeyboard
import app.util.withExtras
import app.share.CrashReporter
import app.share.NotificationHelper
import helper.createTipDialog
import app.share.PermissionCache.hasPermission
import helper.showPrivacyPolicyDialog
import app.push.PushHelper
import app.chat.ChatManager
import app.chat.ChatMessageListener
import app.config.AppContextHolder
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import ui.home.MineViewModel
import session.DeviceInfo
import session.UserSession

class MainActivity : BaseFragmentActivity<MineViewModel>() {

    override val viewModel: MineViewModel by viewModels()

    override val navGraphId: Int = R.navigation.graph_main

    public override fun initView() {

        // Whenever permissions are refreshed, chat login follows permission "0312": without it
        // chat is logged out, and with it chat logs in again for a logged-in user.
        LiveEventBus.get("BUS_UPDATE_USER_PERMISSION", String::class.java)
            .observe(this) {
                if (!hasPermission("0312")){
                    ChatManager.logout()
                }else{
                    UserSession.let {
                        if (it.isLoggedIn()){
                            ChatManager.login(it.getUserId())
                        }
                    }
                }
            }
        // The posted string becomes the body of a one-button tip dialog that only dismisses
        // itself.
        LiveEventBus.get("BUS_PUT_RESOURCE_LIMIT", String::class.java)
            .observe(this) {
                createTipDialog(
                    confirmText = "我知道了",
                    title = "提示",
                    contentText = it,
                    listenerOnOk = { _, dialog -> dialog.dismiss()}
                ).show(supportFragmentManager)
            }

        // A false value is ignored; only true starts a bug capture, whose callback opens the
        // feedback dialog with the report id and Sentry id.
        LiveEventBus.get("BUS_REPORT_BUG", Boolean::class.java)
            .observe(this) {
                if (it){
                    CrashReporter.captureBugReport { id, sentryId ->
                        showBugReportDialog(id, sentryId)
                    }
                }
            }
    }

    public override fun initListener() {
        this.viewModel.appUpdateLiveData.observe(this) {
            if (it.isSuccess()) {
                // tryConsume keeps a re-delivered result, such as after a configuration change,
                // from showing the update dialog a second time.
                if (it.tryConsume()) {
                    it.data?.also { entity ->
                        if (entity.needUpdate && (DeviceInfo.isReady() || entity.needForceUpdate)) {
                            (AppUpdateChecker(activity))
                                .showUpdateDialog(e = entity)
                        }
                    }
                }
            }
        }
        ChatManager.unreadCount.observe(this) {
            // The emitted value is ignored; the badge is recomputed from viewModel.unreadCount on
            // every change.
            viewModel.updateBadge(badge = viewModel.unreadCount)
        }
        this.viewModel.messageLiveData.observe(this) {
            if (it.isSuccess()) {
                val message = it.data.orEmpty()
                // The privacy dialog appears only when the server returned non-empty text and a
                // user is logged in; agreeing reports back through agreeAppCheck.
                if (message.isNotEmpty() && UserSession.isLoggedIn()) {
                    showPrivacyPolicyDialog(
                        message = it.data,
                        listenerAgree = {
                            this.viewModel.agreeAppCheck()
                        }
                    )
                }
            }
        }
    }

    public override fun init(savedInstanceState: Bundle?) {
        UserSession.also{
            if (!it.isLoggedIn()){
                // The login screen is started on top, but init continues so the navigation and
                // push wiring below still run.
                LoginContainerActivity.start(this)
            }
        }
        // 切换页面时收起软键盘
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.root.post { binding.root.hideKeyboard() }
            // The message listener is off on the conversation and login screens and on everywhere
            // else, so it is registered again after leaving either of them.
            if(destination.id != R.id.conversationFragment && destination.id != R.id.loginFragment){
                ChatMessageListener.registerListener()
            }else{
                ChatMessageListener.unregisterListener()
            }
        }
        // Each keyboard height change is posted into loadingState, which other screens can
        // observe.
        KeyboardHeightHelper().observeLayoutHeight(binding.root) { height ->
            viewModel.loadingState.postValue(height)
        }
        UserSession.also {
            if(it.isLoggedIn()){
                ChatManager.login(it.getUserId())
                viewModel.loadMessage()
            }else{
                // A logged-out state also clears any stored user data, so no stale values survive.
                it.clearUserData()
            }
        }

        //处理推送
        handleIntent(intent)
        //空闲时检查应用更新
        Looper.myQueue().addIdleHandler{
            // Returning false removes the idle handler, so the update check runs once per init,
            // after the first moment the main thread is idle.
            viewModel.checkAppUpdate()
            return@addIdleHandler false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Pushes that arrive while this activity already exists reach it here and go through the
        // same routing as a cold start.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // 清除角标
        PushHelper.clearBadge(context = this)
        // Runs on every resume, so the badge is cleared and notification permission is asked for
        // each time the screen returns to the foreground.
        NotificationHelper.requestPushPermission()
    }

    private fun handleIntent(intent: Intent?) {
        try {
            // http 链接不按推送处理
            val data = intent?.data
            // A hierarchical http or https data URI is treated as a web link and stops all push
            // handling, including the Huawei dataString path in handleJPushIntent.
            if (data != null && data.isHierarchical && data.scheme?.startsWith("http") == true) {
                return
            }
            val notificationExtras = intent?.getStringExtra("tag_notification_extras")
            if (notificationExtras != null) {
                handleNotificationExtras(notificationExtras)
            } else {
                // Short-circuit order: IM is tried only when JPush returned false, and vendor
                // pushes only when both returned false; the vendor handler's result is ignored.
                if (!handleJPushIntent(intent) && !handleImPushIntent(intent)) {
                    handleMiPushIntent(intent)
                }
            }
        } catch (e: Exception) {
            // Any exception during routing is printed and swallowed, so a bad payload never
            // crashes the launch.
            e.printStackTrace()
        }
    }

    /**
     * 处理 IM 通知栏推送跳转
     * 点击推送通知后进入 MainActivity，通过 conversationId 跳转到会话页
     *
     * @param intent 启动 Intent
     * @return true 表示已处理，false 表示非 IM 通知推送
     */
    private fun handleImPushIntent(intent: Intent?): Boolean {
        val conversationId = intent?.getStringExtra("tag_notification_conversation_id")
        if (conversationId.isNullOrEmpty()) {
            return false
        }
        if (!UserSession.isLoggedIn()) {
            LoginContainerActivity.start(this)
            // Returns true even though nothing was opened, so the later handlers are skipped and
            // the push is dropped after the redirect.
            return true
        }
        navController.currentDestination?.let { destination ->
            if (destination.id == R.id.conversationFragment) {
                // An open conversation is popped first, so opening a different one replaces it
                // instead of stacking two conversation screens.
                navController.popBackStack()
            }
        }
        ConversationFragment.launch(
            navController = navController,
            buyerId = ChatManager.extractBuyerId(conversationId)
        )
        return true
    }

    /**
     * 处理极光离线推送消息
     */
    private fun handleJPushIntent(intent: Intent?): Boolean {
        //OPPO/小米
        var extra = intent?.extras?.getString("JMessageExtra")
        if (extra.isNullOrBlank()) {
            //华为
            extra = intent?.dataString
        }
        // With no payload from either source this is not a JPush launch, so the IM handler gets a
        // chance.
        if (extra.isNullOrEmpty()) return false
        try {
            val jsonObject = JSONObject(extra)
            val msgId = jsonObject.optString("msg_id")
            // optInt yields 0 when the field is absent, which getRomChannelName maps to "jpush";
            // values above 127 wrap to negative bytes, e.g. 200 becomes -56.
            val romChannelId = jsonObject.optInt("rom_type").toByte()
            val romChannelName = getRomChannelName(romChannelId)
            val title = jsonObject.optString("n_title")
            val content = jsonObject.optString("n_content")
            //普通推送
            (jsonObject.optString("n_extras")).also(::handleNotificationExtras)
            //上报效果
            JPushInterface.reportNotificationOpened(this, msgId, romChannelId)
            // True is returned even when n_extras was missing; optString then passes "", which
            // only triggers the login redirect for a logged-out user.
            return true
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reached only when the payload is not valid JSON, e.g. a non-JSON Huawei dataString,
        // letting handleIntent fall through to the IM handler.
        return false
    }

    /**
     * 处理离线 IM 推送消息（小米/华为/魅族/OPPO/VIVO）
     *
     * @param intent 启动 Intent
     * @return JSON 解析失败时返回 false，其余返回 true
     */
    private fun handleMiPushIntent(intent: Intent?): Boolean {
        // The first matching device check wins, so on a device where several checks pass, the
        // earlier branch decides which extra key is read.
        val extra: String? = when {
            //小米
            MiPushClient.shouldUseMIUIPush(this) -> {
                (intent?.extras?.getSerializable("key_message") as? MiPushMessage)
                    ?.extra?.get("ext").also { LogKit.logMessage("小米离线IM推送处理：$it") }
            }
            //华为
            MarketChecker.isHuawei() -> {
                intent?.extras?.getString("ext")
                    .also { LogKit.logMessage("华为离线IM推送处理：***$intent***${intent?.extras.toString()}***$it***${intent?.dataString}") }
            }
            //魅族
            MzSystemUtils.isBrandMeizu(this) -> {
                intent?.extras?.getString("ext")
                    .also { LogKit.logMessage("魅族离线IM推送处理：$it") }
            }
            //OPPO
            HeytapPushManager.isSupportPush(this) -> {
                // The OPPO payload carries the id as a plain extra, so it is wrapped into a
                // one-field JSON object to share the parsing below.
                intent?.extras?.getString("conversationId")
                    ?.let { "{\"conversationId\":\"$it\"}" }
                    .also { LogKit.logMessage("oppo离线IM推送处理：$it") }
            }
            //VIVO
            PushClient.getInstance(this).isSupport -> {
                intent?.getStringExtra("ext")
                    .also { LogKit.logMessage("vivo离线IM推送处理：$it") }
            }
            else -> null
        }
        val conversationId : String? = try {
            extra?.let { JSONObject(it).optString("conversationId") }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Malformed JSON returns false before any login check or navigation.
            return false
        }
        // 检查是否包含 conversationId
        if (conversationId.isNullOrEmpty()) {
            // A push without a conversation id counts as handled but opens nothing.
            return true
        }
        // 检查登录状态，未登录则跳转登录页
        if (!UserSession.isLoggedIn()) {
            LoginContainerActivity.start(this)
            return true
        }
        ConversationFragment.launch(
            navController = navController,
            buyerId = ChatManager.extractBuyerId(conversationId)
        )
        return true
    }

    /**
     * 处理普通通知
     */
    private fun handleNotificationExtras(extras: String?) {
        "普通离线推送：$extras".also { LogKit.logMessage(it) }
        // The login check comes before parsing, so any notification tapped while logged out, even
        // an empty one, only opens the login screen.
        if (!UserSession.isLoggedIn()) {
            LoginContainerActivity.start(this)
            return
        }
        // 非空 & 用户已登录
        if (!extras.isNullOrEmpty() && UserSession.isLoggedIn()) {
            try {
                val jsonObject = JSONObject(extras)
                // optString returns "" for a missing code, which matches no branch and leaves
                // navigation unchanged.
                when (jsonObject.optString("code")) {
                    // 收入通知
                    "commissionDetail" -> {
                    }
                    // 公告处理
                    "announcementDetail" -> {
                        val desc = jsonObject.optString("announcement_title")
                        val url = jsonObject.optString("announcement_url")
                        // An announcement without a URL is ignored; the title may be empty.
                        if (url.isNotEmpty()) {
                            WebReqFragment.navigateToWebReq(
                                navController = navController,
                                title = desc,
                                url = url
                            )
                        }
                    }
                    // 订单详情
                    "orderDetail" -> {
                        val orderSn = jsonObject.optString("order_sn")
                        if (!orderSn.isNullOrEmpty()) {
                            OrderDetailFragment.navigate(navController, orderSn)
                        }
                    }
                    // 退款详情
                    "refundDetail" -> {
                        val refundSn = jsonObject.optString("refund_sn")
                        if (!refundSn.isNullOrEmpty()) {
                            AfterSaleDetailFragment.navigate(navController, refundSn)
                        }
                    }
                    // 商品编辑
                    "goodsEdit" -> {
                        val goodsType = jsonObject.optString("type")
                        // type "1" edits an own product by vendor_spu_id and type "2" a
                        // distribution product by spu_id; any other type does nothing.
                        if(goodsType == "1"){
                            val vendorSpuId = jsonObject.optString("vendor_spu_id")
                            if (vendorSpuId.isNotEmpty()) {
                                EditGoodsFragment.navigateTo(controller = navController, goodsId = vendorSpuId)
                            }
                        }else if(goodsType == "2"){
                            val spuId = jsonObject.optString("spu_id")
                            if (spuId.isNotEmpty()) {
                                EditDistributionGoodsFragment.navigateToEdit(controller = navController, spuId = spuId)
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // After a JSON parse failure the back stack is popped down to the login
                // destination, keeping it on top, if it is present.
                navController.popBackStack(R.id.loginFragment, false)
            }
        }
    }

    private fun showBugReportDialog(id: String, sentryId: SentryId) {
        // 38 dp is turned into pixels with the application's display metrics, e.g. 38 × 3.0
        // density gives 114.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.getContext().resources.displayMetrics
        ).toInt()
        val viewConverter: ViewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                dialogView.findViewById<TextView>(R.id.tv_dialog_desc).text = "ID:${id}"
                val editText = dialogView.findViewById<EditText>(R.id.et_description)
                dialogView.findViewById<View>(R.id.tv_dialog_ok).setOnClickListener{
                    // Feedback is sent only from the OK button, with whatever the user typed,
                    // possibly empty, attached to the captured Sentry event.
                    CrashReporter.captureUserFeedback(sentryId = sentryId, comments = editText.text.toString())
                    dialog.dismiss()
                }
            }
        }
        // With outsideCancel false, a tap outside does not close the dialog, so the OK button is
        // the way to send the report.
        ConverterDialog(
            R.layout.dialog_drug_bug_report,
            viewConverter,
            width,
            outsideCancel = false
        )
            .show(manager = supportFragmentManager)
    }

    // 极光推送下发通道名称
    private fun getRomChannelName(romChannelId: Byte): String {
        // Any id not listed, including negative wrapped bytes, falls back to "jpush".
        return when (romChannelId) {
            // 极光通道
            0.toByte() -> "jpush"
            // 小米通道
            1.toByte() -> "xiaomi"
            // 华为通道
            2.toByte() -> "huawei"
            // 魅族通道
            3.toByte() -> "meizu"
            // OPPO 通道
            4.toByte() -> "oppo"
            // VIVO 通道
            5.toByte() -> "vivo"
            // FCM 通道
            8.toByte() -> "fcm"
            else -> "jpush"
        }
    }

    companion object {
        // 关闭已有的 MainActivity 并重新打开
        fun restart(context: Context?) {
            if (context != null) {
                // Every live MainActivity known to App is finished before the new one starts, so
                // only the fresh instance remains; a null context does nothing.
                App.activities().filterIsInstance<MainActivity>().forEach { it.finish() }
                context.startActivity(Intent(context, MainActivity::class.java).withExtras())
                App.onMainRestarted()
            }
        }

        fun startWithNotificationExtras(context: Context, extras: String?) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK allows the start from a non-activity context such as a notification
            // receiver.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The extra key matches the one handleIntent reads first, so these extras skip the
            // JPush, IM and vendor parsing.
            intent.putExtra("tag_notification_extras", extras)
            context.startActivity(intent)
        }

        /**
         * Same as startWithNotificationExtras.
         */
        fun launchFromNotification(context: Context, extras: String?) = startWithNotificationExtras(context, extras)

        /**
         * Delegates to restart, so start also finishes every existing MainActivity.
         */
        fun start(context: Context?) = restart(context)
    }

}
