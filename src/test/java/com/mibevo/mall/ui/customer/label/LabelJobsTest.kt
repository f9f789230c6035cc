/*
 * Exercises customer labels through the UI against the stub server. One test creates a label from
 * a customer's detail, assigns it, and follows it to the label-usage screen reached from module
 * "39". The other adds a rule label on the management screen, checks that the name is required,
 * then deletes it. The helpers data and names read a list's rows through the generic
 * BaseQuickAdapter, and server state is checked by calling getAllBuyerTags directly.
 */
package com.mibevo.mall.ui.customer.label

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.buyer.label.LabelAdapter2
import app.common.state.BaseViewModel
import app.label.CustomerAdapter
import app.network2.ApiProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.LabelEntity
import com.mibevo.mall.ui.customer.CustomerDetailFragment
import com.mibevo.mall.ui.customer.EditLabelFragment
import com.mibevo.mall.ui.customer.MyCustomerListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** Customer labels (job 52): assigned from a customer's detail, managed from the home module "39". */
@RunWith(RobolectricTestRunner::class)
class LabelJobsTest : SignedInTest() {

    private fun data(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data

    /**
     * Each row is cast to LabelEntity, so this only suits lists whose adapter holds labels.
     */
    private fun names(list: RecyclerView) = data(list).map { (it as LabelEntity).name }

    @Test
    fun job52_labelMadeOnACustomerIsAssignedAndItsUsageListsTheCustomer() {
        openModule("45")
        val customers = shown<MyCustomerListFragment>()
        tapRow(customers.binding.recyclerView) { (it as com.mibevo.mall.repository.entity.CustomerListEntity).buyerId == "b302" }
        val detail = shown<CustomerDetailFragment>()
        tap(detail.binding.ivEditLabel)
        val edit = shown<EditLabelFragment>()
        tap(edit.binding.tvAddLabel)
        assertTrue(until { edit.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } })
        // single requires exactly one dialog fragment under the editor; the wait above makes sure
        // its view exists first.
        val dialog = edit.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        dialog.findViewById<EditText>(R.id.input).setText("新客")
        tap(dialog.findViewById(R.id.btn_confirm))
        // The new label appears among the candidates, and tapping its row selects it before
        // confirming.
        tapRow(edit.binding.rvCandidate) { (it as LabelEntity).name == "新客" }
        tap(edit.binding.tvConfirm)
        assertTrue(until { toast() == "设置成功" })

        val back = shown<CustomerDetailFragment>()
        assertTrue(until { (back.binding.rvLabels.adapter as LabelAdapter2).data.map { it.name } == listOf("新客") })
        // The label is read back from the server by name to get its id and its num.
        val tag = runBlocking { BaseViewModel.request(ApiProvider.instance.api().getAllBuyerTags()) }.data!!.single { it.name == "新客" }
        // num is a string counting the customers who carry the label: only b302 here.
        assertEquals("1", tag.num)

        main.onBackPressedDispatcher.onBackPressed()
        shown<MyCustomerListFragment>()
        // Two backs leave the detail and then the customer list, returning to the main screen
        // before the next module opens.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(until { destination() == R.id.mainFragment })
        openModule("39")
        val manage = shown<LabelManageFragment>()
        // The row is matched by the id read from the server, not by name.
        tapRow(manage.binding.listView) { (it as LabelEntity).id == tag.id }
        val usage = shown<LabelUsageFragment>()
        assertTrue(until { (usage.binding.recyclerView.adapter as CustomerAdapter).data.map { it.buyerId } == listOf("b302") })
    }

    @Test
    fun job52_ruleLabelNeedsAName_thenIsSavedListedAndDeleted() {
        openModule("39")
        val manage = shown<LabelManageFragment>()
        // Waiting for a label already on the server makes sure the list has loaded before the add
        // screen opens.
        assertTrue(until { names(manage.binding.listView).contains("老顾客") })
        tap(manage.binding.emptyText)
        val add = shown<AddLabelFragment>()
        // Saving with no name must be refused with a toast.
        tap(add.binding.tvSave)
        assertTrue(until { toast() == "标签名称不能为空" })

        add.binding.etLabelName.setText("复购客")
        tap(add.binding.tvAutomatic)
        // The binding is cast to EditFormBinding7 to reach subtitleInput and tagInput, filled
        // after tvAutomatic is tapped.
        val form = add.binding as app.databinding.EditFormBinding7
        form.subtitleInput.setText("2")
        form.tagInput.setText("9")
        tap(add.binding.tvSave)
        val back = shown<LabelManageFragment>()
        assertTrue(until { names(back.binding.listView).contains("复购客") })
        // The row's tvDescription names the kind of label, here the automatic one.
        assertEquals("自动标签", awaitRow<LabelEntity>(back.binding.listView) { it.name == "复购客" }.findViewById<android.widget.TextView>(R.id.tvDescription).text.toString())
        val saved = runBlocking { BaseViewModel.request(ApiProvider.instance.api().getAllBuyerTags()) }.data!!
        // Exactly one tag with the name shows that a single save made a single label.
        assertEquals(1, saved.count { it.name == "复购客" })

        // Deleting it from the list removes it on the server.
        tap(awaitRow<LabelEntity>(back.binding.listView) { it.name == "复购客" }.findViewById(R.id.tvDelete))
        // Deletion is confirmed through the dialog that the list shows.
        clickInDialog(back, "确定")
        assertTrue(until { toast() == "删除成功" })
        assertTrue(runBlocking { BaseViewModel.request(ApiProvider.instance.api().getAllBuyerTags()) }.data!!.none { it.name == "复购客" })
    }
}
