/*
 * Shows the chat screen between the signed-in seller and one buyer, backed by an IM group whose id
 * comes from the view model. On creation it checks the login and the group, registers an IM
 * listener and looks up the group, either creating it or reading the buyer's name and avatar
 * before loading history page by page through the adapter's up-fetch. Sent messages are appended
 * to the list at once and then handed to the view model. The keyboard, emoji panel and function
 * panel are switched by a small state machine in viewModel.panelStatus, which drives an animated
 * bottom margin on the input bar.
 */
package com.mibevo.mall.ui.message

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Instrumentation
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.core.animation.doOnEnd
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.AppContextHolder
import app.base.ui.BaseStatusFragment
import app.message.ChatMsgAdapter
import app.message.ConversationArgs
import chat.EmojiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.loggertools.logger.LogKit
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ChatMsg
import com.mibevo.mall.ui.goods.GoodsPreviewFragment
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.databinding.EmotionListBinding
import decoration.SpaceItemDecoration
import app.dialog2.ConverterBottomSheetDialog
import app.dialog2.ConverterDialog
import emoji.EmojiManager
import app.goods5.GoodsForSendEntity
import app.util.DateUtils
import app.share.NotificationHelper
import app.share.PermissionCache.hasPermission
import app.chat.ChatManager
import app.chat.ChatMessageListener
import app.imageload.GlideImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ui.home.MineViewModel
import app.login.navigation.SellerNavDirections
import photos.PhotoPicker
import imageviewer.ImageViewer
import android.widget.ImageView
import app.common.state.UiModel
import app.util.getImagesPermission
import app.util.hideKeyboard
import app.util.navigateSafely
import app.util.requestPermission
import app.util.showKeyboard
import app.util.showShortToast
import com.mibevo.mall.ui.message.goods.GoodsSelectForConversationFragment
import session.UserSession

/**
 * 与买家之间的会话页面
 */
