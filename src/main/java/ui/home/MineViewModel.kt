/*
 * Activity-scoped state for the home screen. A single loadingState LiveData carries the soft
 * keyboard height and is exposed under several alias names. The unread badge, app update info and
 * privacy policy notice are loaded and posted through their own LiveData.
 */
package ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.base.ui.UiModelViewModel
import app.chat.ChatManager
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.AppUpdateEntity

/**
 * 主页 Activity 范围共享的 ViewModel：软键盘高度、消息未读数、应用更新与隐私政策更新
 */
class MineViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /** 软键盘高度（像素），0 表示键盘收起；各页面据此调整底部边距 */
    val loadingState = MutableLiveData(0)

    /** 应用更新信息 */
    val appUpdateLiveData = MutableLiveData<UiModel<AppUpdateEntity>>()

    /** 隐私政策更新说明，为空表示没有更新 */
    val messageLiveData = MutableLiveData<UiModel<String>>()

    /** 底部"消息"标签的未读数 */
    val badgeCount = MutableLiveData(0)

    val unreadCount: Int
        @JvmName("unreadCountValue") get() = ChatManager.unreadCount.value ?: 0

    fun getUnreadCount(): Int = unreadCount

    fun loadUnreadCount() {
        ChatManager.refreshUnread()
    }

    fun updateBadge(badge: Int) {
        // postValue allows calls from any thread; if several posts arrive before the main thread
        // runs, only the last is delivered.
        badgeCount.postValue(badge)
    }

    fun checkAppUpdate() {
        launch {
            appUpdateLiveData.postValue(loadData(ApiProvider.service.getAppUpdate()))
        }
    }

    fun loadMessage() {
        launch {
            messageLiveData.postValue(loadData(ApiProvider.service.getPrivacyPolicyUpdateNotice()))
        }
    }

    /** 同意更新后的隐私政策 */
    fun agreeAppCheck() {
        launch {
            loadData(ApiProvider.service.agreePrivacyPolicy(emptyMap()))
        }
    }

    /** 底部（键盘）高度，即 loadingState：钱包、认证等页面据此抬高底部按钮 */
    val keyboardHeight: MutableLiveData<Int> get() = loadingState
    /**
     * Every alias below returns the same loadingState instance, so a write through one is seen by
     * observers of all of them.
     */
    val keyboardInsetHeightChange: MutableLiveData<Int> get() = loadingState
    val bottomInset: MutableLiveData<Int> get() = loadingState
    fun getBottomHeight(): MutableLiveData<Int> = loadingState
    val bottomMargin: MutableLiveData<Int> get() = loadingState

    /** 底部"消息"标签的角标文字：未读数为 0 时为空串（角标隐藏） */
    val badgeText: LiveData<String> = badgeCount.map { if (it > 0) it.toString() else "" }
}
