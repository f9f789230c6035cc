package com.mibevo.mall.ui.message

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.account.ChooseVendorViewModel
import app.common.state.BaseViewModel
import app.config.AppContextHolder
import app.network2.ApiProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The message tests' server stand-in: one per test JVM (ApiProvider keeps the first base URL).
 * Signs in as the app does: password login, then the shop chosen through ChooseVendorViewModel,
 * which saves the session and the menu codes and logs in to chat.
 */
object ChatStandIn {
    val baseUrl by lazy { StubServer().start() }

    fun signIn() {
        AppContextHolder.releaseBaseUrl = baseUrl
        runBlocking {
            val login = BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2024", "loginType" to 1)))
            assertTrue(login.message, login.isSuccess)
        }
        val vendor = ChooseVendorViewModel(SavedStateHandle())
        assertTrue(vendor.result.next { vendor.loginWithVendor("v1001") }.isSuccess)
    }

    /** A buyer's chat message, posted to the chat service as the buyer's side would. */
    fun buyerSays(groupId: String, buyerId: String, text: String) {
        val conn = URL(baseUrl.trimEnd('/') + "/imsdk/v2/send").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use {
            it.write("""{"groupID":"$groupId","sender":"${buyerId}_buyer","elemType":1,"text":"$text"}""".toByteArray())
        }
        check(conn.responseCode == 200) { "send ${conn.responseCode}" }
        conn.disconnect()
    }

    /** Runs the main looper until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The next value [this] takes after [action] runs. */
    fun <T> LiveData<T>.next(action: () -> Unit): T {
        val before = value
        action()
        waitFor { value != null && value !== before }
        return value!!
    }
}
