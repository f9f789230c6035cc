/*
 * Loads brands once per instance and flattens them into one list, featured brands first and then
 * each initial group. init starts loadBrands, which fills brandList and the shared index letters,
 * resets the titles in indexConfig and posts SUCCESS on statusLiveData.
 */
package app.classify

import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.config.AppContextHolder
import com.mibevo.mall.repository.entity.BrandListEntity.BrandEntity
import com.solbebex.baselib.ui.UiStatus
import decoration.BrandIndexBuilder
import app.network2.ApiProvider

class BrandViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * 品牌列表
     */
    val brandList = mutableListOf<BrandEntity>()
    private val _statusLiveData = MutableLiveData<UiModel<Any>>()
    val statusLiveData: LiveData<UiModel<Any>> get() = _statusLiveData

    /**
     * 品牌索引栏配置
     */
    var indexConfig: BrandIndexBuilder = BrandIndexBuilder()
        .setTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, AppContextHolder.context.resources.displayMetrics).toInt())
        .setTitleTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, AppContextHolder.context.resources.displayMetrics).toInt())
        .setTitles(brandList.map { it.initial.ifEmpty { it.title } }.toList())

    init {
        loadBrands()
    }

    fun loadBrands() {
        // With brands already held, no request is made and SUCCESS is posted at once; the list and
        // titles are only rebuilt when both requests succeed.
        if (brandList.isEmpty()) {
            launch {
                val brandPdResult = loadData(ApiProvider.provideService().getBrandGroupList())
                val brandZcResult = loadData(ApiProvider.provideService().getFeaturedBrandList())
                if (brandPdResult.isSuccess() && brandZcResult.isSuccess()) {
                    brandPdResult.data?.let {
                        brandList.clear()
                        getIndexLetters().clear()
                        // Inside this block it is the featured result: each of its brands takes
                        // the featured title, which later serves as its section title when its
                        // initial is empty.
                        brandZcResult.data?.let {
                            it.brandList.forEach { item ->
                                item.title = it.title
                            }
                            brandList.addAll(it.brandList)
                        }
                        it.forEach {
                            it.brandList.forEach { item ->
                                item.initial = it.initial
                                // Added per brand, not per group: a group A with three brands adds
                                // A three times.
                                getIndexLetters().add(item.initial)
                            }
                            brandList.addAll(it.brandList)
                        }
                    }
                    indexConfig.setTitles(brandList.map { it.initial.ifEmpty { it.title } }.toList())
                    _statusLiveData.postValue(UiModel(UiStatus.SUCCESS, null, Any()))
                }
            }
        } else {
            _statusLiveData.postValue(UiModel(UiStatus.SUCCESS, null, Any()))
        }
    }

    companion object {
        /**
         * Kept in the companion, so every BrandViewModel instance shares and clears the same
         * letters.
         */
        private val indexLetters = mutableListOf<String>()
        fun getIndexLetters() = indexLetters
    }
}
