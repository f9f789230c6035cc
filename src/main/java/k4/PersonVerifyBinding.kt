/*
 * Binds the personal verification form to a PersonVerifyViewModel and its send-code button to a
 * GTVerifier. setViewModel connects four EditTexts through twoWay and two TextViews through
 * bindText. It also switches between the ID-card and passport photo groups from certificateType
 * and fills five photo slots from URL LiveData. setVerifier is independent of setViewModel and
 * only touches the send-code button.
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
import verify.PersonVerifyViewModel

/** layout/fragment_person_verify（个人认证：姓名、证件、有效期、证件照、手机号与验证码、提交） */
class PersonVerifyBinding(root: View) : BindingBase(root) {
    val scrollView: NestedScrollView = find(R.id.scroll_view)
    val etName: EditText = find(R.id.et_name)
    val btnSelectCertificate: TextView = find(R.id.btn_select_certificate)
    val etIdCard: EditText = find(R.id.et_id_card)
    val tvValidDate: TextView = find(R.id.tv_valid_date)
    val layoutIdCard: View = find(R.id.layout_id_card)
    val layoutPassport: View = find(R.id.layout_passport)
    val ivPortrait: ImageView = find(R.id.iv_portrait)
    val ivEmblem: ImageView = find(R.id.iv_emblem)
    val ivIdCardByHand: ImageView = find(R.id.iv_id_card_by_hand)
    val ivPassport: ImageView = find(R.id.iv_passport)
    val ivPassportByHand: ImageView = find(R.id.iv_passport_by_hand)
    val etPhone: EditText = find(R.id.et_phone)
    val etCode: EditText = find(R.id.et_code)
    val tvSendVerifyCode: TextView = find(R.id.tv_send_verify_code)
    val flBottom: View = find(R.id.fl_bottom)
    val tvSubmit: TextView = find(R.id.tv_submit)

    fun setViewModel(value: PersonVerifyViewModel?) {
        twoWay(etName, value?.realName) { d, f -> observe(d, f) }
        twoWay(etIdCard, value?.idNumber) { d, f -> observe(d, f) }
        twoWay(etPhone, value?.phone) { d, f -> observe(d, f) }
        twoWay(etCode, value?.code) { d, f -> observe(d, f) }
        bindText(btnSelectCertificate, value?.certificateName)
        bindText(tvValidDate, value?.validDateText)
        // Exactly one group is visible. "1" shows the ID-card layout, and any other value, null
        // included, shows the passport layout; for example, "2" hides layoutIdCard and shows
        // layoutPassport.
        observe(value?.certificateType) {
            layoutIdCard.visibility = if (it == "1") View.VISIBLE else View.GONE
            layoutPassport.visibility = if (it == "1") View.GONE else View.VISIBLE
        }
        bindImage(ivPortrait, value?.portraitUrl)
        bindImage(ivEmblem, value?.emblemUrl)
        bindImage(ivIdCardByHand, value?.idCardByHandUrl)
        bindImage(ivPassport, value?.passportUrl)
        bindImage(ivPassportByHand, value?.passportByHandUrl)
    }

    fun setVerifier(value: GTVerifier?) {
        bindText(tvSendVerifyCode, value?.sendCodeText)
        // Only true enables sending; false or null keeps the button disabled.
        observe(value?.sendEnabled) { tvSendVerifyCode.isEnabled = it == true }
    }

    /**
     * A null or empty URL puts back the add-image drawable; otherwise the URL is loaded into the
     * view.
     */
    private fun bindImage(view: ImageView, url: LiveData<String>?) = observe(url) {
        if (it.isNullOrEmpty()) view.setImageResource(R.drawable.app_ic_add_image) else view.loadImage(it)
    }
}
