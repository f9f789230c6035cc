/*
 * Holds the state for a verify screen. loadVerifyInfo fetches the buyer and rights for verifyId
 * and furtherType, posts the buyer fields to their LiveData and posts the whole result to
 * verifyResult. cancelRights submits the chosen rights and then either flags success or loads
 * again. VerifyItem models one selectable right whose count buttons are kept in step by observable
 * callbacks. Set verifyId and furtherType before either call, since both are read into the request
 * maps.
 */
package com.mibevo.mall.ui.verify

import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.VerifyEntity
import app.config.AppContextHolder
import app.network2.ApiProvider
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel

class VerifyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Both are sent as request parameters, and furtherType goes into the requests of both
     * loadVerifyInfo and cancelRights.
     */
    var verifyId = ""
    var furtherType = ""

    /**
     * 头像
     */
    val avatar = StringLiveData()

    /**
     * 买家名称
     */
    val buyerName = StringLiveData()

    /**
     * 买家电话
     */
    val buyerMobile = StringLiveData()

    /**
     * 是否有权益
     */
    val hasRights = ToggleLiveData()

    /**
     * 是否可提交
     */
    val canSubmit = ToggleLiveData()

    /**
     * Set true only after verifyRights succeeds; a failure leaves it unchanged and triggers a
     * reload instead.
     */
    val verifySuccess = ToggleLiveData(false)

    /**
     * 高亮显示
     */
    val highlightSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.label_text_checked))

    /**
     * 普通显示
     */
    val normalSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.verify_label_grey))

    /**
     * Receives every load result, successful or not, after the buyer fields have been posted.
     */
    private val _verifyResult = MutableLiveData<UiModel<VerifyEntity>>()

    /**
     * 搜索的用户信息
     */
    val verifyResult: LiveData<UiModel<VerifyEntity>>
        get() = _verifyResult

    /**
     * 核销的权益卡
     */
    class VerifyItem(
        val id: String = "",
        val name: String = "",
        val cardName: String = "",
        val timeRangeStr: CharSequence = "",
        val maxTimes: Int = 0,
        val remainTimesStr: CharSequence = "",
        var verifyTimes: ObservableInt = ObservableInt(1),
        var checked: ObservableBoolean = ObservableBoolean(false),
        val canAddCount: ObservableBoolean = ObservableBoolean(false),
        val canReduceCount: ObservableBoolean = ObservableBoolean(false)
    ) {

        /**
         * These callbacks keep canAddCount and canReduceCount in step with later changes.
         * refreshButtons also runs at construction, so a checked value passed in sets both flags.
         */
        init {
            verifyTimes.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    refreshButtons()
                }
            })

            checked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    refreshButtons()
                }
            })

            refreshButtons()
        }

        /**
         * With maxTimes 3 and checked true, verifyTimes 1 turns add on and reduce off, 2 turns
         * both on, and 3 turns add off and reduce on. Unchecked turns both off, and the default
         * maxTimes 0 keeps add off.
         */
        fun refreshButtons() {
            canAddCount.set(checked.get() && verifyTimes.get() < maxTimes)
            canReduceCount.set(checked.get() && verifyTimes.get() > 1)
        }
    }

    /**
     * 加载核销信息
     */
    fun loadVerifyInfo() {
        launch {
            // The type parameter is always sent as 2 for this request.
            val map = mapOf(
                "id" to verifyId,
                "type" to "2",
                "furtherType" to furtherType
            )

            val result = loadData(
                ApiProvider.instance.api()
                    .getVerifyInfo(map)
            )

            if (result.isSuccess) {
                // A successful result with null data skips these posts but is still published to
                // verifyResult below.
                result.data?.apply {
                    avatar.postValue(buyer.avatar)
                    buyerName.postValue(buyer.name)
                    buyerMobile.postValue(buyer.mobile)
                    hasRights.postValue(rightsList.isNotEmpty())
                }
            }

            _verifyResult.postValue(result)
        }
    }

    /**
     * 核销
     */
    fun cancelRights(rightsList: List<Map<String, Any>>) {
        launch {

            showLoadingDialog("正在核销")

            val map = mapOf(
                "furtherType" to furtherType,
                "rightsList" to rightsList
            )
            val result = loadData(ApiProvider.instance.api().verifyRights(map))
            if (result.isSuccess) {
                verifySuccess.postValue(true)
            } else {
                // On failure the info is requested again, so verifyResult receives a fresh load.
                loadVerifyInfo()
            }
            // Runs after either branch and closes the dialog opened above.
            hideLoading()
        }
    }
}
