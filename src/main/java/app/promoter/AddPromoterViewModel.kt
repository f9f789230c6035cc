/*
 * Holds the form for creating or editing a promoter and sends it to the server. The screen sets
 * promoterId, binds the text fields and calls loadLevels to fill the level picker. It then
 * observes resultLiveData, which receives the add or edit response once submit passes its checks.
 * sendCode looks up the inviter mobile and writes the returned data into code.
 */
package app.promoter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.share.SingleSelectEntity
import com.mibevo.mall.repository.entity.LevelEntity
import app.network2.ApiProvider
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.util.isValidPhone
import app.util.showShortToast

class AddPromoterViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * An empty value means create. Any other value makes submit use the edit call and stops
     * loadLevels from picking a default level.
     */
    var promoterId = ""

    val mobile = StringLiveData()
    val nickName = StringLiveData()
    val inviterMobile = StringLiveData()
    val code = StringLiveData()

    /**
     * These are the picker choices, rebuilt by loadLevels. levelId and levelName hold the current
     * pick, and levelId is what submit sends.
     */
    val levels: MutableList<SingleSelectEntity> = mutableListOf()
    var levelId = ""
    val levelName = StringLiveData()

    private val result = MutableLiveData<UiModel<Any>>()
    val resultLiveData: LiveData<UiModel<Any>> get() = result

    /**
     * The checks run in order and stop at the first failure with a toast. mobile must be non-empty
     * and valid, while inviterMobile may be empty but must be valid if filled. nickName is never
     * checked.
     */
    fun submit() {
        if (mobile.value.isEmpty()) {
            showShortToast("手机号必填")
            return
        }
        if (!mobile.value.isValidPhone()) {
            showShortToast("手机号格式错误")
            return
        }
        if (inviterMobile.value.isNotEmpty() && !inviterMobile.value.isValidPhone()) {
            showShortToast("请输入正确的手机号")
            return
        }

        launch {
            showLoading()
            // Example: with promoterId "" this calls addPromoter with mobile, nickName,
            // inviterMobile and levelId. With promoterId "7" it calls editPromoter with the same
            // keys plus id "7".
            val response: UiModel<Any> = if (promoterId.isEmpty()) {
                // 新增传这几个参数
                val params = mapOf(
                    "mobile" to mobile.value,
                    "nickName" to nickName.value,
                    "inviterMobile" to inviterMobile.value,
                    "levelId" to levelId
                )
                loadData(ApiProvider.instance.api().addPromoter(params))
            } else {
                // 编辑传这几个参数
                val params = mapOf(
                    "id" to promoterId,
                    "mobile" to mobile.value,
                    "nickName" to nickName.value,
                    "inviterMobile" to inviterMobile.value,
                    "levelId" to levelId
                )
                loadData(ApiProvider.instance.api().editPromoter(params))
            }
            hideLoading()
            result.postValue(response)
        }
    }

    fun loadLevels() {
        launch {
            showLoading()
            val params = mapOf("flag" to true)
            val response =
                loadData(ApiProvider.instance.api().getLevelList(params))
            // The list is replaced only when the call succeeds with non-null data; otherwise the
            // previous levels stay.
            if (response.isSuccess) {
                (response.data as List<LevelEntity>?)?.let {
                    levels.clear()
                    it.forEach { e ->
                        levels.add(
                            SingleSelectEntity(
                                e.level,
                                e.levelName
                            )
                        )
                    }
                    // Only a new promoter gets the first level preselected. promoterId must
                    // therefore be set before this runs, or an edit would overwrite its level.
                    if (promoterId.isEmpty() && levels.isNotEmpty()) {
                        levelName.value = levels[0].title
                        levelId = levels[0].id
                    }
                }
            }
            hideLoading()
        }
    }

    fun sendCode() {
        launch {
            val params = mapOf(
                "mobile" to inviterMobile.value,
            )
            val response = loadData(ApiProvider.instance.api().queryByMobile(params))
            code.value = if (response.isSuccess) (response.data ?: "") else ""
        }
    }
}
