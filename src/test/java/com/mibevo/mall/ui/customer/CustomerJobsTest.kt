/*
 * Drives the customer screens end to end under Robolectric against the signed-in stub server. Each
 * test opens module "45" from the home page and acts through taps and text input on fragment
 * bindings. It then checks both what the screens show and what the server returns when queried
 * directly through ApiProvider. The private helpers chain: customerList waits for the list's rows,
 * detailOf builds on it to open one customer's detail by buyerId, and dialogIn finds a dialog a
 * screen has opened among its child fragments. Every wait here goes through until inside
 * assertTrue, so a condition that never comes true fails the test.
 */
package com.mibevo.mall.ui.customer

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.buyer.label.CouponListAdapter
import app.buyer.label.CustomerListAdapter
import app.buyer.label.IntegralListAdapter
import app.buyer.label.RightsCardAdapter2
import app.common.state.BaseViewModel
import app.databinding.CodeInputBinding
import app.databinding.DetailBinding2
import app.databinding.ProductDetailBindingImpl
import app.network2.ApiProvider
import com.mibevo.mall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** Customers (jobs 48-51) from the home module "45", through the customer screens. */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest : SignedInTest() {

    /**
     * Reads the rows behind the list's CustomerListAdapter; the cast fails if the list holds
     * another adapter type.
     */
    private fun customers(list: RecyclerView) = (list.adapter as CustomerListAdapter).data

    /** The customer list, opened from the home page, once it shows its rows. */
    private fun customerList(): MyCustomerListFragment {
        openModule("45")
        val list = shown<MyCustomerListFragment>()
        // Returns only after the first rows are bound, so callers can look customers up by index
        // right away.
        assertTrue(until { customers(list.binding.recyclerView).isNotEmpty() })
        return list
    }

    /** Opens the detail of [buyerId] from the list, as a tap on its row does. */
    private fun detailOf(buyerId: String): CustomerDetailFragment {
        val list = customerList()
        val rv = list.binding.recyclerView
        // Adapter positions count the header views before the data, so the data index is shifted
        // by headerLayoutCount: a customer at index 2 under one header sits at position 3. An
        // unknown buyerId gives -1 from indexOfFirst, which lands on the last header, or on -1
        // with no header.
        val row = customers(rv).indexOfFirst { it.buyerId == buyerId } + (rv.adapter as CustomerListAdapter).headerLayoutCount
        // Scrolling first makes RecyclerView bind the row, since findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        rv.scrollToPosition(row)
        assertTrue(until { rv.findViewHolderForAdapterPosition(row) != null })
        tap(rv.findViewHolderForAdapterPosition(row)!!.itemView)
        val detail = shown<CustomerDetailFragment>()
        // A non-empty nickname marks the detail as loaded, so later steps read filled-in fields.
        assertTrue(until { detail.binding.nicknameText.text.isNotEmpty() })
        return detail
    }

    /**
     * Reified so that the is-check on D works at run time; it searches only the screen's child
     * fragment manager, so it finds dialogs the screen shows as its own children.
     */
    private inline fun <reified D : DialogFragment> dialogIn(screen: Fragment): D {
        assertTrue(until { screen.childFragmentManager.fragments.any { it is D && it.view != null } })
        // The last match with a view is the most recently added live dialog; earlier dialogs whose
        // views are gone are skipped.
        return screen.childFragmentManager.fragments.filterIsInstance<D>().last { it.view != null }
    }

    @Test
    fun job48_addedCustomerIsListedAndFound_badPhoneIsRefused() {
        val list = customerList()
        // Tapping the list's emptyText view opens the add-customer screen, as the next line
        // expects.
        tap(list.binding.emptyText)
        val add = shown<AddCustomerFragment>()
        // Seven digits, short of a full mobile number, so saving must stop at the phone check and
        // show its toast.
        add.binding.phoneInput.setText("1390000")
        tap(add.binding.textView)
        assertTrue(until { toast() == "请输入正确的手机号" })

        add.binding.phoneInput.setText("13900000088")
        add.binding.nameText.setText("郑小雨")
        tap(add.binding.textView)
        // A valid save returns to the list, which is looked up again rather than reusing the
        // earlier reference.
        val back = shown<MyCustomerListFragment>()
        assertTrue(until { customers(back.binding.recyclerView).any { it.mobile == "13900000088" } })
        // The row shows the name given and a new customer's zero points.
        val listed = awaitRow<com.mibevo.mall.repository.entity.CustomerListEntity>(back.binding.recyclerView) { it.mobile == "13900000088" }
        // The two view ids are read in order, so the name must be in nickname and the points text
        // in tv_score_amount.
        assertEquals(listOf("郑小雨", "可用积分：0"), listOf(R.id.nickname, R.id.tv_score_amount).map { listed.findViewById<TextView>(it).text.toString() })
        // The type arguments are spelled out because an empty mapOf cannot infer them; single
        // below then requires exactly one saved customer with the number, so a duplicate save
        // fails.
        val saved = runBlocking { BaseViewModel.request(ApiProvider.labelApi.getCustomerList(mapOf<String, Any?>())) }
        val added = saved.data!!.list.single { it.mobile == "13900000088" }
        // The base-info endpoint is called by path through webRequest and its data read as a plain
        // map, to check that the name typed was stored as realName.
        val info = runBlocking { BaseViewModel.request(ApiProvider.api().webRequest("api/v1/seller/buyer_vendor/get_base_info", mapOf("buyerId" to added.buyerId))).data as Map<*, *> }
        assertEquals("郑小雨", info["realName"])

        tap(back.binding.image7)
        val search = shown<CustomerSearchFragment>()
        search.binding.searchInput.setText("13900000088")
        // The exact one-element list means the search both finds the new number and leaves out
        // every other customer.
        assertTrue(until { (search.binding.listView.adapter as CustomerListAdapter).data.map { it.mobile } == listOf("13900000088") })
    }

    @Test
    fun job49_remarkPointsAndPurchaseBanFromTheDetail_emptyPointsRefused() {
        val detail = detailOf("b303")
        // the order-record tab lists the customer's orders when it first shows, without a pull
        val records = detail.childFragmentManager.fragments.filterIsInstance<app.orderlist.OrderListFragment>().single()
        // Safe calls and == true keep the wait false while the binding, adapter or data is still
        // null; containsAll lets the tab hold other orders besides these two.
        assertTrue(until { (records.getBinding()?.recyclerList?.adapter as? app.order.dialog.OrderItemAdapter)?.data?.map { it.orderSn }?.containsAll(listOf("SO20240003", "SO20240006")) == true })
        tap(detail.binding.ivEditRemark)
        // The remark dialog's view is bound with CodeInputBinding, so its input and subtitleText
        // are reached through DataBindingUtil; tapping subtitleText submits it.
        val remark = DataBindingUtil.getBinding<CodeInputBinding>(dialogIn<DialogFragment>(detail).requireView())!!
        remark.input.setText("老客户")
        tap(remark.subtitleText)
        // The saved remark shows in statusText, reached through the ProductDetailBindingImpl cast.
        assertTrue(until { (detail.binding as ProductDetailBindingImpl).statusText.text.toString() == "老客户" })

        tap(detail.binding.tvSettingIntegral)
        val points = dialogIn<DialogFragment>(detail).requireView()
        // Confirming with nothing typed must be refused with the quantity toast.
        tap(points.findViewById<TextView>(R.id.btn_confirm))
        assertTrue(until { toast() == "请输入数量" })
        // Past an Int the number is still refused.
        points.findViewById<EditText>(R.id.et_num).setText("4294967297")
        points.findViewById<EditText>(R.id.et_reason).setText("活动奖励")
        tap(points.findViewById<TextView>(R.id.btn_confirm))
        seeToast("数量最大值不能大于999999999")
        points.findViewById<EditText>(R.id.et_num).setText("20")
        points.findViewById<EditText>(R.id.et_reason).setText("活动奖励")
        tap(points.findViewById<TextView>(R.id.btn_confirm))
        // A valid grant closes every dialog under the detail before the total is read.
        assertTrue(until { detail.childFragmentManager.fragments.none { it is DialogFragment } })
        // 320 is the detail's total after the grant of 20.
        assertTrue(until { detail.binding.tvPoints.text.toString() == "320" })

        tap(detail.binding.forbidSwitch)
        // A lambda, not a value, so each call fetches the detail again and until can poll the
        // server until the switch's save lands.
        val saved = { runBlocking { BaseViewModel.request(ApiProvider.instance.hideLoading().loadCustomerDetail(mapOf("buyerId" to "b303"))) }.data!! }
        assertTrue(until { saved().forbid })
        // The same fresh fetch also checks that the earlier remark and points were kept.
        assertEquals("老客户", saved().remark)
        assertEquals("320", saved().points)
        // Back on the list, the banned customer's row is marked.
        main.onBackPressedDispatcher.onBackPressed()
        // The predicate also needs forbid, so it waits for the list to reload with the ban rather
        // than matching a stale row.
        val mark = awaitRow<com.mibevo.mall.repository.entity.CustomerListEntity>(shown<MyCustomerListFragment>().binding.recyclerView) { it.buyerId == "b303" && it.forbid }.findViewById<TextView>(R.id.frozen)
        // isShown requires the mark and all its ancestors to be visible, not only its own
        // visibility flag.
        assertTrue(mark.isShown && mark.text.toString() == "禁止购买")
    }

    @Test
    fun job50_editedNameIsSavedAndShown_emptyNameRefused() {
        val detail = detailOf("b302")
        // blockCustomerInfo opens the info screen, whose view is read through DetailBinding2.
        tap(detail.binding.blockCustomerInfo)
        val info = shown<CustomerInfoFragment>()
        val shownInfo = DataBindingUtil.getBinding<DetailBinding2>(info.requireView())!!
        // remarkText is non-empty once the info has loaded; after the edit below it must show the
        // new name.
        assertTrue(until { shownInfo.remarkText.text.isNotEmpty() })
        tap(info.binding.thirdFrame)
        val edit = shown<EditCustomerInfoFragment>()
        // Clearing the field checks the empty-name refusal before a valid name is saved.
        edit.binding.editText.setText("")
        tap(edit.binding.textView)
        assertTrue(until { toast() == "请输入姓名" })

        edit.binding.editText.setText("王小二")
        tap(edit.binding.textView)
        // Back on the info screen, its binding is fetched again because the screen is looked up
        // anew.
        val back = DataBindingUtil.getBinding<DetailBinding2>(shown<CustomerInfoFragment>().requireView())!!
        assertTrue(until { back.remarkText.text.toString() == "王小二" })
        // The name is confirmed on the server as well as on screen.
        assertEquals("王小二", runBlocking { BaseViewModel.request(ApiProvider.instance().getCustomerDetail(mapOf("buyerId" to "b302"))) }.data!!.name)
    }

    @Test
    fun job51_couponsPointsAndRightsCardOfACustomer() {
        val detail = detailOf("b301")
        // tvCouponNum opens the customer's coupons, split across CouponListFragment children.
        tap(detail.binding.tvCouponNum)
        val coupons = shown<UsableCouponFragment>()
        // Passes once any child list holds the coupon by that name, whichever tab it sits in.
        assertTrue(until { coupons.childFragmentManager.fragments.filterIsInstance<CouponListFragment>().any { (it.bindingOrNull?.recyclerList?.adapter as? CouponListAdapter)?.data?.any { c -> c.name == "满100减10" } == true } })
        // An unused coupon is drawn dark, not greyed out as a used or expired one.
        val list = coupons.childFragmentManager.fragments.filterIsInstance<CouponListFragment>().mapNotNull { it.bindingOrNull?.recyclerList }
            .first { (it.adapter as? CouponListAdapter)?.data?.any { c -> c.status == 1 } == true }
        // Waits for a row with status 1 in the list chosen above, which holds at least one such
        // coupon.
        val unused = awaitRow<com.mibevo.mall.repository.entity.CouponListEntity>(list) { it.status == 1 }
        // The colour resource is resolved through the activity so it compares as the same int that
        // currentTextColor returns.
        assertEquals(main.getColor(R.color.color_333333), unused.findViewById<TextView>(R.id.coupon_name_tv).currentTextColor)
        main.onBackPressedDispatcher.onBackPressed()

        // The detail is looked up again after going back instead of reusing the earlier reference.
        tap(shown<CustomerDetailFragment>().binding.tvIntegralNum)
        val points = shown<UsableIntegralFragment>().requireView()
        // tv_points must show the customer's total of 100.
        assertTrue(until { points.findViewById<TextView>(R.id.tv_points).text.toString() == "100" })
        // The list must hold exactly one record, matched by its reason, not merely contain it.
        assertTrue(until { (points.findViewById<RecyclerView>(R.id.recycler_view).adapter as IntegralListAdapter).data.map { it.reason } == listOf("下单赠送") })
        main.onBackPressedDispatcher.onBackPressed()

        val back = shown<CustomerDetailFragment>()
        tap(back.binding.tvRightsCardNum)
        val usable = shown<UsableRightsCardFragment>()
        // textEmpty on the held-cards screen opens the card setting screen.
        tap(usable.binding.textEmpty)
        val setting = shown<SettingRightsCardFragment>()
        val cards = setting.binding.recyclerView
        // Waits until the first row is bound so its views can be inspected.
        assertTrue(until { cards.findViewHolderForAdapterPosition(0) != null })
        // The disabled card rc2 is not offered.
        assertEquals(listOf("rc1"), (cards.adapter as RightsCardAdapter2).data.map { it.id })
        // The row shows the check box beside the card's name, without the card list's empty rows
        val card = cards.findViewHolderForAdapterPosition(0)!!.itemView
        // The name's view and selectedTextView must have the very same parent, checked by
        // identity, so they share one container.
        assertTrue(find(card, "年度会员卡")!!.parent === card.findViewById<View>(R.id.selectedTextView).parent)
        // isShown is false for gone views and for views under a hidden parent, so each of these
        // card-list parts must be hidden in this row.
        assertTrue(listOf(R.id.title, R.id.tv_price, R.id.tv_valid_period, R.id.ly_rights, R.id.divider, R.id.btn_01).none { card.findViewById<View>(it).isShown })
        // The row is looked up again by position before its check box is tapped; the check flag in
        // the adapter data must then be set.
        tap(cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.selectedTextView))
        assertTrue((cards.adapter as RightsCardAdapter2).data[0].check)
        tap(setting.binding.tvSave)
        // Saving asks for confirmation in a dialog under the setting screen; tv_confirm accepts
        // it.
        tap(dialogIn<DialogFragment>(setting).requireView().findViewById(R.id.tv_confirm))
        val held = shown<UsableRightsCardFragment>()
        // The toast is read at once, without waiting, after the held-cards screen is back.
        assertEquals("更新客户权益成功", toast())
        // The adapter is reached through the generic BaseQuickAdapter, so each item is cast to
        // RightsCardListEntity to read its id.
        assertTrue(until { (held.binding.recyclerList.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as com.mibevo.mall.repository.entity.RightsCardListEntity).id } == listOf("rc1") })
        // cardsCount comes back as the string "1", for the one card saved.
        assertEquals("1", runBlocking { BaseViewModel.request(ApiProvider.instance.hideLoading().loadCustomerDetail(mapOf("buyerId" to "b301"))) }.data!!.cardsCount)
    }
}
