package goods.price

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.state.BaseViewModel
import app.config.AppContextHolder
import app.network2.ApiProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.StubServer

/** The goods tests' server stand-in: one per test JVM (ApiProvider keeps the first base URL), signed in to shop v1001. */
object GoodsStandIn {
    private val baseUrl by lazy { StubServer().start() }

    fun signIn() {
        AppContextHolder.releaseBaseUrl = baseUrl
        runBlocking {
            val login = BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2024", "loginType" to 1)))
            assertTrue(login.message, login.isSuccess)
            assertTrue(BaseViewModel.request(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1001"))).isSuccess)
        }
    }

    /**
     * Runs the main looper until [done] holds (view models resume on the main thread after the network call).
     * The looper's clock moves on with each round, so delayed work (a `delay` before a reload) comes due.
     */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for [millis], for loads that give no sign of their end. */
    fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitFor { System.currentTimeMillis() >= end }
    }

    /** The next value [live] takes after [action] runs. */
    fun <T> LiveData<T>.next(action: () -> Unit): T {
        val before = value
        action()
        waitFor { value != null && value !== before }
        return value!!
    }
}
