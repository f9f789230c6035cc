/*
 * Holds the display state for one rights card. The caller sets cardId before calling loadCard,
 * which requests the card by "id" and posts its fields to observable strings. webUrl and
 * bgImageUrl are plain properties that are updated in the same step but notify no one. expanded
 * starts as true and flips with toggleExpanded.
 */
package app.rights

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.network2.ApiProvider

class RightsCardViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    /**
     * An empty cardId is sent as is, since loadCard does not check it.
     */
    var cardId: String = ""
    val miniProgramQrCode: StringLiveData = StringLiveData() //小程序二维码
    val webQrCode: StringLiveData = StringLiveData() //微网站二维码
    val expanded = ToggleLiveData(true) //是否展开
    val priceText: StringLiveData = StringLiveData() //售价（带括号）
    val cardName: StringLiveData = StringLiveData() //卡名称
    val statusText: StringLiveData = StringLiveData() //状态
    var webUrl: String = ""
    var bgImageUrl: String = ""

    fun toggleExpanded() {
        // Reads the current value and posts its negation, so an observer sees the change on the
        // main thread.
        expanded.postValue(!expanded.value)
    }

    fun loadCard() {
        launch {
            val params = mapOf(
                "id" to cardId
            )
            val result = loadData(ApiProvider.api.getRightsCardIssue(params))
            val card = result.data
            // When the result carries no data, every field keeps its previous value.
            if (card != null) {
                miniProgramQrCode.postValue(card.miniProgramQrCode)
                webQrCode.postValue(card.webQrCode)
                // Wraps a non-empty price in full-width brackets, so "99" becomes "（99）". An empty
                // price becomes an empty string, not "（）".
                priceText.postValue(if (card.priceStr.isNotEmpty()) "（${card.priceStr}）" else "")
                cardName.postValue(card.name)
                statusText.postValue(card.statusStr)
                // These two are plain fields written inside the launched block, so readers have to
                // read them after loadCard finishes.
                webUrl = card.webUrl
                bgImageUrl = card.bgImageUrl
            }
        }
    }
}
