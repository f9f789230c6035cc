package app.verify2

import android.Manifest
import android.widget.EditText
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.ui.verify.VerifyManualFragment
import com.mibevo.mall.ui.verify.VerifyQrScanFragment
import com.mibevo.mall.ui.verify.VerifyRightsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest

/** Verification, job 73: a rights code typed on the manual page; a right picked from the card's list is spent once. */
@RunWith(RobolectricTestRunner::class)
class VerifyJobsTest : SignedInTest() {

    private fun remaining() = runBlocking { BaseViewModel.request(ApiProvider.api().checkVerify(mapOf("code" to "RT0001", "type" to ""))) }.data!!.rightsList.first().remainTimes

    private fun edits(v: android.view.View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun job73_rightsSpendTheirTimes() {
        val before = remaining()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openModule("20")
        tap(shown<VerifyQrScanFragment>().binding.tvVerifyManual)
        val manual = shown<VerifyManualFragment>()
        val code = edits(manual.requireView()).single()
        assertEquals("请输入核销码", code.hint.toString())
        tap(manual.requireBinding().tvVerify)
        seeToast("请输入核销码")
        code.setText("RT0001")
        tap(manual.requireBinding().tvVerify)

        val rights = shown<VerifyRightsFragment>()
        val list = rights.binding.recyclerList
        assertTrue(until { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null })
        tap(row(list, 0))
        assertEquals("确定核销", rights.binding.textLabel.text.toString())
        tap(rights.binding.textLabel)
        clickInDialog(rights, "确定")
        assertTrue(until { rights.binding.textLabel.text.toString() == "完成" })
        assertEquals(before - 1, remaining())
    }
}
