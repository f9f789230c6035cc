package com.mibevo.mall.ui.verify

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.databinding.SimpleListBinding
import app.network2.ApiProvider
import app.verify2.VerifyItemAdapter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import java.time.Duration

/** Jobs 73 and 74: redeeming a code by scan from the home module 20, and the verification records (module 21). */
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
        scan.binding.scannerView.decodeQRCode(qr("PK0002"))
        val order = shown<VerifyOrderDetailFragment>()
        until { order.viewModel.detailResult.value?.isSuccess == true && order.viewModel.message2.value == "确认核销" }
        assertEquals("SO20240002", order.viewModel.verifyEntity.value!!.order.orderSn)
        assertEquals("确认核销", order.binding.tvConfirm.text.toString())
        tap(order.binding.tvConfirm)
        seeToast("核销成功")
        assertEquals("1", check("PK0002").data!!.status)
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
        until { adapter.data.any { it.id == "vf1" } }
        tap(row(rows, adapter.data.indexOfFirst { it.id == "vf1" }))
        val detail = shown<VerifyOrderDetailFragment>()
        until { detail.viewModel.detailResult.value?.isSuccess == true }
        assertEquals("SO20240002", detail.viewModel.verifyEntity.value!!.order.orderSn)
        assertEquals("核销记录", detail.binding.tvTitle.text.toString())

        // A rights record (the second tab) opens its detail: the right, its buyer and who verified it.
        main.navController.popBackStack()
        shown<VerifyRecordFragment>().binding.tabLayout.getChildAt(1).performClick()
        val rightsPage = records.childFragmentManager.fragments.filterIsInstance<VerifyListFragment>().first { it.createViewModel().type == "2" }
        val rightsRows = (rightsPage.binding as SimpleListBinding).list
        val rightsAdapter = rightsRows.adapter as VerifyItemAdapter
        until { rightsAdapter.data.any { it.id == "vf3" } }
        tap(row(rightsRows, rightsAdapter.data.indexOfFirst { it.id == "vf3" }))
        val rights = shown<VerifyRightsDetailFragment>()
        until { rights.binding.tvRightsName.text.toString() == "洗车" }
        assertEquals(listOf("洗车", "年卡", "林小满", "1"), listOf(rights.binding.tvRightsName, rights.binding.tvCardName, rights.binding.tvBuyerName, rights.binding.tvNum).map { it.text.toString() })
    }
}
