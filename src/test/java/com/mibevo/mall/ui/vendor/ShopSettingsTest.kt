/*
 * Exercises the shop's settings pages under Robolectric: announcements, business hours, order
 * cancel time, new-product notice, message templates and the shop link share. Each test opens its
 * page from a home module number, or for sharing from the home page's icon, then drives the form
 * with taps, typed text and synthetic drags on wheel pickers, and checks refusals by their toast
 * texts. Saved results are read back from the stub server through BaseViewModel.request inside
 * runBlocking and compared with what the form showed. Two local helpers serve the tests: clickRow
 * clicks or long-clicks a laid-out row, and drag sends one down, move and up touch sequence.
 */
package com.mibevo.mall.ui.vendor

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import androidx.databinding.DataBindingUtil
import app.databinding.CheckboxFormBinding
import app.databinding.FragmentAddGoodsNotifyBinding
import app.databinding.ScrollFormBinding
import app.databinding.SearchEditBinding
import app.leavemsg.LeaveMsgTemplateAdapter
import app.databinding.TagSelectBinding
import app.databinding.ToolbarEditBinding
import app.databinding.ToolbarImageListBinding
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.LeaveMsgTemplateEntity
import com.mibevo.mall.ui.vendor.leavemsg.EditLeaveMsgTemplateFragment
import com.mibevo.mall.ui.vendor.leavemsg.LeaveMsgTemplateListFragment
import com.mibevo.mall.ui.vendor.announcement.AddAnnouncementFragment
import com.mibevo.mall.ui.vendor.announcement.VendorAnnouncementListFragment
import com.mibevo.mall.ui.vendor.status.BusinessStatusFragment
import kotlinx.coroutines.runBlocking
import ui.home.HomeFragment
import android.widget.EditText
import android.content.ClipboardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.SignedInTest

/** Jobs 61-64, 68 and 72: the shop's announcements, hours, settings, new-product notice, message templates and sharing, from the home modules and the home page. */
@RunWith(RobolectricTestRunner::class)
class ShopSettingsTest : SignedInTest() {

    /** Lays the list out and clicks the row of its item [position]. */
    private fun clickRow(list: RecyclerView, position: Int, longClick: Boolean = false) {
        // row() supplies the item's view; a long click goes straight to performLongClick, a normal
        // click through tap.
        val row = row(list, position)
        if (longClick) row.performLongClick() else tap(row)
    }


