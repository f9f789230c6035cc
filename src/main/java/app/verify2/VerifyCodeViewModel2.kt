/*
 * Sends the entered code to the seller API's checkVerify and publishes the wrapped response
 * through verifyResult; submitted is a plain flag that verifyCode never reads or changes.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.VerifyEntity

class VerifyCodeViewModel2(state: SavedStateHandle): UiModelViewModel(state) {


    private val _verifyResult = MutableLiveData<UiModel<VerifyEntity>>()
    val verifyResult: LiveData<UiModel<VerifyEntity>>
        get() = _verifyResult

    fun verifyCode(code: String) {
        // The call runs inside the base class's launch, and postValue delivers the result to
        // observers on the main thread. If several results are posted before delivery, observers
        // only see the latest.
        launch {
            _verifyResult.postValue(
                loadData(
                    ApiProvider.sellerApi().checkVerify(
                        mapOf(
                            "code" to code
                        )
                    )
                )
            )
        }
    }

    //是否已经提交
    var submitted = false
}
