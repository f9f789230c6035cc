/*
 * Walks the shop setting pages under Robolectric and checks each save both on screen and by
 * reading the server through ApiProvider. openSetting is the shared entry: it opens module 38 and
 * taps through to the settings page. It then waits until the view model holds a non-empty shop
 * name, so later reads see loaded data. Each test first provokes a refused input and its toast,
 * then submits a valid value on the same form.
 */
package com.mibevo.mall.ui.vendor.setting

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.common.state.BaseViewModel
import app.databinding.FragmentSetVendorNameBinding
import app.databinding.ScrollFormBinding2
import app.databinding.VendorManageBinding
import app.databinding.VerifyCodeBinding
import app.network2.ApiProvider
import com.mibevo.mall.ui.vendor.VendorManageFragment
import com.mibevo.mall.ui.vendor.setting.contact.ModifyEmailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Jobs 59 and 60: the shop profile (name, service phone) and the contact e-mail, from shop management (module 38). */
@RunWith(RobolectricTestRunner::class)
class VendorSettingTest : SignedInTest() {

    private fun openSetting(): VendorSettingFragment {
        openModule("38")
        tap((shown<VendorManageFragment>().binding as VendorManageBinding).llVendorSetting)
        return shown<VendorSettingFragment>().also { f -> until { f.viewModel.vendorSetting.value?.name?.isNotEmpty() == true } }
    }

    /**
     * Reads the shop setting straight from the API, blocking, so what the page showed can be
     * compared with what was stored.
     */
    private fun vendorInfo() = runBlocking { BaseViewModel.request(ApiProvider.api().getSetting()).data!! }

    @Test
    fun job59_shopIsRenamedAndATooShortNameRefused() {
        val setting = openSetting()
        // 实名认证: v1001's verification record says verified as a person's shop.
        assertTrue(until { (setting.binding as app.databinding.VendorSettingBinding).tvVendorType.text.toString() == "个人店铺" })
        tap(setting.binding.blockName)
        val edit = shown<SetVendorNameFragment>().binding as FragmentSetVendorNameBinding
        edit.nameInput.setText("茶")
        tap(edit.tvSave)
        // One character is under the 2-30 range in the toast, so the save is refused and the same
        // page takes the retry below.
        seeToast("店铺名称长度需要在2-30个字符之间")

        edit.nameInput.setText("山间茶铺")
        tap(edit.tvSave)
        val back = shown<VendorSettingFragment>()
        // The view model is awaited before the text view is read, so the name is not checked
        // before it is posted.
        until { back.viewModel.vendorSetting.value?.name == "山间茶铺" }
        assertEquals("山间茶铺", (back.binding as app.databinding.VendorSettingBinding).tvName.text.toString())
        assertEquals("山间茶铺", vendorInfo().name)

        // The service phone: typed on its page and saved.
        tap(back.binding.blockServiceMobile)
        val phone = shown<SetServiceMobileFragment>().binding as app.databinding.TextInputBinding
        // The stored number is awaited before it is replaced.
        assertTrue(until { phone.input.text.toString() == "0571-88000000" })
        phone.input.setText("0571-88001234")
        tap(phone.wordCount)
        seeToast("客服电话更新成功")
        shown<VendorSettingFragment>()
        assertEquals("0571-88001234", vendorInfo().serviceMobile)
    }

    @Test
    fun job60_emailIsChangedWithACodeAndAnEmptyOneRefused() {
        tap(openSetting().binding.blockEmail)
        val email = shown<ModifyEmailFragment>().binding as VerifyCodeBinding
        email.codeInput.setText("246810")
        tap(email.submitText)
        // A code with no address is refused with this message.
        seeToast("缺少必填参数: email")

        email.phoneInput.setText("tea@example.com")
        tap(email.sendCodeText)
        seeToast("验证码发送成功")
        email.codeInput.setText("246810")
        tap(email.submitText)
        val back = shown<VendorSettingFragment>()
        seeToast("保存成功")
        assertEquals("tea@example.com", runBlocking { BaseViewModel.request(ApiProvider.api().getUserInfo()).data!!.email })
        // The page shows the new address on return.
        val shownEmail = com.mibevo.mall.repository.entity.VendorSettingEntity(email = "tea@example.com").getEmailText()
        // The expected text comes from getEmailText on an entity holding the new address, so the
        // check follows the page's own formatting rather than a fixed string.
        assertTrue(until { (back.binding as app.databinding.VendorSettingBinding).tvEmail.text.toString() == shownEmail })
    }
}
