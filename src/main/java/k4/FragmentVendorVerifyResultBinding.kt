/*
 * Shows the outcome of a verification: status, audit remark, name and ID number as text, plus nine
 * document images taken from a BankCardViewModel. setViewModel binds every field in one pass. The
 * local bindImage hides any ImageView whose URL is empty, so only photos that exist take up space.
 */
package k4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import app.imageload.loadImage
import com.mibevo.mall.R
import viewmodel.BankCardViewModel

/** layout/fragment_vendor_verify_result（认证结果：审核状态、资料文字与证件图片、修改入口） */
class FragmentVendorVerifyResultBinding(root: View) : BindingBase(root) {
    val scrollView: NestedScrollView = find(R.id.scroll_view)
    val tvStatus: TextView = find(R.id.tv_status)
    val tvRemark: TextView = find(R.id.tv_remark)
    val tvName: TextView = find(R.id.tv_name)
    val tvIdNumber: TextView = find(R.id.tv_id_number)
    val tvEdit: TextView = find(R.id.tv_edit)
    val ivLogo: ImageView = find(R.id.iv_logo)
    val ivPrimaryPhoto: ImageView = find(R.id.iv_primary_photo)
    val ivSecondaryPhoto: ImageView = find(R.id.iv_secondary_photo)
    val ivBusinessPhoto: ImageView = find(R.id.iv_business_photo)
    val ivHeader: ImageView = find(R.id.iv_header)
    val ivFront: ImageView = find(R.id.iv_front)
    val ivBack: ImageView = find(R.id.iv_back)
    val ivIdCard: ImageView = find(R.id.iv_id_card)
    val ivLicense: ImageView = find(R.id.iv_license)

    /**
     * Each call rebinds all four texts and nine images; passing null gives every binding a null
     * source.
     */
    fun setViewModel(value: BankCardViewModel?) {
        bindText(tvStatus, value?.statusText)
        bindText(tvRemark, value?.auditRemark)
        bindText(tvName, value?.realName)
        bindText(tvIdNumber, value?.idNumber)
        bindImage(ivLogo, value?.logoUrl)
        bindImage(ivPrimaryPhoto, value?.primaryPhotoUrl)
        bindImage(ivSecondaryPhoto, value?.secondaryPhotoUrl)
        bindImage(ivBusinessPhoto, value?.businessPhotoUrl)
        bindImage(ivHeader, value?.headerImageUrl)
        bindImage(ivFront, value?.frontImageUrl)
        bindImage(ivBack, value?.backImageUrl)
        bindImage(ivIdCard, value?.idCardUrl)
        bindImage(ivLicense, value?.licenseUrl)
    }

    /** 有地址的图片才显示 */
    private fun bindImage(view: ImageView, url: LiveData<String>?) = observe(url) {
        // Visibility is set on every emission, so a view that showed an image earlier collapses
        // when its URL becomes empty. For example, an empty backImageUrl yields View.GONE and no
        // loadImage call.
        view.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!it.isNullOrEmpty()) view.loadImage(it)
    }
}