    /** Drags [v] up by [dy] pixels. */
    private fun drag(v: View, dy: Float) {
        // All three events share the down time t and step 50 ms apart, so the move and up belong
        // to the same gesture.
        val t = android.os.SystemClock.uptimeMillis()
        // The finger goes down dy pixels below where it ends at y 10, so a dy of 100000 drags a
        // wheel as far as it goes toward its last item.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10f, dy + 10f, 0))
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10f, 10f, 0))
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    @Test
    fun job61_announcementIsPublishedAndDeleted() {
        openModule("11")
        val list = shown<VendorAnnouncementListFragment>()
        // The 说明 icon's dialog shows the served notice picture.
        tap((list.binding as ToolbarImageListBinding).imageView)
        val notice = dialogOf(list).findViewById<android.widget.ImageView>(R.id.image_view)
        // Polls picture() until the dialog's ImageView has received the served picture.
        assertTrue(until { picture(notice) })
        tap(notice)
        tap((list.binding as ToolbarImageListBinding).textView)
        val add = shown<AddAnnouncementFragment>()
        val form = add.binding as ToolbarEditBinding
        form.input.setText("周日店休一天，周一照常营业")
        tap(form.label)
        // Text without a time is refused.
        seeToast("请选择时间")
        tap(form.container)
        // A later hour of the day: the hour wheel dragged to its last hour.
        val time = dialogOf(add).findViewById<android.view.ViewGroup>(R.id.picker_time)
        // Takes the first WheelView among the time picker's direct children and drags it to its
        // end.
        drag((0 until time.childCount).map { time.getChildAt(it) }.first { it is com.zyyoona7.wheel.WheelView<*> }, 100_000f)
        tap(dialogOf(add).findViewById<View>(R.id.picker_confirm))
        // The picked time is formatted as yyyy-MM-dd HH:mm:ss in the default time zone, the same
        // shape as the server's dateTimeStr, so the two compare as strings.
        val picked = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(add.viewModel.dateTime))
        tap(form.label)
        seeToast("保存成功")

        val back = shown<VendorAnnouncementListFragment>()
        val rows = (back.binding as ToolbarImageListBinding).recyclerView
        // Waits for the new announcement to reach the refreshed adapter.
        until { (rows.adapter as announcement.AnnouncementAdapter).data.any { it.content == "周日店休一天，周一照常营业" } }
        val saved = runBlocking { BaseViewModel.request(ApiProvider.api().fetchAnnouncementList(mapOf("pageNum" to 1))) }.data!!.list
        // Listed at the time picked, not the time it was sent.
        assertEquals(picked, saved.first { it.content == "周日店休一天，周一照常营业" }.dateTimeStr)

        val adapter = rows.adapter as announcement.AnnouncementAdapter
        val position = adapter.data.indexOfFirst { it.content == "周日店休一天，周一照常营业" }
        // A long click on the row opens a menu dialog.
        clickRow(rows, position, longClick = true)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val menu = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // performItemClick needs a view, so one is built from the menu's adapter for item 0, the
        // entry that leads to the delete confirmation.
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
        tap(dialogOf(back).findViewById<View>(R.id.tv_confirm))
        // Waits on the server until the announcement is gone; the assertion then checks it once
        // more.
        until { runBlocking { BaseViewModel.request(ApiProvider.api().fetchAnnouncementList(mapOf("pageNum" to 1))) }.data!!.list.none { it.content == "周日店休一天，周一照常营业" } }
        assertFalse(runBlocking { BaseViewModel.request(ApiProvider.api().fetchAnnouncementList(mapOf("pageNum" to 1))) }.data!!.list.any { it.content == "周日店休一天，周一照常营业" })
    }

    @Test
    fun job62_hoursWithoutDaysAreRefusedThenSaved() {
        openModule("10")
        val page = shown<BusinessStatusFragment>()
        val b = page.binding as TagSelectBinding
        // The hours must be loaded before any tap changes them.
        until { page.viewModel.businessStatusResult.value != null }
        idle()
        tap(b.fourthFrame)
        // The fourthFrame dialog's second option turns all-day opening off, which the day and hour
        // choices below need.
        clickRow(dialogOf(page).findViewById(R.id.rv_list), 1)
        until { page.viewModel.openAllDay.value == false }
        val days = listOf(b.optionOne, b.optionTwo, b.optionThree, b.optionFour, b.optionFive, b.optionSix, b.optionSeven)
        val vm = page.viewModel
        val dayValues = days.zip(listOf(vm.businessDay1, vm.businessDay2, vm.businessDay3, vm.businessDay4, vm.businessDay5, vm.businessDay6, vm.businessDay7))
        // Each tap's value is posted: wait for it to land before the next tap reads the days.
        dayValues.forEach { (view, day) -> if (day.value == true) { tap(view); until { day.value == false } } }
        tap(b.emptyText)
        // With every day cleared, the save is refused.
        seeToast("请选择营业日期")

        // Ticks the first five day options, waiting after each for its value to become true; they
        // are stored as days 1 to 5.
        dayValues.take(5).forEach { (view, day) -> tap(view); until { day.value == true } }
        // The hours: the end-hour wheel dragged to its last hour, as a finger would.
        tap(b.footerFrame)
        // The picker is a TimeRangeWheelPicker; only its end-hour wheel is dragged, so the start
        // hour keeps its value.
        val picker = dialogOf(page).findViewById<com.mibevo.mall.widget.picker.TimeRangeWheelPicker>(R.id.picker)
        drag(picker.endHourWheel, 100_000f)
        tap(dialogOf(page).findViewById(R.id.picker_confirm))
        // The binding is also cast to BusinessHoursBinding to read timeText, whose range must now
        // end at hour 23.
        assertTrue(until { (b as app.databinding.BusinessHoursBinding).timeText.text.toString().contains("— 23:") })
        tap(b.emptyText)
        seeToast("保存成功")
        val status = runBlocking { BaseViewModel.request(ApiProvider.api().vendorBusinessStatus()) }.data!!
        assertFalse(status.openAllDay)
        // Automatic opening stays off as the seed has it.
        assertFalse(status.autoOpen)
        assertEquals(listOf("1", "2", "3", "4", "5"), status.businessDate)
        // The end hour is stored as the string 23.
        assertEquals("23", status.businessTimeEndHour)
    }

    @Test
    fun job63_orderCancelTimeOutOfRangeIsRefusedThenSaved() {
        openModule("5")
        val page = shown<TransactionSettingFragment>()
        val b = page.binding as ScrollFormBinding
        // Waits for the stored settings to load before the row is read.
        until { page.viewModel.loadResult.value?.isSuccess == true }
        val rows = page.binding as app.databinding.OrderRuleBinding
        // The row reads 下单N分钟, where N is the loaded limit.
        assertTrue(until { rows.orderMinuteText.text.toString() == "下单${page.viewModel.orderTimeoutLimit.value}分钟" })
        // Chooses a value that differs from the stored one (90 when it is 60, else 60), so the
        // save is a real change.
        val next = if (page.viewModel.orderTimeoutLimit.value == "60") "90" else "60"
        tap(b.sectionContainer)
        dialogOf(page).findViewById<EditText>(R.id.input_title).setText("5")
        tap(dialogOf(page).findViewById(R.id.title_text))
        // 5 lies below the 10 to 1440 minute range the toast names, so it is refused.
        seeToast("待付款订单取消时间必须在10到1440分钟之间")

        dialogOf(page).findViewById<EditText>(R.id.input_title).setText(next)
        tap(dialogOf(page).findViewById(R.id.title_text))
        // The accepted value lands in the view model before the row text follows it.
        until { page.viewModel.orderTimeoutLimit.value == next }
        assertTrue(until { rows.orderMinuteText.text.toString() == "下单${next}分钟" })
        tap(b.submitText)
        seeToast("保存成功")
        // The server holds the new limit as a string.
        assertEquals(next, runBlocking { BaseViewModel.request(ApiProvider.api().getTransSetting()) }.data!!.orderTimeoutLimit)
    }

    @Test
    fun job64_newProductNoticeIsSwitchedOnAtALaterHourThenOff() {
        openModule("12")
        var page = shown<AddGoodsNotifyFragment>()
        var b = page.binding as FragmentAddGoodsNotifyBinding
        // The seed's notice is off, at 10:00.
        assertTrue(until { b.mboundView7.text.toString() == "10:00" })
        assertFalse(b.mboundView6.isChecked)
        // The switch is turned on before the time is picked.
        tap(b.mboundView6)
        tap(b.leftFrame)
        // A later hour: the hour wheel dragged to its last hour.
        val time = dialogOf(page).findViewById<android.view.ViewGroup>(R.id.picker)
        // The picker's first child is dragged as its hour wheel.
        drag(time.getChildAt(0), 100_000f)
        tap(dialogOf(page).findViewById(R.id.picker_confirm))
        // Dragged to its end, the hour wheel gives 23:00.
        assertTrue(until { b.mboundView7.text.toString() == "23:00" })
        tap(b.subtitleText)
        // subtitleText saves and leaves the page; the screen changing is how the end of the save
        // is seen.
        assertTrue(until { screen() !is AddGoodsNotifyFragment })
        var saved = runBlocking { BaseViewModel.request(ApiProvider.api().getAddGoodsNotify()) }.data!!
        assertEquals(true, saved.switchStatus)
        // The reminder hour is stored as the string 23.
        assertEquals("23", saved.remindHour)

        openModule("12")
        page = shown<AddGoodsNotifyFragment>()
        b = page.binding as FragmentAddGoodsNotifyBinding
        // Reopened, the page shows the saved switch and hour.
        assertTrue(until { b.mboundView6.isChecked && b.mboundView7.text.toString() == "23:00" })
        tap(b.mboundView6)
        tap(b.subtitleText)
        assertTrue(until { screen() !is AddGoodsNotifyFragment })
        saved = runBlocking { BaseViewModel.request(ApiProvider.api().getAddGoodsNotify()) }.data!!
        // Switching off and saving again stores false; the hour is not checked here.
        assertEquals(false, saved.switchStatus)
    }

    @Test
    fun job68_templateWithoutNameIsRefusedThenCreatedEditedAndDeleted() {
        openModule("22")
        val list = shown<LeaveMsgTemplateListFragment>()
        tap(list.binding.tvAddNew)
        var edit = shown<EditLeaveMsgTemplateFragment>()
        var form = edit.binding as SearchEditBinding
        tap(form.emptyText)
        // A template with no name is refused.
        seeToast("请输入模板名称")

        // A field row: its title typed, its format picked in the row's dialog.
        fun fillRow(position: Int, title: String, format: Int) {
            // The field row's binding is recovered from its root view; mboundView1 takes the title
            // and mboundView2 shows the chosen format.
            val row = DataBindingUtil.getBinding<CheckboxFormBinding>(row(form.recyclerView, position))!!
            row.mboundView1.setText(title)
            tap(row.root.findViewById(R.id.chooseDateImage))
            // format is the option's position in the row's format dialog.
            clickRow(dialogOf(edit).findViewById(R.id.rv_list), format)
            // The row shows the type name for format + 1, so position 0 is type 1; e.g. format 2
            // gives type 3, matching the saved pair 联系电话 to 3.
            assertTrue(until { row.mboundView2.text.toString() == LeaveMsgTemplateEntity.getTypeStr(format + 1) })
        }
        form.queryView.setText("刻字模板")
        fillRow(0, "刻字内容", 0)
        tap(form.emptyText)
        val back = shown<LeaveMsgTemplateListFragment>()
        val adapter = back.binding.recyclerView.adapter as LeaveMsgTemplateAdapter
        assertTrue(until { adapter.data.any { it.name == "刻字模板" } })

        // Opened again: renamed, a phone field added.
        clickRow(back.binding.recyclerView, adapter.data.indexOfFirst { it.name == "刻字模板" })
        edit = shown()
        form = edit.binding as SearchEditBinding
        // Waits for both the name and the loaded template before the field rows are read.
        assertTrue(until { form.queryView.text.toString() == "刻字模板" && edit.viewModel.templateResultLiveData.value != null })
        assertEquals("刻字内容", DataBindingUtil.getBinding<CheckboxFormBinding>(row(form.recyclerView, 0))!!.mboundView1.text.toString())
        form.queryView.setText("刻字留言")
        // linearLayout adds a second field row, which fillRow(1, ...) then fills.
        tap(form.linearLayout)
        fillRow(1, "联系电话", 2)
        tap(form.emptyText)
        shown<LeaveMsgTemplateListFragment>()
        val saved = runBlocking { BaseViewModel.request(ApiProvider.api().leaveMsgTemplates()) }.data!!.single { it.name == "刻字留言" }
        // The saved fields keep their order, with types 1 and 3, each one more than its format
        // position.
        assertEquals(listOf("刻字内容" to 1, "联系电话" to 3), saved.list.map { it.title to it.type })
        assertTrue(until { adapter.data.any { it.name == "刻字留言" } })

        // Deleted from its row.
        tap(row(back.binding.recyclerView, adapter.data.indexOfFirst { it.name == "刻字留言" }).findViewById(R.id.itemDelete))
        tap(dialogOf(back).findViewById(R.id.tv_confirm))
        assertTrue(until { adapter.data.none { it.name == "刻字留言" } })
        assertTrue(runBlocking { BaseViewModel.request(ApiProvider.api().leaveMsgTemplates()) }.data!!.none { it.name == "刻字留言" })
    }

    @Test
    fun job72_shopLinkIsCopiedFromTheHomeShareIcon() {
        // MainFragment is found among the children of main's nav host, and the home page among its
        // children.
        val mainPage = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments.filterIsInstance<com.mibevo.mall.ui.main.MainFragment>().single()
        tap(mainPage.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireBinding().imageMessage)
        val page = shown<ShareVendorFragment>()
        val list = (page.binding as app.databinding.ListBaseBinding).itemList
        // The share list's items are Ints; the one equal to 5 is the row tapped below.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Int, *>
        assertTrue(until { adapter.data.contains(5) })
        var holder: RecyclerView.ViewHolder? = null
        until {
            // Measured with an AT_MOST height of 20000 and then laid out at its measured height,
            // so the list is tall enough for that row to be bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            // Header views come before data rows, so the adapter position adds headerLayoutCount;
            // e.g. with one header, data index 2 is position 3.
            holder = list.findViewHolderForAdapterPosition(adapter.data.indexOf(5) + adapter.headerLayoutCount)
            holder != null
        }
        tap(holder!!.itemView.findViewById(R.id.tvItemShareMenuShare))
        seeToast("复制成功")
        val link = runBlocking { BaseViewModel.request(ApiProvider.api().getShareVendorInfo()) }.data!!.wapUrl
        // The served link must be non-empty before the clipboard is compared with it.
        assertTrue(link.isNotEmpty())
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(link, clip.getItemAt(0).text.toString())
    }
}
