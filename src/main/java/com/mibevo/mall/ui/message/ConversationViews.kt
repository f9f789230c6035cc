/*
 * Gives the conversation screen's views readable names over the binding's generic fields, and
 * wraps several ConversationFragment calls in top-level functions that only forward to the
 * fragment. Some names are aliases for one view: btnSelectPhoto and btnAlbum both read text13,
 * btnTakePhoto and btnCamera text14, btnSendGoods and btnGoods text15.
 */
package com.mibevo.mall.ui.message

import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.EmotionListBinding
import app.util.debounceClick

/*
 * 会话页（app_fragment_conversation）各视图在页面代码里的名字，对应绑定类 EmotionListBinding 的字段
 */
internal val EmotionListBinding.actionBar get() = toolbar
internal val EmotionListBinding.ivCustomCenter get() = image2
internal val EmotionListBinding.rvMessage get() = list3
internal val EmotionListBinding.clMenu get() = layout4
internal val EmotionListBinding.ivQuickReply get() = image5
internal val EmotionListBinding.etInput get() = input6
internal val EmotionListBinding.btnEmotion get() = image7
internal val EmotionListBinding.btnFunction get() = image9
/**
 * btnSend reads text10, while tvSend below reads text20, a different view.
 */
internal val EmotionListBinding.btnSend get() = text10
internal val EmotionListBinding.layoutPanel get() = layout11
internal val EmotionListBinding.panelFunction get() = layout12
internal val EmotionListBinding.btnSelectPhoto get() = text13
/**
 * This is the same view as btnSelectPhoto, so a click listener set through either name replaces
 * the one set through the other. The same holds for the other alias pairs.
 */
internal val EmotionListBinding.btnAlbum get() = text13
internal val EmotionListBinding.btnTakePhoto get() = text14
internal val EmotionListBinding.btnCamera get() = text14
internal val EmotionListBinding.btnSendGoods get() = text15
internal val EmotionListBinding.btnGoods get() = text15
internal val EmotionListBinding.btnReport get() = text16
internal val EmotionListBinding.panelEmotion get() = layout17
internal val EmotionListBinding.rvEmotion get() = list18
internal val EmotionListBinding.ivDelete get() = image19
internal val EmotionListBinding.tvSend get() = text20

/**
 * 防重复点击：interval 毫秒内只响应第一次；fragment 为点击所在的页面
 */
internal fun View.onSingleClick(interval: Long = 500L, fragment: Fragment, block: () -> Unit) =
    debounceClick(interval) { block() }

/** 会话页的菜单弹窗（举报） */
internal fun invokeMenuDialog(fragment: ConversationFragment) = fragment.showMenuDialog()

/** 收起会话页的所有面板 */
internal fun hidePanelsOf(fragment: ConversationFragment) = fragment.hidePanels()

/** 按键盘高度调整表情面板高度 */
internal fun updatePanelHeightOf(fragment: ConversationFragment) = fragment.updatePanelHeight()

/** 弹出键盘 */
internal fun openKeyboardOf(fragment: ConversationFragment) = fragment.openKeyboard()
