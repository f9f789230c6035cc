/*
 * Holds the form state for two bank account forms, a personal CNY account and a foreign-currency
 * account. Each form is validated by its own save method before sharing submit. submit adds a new
 * card or updates the one passed in bankCard, then posts the outcome to saveResult. Bank and area
 * lists are fetched on demand into in-memory lists. The bank list also lets the card number's
 * prefix fill in the bank name and code.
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
 * 添加/查看银行账号（个人人民币账号与外币账号）
 */
class AddBankCardViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /** 传入时为查看/编辑已有账号 */
    var bankCard: BankCardEntity? = null

    val saveResult = MutableLiveData<UiModel<Any>>()

    // 个人人民币账号
    val ownerName = StringLiveData()
    val idNumber = StringLiveData()
    val cardNo = StringLiveData()
    val bankName = StringLiveData()
    val branchName = StringLiveData()
    val areaText = StringLiveData()
    /**
     * Set together with bankName when lookupBankName recognises the card, and sent as bankCode.
     */
    var bankCode = ""
    var provinceId = ""
    var cityId = ""
    var districtId = ""
    /**
     * Sent with the personal account; submit never sends the three ids above.
     */
    var areaCode = ""

    /** 开户银行列表（点开户银行时加载） */
    val classes = mutableListOf<BankClassEntity>()
    val classListResult = MutableLiveData<UiModel<List<BankClassEntity>>>()

    /** 省市区（点开户地区时加载） */
    val areas = mutableListOf<AreaEntity>()
    val areaResult = MutableLiveData<UiModel<List<AreaEntity>?>>()

    // 外币账号
    val inputCurrencyName = StringLiveData()
    val inputCurrencyType = StringLiveData()
    val inputOwnerName = StringLiveData()
    val inputCardNo = StringLiveData()
    val inputBankName = StringLiveData()

    /** 清空卡片字段（户名与身份证号保留） */
    fun reset() {
        cardNo.value = ""
        bankName.value = ""
        branchName.value = ""
        areaText.value = ""
        // The codes and area ids are cleared along with the texts, so no stale code is sent for a
        // new card.
        bankCode = ""
        provinceId = ""
        cityId = ""
        districtId = ""
        areaCode = ""
    }

    fun onTerritoryBankClick() {
        launch {
            val result = loadData(ApiProvider.apiService.getBankClassList())
            // The list is replaced only on success, and classListResult is posted either way.
            result.data?.let { classes.clear(); classes.addAll(it) }
            classListResult.value = result
        }
    }

    fun onBranchAddressClick() {
        launch {
            val result = loadData(ApiProvider.apiService.getAreaTree())
            result.data?.let { areas.clear(); areas.addAll(it) }
            areaResult.value = UiModel(result.status, result.message, result.data, result.code)
        }
    }

    /** 按卡号前缀（卡 BIN）认出开户银行 */
    fun lookupBankName() {
        // Spaces are stripped, so a grouped number such as '1234 5678' becomes '12345678' before
        // prefix matching.
        val number = cardNo.value.replace(" ", "")
        launch {
            if (classes.isEmpty()) {
                // The bank list is fetched only when empty, and the results are added without
                // clearing.
                loadData(ApiProvider.apiService.getBankClassList()).data?.let { classes.addAll(it) }
            }
            // The first bank in list order with any matching prefix wins. With no match, bankName
            // and bankCode stay as they were.
            classes.firstOrNull { bank -> bank.cardBins.any { number.startsWith(it) } }?.let {
                bankName.value = it.name
                bankCode = it.code
            }
        }
    }

    /** 个人人民币账号保存：卡号、开户银行、支行、地区必填 */
    fun onSaveClick() {
        // The checks run in order, and only the first missing field is reported.
        val message = when {
            cardNo.value.isBlank() -> "请输入银行卡号"
            bankName.value.isBlank() -> "请选择开户银行"
            branchName.value.isBlank() -> "请输入开户支行"
            areaText.value.isBlank() -> "请选择开户地区"
            else -> null
        }
        if (message != null) {
            showShortToast(message)
            return
        }
        // This form always sends type 3 and a fixed CNY currency, while save sends type 1 with the
        // currency entered.
        submit(
            hashMapOf(
                "type" to "3",
                "ownerName" to ownerName.value,
                "idNumber" to idNumber.value,
                "cardNo" to cardNo.value.replace(" ", ""),
                "bankName" to bankName.value,
                "bankCode" to bankCode,
                "branchBankName" to branchName.value,
                "bankArea" to areaText.value,
                "areaCode" to areaCode,
                "currencyType" to "CNY",
                "currencyName" to "人民币",
            )
        )
    }

    /** 外币账号保存：户名、账号、开户银行必填 */
    fun save() {
        val message = when {
            inputOwnerName.value.isBlank() -> "请输入账户名"
            inputCardNo.value.isBlank() -> "请输入银行账号"
            inputBankName.value.isBlank() -> "请输入开户银行"
            else -> null
        }
        if (message != null) {
            showShortToast(message)
            return
        }
        submit(
            hashMapOf(
                "type" to "1",
                "ownerName" to inputOwnerName.value,
                "cardNo" to inputCardNo.value.replace(" ", ""),
                "bankName" to inputBankName.value,
                "currencyType" to inputCurrencyType.value,
                "currencyName" to inputCurrencyName.value,
            )
        )
    }

    private fun submit(params: HashMap<String, Any>) {
        // The card is captured before launching, so the choice between add and update follows
        // bankCard at click time.
        val card = bankCard
        launch {
            showLoadingDialog()
            val result = if (card == null) {
                val number = params["cardNo"].toString()
                // Only new cards get an account label: the bank name plus the last four digits, so
                // a number ending 5678 gives 'Bank(5678)'.
                params["account"] = "${params["bankName"]}(${number.takeLast(4)})"
                loadData(ApiProvider.apiService.addBankCard(params))
            } else {
                params["id"] = card.id
                loadData(ApiProvider.apiService.updateBankCard(params))
            }
            hideLoading()
            // A null message or null data is replaced with the default success text, so observers
            // always receive a non-null message.
            saveResult.value = UiModel(result.status, result.message ?: "保存成功", result.data ?: "保存成功", result.code)
        }
    }
}

/** 开户银行：名称、编码、卡号前缀 */
data class BankClassEntity(
    val code: String = "",
    val name: String = "",
    val cardBins: List<String> = listOf()
)
