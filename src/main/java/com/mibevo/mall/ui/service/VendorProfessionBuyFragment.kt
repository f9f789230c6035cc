/*
 * Runs the paid vendor-service purchase page: it shows a web page of the service, then leads the
 * user through choosing a period, choosing a payment method and paying. The buy button opens the
 * period dialog, and confirming it calls viewModel.requestPayWay. The payWayResult stream then
 * opens the payment dialog, whose choice either goes to the bank-transfer page or calls
 * viewModel.aliPay or viewModel.wxPay. The aliPayResult and wxPayResult streams hand the order to
 * the Alipay or WeChat SDK. A successful payment pops back to the home page through openMainPage.
 * The two adapters are fields that both dialogs reuse, and each dialog resets their list and
 * selection every time it opens.
 */
package com.mibevo.mall.ui.service

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import app.bootstrap.AppContext

import i4.BaseVmFragment

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PayWayResultEntity
import com.mibevo.mall.repository.entity.VendorFeaturesEntity
import com.mibevo.mall.ui.common.WebFragment
import com.mibevo.mall.ui.main.MainFragment
import com.mibevo.mall.widget.webview.BaseWebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.mibevo.loggertools.logger.LogKit
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq

import k4.FragmentVendorProfessionBuyBinding

import app.dialog2.ConverterDialog as CommonDialog
import app.dialog2.ViewConverter as SimpleDialogCallback

import app.imageload.loadImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.common.state.UiModel as ApiResult

import pay.PayResult

import service.PaymentAdapter
import service.PeriodAdapter
import h4.AppRoutes
import service.VendorProfessionBuyViewModel

import app.tracking.EventTracker as AnalyticsTracker

import app.util.NavigationUtils as NavigationHelper
import r7.ToastUtils
import app.util.api as wxApi
import app.util.applySpan

/**
 * 商家服务购买页面
 */
class VendorProfessionBuyFragment : BaseVmFragment<FragmentVendorProfessionBuyBinding, VendorProfessionBuyViewModel>() {
    /**
     * Scoped to this fragment, so the LiveData streams observed below survive configuration
     * changes only as long as the fragment's own store does.
     */
    override val viewModel: VendorProfessionBuyViewModel by viewModels()

