/*
 * Shows the outcome of a cash-out. Four navigation arguments are copied into view-model fields
 * that the layout reads through binding.viewModel. Four throttled buttons then leave the screen:
 * to home, back to the wallet, to the record list, or back to the previous destination.
 */
package com.mibevo.mall.ui.wallet.cashout

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import h4.AppRoutes
import i4.BaseVmFragment
import k4.CashOutResultFragmentBinding
import app.util.navigateSafely as nav
import r7.setOnClickThrottleFirstListener
import v6.CashOutResultArgs
import v6.CashOutResultViewModel

class CashOutResultFragment : BaseVmFragment<CashOutResultFragmentBinding, CashOutResultViewModel>() {

    companion object {
        fun navigateToResult(navHostHost: NavController?, amountStr: String, currencyTypeStr: String, cashOutTypeStr: String, tips: String) {
            // All four values travel as route arguments, and a null controller does nothing.
            navHostHost?.nav(AppRoutes.toCashOutResult(amountStr, currencyTypeStr, cashOutTypeStr, tips))
        }
    }

    override val viewModel: CashOutResultViewModel by viewModels()

    override val layoutId = R.layout.fragment_cash_out_result

    /**
     * Resolved lazily from the fragment's arguments, so it is first read in initView.
     */
    private val args by navArgs<CashOutResultArgs>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.llResult.elevation = 0f
        binding.viewModel = viewModel
        viewModel.amountInfoS.value = args.amountStr
        viewModel.cashOutTypeIS.value = args.cashOutTypeStr
        viewModel.currencyTypeTS.value = args.currencyTypeStr
        viewModel.tipsTxS.value = args.tips
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.tvGoToHome.setOnClickThrottleFirstListener {
            // Navigates forward to home without popping this screen.
            navController()?.navigate(AppRoutes.toHome())
        }
        binding.tvGoToWallet.setOnClickThrottleFirstListener {
            // Pops back until fragment_wallet is on top, keeping it, because inclusive is false.
            navController()?.popBackStack(R.id.fragment_wallet, false)
        }
        binding.tvLookCashOutRecord.setOnClickThrottleFirstListener {
            // Pops the result first so the record screen opens in its place rather than above it.
            navController()?.popBackStack()
            CashOutRecordFragment.navigateToRecord(navController())
        }
        binding.tvRetry.setOnClickThrottleFirstListener {
            // Retry just returns to the previous destination.
            navController()?.popBackStack()
        }
    }
}
