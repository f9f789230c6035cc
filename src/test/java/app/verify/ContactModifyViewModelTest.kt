package app.verify

import androidx.lifecycle.SavedStateHandle
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import androidx.lifecycle.LiveData
import stubserver.SignedInTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 60: changing the contact mobile (VerifyMobileForModifyFragment's and ModifyMobileFragment's
 * view models) against the server stand-in. The code is the one the captcha step asks the server
 * to send (GTVerifier's verifyCodeRequest).
 */
@RunWith(RobolectricTestRunner::class)
class ContactModifyViewModelTest : SignedInTest() {

    private fun sendCode(mobile: String) = runBlocking {
        assertTrue(BaseViewModel.request(ApiProvider.api().verifyCodeRequest(mapOf("type" to 3, "mobile" to mobile))).isSuccess)
    }

    private fun changeMobile(to: String): Boolean {
        sendCode(to)
        val modify = MobileModifyViewModel(SavedStateHandle())
        modify.mobile.value = to
        modify.verifyCode.value = "246810"
        return modify.result.next { modify.submit() }.isSuccess
    }

    @Test
    fun mobileIsVerifiedThenChanged() {
        sendCode("13800138000")
        val verify = MobileVerifyViewModel(SavedStateHandle())
        verify.mobile = "13800138000"
        verify.verifyCode.value = "246810"
        assertTrue(verify.result.next { verify.submit() }.isSuccess)

        assertTrue(changeMobile("13900000001"))
        val account = runBlocking { BaseViewModel.request(ApiProvider.api().getUserInfo()) }
        assertEquals("13900000001", account.data!!.mobile)
        // The seeded sign-in number is put back for the other tests of this run.
        assertTrue(changeMobile("13800138000"))
    }

    @Test
    fun aWrongCodeIsRefused() {
        sendCode("13800138000")
        val verify = MobileVerifyViewModel(SavedStateHandle())
        verify.mobile = "13800138000"
        verify.verifyCode.value = "000000"
        assertFalse(verify.result.next { verify.submit() }.isSuccess)
    }
}
