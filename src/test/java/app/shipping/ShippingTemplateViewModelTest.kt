package app.shipping

import androidx.databinding.DataBindingUtil
import app.databinding.ItemShippingAreaBinding
import app.databinding.SelectListBinding
import app.databinding.ToolbarScrollFormBinding
import com.mibevo.mall.ui.vendor.shipping.AddShippingTemplateFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingAreaSelectFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingTemplateListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 65: the typed name stays after a visit to the area page, and a row without area is refused. */
@RunWith(RobolectricTestRunner::class)
class ShippingTemplateViewModelTest : SignedInTest() {

    @Test
    fun nameStaysAfterTheAreaPageAndARowWithoutAreaIsRefused() {
        openModule("2")
        tap((shown<ShippingTemplateListFragment>().binding as SelectListBinding).titleText)
        var form = shown<AddShippingTemplateFragment>().binding as ToolbarScrollFormBinding
        form.editText.setText("未选区域")
        if (form.linearFirst.childCount == 0) tap(form.frameFirst)
        tap(DataBindingUtil.getBinding<ItemShippingAreaBinding>(form.linearFirst.getChildAt(0))!!.areaFoldTag)
        shown<ShippingAreaSelectFragment>()
        main.onBackPressedDispatcher.onBackPressed()

        form = shown<AddShippingTemplateFragment>().binding as ToolbarScrollFormBinding
        until { form.editText.text.toString() == "未选区域" }
        assertEquals("未选区域", form.editText.text.toString())
        tap(form.submitText)
        seeToast("请选择可配送区域")
    }
}
