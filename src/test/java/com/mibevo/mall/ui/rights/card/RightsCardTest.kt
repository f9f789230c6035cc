package com.mibevo.mall.ui.rights.card

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.RightsCardListEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 47 from the home page: a rights card disabled and enabled again from its list, issued, its detail opened and issued from there. */
@RunWith(RobolectricTestRunner::class)
class RightsCardTest : SignedInTest() {

    /** Waits for the row of [rv] whose card is [id], laid out. */
    private fun row(rv: RecyclerView, id: String): View {
        var found: View? = null
        val ok = until {
            @Suppress("UNCHECKED_CAST")
            val adapter = rv.adapter as BaseQuickAdapter<RightsCardListEntity, *>
            val position = adapter.data.indexOfFirst { it.id == id }
            if (position >= 0) {
                rv.scrollToPosition(position)
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                rv.layout(0, 0, 1080, 1920)
                found = rv.findViewHolderForAdapterPosition(position)?.itemView
            }
            found != null
        }
        if (!ok) throw AssertionError("no card $id in the list: ${(rv.adapter as BaseQuickAdapter<*, *>).data}")
        return found!!
    }

    /** The list page of the status [status] ("1" in use, "2" disabled), once shown. */
    private fun page(cards: RightsCardFragment, status: String): RightsCardListFragment {
        cards.binding.viewPager.currentItem = status.toInt() - 1
        var page: RightsCardListFragment? = null
        assertTrue(until { page = cards.childFragmentManager.fragments.filterIsInstance<RightsCardListFragment>().firstOrNull { it.viewModel.status == status && it.isResumed && it.bindingOrNull != null }; page != null })
        return page!!
    }

    private fun status(id: String) = runBlocking { BaseViewModel.request(ApiProvider.api().getRightsCardDetail(mapOf("id" to id))) }.data!!.status

    @Test
    fun cardIsDisabledEnabledAndIssued() {
        openModule("31")
        val cards = shown<RightsCardFragment>()
        var inUse = page(cards, "1")
        val disable = row(inUse.binding.recyclerView, "rc1").findViewById<TextView>(R.id.btn_02)
        // The picker's check box and rows of the shared layout are not shown in this list.
        assertTrue(listOf(R.id.selectedTextView, R.id.typeName, R.id.nameText, R.id.timeText, R.id.rightsDescLayout).all { row(inUse.binding.recyclerView, "rc1").findViewById<View>(it).visibility == View.GONE })
        assertEquals("禁用", disable.text)
        tap(disable)
        clickInDialog(inUse, "禁用")
        assertTrue(until { status("rc1") == "2" })

        val disabled = page(cards, "2")
        disabled.refreshCards()
        val enable = row(disabled.binding.recyclerView, "rc1").findViewById<TextView>(R.id.btn_01)
        assertEquals("启用", enable.text)
        tap(enable)
        clickInDialog(disabled, "启用")
        assertTrue(until { status("rc1") == "1" })

        inUse = page(cards, "1")
        val stale = inUse.viewModel.cardListLiveData.value
        inUse.refreshCards()
        assertTrue(until { inUse.viewModel.cardListLiveData.value !== stale })
        val issueButton = row(inUse.binding.recyclerView, "rc1").findViewById<TextView>(R.id.btn_01)
        assertEquals("发卡", issueButton.text)
        // The list adapter drops a row button click within 500 ms (wall clock) of the last one.
        Thread.sleep(600)
        tap(issueButton)
        val issue = shown<IssueRightsCardFragment>()
        assertTrue(until { issue.viewModel.cardName.value == "年度会员卡" })
        // The card's page and its QR code are served by the server.
        assertTrue(java.net.URL(issue.viewModel.webUrl).readText().contains("年度会员卡"))
        assertTrue(android.graphics.BitmapFactory.decodeStream(java.net.URL(issue.viewModel.webQrCode.value).openStream()) != null)
        tap(issue.binding.footerText)
        val detail = shown<RightsCardDetailFragment>()
        // The detail's 发卡 opens the issue page; system back goes back through the detail to it.
        var issueButton2: View? = null
        assertTrue(until { issueButton2 = find(detail.requireView(), "发卡"); issueButton2 != null })
        tap(issueButton2!!)
        shown<IssueRightsCardFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        shown<RightsCardDetailFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(until { screen() is IssueRightsCardFragment })
    }
}
