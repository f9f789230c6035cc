/*
 * Paged view models for the frozen and pending-settlement lists, plus a single-record detail
 * model. All of them share WalletPagedViewModel's error handling and page parameters. The list
 * models post each page from fetchData. The detail model keeps its navigation arguments in fields
 * and sends them together in one request.
 */
package t6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.common.state.ListModel
import app.common.state.PagedViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network.AllowedPageTypes
import app.network2.ApiProvider
import app.share.DialogHelper
import app.util.showShortToast
import com.mibevo.mall.repository.entity.BalanceDetailEntity
import com.mibevo.mall.repository.entity.BalanceDetailListEntity

/** 钱包列表页共用的失败处理：登录失效提示，其余提示信息 */
abstract class WalletPagedViewModel(state: SavedStateHandle) : PagedViewModel(state) {
    override fun onResult(uiModel: UiModel<*>) {
        if (uiModel.code in AllowedPageTypes.pageTypes) {
            DialogHelper.showLoginPrompt(uiModel.message)
        }
        if (uiModel.code !in ApiProvider.codes) {
            showShortToast(uiModel.message)
        }
    }

    /**
     * Built at call time, so it carries whatever page the base class holds at that moment.
     */
    protected fun pageParams(): HashMap<String, Any> = hashMapOf("pageNum" to currentPage, "pageSize" to pageSize)
}

/** 冻结明细：vPhone 为冻结金额 */
class FreezeListViewModel(state: SavedStateHandle) : WalletPagedViewModel(state) {
    val vPhone = StringLiveData()
    val dataResult = MutableLiveData<UiModel<ListModel<BalanceDetailListEntity>>>()

    /** 第一页 */
    fun getBalanceList() = refresh()

    /** 下一页 */
    fun getFreezeList() = fetchData()

    override fun fetchData() {
        launch { dataResult.value = loadPage(ApiProvider.apiService.getFreezeList(pageParams())) }
    }
}

/** 待结算明细：amount 为待结算金额 */
class UnSettledListViewModel(state: SavedStateHandle) : WalletPagedViewModel(state) {
    val amount = StringLiveData()
    val listResult = MutableLiveData<UiModel<ListModel<BalanceDetailListEntity>>>()

    fun loadMore() = fetchData()

    override fun fetchData() {
        launch { listResult.value = loadPage(ApiProvider.apiService.getUnsettledList(pageParams())) }
    }
}

/** 一条流水的详情；vPhone 为来源（1 余额明细 2 冻结 3 待结算） */
class BalanceDetailViewModel2(state: SavedStateHandle) : WalletPagedViewModel(state) {
    val tradeNo = StringLiveData()
    /**
     * The source and trade type are plain fields, not LiveData. They must be set before
     * getBalanceTradeList, which sends them as type and tradeType.
     */
    private var vPhone = ""
    private var tradeType = ""
    val dataResult = MutableLiveData<UiModel<BalanceDetailEntity>>()

    fun setTradeNo(value: String) {
        tradeNo.value = value
    }

    fun setVPhone(value: String) {
        vPhone = value
    }

    fun setTradeType(value: String) {
        tradeType = value
    }

    fun getPhone(): String = vPhone

    /** 交易方式决定点击跳转：1 订单 3 售后/订单 5 佣金 7 提现 */
    fun getOrderType(): String = dataResult.value?.data?.tradeType?.ifEmpty { null } ?: tradeType

    /**
     * Empty when no detail has loaded or the loaded detail has no image URL.
     */
    fun getImgUrl(): String = dataResult.value?.data?.imageUrl ?: ""

    /**
     * getOrderType and getImgUrl read the posted result. getOrderType prefers the loaded tradeType
     * and falls back to the argument when that value is empty or nothing has loaded.
     */
    fun getBalanceTradeList() {
        launch {
            dataResult.value = loadData(
                ApiProvider.apiService.getBalanceDetail(hashMapOf<String, Any>("sn" to tradeNo.value, "type" to vPhone, "tradeType" to tradeType))
            )
        }
    }

    /**
     * Any base-class path that calls fetchData reloads this one detail.
     */
    override fun fetchData() = getBalanceTradeList()
}
