package app.verify2

import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.ui.verify.VerifyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.lifecycle.LiveData
import stubserver.SignedInTest

/** Verification, job 73: a typed code checked and verified (pickup order, rights) through the view models; the screens are tested in ui.verify.VerifyTest. */
@RunWith(RobolectricTestRunner::class)
class VerifyJobsTest : SignedInTest() {

    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
        if (!until { data.value?.let(done) == true }) throw AssertionError("no value")
        return data.value!!
    }

    private fun check(code: String) = VerifyCodeViewModel2(SavedStateHandle()).let { it.verifyCode(code); await(it.verifyResult) }

    @Test
    fun job73_rightsSpendTheirTimes() {
        val rights = VerifyViewModel(SavedStateHandle()).apply { verifyId = check("RT0001").data!!.id }
        rights.loadVerifyInfo()
        val before = await(rights.verifyResult).data!!.rightsList.first().remainTimes
        rights.cancelRights(listOf(mapOf("id" to "rt1", "verifyTimes" to 1)))
        assertTrue(await(rights.verifySuccess) { it })
        assertEquals(before - 1, check("RT0001").data!!.rightsList.first().remainTimes)
    }
}
