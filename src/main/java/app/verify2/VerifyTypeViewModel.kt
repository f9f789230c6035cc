/*
 * Fetches the verification query types into verifyTypes and then signals completion through
 * typesResult.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.VerifyTypeEntity

class VerifyTypeViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val verifyTypes: MutableList<VerifyTypeEntity> = ArrayList()
    private val _typesResult = MutableLiveData<UiModel<Any>>()
    val typesResult: LiveData<UiModel<Any>>
        get() = _typesResult

    fun loadVerifyTypes() {
        launch {
            val data = loadData(ApiProvider.sellerApi().getVerifyQueryTypes())
            data.apply {
                if (this.isSuccess) {
                    this.data?.let {
                        // The list is replaced only on success with non-null data; otherwise the
                        // previous entries stay.
                        verifyTypes.clear()
                        verifyTypes.addAll(it)
                    }
                }
            }
            // typesResult is posted only after verifyTypes is updated. Observers therefore read
            // the types from verifyTypes, since the posted model's data is a plain Any.
            _typesResult.postValue(data.withData(Any()))
        }
    }
}
