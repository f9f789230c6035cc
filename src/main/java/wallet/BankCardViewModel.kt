/*
 * Holds the bank card list and runs each card operation as one request with a loading dialog
 * around it. setAction must come before checkVerifyCode, because the action is sent as the check's
 * type. verifyCardEdit stores the card id only on success, so selectedCardId keeps the last card
 * that passed. Each suspend operation returns only whether the response succeeded.
 */
package wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.BankCardEntity
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity

/**
 * 银行卡列表：加载、添加前校验验证码、编辑前校验、设为默认、删除
 * action：8 添加 9 设为默认 10 删除 11 编辑
 */
class BankCardViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val cardsLiveData = MutableLiveData<UiModel<List<BankCardEntity>>>()

    /** 默认卡的账号 */
    val accountLiveData = StringLiveData()

    /** 操作弹窗里输入的验证码 */
    val verifyCodeLiveData = StringLiveData()

    var vendorAuthInfo = VendorAuthInfoEntity()
        private set

    /**
     * Stays 0 until setAction runs.
     */
    var action = 0
        private set

    /** 编辑时校验通过的卡 */
    var selectedCardId: String = ""
        private set

    fun setVendorAuthInfo(entity: VendorAuthInfoEntity) {
        vendorAuthInfo = entity
    }

    fun setAction(action: Int) {
        this.action = action
    }

    fun loadCards() {
        // Each load replaces the whole list value, including its status.
        launch { cardsLiveData.value = loadData(ApiProvider.apiService.getBankCardList()) }
    }

    /** 添加前校验验证码 */
    suspend fun checkVerifyCode(code: String): Boolean = request(
        hashMapOf("code" to code, "type" to action)
    ) { ApiProvider.apiService.checkBankCardCode(it) }

    /** 编辑前校验（只带卡 id） */
    suspend fun verifyCardEdit(cardId: String): Boolean {
        val ok = request(hashMapOf("id" to cardId)) { ApiProvider.apiService.checkBankCardEdit(it) }
        if (ok) selectedCardId = cardId
        return ok
    }

    /**
     * defaultFlag is always sent as true, so this call can only set a default, never clear one.
     */
    suspend fun setDefaultCard(cardId: String, code: String): Boolean =
        request(hashMapOf("id" to cardId, "code" to code, "defaultFlag" to true)) { ApiProvider.apiService.setDefaultBankCard(it) }

    suspend fun deleteCard(cardId: String, code: String): Boolean =
        request(hashMapOf("id" to cardId, "code" to code)) { ApiProvider.apiService.deleteBankCard(it) }

    /**
     * The loading dialog is shown before the call and hidden after loadData returns; the result is
     * reduced to isSuccess.
     */
    private suspend fun request(
        params: HashMap<String, Any>,
        call: (Map<String, Any>) -> retrofit2.Call<com.solbebex.baselib.net.entity.BaseEntity<Any>>
    ): Boolean {
        showLoadingDialog()
        val result = loadData(call(params))
        hideLoading()
        return result.isSuccess
    }
}
