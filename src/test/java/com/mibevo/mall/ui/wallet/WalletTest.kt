package com.mibevo.mall.ui.wallet

import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.ui.wallet.cashout.ApplyCashOutFragment
import com.mibevo.mall.ui.wallet.cashout.CashOutRecordFragment
import com.mibevo.mall.ui.wallet.cashout.CashOutResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/**
 * Wallet jobs 79–85. Nothing in the first commit routes to the wallet (the home wallet tile opens
 * the statistics page), so each test starts at the wallet destination of MainActivity's graph.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest : SignedInTest() {

    private fun wallet(): MyWalletFragment {
        main.navController.navigate(R.id.fragment_wallet)
        return shown<MyWalletFragment>()
    }

    private fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    private fun tapRow(list: RecyclerView, position: Int) {
        assertTrue(until { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun job79_balanceStatementDetailFrozenAndUnsettled() {
        val page = wallet()
        assertTrue(until { page.binding.tvBalance.text.toString() == "¥1,280.50" })

        page.binding.tvBalanceDetail.performClick()
        val statement = shown<BalanceDetailListFragment>()
        assertTrue(until { rows(statement.binding.rvIncomeAndExpensesList) > 0 })
        tapRow(statement.binding.rvIncomeAndExpensesList, 0)
        val detail = shown<BalanceDetailFragment>()
        assertTrue(until { detail.binding.tvAmount.text.isNotEmpty() })
        back(); back()

        shown<MyWalletFragment>().binding.tvFrozenBalance.performClick()
        val frozen = shown<FreezeListFragment>()
        assertTrue(until { frozen.binding.tvAmount.text.toString() == "¥200.00" && rows(frozen.binding.rv) > 0 })
        back()

        shown<MyWalletFragment>().binding.tvSettlementAmount.performClick()
        val unsettled = shown<UnSettledListFragment>()
        assertTrue(until { rows(unsettled.binding.rv) > 0 })
    }

    @Test
    fun job81_cashOutAboveTheLimitIsRefusedAndTheAppliedOneIsRecorded() {
        wallet().binding.tvCashOut.performClick()
        val apply = shown<ApplyCashOutFragment>()
        assertTrue(until { rows(apply.binding.rvBankAccount) > 0 && apply.binding.etCashOutAmount.text.isNotEmpty() })

        apply.binding.etCashOutAmount.setText("500000")
        apply.binding.tvApplyCashOut.performClick()
        assertTrue(until { toast() == "提现金额不能超过可提现金额" })

        apply.binding.etCashOutAmount.setText("100")
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        apply.binding.tvApplyCashOut.performClick()
        val result = shown<CashOutResultFragment>()
        assertTrue(until { result.binding.tvAmount.text.toString() == "¥100.00" })

        result.binding.tvLookCashOutRecord.performClick()
        val records = shown<CashOutRecordFragment>()
        assertTrue(until { rows(records.binding.rv) > 0 })
        val server = runBlocking { BaseViewModel.request(ApiProvider.api().getCashOutRecords(hashMapOf<String, Any>("page" to 1, "pageSize" to 50))) }
        assertTrue(server.data!!.list.any { it.amountStr == "¥100.00" })
    }
}
