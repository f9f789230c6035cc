/*
 * Loads the list of logistics companies and reports the outcome through statusResult. Companies
 * and their section titles are kept in companion-level lists, so every instance shares them and
 * they outlive any one view model. loadCompanies fetches only while entities is empty and
 * otherwise posts success at once. Callers read entities and groupTitles after a success status,
 * and set checkedCompanyId before loading so that the matching company is flagged.
 */
package com.mibevo.mall.ui.order.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.LogisticsCompanyEntity
import com.solbebex.baselib.ui.UiStatus

class LogisticsCompanyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private val statusLiveData = MutableLiveData<UiModel<Any>>()
    val statusResult: LiveData<UiModel<Any>>
        get() = statusLiveData

    /**
     * The id is compared only during a fresh load, so it has no effect on cached entities.
     * Matching sets check to true, and nothing here clears it.
     */
    var checkedCompanyId = ""


    fun loadCompanies() {
        if (entities.isEmpty()) {
            launch {
                loadData(
                    ApiProvider.hideLoading().getLogisticsCompanyList(
                        mapOf(
                            "keywords" to ""
                        )
                    )
                ).let { uiModel ->
                    if (uiModel.isSuccess()) {
                        // Success is posted even when data is null. A failed load posts its own
                        // result to statusLiveData.
                        uiModel.data?.let {
                            // Both lists are cleared and then filled together, which keeps them
                            // the same length. Two common-use companies and three others give five
                            // entries each: titles 0–1 carry the common-use label and titles 2–4
                            // carry the list label.
                            entities.clear()
                            groupTitles.clear()
                            it.commonUseList.forEach { logisticsCompany ->
                                if (checkedCompanyId == logisticsCompany.id) {
                                    logisticsCompany.check = true
                                }
                                entities.add(logisticsCompany)
                                groupTitles.add("常用物流")
                            }
                            it.companyList.forEach { logisticsCompany ->
                                if (checkedCompanyId == logisticsCompany.id) {
                                    logisticsCompany.check = true
                                }
                                entities.add(logisticsCompany)
                                groupTitles.add("物流公司列表")
                            }
                        }
                        // The success result carries a placeholder Any() as its data. Observers
                        // learn only that loading finished and must read the companion lists
                        // themselves.
                        statusLiveData.postValue(UiModel(UiStatus.SUCCESS, null, Any()))
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        statusLiveData.postValue(uiModel as UiModel<Any>)
                    }
                }
            }
        } else {
            statusLiveData.postValue(UiModel(UiStatus.SUCCESS, null, Any()))
        }

    }


    companion object {
        /**
         * Entry i of groupTitles is the section title of entry i of entities.
         */
        val entities = mutableListOf<LogisticsCompanyEntity>()
        val groupTitles = mutableListOf<String>()
    }
}
