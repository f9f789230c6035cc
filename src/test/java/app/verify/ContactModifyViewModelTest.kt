package app.verify

import app.common.state.BaseViewModel
import app.databinding.BaseVerifyPageBinding
import app.databinding.FragmentModifyMobileBinding
import app.databinding.ScrollFormBinding2
import app.databinding.VendorManageBinding
import app.network2.ApiProvider
import com.mibevo.mall.ui.vendor.VendorManageFragment
import com.mibevo.mall.ui.vendor.setting.VendorSettingFragment
import com.mibevo.mall.ui.vendor.setting.contact.ModifyMobileFragment
import com.mibevo.mall.ui.vendor.setting.contact.VerifyMobileForModifyFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/**
 * Job 60: the contact mobile is changed from the shop setting: the current number is verified with
 * the code sent to it, then the new number with the code sent to that one (the captcha stand-in
 * passes, and the server sends the seed's code 246810).
 */
@RunWith(RobolectricTestRunner::class)
class ContactModifyViewModelTest : SignedInTest() {

    @Test
    fun mobileIsVerifiedThenChanged() {
        openModule("38")
        tap((shown<VendorManageFragment>().binding as VendorManageBinding).llVendorSetting)
        val setting = shown<VendorSettingFragment>()
        until { setting.viewModel.vendorSetting.value != null }
        tap((setting.binding as ScrollFormBinding2).section6)

        val verify = shown<VerifyMobileForModifyFragment>().binding as BaseVerifyPageBinding
        tap(verify.submitText)
        verify.input.setText("000000")
        tap(verify.submitButton)
        seeToast("验证码错误")
        verify.input.setText("246810")
        tap(verify.submitButton)

        val modify = shown<ModifyMobileFragment>().binding as FragmentModifyMobileBinding
        modify.etMobile.setText("13900000001")
        sendCode(modify.tvSendVerifyCode)
        modify.etVerifyCode.setText("246810")
        tap(modify.tvConfirm)
        seeToast("保存成功")
        shown<VendorSettingFragment>()
        assertEquals("13900000001", runBlocking { BaseViewModel.request(ApiProvider.api().getUserInfo()) }.data!!.mobile)
    }
}
