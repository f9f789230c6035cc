package stubserver

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.state.BaseViewModel
import app.config.AppContextHolder
import app.network2.ApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * Base of the view-model tests: one server stand-in for the run, signed in as the seeded owner on
 * shop v1001, and helpers that run the main looper until a view model's answer arrives.
 */
abstract class SignedInTest {
    companion object {
        // ApiProvider keeps the service it built first, so one server serves every class.
        private val baseUrl by lazy { StubServer().start() }
    }

    @Before
    fun signIn() = runBlocking {
        AppContextHolder.releaseBaseUrl = baseUrl
        BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2024", "loginType" to 1)))
        assertTrue(BaseViewModel.request(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1001"))).isSuccess)
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** The LiveData's first value. */
    protected fun <T> await(data: LiveData<T>): T {
        if (!until { data.value != null }) throw AssertionError("no value")
        return data.value!!
    }

    /** Runs a view model's suspend call on the main dispatcher, as the screens do. */
    protected fun <T> call(block: suspend CoroutineScope.() -> T): T {
        val job = CoroutineScope(Dispatchers.Main).async(block = block)
        if (!until { job.isCompleted }) throw AssertionError("no answer")
        @Suppress("OPT_IN_USAGE")
        return job.getCompleted()
    }

    /** Lets queued main-thread work run. */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
