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
 * Job 85's service-package purchase is paid through WeChat, so its test stands in app.share.ShareJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest : SignedInTest() {

    private fun wallet(): MyWalletFragment {
        main.navController.navigate(R.id.fragment_wallet)
        return shown<MyWalletFragment>()
    }

    private fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Taps the back control of [page]'s title bar. */
    private fun backControl(page: androidx.fragment.app.Fragment) = tap(page.requireView().findViewById(R.id.toolbar_iv_back))

    /** The page shown once the app is started again after a rotation or after the system ended it (see [restarted]). */
    private fun pageAfter(processDeath: Boolean) = screen(restarted(processDeath) as androidx.fragment.app.FragmentActivity)!!

    /** Whether the dialogs [page] had open have closed. */
    private fun dialogsClosed(page: androidx.fragment.app.Fragment) = until { page.childFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment } }

    @Test
    fun job79_balanceStatementDetailFrozenAndUnsettled() {
        val page = wallet()
        assertTrue(until { page.binding.tvBalance.text.toString() == "¥1,280.50" })
        // The 银行卡 and 结算设置 tiles and the statement rows show their served pictures.
        val tiles = (0..1).map { row(page.binding.recyclerView, it).findViewById<android.widget.ImageView>(R.id.iv_service_icon) }
        assertTrue(until { tiles.all(::picture) })

        page.binding.tvBalanceDetail.performClick()
        val statement = shown<BalanceDetailListFragment>()
        assertTrue(until { rows(statement.binding.rvIncomeAndExpensesList) > 0 })
        val icon = row(statement.binding.rvIncomeAndExpensesList, 0).findViewById<android.widget.ImageView>(R.id.iv_icon)
        assertTrue(until { picture(icon) })
        // The month summary is that month's: the record of an earlier month, found by its number, heads its own month.
        statement.binding.tvFilterStr.performClick()
        statement.binding.etOrderSn.setText("B202400006")
        tap(statement.binding.tvDoFilter)
        assertTrue(until { statement.binding.tvTotal.text.toString() == "收入 ¥88.00  支出 ¥0.00" })
        tapRow(statement.binding.rvIncomeAndExpensesList, 0)
        val detail = shown<BalanceDetailFragment>()
        assertTrue(until { detail.binding.tvAmount.text.isNotEmpty() })
        backControl(detail); backControl(statement)

        shown<MyWalletFragment>().binding.tvFrozenBalance.performClick()
        val frozen = shown<FreezeListFragment>()
        // The frozen records: a refund of 100.00 and an income of 200.00.
        assertTrue(until { frozen.binding.tvAmount.text.toString() == "¥100.00" && (frozen.binding.rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == 2 })
        backControl(frozen)

        shown<MyWalletFragment>().binding.tvSettlementAmount.performClick()
        val unsettled = shown<UnSettledListFragment>()
        assertTrue(until { rows(unsettled.binding.rv) > 0 })
        backControl(unsettled)

        // On the owner's other shop, which hasn't paid, a cash-out offers to close the shop; that needs the code sent.
        runBlocking { BaseViewModel.request(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1002"))) }
        val other = wallet()
        tap(other.binding.tvCashOut)
        tap(dialogWith(other, R.id.tv_cancel).findViewById(R.id.tv_cancel))
        val close = shown<com.mibevo.mall.ui.vendor.status.VendorCloseFragment>()
        close.binding.codeInput.setText("000000")
        tap(close.binding.tvVendorClose)
        assertTrue(until { toast() == "验证码错误" })
        sendCode(close.binding.tvSendVerifyCode)
        close.binding.codeInput.setText("246810")
        tap(close.binding.tvVendorClose)
        assertTrue(until { toast() == "打烊成功" })
        assertEquals(false, runBlocking { BaseViewModel.request(ApiProvider.api().vendorBusinessStatus()) }.data!!.businessStatus)
    }

    @Test
    fun job81_cashOutAboveTheLimitIsRefusedAndTheAppliedOneIsRecorded() {
        // The shop's service is paid (only a test marks it so), so the cash-out page opens.
        serverFor(javaClass).markPaid("v1001")
        wallet().binding.tvCashOut.performClick()
        val apply = shown<ApplyCashOutFragment>()
        assertTrue(until { rows(apply.binding.rvBankAccount) > 0 && apply.binding.etCashOutAmount.text.isNotEmpty() })

        apply.binding.etCashOutAmount.setText("500000")
        apply.binding.tvApplyCashOut.performClick()
        assertTrue(until { toast() == "提现金额不能超过可提现金额" })

        apply.binding.etCashOutAmount.setText("100")
        tap(apply.binding.tvApplyCashOut)
        val result = shown<CashOutResultFragment>()
        assertTrue(until { result.binding.tvAmount.text.toString() == "¥100.00" })

        result.binding.tvLookCashOutRecord.performClick()
        val records = shown<CashOutRecordFragment>()
        assertTrue(until { rows(records.binding.rv) > 0 })
        // The record names the card cashed out to, the shop's default one.
        val card = runBlocking { BaseViewModel.request(ApiProvider.api().getBankCardList()) }.data!!.single { it.defaultFlag }.account
        assertTrue(until { row(records.binding.rv, 0).findViewById<android.widget.TextView>(R.id.tv_content).text.toString() == "提现到 $card" })
        // A month picked filters the records and names the month; 重置 lists them all again under 选择月份.
        val all = (records.binding.rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size
        tap(records.binding.rlTime)
        assertTrue(until { records.childFragmentManager.fragments.any { it is w6.MonthPickerDialog && it.dialog?.isShowing == true } })
        val months = records.childFragmentManager.fragments.filterIsInstance<w6.MonthPickerDialog>().single().requireDialog() as android.app.DatePickerDialog
        months.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(until { records.binding.tvTimeFilter.text.toString() == java.text.SimpleDateFormat("yyyy-MM").format(java.util.Date()) })
        tap(records.binding.tvReset)
        assertTrue(until { (records.binding.rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == all })
        assertEquals("选择月份", records.binding.tvTimeFilter.text.toString())
        // Back from the records and the result page: no second cash-out is made on the way.
        back(); back()
        assertTrue(until { screen() !is CashOutResultFragment && screen() !is CashOutRecordFragment })
        val server = runBlocking { BaseViewModel.request(ApiProvider.api().getCashOutRecords(hashMapOf<String, Any>("page" to 1, "pageSize" to 50))) }
        assertEquals(1, server.data!!.list.count { it.amountStr == "¥100.00" })
        // The cash-out came off the balance.
        val wallet = runBlocking { BaseViewModel.request(ApiProvider.api().getMyWallet()) }
        assertEquals("¥1,180.50", wallet.data!!.currentBalanceCurrencyStr)
    }

    @Test
    fun job82_settlementCurrencyIsChanged() {
        val page = wallet()
        assertTrue(until { rows(page.binding.recyclerView) == 2 })
        tapRow(page.binding.recyclerView, 1) // 结算设置
        val settlement = shown<SettlementSettingFragment>()
        assertTrue(until { settlement.binding.tvCurrency.text.toString() == "人民币(CNY)" })
        settlement.binding.llCurrency.performClick()
        val options = dialogWith(settlement, R.id.list).findViewById<RecyclerView>(R.id.list)
        tapRow(options, 1)
        assertTrue(until { settlement.binding.tvCurrency.text.toString() == "美元(USD)" })
        // Reopened, the page shows the currency saved.
        back()
        tapRow(shown<MyWalletFragment>().binding.recyclerView, 1)
        val reopened = shown<SettlementSettingFragment>()
        assertTrue(until { reopened !== settlement && reopened.binding.tvCurrency.text.toString() == "美元(USD)" })
    }

    @Test
    fun job83_weChatPayIsRequestedFromThePaySettings() {
        // Nothing in the first commit routes to the pay settings either.
        main.navController.navigate(R.id.paySettingFragment)
        val setting = shown<com.mibevo.mall.ui.vendor.pay.PaySettingFragment>()
        setting.binding.tvConfig.performClick()
        val wx = shown<com.mibevo.mall.ui.vendor.pay.PayConfigForWXFragment>()
        assertTrue(until { wx.binding.tvTitle.text.toString() == "微信支付未开通" })
        wx.binding.tvBtn.performClick()
        val notice = dialogWith(wx, R.id.tv_confirm)
        assertEquals("开通提醒", notice.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        assertEquals(3, runBlocking { BaseViewModel.request(ApiProvider.api().getPayConfig()) }.data!!.step)
        tap(notice.findViewById(R.id.tv_confirm))
        assertTrue(until { wx.binding.tvTitle.text.toString() == "微信支付开通审核中" })
        // Each setup page's back control leads back to the pay settings (the GPay page opens for a configType 1 shop).
        backControl(wx)
        shown<com.mibevo.mall.ui.vendor.pay.PaySettingFragment>()
        // The owner's other shop takes GPay: its page shows GPay's own step words.
        runBlocking { BaseViewModel.request(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1002"))) }
        main.navController.navigate(R.id.payConfigForGPayFragment)
        val gPay = shown<com.mibevo.mall.ui.vendor.pay.PayConfigForGPayFragment>()
        assertTrue(until { gPay.binding.tvTitle.text.toString() == "GPay未开通" })
        backControl(gPay)
        shown<com.mibevo.mall.ui.vendor.pay.PaySettingFragment>()
    }

    @Test
    fun job80_personalCardIsAdded_emptyCodeIsRefused() {
        val page = wallet()
        assertTrue(until { rows(page.binding.recyclerView) == 2 })
        tapRow(page.binding.recyclerView, 0) // 银行卡: the shop is verified, so its card list opens
        val list = shown<com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment>()
        assertTrue(until { rows(list.binding.rv) > 0 })
        // The card's bank logo is drawn.
        val logo = row(list.binding.rv, 0).findViewById<android.widget.ImageView>(R.id.iv_bank_icon)
        assertTrue(until { picture(logo) })
        list.binding.tvAddBankCard.performClick()
        val check = dialogWith(list, R.id.et_code)
        check.findViewById<android.widget.TextView>(R.id.tv_confirm).performClick()
        assertTrue(until { toast() == "请输入验证码" })
        // The code goes out by SMS (the captcha stand-in passes); the server sends the seed's code.
        val send = check.findViewById<android.widget.TextView>(R.id.tv_get_verify_code)
        val before = send.text.toString()
        send.performClick()
        assertTrue(until { send.text.toString() != before })
        check.findViewById<android.widget.EditText>(R.id.et_code).setText("246810")
        tap(check.findViewById<android.widget.TextView>(R.id.tv_confirm))

        val add = shown<com.mibevo.mall.ui.wallet.bankcard.AddBankCardForPersonFragment>()
        assertEquals("王店长", add.binding.tvOwnerName.text.toString())
        add.binding.etCardNo.setText("6222 0200 5555 0080")
        add.binding.tvTerritoryBank.performClick()
        tapRow(dialogWith(add, R.id.et_search).findViewById(R.id.rv), 0)
        add.binding.etBranchName.setText("朝阳支行")
        add.binding.blockTerritoryBankBranchAddress.performClick()
        dialogWith(add, R.id.picker_confirm).findViewById<android.view.View>(R.id.picker_confirm).performClick()
        assertTrue(until { add.binding.tvArea.text.isNotEmpty() && add.binding.tvTerritoryBank.text.isNotEmpty() })
        add.binding.tvSave.performClick()

        val list2 = shown<com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment>()
        assertTrue(until { rows(list2.binding.rv) > 0 })
        val cards = runBlocking { BaseViewModel.request(ApiProvider.api().getBankCardList()) }.data!!
        assertTrue(cards.any { it.cardNo.replace(" ", "") == "6222020055550080" })
        // The added card's row shows its bank's logo.
        val added = awaitRow<com.mibevo.mall.repository.entity.BankCardEntity>(list2.binding.rv) { it.cardNo.replace(" ", "") == "6222020055550080" }
        assertTrue(until { picture(added.findViewById(R.id.iv_bank_icon)) })
        // Made the default (the code sent before still holds): the earlier default is one no more.
        tap(added.findViewById(R.id.radio_button))
        val confirm = dialogWith(list2, R.id.et_code)
        confirm.findViewById<android.widget.EditText>(R.id.et_code).setText("246810")
        tap(confirm.findViewById(R.id.tv_confirm))
        assertTrue(until { toast() == "设置成功" })
        val defaults = runBlocking { BaseViewModel.request(ApiProvider.api().getBankCardList()) }.data!!.filter { it.defaultFlag }
        assertEquals(listOf("6222020055550080"), defaults.map { it.cardNo.replace(" ", "") })
        // Back from the card list reaches the wallet, and back from the wallet the main page.
        backControl(list2)
        backControl(shown<MyWalletFragment>())
        assertTrue(until { destination() == R.id.mainFragment })
        // With no card the default, the list names no default account.
        fun setDefault(on: Boolean) = runBlocking { BaseViewModel.request(ApiProvider.api().updateBankCard(hashMapOf<String, Any>("id" to defaults.single().id, "defaultFlag" to on))) }
        setDefault(false)
        tapRow(wallet().binding.recyclerView, 0)
        val list3 = shown<com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment>()
        assertTrue(until { rows(list3.binding.rv) > 1 })
        assertEquals("", list3.binding.tvAccount.text.toString())
        setDefault(true)
    }

    @Test
    fun job84_personVerificationIsSubmittedAndShown_incompleteFormIsRefused() {
        // The owner's other shop, v1002, is not verified: the wallet's bank-card entry sends it to verification.
        runBlocking { BaseViewModel.request(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1002"))) }
        val page = wallet()
        assertTrue(until { rows(page.binding.recyclerView) == 2 })
        tapRow(page.binding.recyclerView, 0) // 银行卡
        tap(dialogWith(page, R.id.tv_confirm).findViewById(R.id.tv_confirm)) // 去认证
        val kinds = shown<com.mibevo.mall.ui.vendor.verification.VendorVerificationListFragment>()
        assertTrue(until { kinds.binding.toolbar.title == "店铺升级" }) // an unpaid shop
        kinds.binding.cardPerson.performClick()
        // The declaration picture shows, again after coming back from the form.
        fun declare() = shown<com.mibevo.mall.ui.vendor.verification.VerificationDeclareFragment>().binding
        tap(declare().tvConfirm)
        shown<com.mibevo.mall.ui.vendor.verification.PersonVerifyFragment>()
        back()
        assertTrue(until { declare().ivDeclare.drawable is android.graphics.drawable.BitmapDrawable })
        declare().tvConfirm.performClick()
        val person = shown<com.mibevo.mall.ui.vendor.verification.PersonVerifyFragment>()
        person.binding.etName.setText("李四")
        person.binding.etIdCard.setText("110101199202023456")
        person.binding.tvSubmit.performClick()
        assertTrue(until { toast() == "请选择证件有效期" })

        person.binding.tvValidDate.performClick()
        dialogWith(person, R.id.picker_confirm).findViewById<android.view.View>(R.id.picker_confirm).performClick()
        assertTrue(until { person.binding.tvValidDate.text.isNotEmpty() })
        // Each ID photo is picked and cropped; the crop page hands it back and it is uploaded.
        val png = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "id.png")
        png.outputStream().use { android.graphics.Bitmap.createBitmap(26, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val crop = android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(png))
        for (photo in listOf(person.binding.ivPortrait, person.binding.ivEmblem, person.binding.ivIdCardByHand)) {
            photo.performClick()
            person.onActivityResult(com.yalantis.ucrop.UCrop.REQUEST_CROP, android.app.Activity.RESULT_OK, crop)
            assertTrue(until { listOf(person.viewModel.portraitUrl, person.viewModel.emblemUrl, person.viewModel.idCardByHandUrl).count { it.value.isNotEmpty() && !it.value.startsWith("file") } == listOf(person.binding.ivPortrait, person.binding.ivEmblem, person.binding.ivIdCardByHand).indexOf(photo) + 1 })
        }
        person.binding.etPhone.setText("13800138000")
        sendCode(person.binding.tvSendVerifyCode)
        person.binding.etCode.setText("246810")
        tap(person.binding.tvSubmit)

        val result = shown<com.mibevo.mall.ui.vendor.verification.VendorVerifyResultFragment>()
        assertTrue(until { result.binding.tvName.text.toString() == "李四" && result.binding.tvStatus.text.toString() == "审核中" })
        // The wallet reads the same record: the shop is under review now.
        assertEquals("2", runBlocking { BaseViewModel.request(ApiProvider.api().getVendorAuthInfo()) }.data!!.identificationStatus)
    }

    @Test
    fun job81_statusPickerOpenWhenTheAppIsEndedClosesOnReturn() {
        main.navController.navigate(R.id.cashOutRecordFragment)
        tap(shown<CashOutRecordFragment>().binding.rlStatus)
        dialogWith(screen()!!, R.id.rv_list)
        // The restored picker can't be given its list and taps again (they aren't saved): it closes.
        val page = pageAfter(processDeath = true)
        assertTrue(page is CashOutRecordFragment && dialogsClosed(page))
    }

    @Test
    fun job81_monthPickerOpenAcrossARotationCloses() {
        main.navController.navigate(R.id.cashOutRecordFragment)
        tap(shown<CashOutRecordFragment>().binding.rlTime)
        assertTrue(until { screen()!!.childFragmentManager.fragments.any { it is w6.MonthPickerDialog } })
        // The recreated picker has no answer to give the page a month: it closes.
        val page = pageAfter(processDeath = false)
        assertTrue(page is CashOutRecordFragment && dialogsClosed(page))
    }

    @Test
    fun job80_cardCodeDialogOpenWhenTheAppIsEndedClosesOnReturn() {
        tapRow(wallet().binding.recyclerView, 0)
        val list = shown<com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment>()
        assertTrue(until { rows(list.binding.rv) > 0 })
        list.binding.tvAddBankCard.performClick()
        dialogWith(list, R.id.et_code)
        // The restored code dialog can't be bound to the page (its converter isn't saved): it closes.
        val page = pageAfter(processDeath = true)
        assertTrue(page is com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment && dialogsClosed(page))
    }
}
