package com.mibevo.mall.ui.verify

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.databinding.SimpleListBinding
import app.network2.ApiProvider
import app.verify2.VerifyItem
import app.verify2.VerifyItemAdapter
import android.widget.EditText
import app.verify2.OrderGoodsAdapter
import org.junit.Assert.assertTrue
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import java.time.Duration

/** Jobs 73 and 74: redeeming a code by scan or typed from the home module 20, and the verification records (module 21). */
@RunWith(RobolectricTestRunner::class)
class VerifyTest : SignedInTest() {

    /** A picture of the QR code for [text], as the camera would see it. */
    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 240) for (y in 0 until 240) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    private fun check(code: String) = runBlocking { BaseViewModel.request(ApiProvider.api().checkVerify(mapOf("code" to code, "type" to ""))) }

    @Test
    fun job73_scannedPickupCodeIsVerifiedAndAnUnknownOneRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openModule("20")
        val scan = shown<VerifyQrScanFragment>()
        scan.binding.scannerView.decodeQRCode(qr("NOPE01"))
        seeToast("核销码无效")

        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        scan.binding.scannerView.decodeQRCode(qr("PK0007"))
        val order = shown<VerifyOrderDetailFragment>()
        until { order.viewModel.detailResult.value?.isSuccess == true && order.viewModel.message2.value == "确认核销" }
        // The page shows the code's order: its buyer, who picks it up where, its amount and its goods.
        assertEquals("SO20240007", order.viewModel.verifyEntity.value!!.order.orderSn)
        assertEquals(listOf("林小满", "13900000001", "浙江省杭州市西湖区文一路 8 号"),
            listOf(order.binding.personNameText, order.binding.personContactText, order.binding.addressText).map { it.text.toString() })
        // Each stands beside its label, and the name shows once.
        for (label in listOf("提货人", "联系电话", "自提点地址", "提货时间", "订单金额", "买家留言")) assertTrue(label, find(order.requireView(), label) != null)
        assertTrue(order.binding.personNameText.isShown && !order.binding.buyerNameText.isShown)
        assertEquals("¥18.50", order.binding.priceText.text.toString())
        assertTrue(until { (order.binding.recyclerView.adapter as OrderGoodsAdapter).data.map { it.name } == listOf("手工红糖 250g") })
        assertEquals("确认核销", order.binding.tvConfirm.text.toString())
        tap(order.binding.tvConfirm)
        seeToast("核销成功")
        assertEquals("1", check("PK0007").data!!.status)

        // A rights code typed on the manual page: the right picked is spent once.
        val before = check("RT0001").data!!.rightsList.first().remainTimes
        tap(shown<VerifyQrScanFragment>().binding.tvVerifyManual)
        val manual = shown<VerifyManualFragment>()
        assertTrue(find(manual.requireView(), "手动核销") != null)
        val code = edits(manual.requireView()).single()
        assertEquals("请输入核销码", code.hint.toString())
        tap(manual.requireBinding().tvVerify)
        seeToast("请输入核销码")
        code.setText("RT0001")
        tap(manual.requireBinding().tvVerify)
        val rights = shown<VerifyRightsFragment>()
        // The buyer's mobile shows
        assertTrue(until { rights.binding.textFirst.visibility == android.view.View.VISIBLE && rights.binding.textFirst.text.toString() == "13900000001" })
        tap(row(rights.binding.recyclerList, 0))
        assertEquals("确定核销", rights.binding.textLabel.text.toString())
        tap(rights.binding.textLabel)
        clickInDialog(rights, "确定")
        assertTrue(until { rights.binding.textLabel.text.toString() == "完成" })
        assertEquals(before - 1, check("RT0001").data!!.rightsList.first().remainTimes)
    }

    private fun edits(v: android.view.View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun job74_recordOfATypeOpensItsDetail() {
        openModule("21")
        val records = shown<VerifyRecordFragment>()
        lateinit var rows: RecyclerView
        until { records.childFragmentManager.fragments.filterIsInstance<VerifyListFragment>().any { it.isResumed && it.createViewModel().type == "1" } }
        val list = records.childFragmentManager.fragments.filterIsInstance<VerifyListFragment>().first { it.createViewModel().type == "1" }
        rows = (list.binding as SimpleListBinding).list
        val adapter = rows.adapter as VerifyItemAdapter
        // A pick-up record names who verified it and when, then the order's goods.
        assertTrue(until { adapter.data.any { it.id == "vf4" } })
        val operator = adapter.data.filterIsInstance<VerifyItem.OperatorItem>().single { it.id == "vf4" }
        assertEquals("店主", operator.operatorName)
        assertTrue(operator.confirmTime.endsWith("16:00:00"))
        assertEquals(listOf("每日坚果 礼盒装", "手工红糖 250g"), adapter.data.filterIsInstance<VerifyItem.GoodsItem>().filter { it.id == "vf4" }.map { it.name })
        tap(row(rows, adapter.data.indexOfFirst { it.id == "vf4" }))
        val detail = shown<VerifyOrderDetailFragment>()
        until { detail.viewModel.detailResult.value?.isSuccess == true }
        assertEquals("SO20240005", detail.viewModel.verifyEntity.value!!.order.orderSn)
        assertEquals("核销记录", detail.binding.tvTitle.text.toString())
        // Who verified it and when stand beside their labels.
        assertTrue(until { detail.binding.operatorNameText.text.toString() == "店主" })
        for (label in listOf("核销人", "核销时间")) assertTrue(label, find(detail.requireView(), label) != null)
        // The call mark sits in the 核销人 row and dials the operator; the heading opens the scrolled content.
        assertTrue(detail.binding.ivPhone.parent == detail.binding.operatorLayout && find(detail.binding.operatorLayout, "核销人") != null)
        tap(detail.binding.ivPhone)
        assertEquals("tel:13800138000", shadowOf(main).nextStartedActivity.data.toString())
        assertEquals(detail.binding.tvTitle, (detail.binding.scrollView.getChildAt(0) as android.view.ViewGroup).getChildAt(0))
        // Who picked it up, where and when, then the order's goods.
        assertEquals(listOf("周一鸣", "13900000002", "浙江省杭州市西湖区文三路 1 号"),
            listOf(detail.binding.personNameText, detail.binding.personContactText, detail.binding.addressText).map { it.text.toString() })
        assertTrue(detail.binding.pickupTimeText.text.endsWith("16:00:00"))
        assertTrue(find(row(detail.binding.recyclerView, 0), "每日坚果 礼盒装") != null)

        // A rights record (the second tab) opens its detail: the right, its buyer and who verified it.
        main.navController.popBackStack()
        shown<VerifyRecordFragment>().binding.tabLayout.getChildAt(1).performClick()
        val rightsPage = records.childFragmentManager.fragments.filterIsInstance<VerifyListFragment>().first { it.createViewModel().type == "2" }
        val rightsRows = (rightsPage.binding as SimpleListBinding).list
        val rightsAdapter = rightsRows.adapter as VerifyItemAdapter
        until { rightsAdapter.data.any { it.id == "vf3" } }
        assertTrue(rightsAdapter.data.none { it.id == "vf2" }) // a card whose code was never redeemed
        tap(row(rightsRows, rightsAdapter.data.indexOfFirst { it.id == "vf3" }))
        val rights = shown<VerifyRightsDetailFragment>()
        until { rights.binding.tvRightsName.text.toString() == "洗车" }
        assertEquals(listOf("洗车", "年卡", "林小满", "1"), listOf(rights.binding.tvRightsName, rights.binding.tvCardName, rights.binding.tvBuyerName, rights.binding.tvNum).map { it.text.toString() })
        // 核销人 shows one call mark: the binding's operator phone slot draws nothing.
        assertNull(rights.binding.ivOperatorPhone.drawable)
    }
}
