/*
 * Runs the shop's list pages under Robolectric (pickup points, return addresses, shop pages and
 * shipping templates), each opened from a home module by its number. Each test works the UI with
 * taps and typed text, then checks both what the page shows and what the stub server stores,
 * calling the same API through BaseViewModel.request inside runBlocking. Server state carries
 * through each test: a value read before a change is compared with the server after it, and seeded
 * ids such as pp1, ra1 and vp1 name the rows acted on. checkBoxIn is the one local helper and
 * finds the pickup switch inside the list header.
 */
package com.mibevo.mall.ui.vendor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.common.state.BaseViewModel
import app.databinding.ProfileEditBinding2
import app.databinding.RecordListBaseBinding
import app.databinding.SelectListBinding
import app.databinding.ToolbarScrollFormBinding
import com.mibevo.mall.ui.vendor.shipping.AddShippingTemplateFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingTemplateListFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingTemplateUsageListFragment
import app.vendor.VendorPageAdapter
import com.mibevo.mall.R
import com.mibevo.mall.ui.vendor.page.VendorPageFragment
import org.junit.Assert.assertTrue
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.ItemShippingAreaBinding
import com.mibevo.mall.repository.entity.PickupPointEntity
import com.mibevo.mall.repository.entity.TorroToEntity
import com.mibevo.mall.ui.vendor.pickup.EditPickupFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingAreaSelectFragment
import app.databinding.ToolbarRecyclerBinding6
import app.network2.ApiProvider
import app.pickup.PickupPointAdapter
import com.mibevo.mall.ui.vendor.pickup.PickupSettingFragment
import com.mibevo.mall.ui.vendor.torroto.EditTorroToFragment
import com.mibevo.mall.ui.vendor.torroto.TorroToListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import java.time.Duration

/** Jobs 65-69: the shop's lists (shipping templates, pickup, return addresses, message templates, pages), from the home modules. */
@RunWith(RobolectricTestRunner::class)
class ShopListsTest : SignedInTest() {