class ConversationFragment : BaseStatusFragment<EmotionListBinding, ConversationViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_conversation
    override val viewModel: ConversationViewModel by viewModels()

    /**
     * Typed navigation arguments; only buyerId is read, in onCreate, before anything that uses
     * viewModel.buyerId.
     */
    private val navArgs by navArgs<ConversationArgs>()
    /**
     * Gets its own mutable copy of the emoji list; clicking an item inserts its first value at the
     * cursor.
     */
    private val emojiAdapter = EmojiAdapter(EmojiManager.getEmojis().toList().toMutableList())
    internal val messageAdapter = ChatMsgAdapter()
    private val chatPanel by lazy { ImageViewer() }
    /**
     * Position of the opened picture in the viewer's URL list, or -1 until a picture has been
     * opened; the viewer's source view provider reads it.
     */
    private var selectedImageIndex = -1

    /**
     * Registered in initLifecycle and removed in onDestroy. Messages for this conversation are
     * converted and appended here; all other messages are passed on to ChatMessageListener.
     */
    private val imListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            if (msg == null) return
            if (msg.groupID == viewModel.conversationId) {
                // Every sender other than the buyer's IM id counts as our own side and gets the
                // vendor's avatar and name instead of the sender's profile.
                val isMe = msg.sender != ChatManager.getImUserId(viewModel.buyerId)
                // The IM timestamp is in seconds and ChatMsg uses milliseconds, so a timestamp of
                // 120 becomes 120000.
                val entity = ChatMsg.Companion.convertTIMMessage(
                    msg,
                    isMe,
                    if (isMe) viewModel.vendorAvatar else msg.faceUrl.orEmpty(),
                    if (isMe) viewModel.vendorName else msg.nickName.orEmpty(),
                    msg.timestamp * 1000
                )
                // convertTIMMessage may return null; such a message is skipped and nothing is
                // appended.
                entity?.appendMessage()
            } else {
                ChatMessageListener.handleMessage(msg)
            }
            LogKit.d("IM：$msg")
            // Scrolls even when the message was for another conversation; the check stops a scroll
            // to position -1 on an empty list.
            if (messageAdapter.itemCount > 0) {
                bindingOrNull?.rvMessage?.scrollToPosition(messageAdapter.itemCount - 1)
            }
        }
    }

    /**
     * 动画方式改变菜单（情感表情或功能面板）的高度
     * @param callback 动画结束后的回调
     */
    private fun Int.animateMenu(callback: (() -> Unit)? = null) {
        // The Int receiver is the target bottom margin of clMenu in pixels: 0 hides everything,
        // the keyboard or panel height lifts the input bar above them.
        val lp = binding.clMenu.layoutParams as? ViewGroup.MarginLayoutParams
        // When the margin already equals the target, no animation runs and the callback is never
        // invoked.
        if ((lp?.bottomMargin ?: 0) == this) return
        ValueAnimator.ofInt((binding.clMenu.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0, this)
            .setDuration(200)
            .apply {
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    // bindingOrNull is used because the 200 ms animation can outlive the view;
                    // once the view is gone, frames do nothing.
                    bindingOrNull?.run {
                        val l = clMenu.layoutParams as ViewGroup.MarginLayoutParams
                        l.bottomMargin = it.animatedValue as Int
                        // Each frame pins the list to its last item so the newest message stays
                        // visible while the bar moves.
                        rvMessage.scrollToPosition(messageAdapter.data.size - 1)
                        clMenu.layoutParams = l
                    }
                }
                // The callback runs only after the animation ends, so callers use it to hide
                // panels once the margin has settled.
                callback?.let { action ->
                    doOnEnd { action.invoke() }
                }
            }.start()
    }

    private fun onChildItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (view.id == R.id.iv_image) { // 看图
            // Assumes the iv_image child belongs only to image messages; the cast throws for any
            // other item type.
            val msg = adapter.getItem(i) as ChatMsg.ImageMsg

            // The lambda reads selectedImageIndex when the viewer calls it, so it sees the index
            // assigned below. It returns the tapped ImageView for that page only.
            chatPanel.setSourceViewProvider { position ->
                if (position == selectedImageIndex) view as? ImageView else null
            }
            // Builds the viewer's page list from every image message in the chat. With [text,
            // image A, image B], tapping B gives list [A, B] and index 1.
            val list = messageAdapter.data
                .filterIsInstance<ChatMsg.ImageMsg>()
                .map { it.largeUrl }
            // indexOf finds the first match, so two messages with the same large URL both open at
            // the earlier one.
            selectedImageIndex = list.indexOf(msg.largeUrl)
            chatPanel.show(binding.root as ViewGroup, list, selectedImageIndex)
        } else if (view.id == R.id.chat_msg_rl_good) {// 商品预览
            val msg = messageAdapter.getItem(i) as ChatMsg.GoodsMsg
            GoodsPreviewFragment.navigate(navController(), msg.vendorSpuId, msg.vendorSkuId, msg.goodName)
        }
    }

    private fun observeActivityData() {
        // The keyboard height is shared through the activity-scoped MineViewModel, and is observed
        // with the view lifecycle so updates stop when the view is destroyed.
        activity?.run {
            ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.application, this))
                .get(MineViewModel::class.java)
                .keyboardHeight
                .observe(viewLifecycleOwner) { height: Int ->
                    viewModel.keyboardHeight = height
                    // A new keyboard height is also applied to the emoji panel, so both are the
                    // same size and switching between them does not move the input bar.
                    updatePanelHeight()
                }
        }
    }

    /**
     * Restores the panel saved in onPause without animation. KEYBOARD and NONE are ignored, so the
     * keyboard is not reopened.
     */
    private fun refreshOnResumeStatus() {
        when (viewModel.lastPanelStatus) {
            ConversationViewModel.PanelStatus.FUNCTION -> {
                viewModel.panelStatus = viewModel.lastPanelStatus
                showFunctionPanel(false)
            }
            ConversationViewModel.PanelStatus.EMOTION -> {
                viewModel.panelStatus = viewModel.lastPanelStatus
                showEmotionPanel(false)
            }
            else -> {}
        }
    }

    /**
     * Appends a message to the end of the list, first adding a time divider if it is more than 3
     * minutes after the last item.
     */
    private fun ChatMsg.appendMessage() {
        if (messageAdapter.itemCount > 1) {// 超过3分钟才显示一次时间显示
            // Worked case: last item at 0 ms and new message at 181000 ms gives a gap of 181000,
            // above 180000, so a divider is added first.
            val last = messageAdapter.data[messageAdapter.itemCount - 1] as ChatMsg
            if (time - last.time > 3 * 60 * 1000) {
                messageAdapter.addData(ChatMsg.MiddleTimeMsg(DateUtils.formatTime(time)))
            }
        }
        // addData notifies the adapter of the insertion, and the scroll then brings the new
        // message into view.
        messageAdapter.addData(this)
        bindingOrNull?.rvMessage?.scrollToPosition(messageAdapter.itemCount - 1)
    }

    override fun initObserver() {
        // Goods picked for sending come back through saved state under this key and are sent as a
        // goods message.
        observeSavedState<GoodsForSendEntity>("TAG_GOODS_FOR_SEND") { goods ->// 点击发送商品
            sendGoodsMessage(goods)
        }
        // Reports whether the group was created after the lookup in initLifecycle found no group;
        // failure closes the page.
        viewModel.buyerInfoStatus.observe(this) { duo: UiModel<Any> ->// 创建群聊结果
            if (duo.isSuccess) {
                loadMoreMessages()
            } else {
                showShortToast("开启对话失败，请重试")
                navController()?.popBackStack()
            }
        }
        // Each emission is one finished history page, older than anything already shown.
        viewModel.messages.observe(this) { duo: UiModel<List<ChatMsg>> ->// 消息获取结果
            run { // 这里收到的都是已结束的加载（SUCCESS 或 FAILED）
                if (duo.isSuccess) {
                    duo.data?.run {
                        // The page is inserted at position 0, above the messages already in the
                        // list, because it holds earlier messages.
                        messageAdapter.addData(0, this)
                        // The jump to the newest message happens only when viewModel.pageNumber is 2.
                        // For other values the scroll position is left as it is.
                        if (viewModel.pageNumber == 2) {
                            binding.rvMessage.scrollToPosition(messageAdapter.itemCount - 1)
                        }
                        // isUpFetching must be cleared, or the up-fetch listener will not fire
                        // again. Once hasMoreHistory is false, up-fetch is switched off for good.
                        messageAdapter.upFetchModule.isUpFetching = false
                        if (!viewModel.hasMoreHistory) messageAdapter.upFetchModule.isUpFetchEnable = false
                    }
                } else {
                    // On failure up-fetch is released but left enabled, so scrolling back to the
                    // top retries the same page.
                    messageAdapter.upFetchModule.isUpFetching = false
                }
            }
        }
    }

    override fun onPageShow() {
        // Posted so the activity-scoped observer is attached after the current layout pass.
        binding.root.post {
            observeActivityData()
        }
        // 买家昵称作为标题
        viewModel.buyerNickname.observe(viewLifecycleOwner) {
            // Empty names, such as those from missing group data, leave the current title in
            // place.
            if (it.isNotEmpty()) {
                binding.actionBar.title = it
            }
        }
        viewModel.quickReplyStatus.observe(viewLifecycleOwner) { u: UiModel<Any> ->
            if (u.isSuccess && u.data != null) {
                // The sheet height is 350 dp in pixels; at density 3.0 that is 1050 px.
                val dialog = ConverterBottomSheetDialog(
                    R.layout.item_layout_input_textarea,
                    QuickReplyMenuDialog(this),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350f, AppContextHolder.application.resources.displayMetrics).toInt(),
                    0.5f
                )
                dialog.show(childFragmentManager)
            }
        }
    }

    override fun initLifecycle() {
        // Unread is cleared both here and in onDestroy, so messages received while the page was
        // open do not stay counted.
        ChatManager.clearUnread(viewModel.conversationId)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener)
        // Looks up this conversation's group. Every branch, success or error, ends in a history
        // load, either directly or after group creation.
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(viewModel.conversationId), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(results: List<V2TIMGroupInfoResult>?) {
                // An empty result, or either of these codes on the first entry, makes the view
                // model create the group. Messages are then loaded through buyerInfoStatus.
                if (results.isNullOrEmpty() ||
                    results.firstOrNull()?.resultCode == 10015 || // 群不存在错误码
                    results.firstOrNull()?.resultCode == 10010 // 群不存在错误码
                ) {
                    LogKit.d("该群不存在，创建他：${viewModel.conversationId}")
                    viewModel.loadBuyerInfo()
                } else {
                    (results.firstOrNull()?.groupInfo?.customInfo)?.run {
                        // customInfo values are byte arrays decoded with String's default charset;
                        // a missing key gives an empty string.
                        viewModel.buyerAvatar = (this["buyer_avatar"] ?: byteArrayOf()).let { b -> String(b) }
                        viewModel.buyerNickname
                            .postValue((this["buyer_name"] ?: byteArrayOf()).let { b -> String(b) })
                    }
                    loadMoreMessages()
                }
            }

            override fun onError(code: Int, desc: String?) {
                LogKit.d("获取群信息：$code***$desc")
                // A failed lookup still loads history, and the buyer's name and avatar keep
                // whatever values the view model already has.
                loadMoreMessages()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // popBackStack does not end onCreate; setting buyerId and the group check below still run.
        if (!UserSession.isLogin()) {
            navController()?.popBackStack()
        }
        // Sets buyerId before the group check; the check reads viewModel.conversationId.
        viewModel.buyerId = navArgs.buyerId
        if (!ChatManager.isValidGroup(viewModel.conversationId)) {
            showShortToast("会话错误")
            navController()?.popBackStack()
        }
    }

    override fun onDestroy() {
        // Removing the listener undoes the registration in initLifecycle; otherwise the SDK would
        // go on calling into this fragment after it is destroyed.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(imListener)
        ChatManager.clearUnread(viewModel.conversationId)
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Saves the open panel so onResume can show it again after the page comes back.
        viewModel.lastPanelStatus = viewModel.panelStatus
    }

    override fun onResume() {
        super.onResume()
        // Removes any system notification for this conversation now that it is on screen.
        NotificationHelper.cancelNotification(viewModel.conversationId)
        // Posted so the panel is restored after layout, when panel heights are known.
        binding.root.post {
            refreshOnResumeStatus()
        }
    }

    internal fun updatePanelHeight() {
        // layoutParams are reassigned only when the height differs, which avoids a needless layout
        // request. A height of 0 means no keyboard has been measured yet (DeviceInfo.keyboardHeight):
        // the panel keeps the height it has.
        if (viewModel.keyboardHeight > 0 && binding.panelEmotion.height != viewModel.keyboardHeight) {
            binding.panelEmotion.layoutParams = binding.panelEmotion.layoutParams.also {
                it.height = viewModel.keyboardHeight
            }
        }
    }

    /**
     * 显示菜单弹窗
     */
    internal fun showMenuDialog() {
        // The dialog height argument is 38 dp converted to pixels, for example 114 px at density
        // 3.0.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.application.resources.displayMetrics).toInt()
        val dialog = ConverterDialog(R.layout.dialog_common_recycler_view, ReportDialogHelper(), height, dimAmount = 0.5f)
        dialog.show(childFragmentManager)
    }

    /**
     * 发送文本消息
     */
    private fun sendInputText() {
        sendTextMessage(binding.etInput.text?.toString())
    }

    /**
     * Despite the name, this requests the quick-reply list; its result opens the bottom sheet
     * watched in onPageShow.
     */
    private fun loadMessages() {
        viewModel.loadQuickReplies()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init(savedInstanceState: Bundle?) {
        initChatList()
        initClick()
        initEmojiList()
        initFunctionButtons()
        // 调整情感表情【面板】的高度
        binding.panelEmotion.post {
            updatePanelHeight()
        }
        // 底部菜单弹窗的关闭
        addBackPressedCallback {
            if (chatPanel.isShowing()) return@addBackPressedCallback
            if (viewModel.panelStatus == ConversationViewModel.PanelStatus.EMOTION || viewModel.panelStatus == ConversationViewModel.PanelStatus.FUNCTION) {
                hidePanels()
            } else {
                navController()?.popBackStack()
            }
        }
        // Any touch on the message list closes the panels; returning false lets the list still
        // scroll and handle clicks.
        binding.rvMessage.setOnTouchListener { _, _ ->
            hidePanels()
            false
        }
    }

    /**
     * 加载更多聊天消息
     */
    private fun loadMoreMessages() {
        // Setting the flag stops the adapter's up-fetch from asking for the same page again; the
        // messages observer clears it when the page arrives.
        messageAdapter.upFetchModule.isUpFetching = true
        viewModel.loadHistory()
    }

    /**
     * 发送商品信息消息
     * @param result 商品信息
     */
    private fun sendGoodsMessage(result: GoodsForSendEntity) {
        // Built as our own message (true) with the vendor's profile and the current time, so
        // appendMessage can compare it with the last item.
        val msg = ChatMsg.GoodsMsg(
            true,
            viewModel.vendorAvatar,
            viewModel.vendorName,
            System.currentTimeMillis(),
            result.vendorSpuId,
            result.vendorSkuId,
            result.imageUrl,
            result.goodsName,
            result.priceStr,
        )
        // The message is shown locally before viewModel.sendGoodsMessage runs.
        msg.appendMessage()
        viewModel.sendGoodsMessage(msg)
    }

    /**
     * 发送图片消息
     * @param original 原图标记
     * @param photos 选中的图片
     */
    private fun sendImages(original: Int, photos: List<Photo>?) {
        // A null result from the picker sends nothing; an empty list is passed on and starts at
        // index 0.
        if (photos == null) return
        sendPhotosOf(0, photos)
    }

    /**
     * 发送文本类型消息
     * @param message 文本内容
     */
    private fun sendTextMessage(message: String?) {
        // Blank text, such as "   ", is refused with a toast; text that is not blank is sent as
        // typed, spaces included.
        if (message.isNullOrBlank()) {
            showShortToast("不能发送空白信息哦")
            return
        }
        // The input is cleared first, which also triggers the text watcher to show the function
        // button again.
        binding.etInput.setText(null)
        ChatMsg.TextMsg(
            true,
            viewModel.vendorAvatar,
            viewModel.vendorName,
            System.currentTimeMillis(),
            message
        ).appendMessage()
        viewModel.sendTextMessage(message)
    }

    /** 弹出键盘 */
    internal fun openKeyboard() {
        showKeyboard(binding.etInput)
        binding.etInput.requestFocus()
        // Lifts the input bar by the measured keyboard height, then hides the panel container once
        // the animation ends, so it stays hidden under the keyboard.
        viewModel.keyboardHeight.animateMenu {
            bindingOrNull?.layoutPanel?.visibility = View.INVISIBLE
        }
        binding.btnEmotion.setImageResource(R.drawable.text_msg_input_icon_smiley)
        binding.btnFunction.rotation = 0f
        viewModel.panelStatus = ConversationViewModel.PanelStatus.KEYBOARD
    }

    /** 键盘切换为情感表情【面板】 */
    private fun switchToEmotionPanel() {
        // 收起键盘
        hideKeyboard(binding.etInput)
        // Unlike openEmotionPanel, this first hides the keyboard, since it is called from the
        // KEYBOARD state.
        binding.layoutPanel.visibility = View.VISIBLE
        binding.panelFunction.visibility = View.INVISIBLE
        binding.panelEmotion.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.text_msg_input_icon_keyboard)
        binding.btnFunction.rotation = 0f
        viewModel.panelStatus = ConversationViewModel.PanelStatus.EMOTION
        // The animation target is the emoji panel's measured height, which updatePanelHeight keeps
        // equal to the keyboard height.
        binding.panelEmotion.height.animateMenu()
    }

    /** 情感表情【面板】或键盘【表情】光标更换 */
    private fun onEmotionClick() {
        // Transitions: NONE shows the emoji panel, KEYBOARD swaps the keyboard for it, EMOTION
        // goes back to the keyboard, FUNCTION swaps panels. Other states do nothing.
        when (viewModel.panelStatus) {
            ConversationViewModel.PanelStatus.NONE -> {
                showEmotionPanel()
            }
            ConversationViewModel.PanelStatus.KEYBOARD -> {
                switchToEmotionPanel()
            }
            ConversationViewModel.PanelStatus.EMOTION -> {
                openKeyboard()
            }
            ConversationViewModel.PanelStatus.FUNCTION -> {
                openEmotionPanel()
            }
            else -> {}
        }
        // Focus is requested in every case, so the cursor stays in the input while the emoji panel
        // is shown.
        binding.etInput.requestFocus()
    }

    /** 键盘光标更换功能【面板】 */
    private fun switchToFunctionPanel() {
        // 收起键盘
        hideKeyboard(binding.etInput)
        binding.layoutPanel.visibility = View.VISIBLE
        binding.panelEmotion.visibility = View.INVISIBLE
        binding.panelFunction.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.text_msg_input_icon_smiley)
        binding.btnFunction.rotation = 45f
        viewModel.panelStatus = ConversationViewModel.PanelStatus.FUNCTION
        binding.panelFunction.height.animateMenu()
    }

    /** 功能按钮光标更换 */
    private fun onFunctionClick() {
        // The same four-state switch as onEmotionClick, for the function panel; pressing it while
        // the function panel is open returns to the keyboard.
        when (viewModel.panelStatus) {
            ConversationViewModel.PanelStatus.NONE -> {
                showFunctionPanel()
            }
            ConversationViewModel.PanelStatus.KEYBOARD -> {
                switchToFunctionPanel()
            }
            ConversationViewModel.PanelStatus.EMOTION -> {
                openFunctionPanel()
            }
            ConversationViewModel.PanelStatus.FUNCTION -> {
                openKeyboard()
            }
            else -> {}
        }
    }

    /** 功能【面板】光标更换 */
    private fun openFunctionPanel() {
        // Used from the EMOTION state, where no keyboard is open, so it skips hideKeyboard.
        binding.layoutPanel.visibility = View.VISIBLE
        binding.panelEmotion.visibility = View.INVISIBLE
        binding.panelFunction.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.text_msg_input_icon_smiley)
        binding.btnFunction.rotation = 45f
        viewModel.panelStatus = ConversationViewModel.PanelStatus.FUNCTION
        binding.panelFunction.height.animateMenu()
    }

    /** 情感表情【面板】光标更换 */
    private fun openEmotionPanel() {
        // Used from the FUNCTION state; the rotation resets to 0 because only the function panel
        // shows the rotated button.
        binding.layoutPanel.visibility = View.VISIBLE
        binding.panelFunction.visibility = View.INVISIBLE
        binding.panelEmotion.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.text_msg_input_icon_keyboard)
        binding.btnFunction.rotation = 0f
        viewModel.panelStatus = ConversationViewModel.PanelStatus.EMOTION
        binding.panelEmotion.height.animateMenu()
    }

    /**
     * 显示情感表情【面板】
     * @param delay 是否以动画显示
     */
    private fun showEmotionPanel(delay: Boolean = true) {
        binding.layoutPanel.visibility = View.VISIBLE
        binding.panelFunction.visibility = View.INVISIBLE
        binding.panelEmotion.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.text_msg_input_icon_keyboard)
        binding.btnFunction.rotation = 0f
        viewModel.panelStatus = ConversationViewModel.PanelStatus.EMOTION
        // The non-animated path is used when restoring state on resume, where jumping straight to
        // the final margin avoids a visible slide.
        if (delay) {
            binding.panelEmotion.height.animateMenu()
        } else {
            binding.clMenu.layoutParams = (binding.clMenu.layoutParams as ViewGroup.MarginLayoutParams).also {
                // Uses the keyboard height as the margin, which matches the emoji panel height
                // once updatePanelHeight has run with a measured height.
                it.bottomMargin = viewModel.keyboardHeight
                binding.rvMessage.scrollToPosition(messageAdapter.data.size - 1)
            }
        }
    }

    /**
     * 显示功能【面板】
     * @param delay 是否以动画显示
     */
    private fun showFunctionPanel(delay: Boolean = true) {
        binding.layoutPanel.visibility = View.VISIBLE
        binding.panelEmotion.visibility = View.INVISIBLE
        binding.panelFunction.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.text_msg_input_icon_smiley)
        binding.btnFunction.rotation = 45f
        viewModel.panelStatus = ConversationViewModel.PanelStatus.FUNCTION
        if (delay) {
            binding.panelFunction.height.animateMenu()
        } else {
            binding.clMenu.layoutParams = (binding.clMenu.layoutParams as ViewGroup.MarginLayoutParams).also {
                // Uses the function panel's own laid-out height, unlike the emoji path, which uses
                // the keyboard height.
                it.bottomMargin = binding.panelFunction.height
                binding.rvMessage.scrollToPosition(messageAdapter.data.size - 1)
            }
        }
    }

    /**
     * 请求相机或相册权限，成功后走访问流程
     * @param isTakePhoto true：拍照请求，false：图片选择请求
     */
    private fun requestMediaPermission(isTakePhoto: Boolean) {
        // Both branches ask for a permission first and open the picker only if it is granted; the
        // picker result goes to sendImages, and cancelling sends nothing.
        if (isTakePhoto) {
            requestPermission(android.Manifest.permission.CAMERA) {
                if (it) {
                    PhotoPicker.createCamera(this, true)
                        .setFileProviderAuthority("com.mibevo.mall.provider")
                        .start(
                            object : SelectCallback() {
                                override fun onCancel() {
                                }

                                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                    sendImages(if (isOriginal) 1 else 0, photos)
                                }

                            }
                        )
                } else {
                    showShortToast("您拒绝了拍照权限，无法进行拍照")
                }
            }
        } else {
            requestPermission(getImagesPermission()) {
                if (it) {
                    // The album allows up to 9 pictures and leaves out videos and GIFs.
                    PhotoPicker.createAlbum(this, false, true, GlideImageLoader)
                        .setFileProviderAuthority("com.mibevo.mall.provider")
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setVideo(false)
                        .setGif(false)
                        .setCleanMenu(false)
                        .start(
                            object : SelectCallback() {
                                override fun onCancel() {
                                }

                                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                    sendImages(if (isOriginal) 1 else 0, photos)
                                }

                            }
                        )
                } else {
                    showShortToast("您拒绝了存储权限，无法选择图片")
                }
            }
        }
    }

    /** 初始化聊天消息列表 */
    private fun initChatList() {
        // Items are spaced 7.5 dp converted to pixels.
        binding.rvMessage.run {
            val space =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.5f, AppContextHolder.application.resources.displayMetrics).toInt()
            addItemDecoration(SpaceItemDecoration(0, space, 0, space))
            layoutManager = LinearLayoutManager(context)
            adapter = messageAdapter.also {
                // 向上拉取历史消息
                it.upFetchModule.startUpFetchPosition = 2
                it.upFetchModule.setOnUpFetchListener {
                    loadMoreMessages()
                }
                it.setOnItemChildClickListener { adapter, view, position ->
                    onChildItemClick(adapter, view, position)
                }
            }
        }
    }


    /** 初始化点击事件 */
    private fun initClick() {
        // 点击显示情感表情【面板】或键盘【表情】光标更换
        binding.btnEmotion.onSingleClick(fragment = this) {
            onEmotionClick()
        }
        // 点击显示功能【面板】或键盘
        binding.btnFunction.onSingleClick(fragment = this) {
            onFunctionClick()
        }
        // 输入框初始化处理
        binding.etInput.run {
            // Up to 4 visible lines; wrapping is kept by turning horizontal scrolling off.
            maxLines = 4
            setHorizontallyScrolling(false)
            // Only the IME send action is consumed; other actions return false and keep their
            // default handling.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInputText()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Toggles on every change, so the send button shows exactly while the input holds
                // text and the function button shows when it is empty.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrEmpty()) {// 为空
                        // 显示功能按钮、隐藏发送按钮
                        binding.btnFunction.visibility = View.VISIBLE
                        binding.btnSend.visibility = View.GONE
                    } else {// 不为空
                        // 隐藏功能按钮、显示发送按钮
                        binding.btnFunction.visibility = View.GONE
                        binding.btnSend.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Losing focus closes any panel, for example when the list or another view takes
            // focus.
            setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // 隐藏所有面板
                    hidePanels()
                }
            }
        }
        // 点击发送文本消息
        binding.btnSend.onSingleClick(fragment = this) {
            sendInputText()
        }
        // 点击获取快捷回复内容
        binding.ivQuickReply.onSingleClick(fragment = this) {
            loadMessages()
        }
        // 点击显示菜单弹窗
        binding.ivCustomCenter.onSingleClick(fragment = this) {
            showMenuDialog()
        }
    }

    /**
     * 隐藏所有面板
     */
    internal fun hidePanels() {
        // Returns early when nothing is open, so a touch on the list does not re-run the animation
        // each time.
        if (viewModel.panelStatus == ConversationViewModel.PanelStatus.NONE) return
        hideKeyboard(binding.etInput)
        // Collapses the bar to margin 0 and hides the panels only after the animation ends, so
        // they do not vanish while the bar is still moving down.
        0.animateMenu {
            bindingOrNull?.run {
                layoutPanel.visibility = View.INVISIBLE
                panelEmotion.visibility = View.INVISIBLE
                panelFunction.visibility = View.INVISIBLE
            }
        }
        binding.btnEmotion.setImageResource(R.drawable.text_msg_input_icon_smiley)
        binding.btnFunction.rotation = 0f
        viewModel.panelStatus = ConversationViewModel.PanelStatus.NONE
    }

    /** 初始化表情列表 */
    private fun initEmojiList() {
        binding.rvEmotion.run {
            // Emojis are laid out 7 per row.
            layoutManager = GridLayoutManager(activity, 7)
            adapter = emojiAdapter
        }
        // Inserts at selectionStart, so the emoji goes in at the cursor.
        emojiAdapter.setOnItemClickListener { adapter, view, position ->
            binding.etInput.editableText.insert(binding.etInput.selectionStart, (emojiAdapter.getItem(position)).first)
        }
        binding.tvSend.onSingleClick(fragment = this) {
            sendInputText()
        }
        binding.ivDelete.setOnClickListener {
            // 模拟删除键
            lifecycleScope.launch(Dispatchers.IO) {
                // Instrumentation.sendKeyDownUpSync may not be called on the main thread, so it
                // runs on the IO dispatcher. The key event goes to the focused input.
                Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DEL)
            }
        }
    }

    /** 初始化功能按钮 */
    private fun initFunctionButtons() {
        binding.btnTakePhoto.onSingleClick(2000, fragment = this) {
            requestMediaPermission(true)
        }
        binding.btnSelectPhoto.onSingleClick(2000, fragment = this) {
            requestMediaPermission(false)
        }
        binding.btnSendGoods.onSingleClick(2000, fragment = this) {
            GoodsSelectForConversationFragment.open(navController, viewModel.buyerId)
        }
        // Matches the device brand or manufacturer against two names, ignoring case; the report
        // button is shown only on matching devices.
        val isBrandHuaWei = Build.BRAND.equals("honor", true) || Build.BRAND.equals("huawei", true)
            || Build.MANUFACTURER.equals("honor", true) || Build.MANUFACTURER.equals("huawei", true)

        binding.btnReport.visibility = if (isBrandHuaWei) View.VISIBLE else View.GONE
        binding.btnReport.onSingleClick(2000, fragment = this) {
            showMenuDialog()
        }
    }

    // 本页的监听、观察和回调类（同一包内）调用的入口
    internal val imageIndex: Int get() = selectedImageIndex

    /**
     * Package-level wrappers expose the private actions to listener and callback classes in the
     * same package.
     */
    internal fun toggleEmotionPanel() = onEmotionClick()

    internal fun toggleFunctionPanel() = onFunctionClick()

    internal fun sendInput() = sendInputText()

    internal fun invokeRefresh() = loadMessages()

    internal fun sendTextOf(text: String?) = sendTextMessage(text)

    internal fun requestMediaOf(isTakePhoto: Boolean) = requestMediaPermission(isTakePhoto)

    internal fun appendMessageTo(msg: ChatMsg) = msg.appendMessage()

    /** 从第 index 张起逐张发送图片，每张发完再发下一张 */
    internal fun sendPhotosOf(index: Int, photos: List<Photo>) {
        // Runs in a new MainScope, on the main dispatcher, instead of lifecycleScope;
        // sendImageCoroutine receives this fragment to send from the given index.
        MainScope().launch { photos.sendImageCoroutine(index, this@ConversationFragment) }
    }

    companion object {
        /**
         * 跳转聊天页面
         * @param navController 导航容器
         * @param buyerId 要聊天的对象id
         */
        fun launch(navController: NavController?, buyerId: String) {
            // Navigates only when the permission check for "0312" passes and a controller exists;
            // otherwise the call does nothing.
            if (hasPermission("0312") && navController != null) {
                navController.navigateSafely(SellerNavDirections.actionConversation(buyerId))
            }
        }
    }
}
