/*
 * Backs the company bank account form. Text fields are two-way LiveData. The bank and area pickers
 * load their lists from the API on demand into classes and areaList, and announce them through
 * showClassPickerEvent and areaData. The screen writes the chosen codes back into classCode and
 * districtCode. onSaveClick validates and sends one request, which adds or updates depending only
 * on whether bankCardEntity is null.
 */
package u6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.showShortToast
import com.mibevo.mall.repository.entity.AreaEntity
import com.mibevo.mall.repository.entity.BankCardEntity

/**
 * 添加/查看对公账号
 */
class BankCardCompanyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /** 传入时为查看/编辑已有账号 */
    var bankCardEntity: BankCardEntity? = null

    /**
     * Save outcome; message and data fall back to a fixed success text when the server sends none.
     */
    val saveResult = MutableLiveData<UiModel<Any>>()

    val ownerName = StringLiveData()
    val cardNo = StringLiveData()
    val bankName = StringLiveData()
    val branchBankName = StringLiveData()
    val areaText = StringLiveData()
    val bankAddress = StringLiveData()
    /**
     * Chosen bank's code, sent as bankCode; empty until the screen sets it from the picker.
     */
    var classCode = ""
    var provinceId = ""
    var cityId = ""
    var districtId = ""
    var districtCode = ""

    val classes = mutableListOf<BankClassEntity>()
    val showClassPickerEvent = MutableLiveData<UiModel<List<BankClassEntity>>>()

    val areaList = mutableListOf<AreaEntity>()
    val areaData = MutableLiveData<UiModel<List<AreaEntity>>>()

    fun onTerritoryBankClick() {
        launch {
            val result = loadData(ApiProvider.apiService.getBankClassList())
            // The cached list is replaced only when data arrived, but the event is set in every
            // case, so a failed load also reaches the screen.
            result.data?.let { classes.clear(); classes.addAll(it) }
            showClassPickerEvent.value = result
        }
    }

    fun onBranchAddressClick() {
        launch {
            val result = loadData(ApiProvider.apiService.getAreaTree())
            result.data?.let { areaList.clear(); areaList.addAll(it) }
            areaData.value = result
        }
    }

    /** 公司名称、账号、开户银行、支行、地区必填 */
    fun onSaveClick() {
        val message = when {
            ownerName.value.isBlank() -> "请输入公司名称"
            cardNo.value.isBlank() -> "请输入银行账号"
            bankName.value.isBlank() -> "请选择开户银行"
            branchBankName.value.isBlank() -> "请输入开户支行"
            areaText.value.isBlank() -> "请选择开户地区"
            else -> null
        }
        if (message != null) {
            showShortToast(message)
            return
        }
        // Spaces from the formatted input are dropped, e.g. "1234 5678 9012" becomes
        // "123456789012"; the cleaned number is both sent and used for the label.
        val number = cardNo.value.replace(" ", "")
        val params = hashMapOf<String, Any>(
            "type" to "0",
            "ownerName" to ownerName.value,
            "cardNo" to number,
            "bankName" to bankName.value,
            "bankCode" to classCode,
            "branchBankName" to branchBankName.value,
            "bankArea" to areaText.value,
            "bankAddress" to bankAddress.value,
            "areaCode" to districtCode,
            "currencyType" to "CNY",
            "currencyName" to "人民币",
        )
        // Read once before the coroutine, so a change to bankCardEntity during the request cannot
        // switch between add and update.
        val card = bankCardEntity
        launch {
            showLoadingDialog()
            val result = if (card == null) {
                // New accounts get a label of bank name plus the last four digits, e.g. a number
                // ending 9012 gives "bankName(9012)"; a number shorter than four keeps all its
                // digits.
                params["account"] = "${bankName.value}(${number.takeLast(4)})"
                loadData(ApiProvider.apiService.addBankCard(params))
            } else {
                params["id"] = card.id
                loadData(ApiProvider.apiService.updateBankCard(params))
            }
            hideLoading()
            saveResult.value = UiModel(result.status, result.message ?: "保存成功", result.data ?: "保存成功", result.code)
        }
    }
}
