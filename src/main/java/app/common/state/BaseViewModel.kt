/*
 * Base ViewModel that holds page status and loading-dialog visibility as LiveData and runs
 * Retrofit calls into UiModel results. Subclasses start coroutines with launch and call loadData
 * or call.loadData(). request saves any returned token, retries once on code "9001" and turns
 * every outcome into a UiModel. Failed results hide the loading dialog and go to onResult on the
 * main thread, while successful ones are only returned. The call-tracking set lives in the
 * companion, so cancelAll cancels in-flight calls from every view model at once.
 */
package app.common.state

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solbebex.baselib.net.entity.BaseEntity
import com.solbebex.baselib.ui.PageStatus
import com.solbebex.baselib.ui.UiStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.await

import okio.Buffer
import app.util.KeyValueStore
import app.util.isNetworkConnected

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart

import retrofit2.HttpException

abstract class BaseViewModel constructor(
    protected val savedState: SavedStateHandle
) : ViewModel() {

    /**
     * Starts as LOADING, so the page shows loading before any result arrives. postValue lets these
     * setters run from any thread.
     */
    private val pageStatusData: MutableLiveData<PageStatus> = MutableLiveData(PageStatus.LOADING)
    val pageStatus: LiveData<PageStatus> get() = pageStatusData
    /**
     * Set before loadingVisible is posted true, so an observer reacting to the dialog reads the
     * new text.
     */
    var loadingMessage: String = "加载中"


    private val loadingVisibleData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingVisible: LiveData<Boolean> get() = loadingVisibleData
    val refreshFlag = ToggleLiveData(true)
    val loadMoreFlag = ToggleLiveData()

    open fun clearResources() {

    }

    /**
     * Only a failure is handled here. A "0000" result comes back with the loading dialog still
     * shown, and the caller must hide it and apply the result itself.
     */
    protected suspend fun <T> loadData(call: Call<BaseEntity<T>>): UiModel<T> {
        val uiModel = request(call)
        if (!uiModel.isSuccess) withContext(Dispatchers.Main) {
            hideLoading()
            onResult(uiModel)
        }
        return uiModel
    }

    protected fun applyUiModel(uiModel: UiModel<*>) {
        if (uiModel.isSuccess) showSuccess() else showFailure()
    }

    fun showLoadingDialog(loadingString: String = "加载中") {
        loadingMessage = loadingString
        loadingVisibleData.postValue(true)
    }

    fun hideLoading() {
        loadingVisibleData.postValue(false)
    }

    @MainThread
    protected abstract fun onResult(uiModel: UiModel<*>)

    protected fun showFailure() {
        pageStatusData.postValue(PageStatus.FAILED)
    }

    fun showLoading() {
        pageStatusData.postValue(PageStatus.LOADING)
    }

    protected fun showSuccess() {
        pageStatusData.postValue(PageStatus.SUCCESS)
    }

    /**
     * Runs in viewModelScope, so the block is cancelled when the ViewModel is cleared.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return viewModelScope.launch(
            context, start, block
        )
    }

    /**
     * Shared by every instance. activeCalls is guarded by its own monitor because requests can
     * finish on different threads.
     */
    companion object RequestRunner {

        private val activeCalls = mutableSetOf<Call<*>>()

        fun cancelAll() {
            synchronized(activeCalls) {
                // Each tracked call is cancelled and the set emptied. A request finishing
                // afterwards removes its call from the empty set without effect.
                activeCalls.forEach { it.cancel() }
                activeCalls.clear()
            }
        }

        /**
         * This never throws for an Exception from the call; every outcome becomes a UiModel. When
         * offline it fails at once without sending the call. [retry] is false for the one retry
         * that a code "9001" answer gets.
         */
        suspend fun <T> request(call: Call<BaseEntity<T>>, retry: Boolean = true): UiModel<T> {
            // When offline the call is neither tracked nor sent.
            if (!isNetworkConnected())
                return UiModel(
                    UiStatus.FAILED,
                    "貌似网络不太稳定，请稍后重试"
                )
            // The call is tracked before await so that cancelAll can reach it while it is in
            // flight.
            synchronized(activeCalls) { activeCalls.add(call) }
            return try {
                val entity = call.await()
                // The token is stored whenever it is non-empty, whatever the code, and before any
                // retry.
                if (entity.token.isNotEmpty()) KeyValueStore.putUserValue("sp_key_token", entity.token)
                // A Retrofit Call can be executed only once, so the retry sends a clone. The clone
                // is tracked and untracked by the nested call. It is retried once; a second "9001"
                // is a failure.
                if (entity.code == "9001" && retry) return request(call.clone(), false)
                // Only code "0000" counts as success. For example, a second "9001" gives FAILED
                // with code "9001" and the server's message.
                UiModel(
                    status = if (entity.code == "0000") UiStatus.SUCCESS else UiStatus.FAILED,
                    message = entity.message,
                    data = entity.data,
                    code = entity.code
                )
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is HttpException) {
                    handleHttpError(call, e)
                }
                // A cancelled call gives FAILED with a null message, so no error text is shown.
                // Other exceptions keep their message.
                if (e is CancellationException || e.message.orEmpty()
                        .contains("Canceled", ignoreCase = true)
                ) UiModel(UiStatus.FAILED)
                else UiModel(UiStatus.FAILED, e.message)
            } finally {
                // This runs after a retry returns too, untracking the original call once the clone
                // is done.
                synchronized(activeCalls) { activeCalls.remove(call) }
            }
        }

        /**
         * Writes the outgoing request's body into a buffer on the IO dispatcher and reads it as a
         * string in the content type's charset, falling back to UTF-8. Any exception here is
         * printed and swallowed.
         */
        private suspend fun handleHttpError(call: Call<*>, e: HttpException) {
            withContext(Dispatchers.IO) {
                call.request().let {
                    try {
                        val responseBody = it.body
                        if (responseBody != null) {
                            val byteBuffer = Buffer()
                            responseBody.writeTo(byteBuffer)
                            var charset: Charset = StandardCharsets.UTF_8
                            val contentType = responseBody.contentType()
                            if (contentType != null) {
                                charset = contentType.charset(charset)!!
                            }
                            val str: String = byteBuffer.readString(charset)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /** loadData in the receiver form callers write: call.loadData() */
    @JvmName("loadDataOf")
    protected suspend fun <T> Call<BaseEntity<T>>.loadData(): UiModel<T> = loadData(this)
}