    /**
     * Returns v itself if it is a CheckBox, else searches its children in order, depth first, and
     * returns the first check box found; null for a leaf that is not one or a group with none
     * inside.
     */
    private fun checkBoxIn(v: View): CheckBox? = v as? CheckBox ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { checkBoxIn(g.getChildAt(it)) } }

    @Test
    fun job66_pickupIsSwitchedAPointChangedThenDeleted() {
        // Reads the pickup points straight from the server, not the page, so saves and deletes can
        // be checked against stored data.
        fun points() = runBlocking { BaseViewModel.request(ApiProvider.api().getPickupSetting()) }.data!!.list
        openModule("3")
        var page = shown<PickupSettingFragment>()
        until { page.viewModel.settingLive.value?.isSuccess == true }
        // The starting value comes from the server, so the test holds whether the seed has pickup
        // on or off: it only expects the opposite after one tap.
        val before = runBlocking { BaseViewModel.request(ApiProvider.api().getPickupSetting()) }.data!!.open
        val adapter = page.binding.recyclerView.adapter as PickupPointAdapter
        var box = checkBoxIn(adapter.headerLayout!!)!!
        tap(box)
        // Both the view model's state and the box must flip; e.g. with before true, both must
        // become false.
        until { page.viewModel.openState.value == !before && box.isChecked == !before }
        assertEquals(!before, box.isChecked)
        // The toggle must reach the server, not only the screen.
        assertEquals(!before, runBlocking { BaseViewModel.request(ApiProvider.api().getPickupSetting()) }.data!!.open)

        // The seeded point changed on its page: its values show in the fields and day buttons.
        tapRow(page.binding.recyclerView) { (it as PickupPointEntity).id == "pp1" }
        val edit = shown<EditPickupFragment>()
        val form = edit.binding
        // The form counts as filled once a field shows the seeded name 门店自提点, the first day box is
        // ticked and the tip text is non-empty.
        assertTrue(until { find(form.root, "门店自提点") != null && form.checkOne.isChecked && edit.viewModel.tip.value.isNotEmpty() })
        (find(form.root, "门店自提点") as EditText).setText("城南自提点")
        form.inputField.setText("13900139000")
        tap(form.checkSix)
        assertTrue(until { form.checkSix.isChecked })
        // The saving dialog is asked for while the save is under way and dropped once it ends.
        val loadingShown = mutableListOf<Boolean>().also { l -> edit.viewModel.loadingVisible.observeForever { l += it } }
        tap(form.submitLabel)
        seeToast("保存成功")
        // Exactly one show followed by one hide: an extra toggle or a missing hide makes the lists
        // differ.
        assertTrue(until { loadingShown == listOf(true, false) })
        page = shown()
        val point = points().single { it.id == "pp1" }
        assertEquals(listOf("城南自提点", "13900139000"), listOf(point.name, point.mobile))
        // After the tap on checkSix, the stored working days must run 1 to 6 as strings.
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), point.businessDate)
        // Back on the list: one switch, which still follows the server.
        assertEquals(1, adapter.headerLayout!!.childCount)
        box = checkBoxIn(adapter.headerLayout!!)!!
        // The switch found afresh in the header still shows the toggled value.
        assertTrue(until { box.isChecked == !before })

        // Deleted from its row.
        until { adapter.data.any { it.id == "pp1" } }
        // The row is found by pp1's index in the adapter data, and its tv_pickup_delete view is
        // tapped.
        tap(row(page.binding.recyclerView, adapter.data.indexOfFirst { it.id == "pp1" }).findViewById(R.id.tv_pickup_delete))
        // Deletion goes through a confirm dialog owned by the page.
        tap(dialogOf(page).findViewById(R.id.tv_confirm))
        seeToast("删除成功")
        assertTrue(until { adapter.data.none { it.id == "pp1" } })
        // The point must be gone from the server as well as from the adapter.
        assertTrue(points().none { it.id == "pp1" })
    }

    @Test
    fun job67_returnAddressIsEditedThenDeletedAndAnEmptyNameRefused() {
        openModule("14")
        // The page's binding is cast to the generated layout class it inflates, to reach its list.
        val list = (shown<TorroToListFragment>().binding as ToolbarRecyclerBinding6).recyclerView
        // Waits for the addresses to load; the first one is then kept as the stored copy the form
        // is compared with.
        until { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val stored = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as TorroToEntity
        tap(row(list, 0))
        val form = shown<EditTorroToFragment>().binding as ProfileEditBinding2
        // The saved address's values show in its fields, its area in the 所在地区 row.
        assertTrue(until { form.hintText.text.toString() == stored.area })
        // nameInput holds the name, codeInput the landline and emailInput the street address.
        assertEquals(listOf(stored.name, stored.landline, stored.address), listOf(form.nameInput, form.codeInput, form.emailInput).map { it.text.toString() })
        // Spaces are removed from the phone field before comparing, so a spaced display still
        // matches the stored digits.
        assertEquals(stored.mobile, form.phoneInput.text.toString().replace(" ", ""))
        form.nameInput.setText("")
        tap(form.actionText)
        // An empty name is refused with this toast and nothing is saved.
        seeToast("请输入收货人姓名")

        form.nameInput.setText("王经理")
        tap(form.actionText)
        seeToast("保存成功")
        val page = shown<TorroToListFragment>()
        // Reads page 1 of the addresses straight from the server.
        fun saved() = runBlocking { BaseViewModel.request(ApiProvider.api().getTorroToList(mapOf("pageNum" to 1))) }.data!!.list
        assertEquals("王经理", saved().first { it.id == "ra1" }.name)
        // Making another address the default clears the earlier default.
        tap(awaitRow<TorroToEntity>(list) { it.id == "ra2" }.findViewById(R.id.item_address_list_ctv_default))
        seeToast("设置成功")
        // Exactly one address, ra2, is default afterwards, so ra1 or any other earlier default
        // must have been cleared.
        assertEquals(listOf("ra2"), saved().filter { it.default }.map { it.id })

        // Deleted from its row.
        tap(awaitRow<TorroToEntity>(list) { it.id == "ra1" }.findViewById(R.id.item_address_list_tv_edit))
        tap(dialogOf(page).findViewById(R.id.tv_confirm))
        seeToast("删除成功")
        assertTrue(saved().none { it.id == "ra1" })
    }

    @Test
    fun job69_shopPageIsPreviewedCopiedAndDeleted() {
        openModule("29")
        val page = shown<VendorPageFragment>()
        val list = (page.binding as RecordListBaseBinding).recordList
        val adapter = list.adapter as VendorPageAdapter
        // Waits for vp1 to be listed; served is the adapter's copy, whose URLs the later checks
        // compare against.
        until { adapter.data.any { it.id == "vp1" } }
        val served = adapter.data.first { it.id == "vp1" }
        // The preview address ends with the page file served under files/pages.
        assertTrue(served.prevUrl.endsWith("files/pages/vendor-home.html"))
        // Preview: the web page opens on the page's address.
        tap(row(list, adapter.data.indexOfFirst { it.id == "vp1" }).findViewById(R.id.item_preview))
        // destination() matching the web fragment's id shows the nav controller has moved there.
        until { destination() == R.id.webFragment }
        // The web destination gets the preview address as its url argument.
        assertEquals(served.prevUrl, main.navController.currentBackStackEntry!!.arguments!!.getString("url"))
        main.onBackPressedDispatcher.onBackPressed()
        shown<VendorPageFragment>()
        // Share, copy link: the page's address on the clipboard.
        tap(row(list, adapter.data.indexOfFirst { it.id == "vp1" }).findViewById(R.id.item_share))
        // The share dialog's option is found by its view tag 5.
        tap(dialogOf(page).findViewWithTag(5))
        seeToast("复制成功")
        // The clipboard's first item must equal the page's copyUrl, a field separate from prevUrl.
        assertEquals(served.copyUrl, main.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        // On this row the item_edit view leads to the delete confirmation.
        tap(row(list, adapter.data.indexOfFirst { it.id == "vp1" }).findViewById(R.id.item_edit))
        tap(dialogOf(page).findViewById(R.id.tv_confirm))
        seeToast("删除成功")
        assertTrue(adapter.data.none { it.id == "vp1" })
        // Only page 1 of the server's list is read back.
        val left = runBlocking { BaseViewModel.request(ApiProvider.api().getVendorPageList(mapOf("pageNum" to 1))) }.data!!.list
        assertTrue(left.none { it.id == "vp1" })
    }

    @Test
    fun job65_templateIsAddedMadeDefaultAndDeletedAndANamelessOneRefused() {
        // fetchTemplateList's data is used as the template list itself, with no paging wrapper.
        fun saved() = runBlocking { BaseViewModel.request(ApiProvider.api().fetchTemplateList()) }.data!!
        openModule("2")
        val page = shown<ShippingTemplateListFragment>()
        // The freight rule choice shows its name.
        fun rules() = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ruleList)
        assertTrue(until { (rules()?.adapter?.itemCount ?: 0) > 0 })
        val rules = rules()
        // The first rule row is itself a TextView reading 叠加计算.
        assertEquals("叠加计算", (row(rules, 0) as android.widget.TextView).text.toString())
        tap(row(rules, 1))
        // Picking the second rule ticks its CheckedTextView; the same pick is checked again when
        // the list is reopened at the end.
        assertTrue(until { (row(rules, 1) as android.widget.CheckedTextView).isChecked })
        tap((page.binding as SelectListBinding).titleText)
        val add = shown<AddShippingTemplateFragment>()
        val form = add.binding as ToolbarScrollFormBinding
        tap(form.submitText)
        // A save with no name is refused first.
        seeToast("请输入模板名称")

        // The name stays after a visit to the area page; a delivery row without areas is refused.
        form.editText.setText("同城配送")
        // A delivery row is added only when the form has none, so the next line works whether or
        // not the form starts with one.
        if (form.linearFirst.childCount == 0) tap(form.frameFirst)
        // The row's binding is recovered from its root view to reach its area fold tag, which
        // opens the area page.
        tap(DataBindingUtil.getBinding<ItemShippingAreaBinding>(form.linearFirst.getChildAt(0))!!.areaFoldTag)
        shown<ShippingAreaSelectFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        val form2 = shown<AddShippingTemplateFragment>().binding as ToolbarScrollFormBinding
        // The typed name must survive the trip to the area page and back.
        assertTrue(until { form2.editText.text.toString() == "同城配送" })
        tap(form2.submitText)
        // A delivery row with no areas chosen is refused.
        seeToast("请选择可配送区域")

        // Free shipping, so no delivery area is needed: the mode dialog, then its confirmation.
        tap(form2.frameSecond)
        // Picks the first option in the mode dialog and confirms it; freeShipping turning true is
        // what lets the next save go through without areas.
        tap(row(dialogOf(add).findViewById(R.id.rv_list), 0))
        tap(dialogOf(add).findViewById(R.id.tv_confirm))
        assertTrue(until { add.viewModel.freeShipping.value == true })
        tap(form2.submitText)
        seeToast("保存成功")
        val back = shown<ShippingTemplateListFragment>()
        val list = (back.binding as SelectListBinding).list
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // names() reads the adapter's current data on each call, so indexes stay right after rows
        // are added or removed.
        fun names() = adapter.data.map { (it as com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity).name }
        assertTrue(until { "同城配送" in names() })
        assertTrue(saved().any { it.name == "同城配送" })
        // The row tells when it was last edited.
        val edited = saved().first { it.name == "同城配送" }.updateTime
        assertTrue(edited.isNotEmpty())
        // The row's text is 最后编辑时间： followed by the server's updateTime as stored.
        assertEquals("最后编辑时间：$edited", row(list, names().indexOf("同城配送")).findViewById<android.widget.TextView>(R.id.tvLastEditTime).text.toString())
        // Made the default: the earlier default is one no more.
        tap(row(list, names().indexOf("同城配送")).findViewById(R.id.tvDefault))
        // single() fails unless exactly one template is default, so the earlier default must have
        // lost the flag.
        assertTrue(until { saved().single { it.defaultFlag }.name == "同城配送" })

        // On this row tvEditor leads to the delete confirmation.
        tap(row(list, names().indexOf("同城配送")).findViewById(R.id.tvEditor))
        tap(dialogOf(back).findViewById(R.id.tv_confirm))
        assertTrue(until { "同城配送" !in names() })
        assertTrue(saved().none { it.name == "同城配送" })

        // The usage page of the template that the goods use lists them.
        tap(row(list, names().indexOf("全国包邮")).findViewById(R.id.tvCopyTemplate))
        val usage = shown<ShippingTemplateUsageListFragment>().requireBinding().recyclerView
        // The goods must be listed by name in exactly this order.
        assertTrue(until { (usage.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as com.mibevo.mall.repository.entity.GoodsEntity).name } == listOf("每日坚果 礼盒装", "手工红糖 250g", "云南小粒咖啡豆", "山茶花蜂蜜") })
        // Opened again, the list ticks the rule picked above.
        assertTrue(until { screen() is com.mibevo.mall.ui.main.MainFragment || !main.navController.popBackStack() })
        openModule("2")
        val reopened = shown<ShippingTemplateListFragment>()
        // Waits until the reopened page's rule list holds both rule rows.
        assertTrue(until { reopened.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ruleList)?.adapter?.itemCount == 2 })
        val ticked = reopened.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ruleList)
        // The second rule, picked earlier, is ticked and the first is not, so the choice outlived
        // the page.
        assertEquals(listOf(false, true), (0..1).map { (row(ticked, it) as android.widget.CheckedTextView).isChecked })
    }
}
