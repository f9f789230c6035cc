package com.mibevo.mall.ui.order

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import app.order.dialog.OrderItemAdapter
import app.share.PermissionCache
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.OrderItemEntity
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Orders, jobs 23–27, from the order tile of the home page through the order screens. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest : SignedInTest() {

    // SignedInTest signs in through the API; the menu permissions the order screens check are kept as the shop choice does.
    @Before
    fun permissions() = runBlocking {
        PermissionCache.updatePermissions(BaseViewModel.request(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1001"))).data!!.sellerMenuListRespDTOList.map { it.code })
    }

    private fun order(sn: String) = runBlocking { BaseViewModel.request(ApiProvider.api().getOrderDetailForRefresh(mapOf("orderSn" to sn))).data!! }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified V : View> views(v: View): List<V> = tree(v).filterIsInstance<V>()

    /** The order list page of the tab now shown. */
    private fun ordersTab(): OrderListFragment {
        val manager = shown<OrderManagerFragment>()
        lateinit var page: OrderListFragment
        assertTrue(until {
            val tab = manager.childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().firstOrNull() ?: return@until false
            val pager = tab.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
            tab.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().getOrNull(pager.currentItem)?.also { page = it } != null
        })
        return page
    }

    private fun rows(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The order numbers the list shows. */
    private fun listed(list: RecyclerView) = (list.adapter as OrderItemAdapter).data.filterIsInstance<OrderItemEntity.InfoEntity>().map { it.orderSn }

    /** The row at [pos], scrolled into view. */
    private fun row(list: RecyclerView, pos: Int): View {
        list.scrollToPosition(pos)
        assertTrue(until { list.findViewHolderForAdapterPosition(pos) != null })
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun rowOf(list: RecyclerView, sn: String, type: Int) =
        row(list, (list.adapter as OrderItemAdapter).data.indexOfFirst { it.orderSn == sn && it.itemType == type })

    @Test
    fun job23_tabsCountTheOrdersTheAllTabListsThemAndSearchFindsOne() {
        val all = runBlocking { BaseViewModel.request(ApiProvider.api().getOrderListApp(mapOf("status" to "", "pageNum" to 1, "pageSize" to 20))).data!!.list }
        openModule("35")
        val tab = shown<OrderManagerFragment>().childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().single()
        val strip = tab.requireView().findViewById<ViewGroup>(R.id.tab_layout)
        val unpaid = all.count { it.status == "10" }
        assertTrue(until { (strip.getChildAt(0) as KDSizeMorphingTextTab).text == "待付款($unpaid)" })
        assertTrue(until { (strip.getChildAt(3) as KDSizeMorphingTextTab).text == "全部(${all.size})" })

        strip.getChildAt(3).performClick()
        val page = ordersTab()
        assertTrue(until { listed(rows(page)) == all.map { it.orderSn } })

        // The search icon opens the search page; an order number finds that order.
        shown<OrderManagerFragment>().requireView().findViewById<View>(R.id.radioQuantity).performClick()
        val search = shown<OrderSearchFragment>()
        val input = views<EditText>(search.requireView()).single()
        input.setText("SO20240003")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = views<RecyclerView>(search.requireView()).single()
        assertTrue(until { listed(found) == listOf("SO20240003") })
    }
}
