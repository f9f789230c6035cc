/*
 * Provides two bindings for the paid-service pages, each exposing a FrameLayout container plus
 * buttons. Neither binds any data: FragmentVendorFeaturesBinding has no model at all, and
 * FragmentVendorProfessionBuyBinding's setVm only stores its VendorProfessionBuyViewModel.
 */
package k4

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mibevo.mall.R
import service.VendorProfessionBuyViewModel

/** layout/fragment_vendor_features（会员特权介绍网页 + 立即订购） */
class FragmentVendorFeaturesBinding(root: View) : BindingBase(root) {
    val webContainer: FrameLayout = find(R.id.web_container)
    val tvBuyNow: TextView = find(R.id.tv_buy_now)
}

/** layout/vendor_fragment_profession_buy（服务介绍网页，底部电话、微信、立即购买） */
class FragmentVendorProfessionBuyBinding(root: View) : BindingBase(root) {
    val webContainer: FrameLayout = find(R.id.web_container)
    val tvTelephone: TextView = find(R.id.tv_telephone)
    val tvWx: TextView = find(R.id.tv_wx)
    val flBuy: View = find(R.id.fl_buy)
    val tvBuy: TextView = find(R.id.tv_buy)

    private var vm: VendorProfessionBuyViewModel? = null

    fun setVm(value: VendorProfessionBuyViewModel?) {
        vm = value
    }
}
