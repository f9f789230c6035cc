/*
 * Publishes a page state while counting overlapping loads, so a non-loading state reaches
 * observers only after every started load has ended.
 */
package ui.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.MutableLiveData2
import app.ui.state.PageState

abstract class StateViewModel : ViewModel() {
    val state = MutableLiveData<PageState>(PageState.IdleState)

    private val loading = MutableLiveData2<Boolean>()
    /**
     * 处于加载状态的个数
     * 当个数大于0时代表仍在加载
     */
    private var loadingCount = 0

    @Synchronized
    fun updateState(newState: PageState) {
        // Example: two LoadingState calls raise the count to 2. The first later state drops it to
        // 1 and is not published; the second reaches 0 and is published. The count never goes
        // below 0.
        loadingCount = if (newState == PageState.LoadingState) {
            loadingCount + 1
        } else {
            if (loadingCount <= 0) {
                0
            } else {
                loadingCount - 1
            }
        }
        // 加载状态总是更新，其他状态只在全部加载结束后更新
        if (newState != PageState.LoadingState && loadingCount > 0) {
            return
        }
        // LiveData allows setValue only on the main thread, so calls from other threads post the
        // value instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            state.value = newState
        } else {
            state.postValue(newState)
        }
    }

    val activeCalls: MutableLiveData2<Boolean>
        get() = loading

    override fun onCleared() {
        super.onCleared()
        // Publishes ErrorState when the ViewModel is cleared; this also lowers the loading count
        // by one if it is above 0.
        updateState(PageState.ErrorState)
    }
}
