package app.promotion2

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.state.BaseViewModel
import app.config.AppContextHolder
import app.network2.ApiProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The promotion tests' link to the server stand-in: one server for the test run (ApiProvider keeps
 * the service it built first), signed in as the seeded owner in shop v1001.
 */
object SellerSession {
    private val baseUrl by lazy { StubServer().start() }

    fun signIn() = runBlocking {
        AppContextHolder.releaseBaseUrl = baseUrl
        val login = BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2024", "loginType" to 1)))
        assertTrue(login.message, login.isSuccess)
        assertTrue(BaseViewModel.request(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1001"))).isSuccess)
    }

    /** Runs the main looper until the view model posts a value (calls answer on OkHttp's threads). */
    fun <T> LiveData<T>.await(timeoutMs: Long = 10_000): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value posted in $timeoutMs ms")
    }

    /** Runs the main looper a little and returns the last toast's text (refusals are toasts). */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** Runs a suspending check of a view model on the test thread. */
    fun <T> call(block: suspend () -> T): T = runBlocking { block() }
}
