/*
 * Looks up each view of the enterprise or self-employed verification form once, at construction,
 * and wires the views to an EnterpriseVerifyViewModel and a GTVerifier. setVm connects the seven
 * EditTexts through twoWay. It binds four TextViews with bindText and fills four document
 * ImageViews from URL LiveData. setVerifier drives only the send-code button's label and enabled
 * state. The two setters touch disjoint views, so either can be called first, and a null argument
 * gives every binding helper a null source.
 */
package k4

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import app.imageload.loadImage
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier
import vendorverify.EnterpriseVerifyViewModel

/** layout/fragment_enterprise_verify（企业/个体工商户认证：营业执照、法人身份证、手机号与验证码、提交） */
class FragmentEnterpriseVerifyBinding(root: View) : BindingBase(root) {
    val scrollView: NestedScrollView = find(R.id.scroll_view)
    val etCompanyName: EditText = find(R.id.et_company_name)
    val etCreditCode: EditText = find(R.id.et_credit_code)
    val tvCreditCodeError: TextView = find(R.id.tv_credit_code_error)
    val btnSelectBusinessAddress: TextView = find(R.id.btn_select_business_address)
    val etAddress: EditText = find(R.id.et_address)
    val tvBusinessValidDate: TextView = find(R.id.tv_business_valid_date)
    val ivBusinessLicense: ImageView = find(R.id.iv_business_license)
    val etLegalName: EditText = find(R.id.et_legal_name)
    val etIdCardNo: EditText = find(R.id.et_id_card_no)
    val tvLegalPersonIdCardValidDateUntil: TextView = find(R.id.tv_legal_person_id_card_valid_date_until)
    val ivPortrait: ImageView = find(R.id.iv_portrait)
    val ivEmblem: ImageView = find(R.id.iv_emblem)
    val ivIdCardByHand: ImageView = find(R.id.iv_id_card_by_hand)
    val etPhone: EditText = find(R.id.et_phone)
    val etCode: EditText = find(R.id.et_code)
    val tvSendVerifyCode: TextView = find(R.id.tv_send_verify_code)
    val flBottom: View = find(R.id.fl_bottom)
    val tvSubmit: TextView = find(R.id.tv_submit)

    /**
     * Each twoWay call gets the lambda { d, f -> observe(d, f) }, so the binding's own observe is
     * what subscribes to the LiveData side. phone() and areaName() are function calls rather than
     * properties, so each setVm call binds whatever those calls return at that moment.
     */
    fun setVm(value: EnterpriseVerifyViewModel?) {
        twoWay(etCompanyName, value?.companyName) { d, f -> observe(d, f) }
        twoWay(etCreditCode, value?.creditCode) { d, f -> observe(d, f) }
        twoWay(etAddress, value?.address) { d, f -> observe(d, f) }
        twoWay(etLegalName, value?.legalPersonName) { d, f -> observe(d, f) }
        twoWay(etIdCardNo, value?.legalPersonIdCardNo) { d, f -> observe(d, f) }
        twoWay(etPhone, value?.phone()) { d, f -> observe(d, f) }
        twoWay(etCode, value?.code) { d, f -> observe(d, f) }
        bindText(tvCreditCodeError, value?.creditCodeError)
        bindText(btnSelectBusinessAddress, value?.areaName())
        bindText(tvBusinessValidDate, value?.businessValidDateText)
        bindText(tvLegalPersonIdCardValidDateUntil, value?.legalPersonIdCardValidDateText)
        bindImage(ivBusinessLicense, value?.businessLicenseUrl())
        bindImage(ivPortrait, value?.portraitUrl())
        bindImage(ivEmblem, value?.emblemUrl())
        bindImage(ivIdCardByHand, value?.idCardByHandUrl())
    }

    fun setVerifier(value: GTVerifier?) {
        bindText(tvSendVerifyCode, value?.sendCodeText)
        // Only an explicit true enables the button; false or a null value leaves it disabled.
        observe(value?.sendEnabled) { tvSendVerifyCode.isEnabled = it == true }
    }

    /**
     * A null or empty URL shows the add-image drawable instead of leaving the previous picture;
     * any other value is loaded into the view.
     */
    private fun bindImage(view: ImageView, url: LiveData<String>?) = observe(url) {
        if (it.isNullOrEmpty()) view.setImageResource(R.drawable.app_ic_add_image) else view.loadImage(it)
    }
}