    /**套餐选择*/
    private val periodAdapter = PeriodAdapter().apply {
        // Stores the tapped row as the selection, then redraws every row so that both the old and
        // the new selected row update; the buy dialog later reads this selectedPosition.
        setOnItemClickListener { _, _, position ->
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**支付方式选择*/
    private val paymentAdapter = PaymentAdapter().apply {
        // Same selection handling as the period adapter; the pay-way dialog's confirm button reads
        // selectedPosition to pick the payment code.
        setOnItemClickListener { _, _, position ->
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached; it is first touched in
     * initViews, which runs after attachment.
     */
    val webView by lazy {
        BaseWebView(requireContext())
    }

    override fun getLayoutResId() = R.layout.vendor_fragment_profession_buy

    /**
     * Binds the view model to the layout before wiring clicks, then moves the lazily created web
     * view into the container, which also triggers its creation.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding.setVm(viewModel)
        bindClickListeners()
        webView.reparentTo(binding.webContainer)
    }

    /**
     * Each stream drives one step of the purchase flow, and every handler ignores results that are
     * not successful or carry null data.
     */
    override fun observeViewModel() {
        with(viewModel) {
            featuresResult.observe(this@VendorProfessionBuyFragment) {
                loadServiceUrl(it)
            }
            payWayResult.observe(this@VendorProfessionBuyFragment) {
                handlePayWayResult(it)
            }
            wxPayResult.observe(this@VendorProfessionBuyFragment) {
                sendWxPayRequest(it)
            }
            aliPayResult.observe(this@VendorProfessionBuyFragment) {
                processAlipayOrder(it)
            }
        }
        // WeChat reports its result through the event bus rather than through the view model, so
        // it is registered here beside the LiveData observers.
        observeWxPayResult()
    }


    /**
     * Uses the fragment as lifecycle owner, so results posted under this key are delivered only
     * while the fragment is active; only ERR_OK leaves the page.
     */
    fun observeWxPayResult() {
        //接收支付结果
        LiveEventBus.get("bus_tag_wx_pay_result", BaseResp::class.java)
            .observe(this) {
                // Cancel is only logged. Success goes home. Every other code triggers a warning
                // email that carries the code, the error string and the transaction, and is then
                // logged.
                when (it.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        //用户取消
                        LogKit.logInfo("微信支付取消")
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        //支付成功
                        openMainPage()
                        LogKit.logInfo("微信支付成功")
                    }
                    else -> {
                        //支付失败
                        viewModel.sendWarningEmail(
                            "dev_预警邮件接口",
                            "errorCode:${it.errCode}***errorStr:${it.errStr}***transaction${it.transaction}",
                            "wx_pay"
                        )
                        LogKit.logInfo("微信支付失败***${it.errCode}***${it.errStr}")
                    }
                }
            }
    }

    /**
     * 加载网页内容
     */
    private fun loadServiceUrl(liveData: ApiResult<VendorFeaturesEntity>) {
        // Loads the URL only on a successful result with non-null data; a failed result leaves the
        // web view unchanged.
        if (liveData.isSuccess()) {
            liveData.data?.also { entity ->
                webView.apply {
                    // The served Sensors SDK (0.1.4) has no loadUrl2 page-load hook, so only the
                    // page loads.
                    loadUrl(entity.url)
                }
            }
        }
    }

    /**
     *  处理响应的数据
     */
    private fun handlePayWayResult(liveData: ApiResult<PayWayResultEntity>) {
        // A successful result with data opens the payment-method dialog; nothing is shown
        // otherwise.
        if (liveData.isSuccess()) {
            liveData.data?.also { result ->
                showPayWayDialog(result)
            }
        }
    }

    /**
     * 发起微信支付请求
     */
    private fun sendWxPayRequest(liveData: ApiResult<String>) {
        // The payload is a JSON object string that Gson parses into a string map; a key that is
        // absent leaves the matching PayReq field null.
        if (liveData.isSuccess()) {
            // 拿到响应的结果
            liveData.data?.also { entity ->
                val map = Gson().fromJson<Map<String, String>>(
                    entity,
                    object : TypeToken<Map<String, String>>() {}.type
                )
                // Copies the server's lower-case keys onto the SDK request fields; for example
                // "prepayid" fills prepayId and "package" fills packageValue.
                val req = PayReq().apply {
                    appId = map["appid"]
                    partnerId = map["partnerid"]
                    prepayId = map["prepayid"]
                    packageValue = map["package"]
                    nonceStr = map["noncestr"]
                    timeStamp = map["timestamp"]
                    sign = map["sign"]
                }
                // Only dispatches the request; the outcome arrives later through the event bus
                // handled in observeWxPayResult.
                wxApi.sendReq(req)
            }
        }
    }

    /**
     * 处理支付宝的订单信息
     */
    private fun processAlipayOrder(liveData: ApiResult<String>) {
        // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher while the
        // launched coroutine resumes on the main thread to react to the status.
        if (liveData.isSuccess()) {
            liveData.data?.also { entity ->
                lifecycleScope.launch {
                    val resp = withContext(Dispatchers.IO) {
                        val alipay = PayTask(activity)
                        LogKit.logInfo("支付宝orderInfo：$liveData")
                        // The second argument asks the SDK to show its loading indicator; the raw
                        // result map is wrapped in PayResult so that resultStatus can be matched
                        // below.
                        val result = alipay.payV2(entity, true)
                        LogKit.logInfo("支付宝支付结果：$result")
                        PayResult(result)
                    }
                    // Only status "9000" navigates home directly. "4000" sends a warning email,
                    // "6002" shows a toast and "6001" does nothing. Any other status falls through
                    // to the dialog in the else branch.
                    when (resp.resultStatus) {
                        "6001" -> {  // 用户取消
                        }
                        "6002" -> {  // 网络连接出错
                            ToastUtils.show("网络连接出错")
                        }
                        "4000" -> {  // 订单支付失败
                            //发送预警邮件
                            val errorInfo = resp.toString()
                            viewModel.sendWarningEmail("dev_预警邮件接口", errorInfo, "ali_pay")
                        }
                        "9000" -> {  // 订单支付成功
                            openMainPage()
                        }
                        else -> {
                            // Converts 38 dp to pixels for the dialog margin; on a screen with
                            // density 2.0 this gives 76 px.
                            val paddingV = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                38f,
                                AppContext.getContext().resources.displayMetrics
                            ).toInt()
                            // The dialog cannot be dismissed by tapping outside it, so its close
                            // button, which also goes home, is the only way out of this view.
                            val dialog = CommonDialog(
                                R.layout.vendor_profession_buy_pay_failed_dialog,
                                object : SimpleDialogCallback() {
                                    override fun convert(view: View, dialog: DialogFragment) {
                                        view.findViewById<TextView>(R.id.dialogTitle).text =
                                            "支付提示"
                                        view.findViewById<TextView>(R.id.dialogMessage).text =
                                            "抱歉，网络异常，暂时无法查询到付款结果，稍后将更新订购状态，如有疑问请联系工作人员"
                                        val buttonClose =
                                            view.findViewById<TextView>(R.id.buttonClose)
                                        buttonClose.text = "好的"
                                        buttonClose.setOnClickListener(View.OnClickListener {
                                            openMainPage()
                                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                                        })
                                    }
                                }, margin = paddingV,
                                gravity = Gravity.CENTER, outsideCancel = false
                            )
                            dialog.show(childFragmentManager)
                        }
                    }
                }

            }
        }
    }

    /**
     * 提交选中的套餐
     */
    fun applyPeriod(period: VendorFeaturesEntity.PeriodEntity) = viewModel.requestPayWay(period)

    /**
     *跳转到主页
     */
    fun openMainPage() {
        // Every successful payment path and the pending-result dialog end here.
        MainFragment.popToHome(navController, 0)
    }

    /**
     * 配置点击事件
     */
    fun bindClickListeners() {
        //电话
        binding.tvTelephone.apply {
            // Each listener keeps its own lastClickTime, so repeated taps within 500 ms are
            // ignored per button. For example, a tap at 1300 ms after one at 1000 ms is skipped
            // because 300 is not above 500. The first tap always passes, because lastClickTime
            // starts at 0.
            setOnClickListener(object :
                View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    val currentTime = System.currentTimeMillis()
                    if ((currentTime - lastClickTime) > 500) {
                        lastClickTime = currentTime
                        AnalyticsTracker.trackButtonClick(
                            this@apply,
                            binding.tvTelephone.text,
                            "底部"
                        )
                        // A detached fragment has a null context, in which case the call is
                        // skipped.
                        this@VendorProfessionBuyFragment.context?.also { context ->
                            NavigationHelper.callPhone(
                                context,
                                viewModel.telephone
                            )
                        }
                    }
                    // Click tracking runs on every tap, including taps the 500 ms guard swallowed.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            })
        }
        // 微信
        binding.tvWx.apply {
            setOnClickListener(object :
                View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    val currentTime = System.currentTimeMillis()
                    // Same per-button 500 ms guard as the telephone button; a tap that passes
                    // records the click and opens the QR dialog.
                    if ((currentTime - lastClickTime) > 500) {
                        lastClickTime = currentTime
                        AnalyticsTracker.trackButtonClick(
                            this@apply,
                            binding.tvWx.text,
                            "底部"
                        )
                        showQrCodeDialog()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            })
        }
        // 立即购买
        binding.flBuy.apply {
            setOnClickListener(object :
                View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    val currentTime = System.currentTimeMillis()
                    // Same guard again; the tracked label is taken from tvBuy's text even though
                    // the click listener is on flBuy.
                    if ((currentTime - lastClickTime) > 500) {
                        lastClickTime = currentTime
                        AnalyticsTracker.trackButtonClick(
                            this@apply,
                            binding.tvBuy.text,
                            "底部"
                        )
                        showPurchaseDialog()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            })
        }
    }

    /**
     * 展示套餐购买弹窗
     */
    fun showPurchaseDialog() {
        // Opens at the bottom of the screen and can be cancelled by tapping outside; convert wires
        // the close button, the agreement link, the confirm button and the period list each time
        // the dialog is shown.
        val dialog = CommonDialog(R.layout.vendor_profession_buy_fragment_buy_dialog,
            object : SimpleDialogCallback() {
                override fun convert(view: View, dialog: DialogFragment) {
                    //关闭
                    view.findViewById<View>(R.id.closeIcon).setOnClickListener {
                        dialog.dismiss()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    }

                    val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
                    // Indices 7 to 17 cover the closing part of the 17-character text, from the
                    // opening book-title bracket through the closing one, so only the bracketed
                    // agreement name is clickable.
                    val span = SpannableString("我已阅读并同意《云帆商家服务协议》").apply {
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Cancels pending input on the widget so that the tap on the link
                                // does not also reach the checkbox as a normal click.
                                widget.cancelPendingInputEvents()
                                WebFragment.openWebPage(
                                    navController,
                                    "",
                                    viewModel.agreementUrl
                                )
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // Only the colour is set and the default underline is not applied,
                                // so the link is drawn in this colour without an underline.
                                ds.color = 0xFFF94048.toInt()
                            }
                        }, 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    //协议文字可点击
                    checkBox.movementMethod = LinkMovementMethod.getInstance()
                    // The movement method must be set for the ClickableSpan to receive taps inside
                    // the checkbox text.
                    checkBox.text = span
                    //确认购买
                    view.findViewById<View>(R.id.buttonConfirm).setOnClickListener {
                        // The do/while(false) lets each failed check break out early while still
                        // reaching the tracking call after the loop.
                        do {
                            if (!checkBox.isChecked) {
                                ToastUtils.show("请先勾选服务协议 ")
                                break
                            }
                            // A selectedPosition of -1 (no period flagged as checked and none
                            // tapped) reaches here as a null period and produces the toast.
                            val period = periodAdapter.getItemOrNull(periodAdapter.selectedPosition)
                            if (period == null) {
                                ToastUtils.show("请选择服务周期")
                                break
                            }
                            // The dialog closes only after a valid period has been submitted; the
                            // resulting payWayResult opens the next dialog.
                            applyPeriod(period)
                            dialog.dismiss()
                        } while (false)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    }
                    //默认选中已勾选的套餐
                    periodAdapter.selectedPosition = viewModel.periodList.indexOfFirst {
                        it.checked
                    }
                    // Copies the list into a new mutable list, so changes the adapter makes to its
                    // list do not touch viewModel.periodList.
                    periodAdapter.setList(viewModel.periodList.toMutableList())
                    view.findViewById<RecyclerView>(R.id.recyclerPeriods).apply {
                        adapter = periodAdapter
                    }
                }
            }, gravity = Gravity.BOTTOM, outsideCancel = true)

        dialog.show(childFragmentManager)

    }


    /**
     * 展示支付方式
     */
    fun showPayWayDialog(payWayResult: PayWayResultEntity) {
        val dialog = CommonDialog(R.layout.vendor_profession_buy_pay_way_dialog,
            object : SimpleDialogCallback() {
                override fun convert(view: View, dialog: DialogFragment) {
                    //关闭
                    view.findViewById<View>(R.id.closeIcon).setOnClickListener {
                        dialog.dismiss()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    }
                    //套餐名
                    view.findViewById<TextView>(R.id.periodTitle).text = payWayResult.desc
                    //价格
                    val wholeNum = payWayResult.amount
                    // For an amount of "99.00" this gives last "00" and price "¥99.00", with "¥"
                    // and ".00" each set to 18 sp.
                    val last = wholeNum.substringAfter(".")
                    val price = "¥$wholeNum"
                        .applySpan(AbsoluteSizeSpan(18, true), "¥")
                        .applySpan(AbsoluteSizeSpan(18, true), ".$last", false)
                    view.findViewById<TextView>(R.id.price).text = price

                    //确认购买
                    view.findViewById<View>(R.id.buttonConfirm).also { buttonConfirm ->
                        buttonConfirm.setOnClickListener {
                            // Uses the same early-break pattern as the period confirm button; a
                            // missing payment type stops the handler before the dialog is
                            // dismissed.
                            do {
                                val type = paymentAdapter.getItemOrNull(paymentAdapter.selectedPosition)
                                if (type == null) {
                                    ToastUtils.show("请选择支付方式")
                                    break
                                }
                                // A code that matches none of the three branches does nothing, but
                                // the dialog is still dismissed below.
                                when (type.code) {
                                    "bank_card" -> {//银行卡
                                        // Bank-card payment leaves the in-app pay flow and passes
                                        // the period id and amount to the transfer-info page.
                                        MoneyTransferInfoSubmitFragment.start(
                                            navController,
                                            payWayResult.periodId,
                                            payWayResult.amount,
                                        )
                                    }
                                    "ali_pay" -> {//支付宝
                                        // Both SDK payments only ask the view model for an order
                                        // here; the order string returns through aliPayResult or
                                        // wxPayResult.
                                        viewModel.aliPay(payWayResult.periodId)
                                    }
                                    "wx_pay" -> {//微信
                                        viewModel.wxPay(payWayResult.periodId)
                                    }
                                }
                                dialog.dismiss()
                            } while (false)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        }
                    }

                    //默认选中已勾选的支付方式
                    paymentAdapter.selectedPosition = payWayResult.paymentList.indexOfFirst {
                        it.checked
                    }
                    paymentAdapter.setList(payWayResult.paymentList.toMutableList())
                    // The payment list is placed in a view with the id recyclerPeriods in this
                    // dialog's own layout.
                    view.findViewById<RecyclerView>(R.id.recyclerPeriods).apply {
                        adapter = paymentAdapter
                    }
                }
            }, gravity = Gravity.BOTTOM, outsideCancel = true)

        dialog.show(childFragmentManager)

    }

    /**show QR scan dialog**/
    fun showQrCodeDialog() {
        // Computes the same 38 dp margin as the failed-payment dialog.
        val paddingV = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContext.getContext().resources.displayMetrics
        ).toInt()
        val dialog = CommonDialog(R.layout.vendor_profession_buy_qr_dialog,
            object : SimpleDialogCallback() {
                override fun convert(view: View, dialog: DialogFragment) {
                    val qrCode = view.findViewById<ImageView>(R.id.iv_qr_code)
                    // Loads the image from viewModel.qrCodeUrl each time the dialog is built.
                    qrCode.loadImage(viewModel.qrCodeUrl, 110f, 110f)
                    view.findViewById<View>(R.id.buttonClose).setOnClickListener {
                        dialog.dismiss()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    }
                }
            }, margin = paddingV, gravity = Gravity.CENTER, outsideCancel = true)

        dialog.show(childFragmentManager)
    }

    /**
     * Entry point for other screens.
     */
    companion object {
        /**
         * 跳转到 VendorProfessionBuyFragment
         */
        fun navigate(controller: NavController?) {
            // A null controller makes navigation a no-op instead of an error.
            if (controller != null) {
                NavigationHelper.navigateSafely(controller, AppRoutes.vendorProfessionBuy())
            }
        }
    }
}
