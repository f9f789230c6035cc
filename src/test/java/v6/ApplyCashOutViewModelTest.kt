package v6

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 81, withdraw cash: the init data, an over-limit amount refused, the applied record listed. */
@RunWith(RobolectricTestRunner::class)
class ApplyCashOutViewModelTest : SignedInTest() {

    @Test
    fun job81_cashOutIsRecorded_amountAboveTheBalanceIsRefused() {
        val apply = ApplyCashOutViewModel(SavedStateHandle())
        apply.onRefresh()
        val init = await(apply.initResult).data!!
        apply.setMaxAmount(init.withdrawList.first().maxAmount)
        apply.setAccountId(init.accountList.first().id)

        apply.amountInput.value = "5000"
        apply.checkBankCard()
        idle()
        assertNull(apply.applyResult.value)

        apply.amountInput.value = "100"
        apply.checkBankCard()
        assertTrue(await(apply.applyResult).isSuccess)

        val records = CashOutRecordViewModel(SavedStateHandle())
        records.refresh()
        assertTrue(await(records.records).data!!.list.any { it.amountStr == "¥100.00" })
    }
}
