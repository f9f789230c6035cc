package stubserver

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.state.BaseViewModel
import app.common.state.UiModel
import app.config.AppContextHolder
import app.network2.ApiProvider
import com.solbebex.baselib.net.entity.BaseEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Call

/**
 * The order, after-sale, verification and mine tests' server stand-in: signed in as the seeded owner
 * in shop v1001. ApiProvider keeps the first base URL of the JVM, so the tests look up what they
 * change through the API rather than in one server's store.
 */
object SellerStandIn {
    private val baseUrl by lazy { StubServer().start() }

    fun signIn() {
        AppContextHolder.releaseBaseUrl = baseUrl
        val login = api(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2024", "loginType" to 1)))
        assertTrue(login.message, login.isSuccess)
        assertTrue(api(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1001"))).isSuccess)
    }

    fun <T> api(call: Call<BaseEntity<T>>): UiModel<T> = runBlocking { BaseViewModel.request(call) }

    /** Runs the main looper (view models resume there) until [ready] holds for [data]'s value. */
    fun <T> await(data: LiveData<T>, ready: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (ready(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /** Runs the main looper until [done] holds, for work that posts no result (e.g. an upload then an update). */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A view model's suspend function, run on the main dispatcher as its screen runs it. */
    fun <T> call(block: suspend CoroutineScope.() -> T): T {
        val job = CoroutineScope(Dispatchers.Main).async(block = block)
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("OPT_IN_USAGE")
        return job.getCompleted()
    }
}
