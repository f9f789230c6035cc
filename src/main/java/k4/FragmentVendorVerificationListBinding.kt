/*
 * Holds the views of the verification-type chooser and, once the viewModel reports loaded, removes
 * the loading placeholders from the scroll view.
 */
package k4

import android.view.View
import androidx.core.widget.NestedScrollView
import app.util.LoadingViews
import com.mibevo.mall.R
import com.mibevo.mall.widget.NToolbar
import q6.VendorVerificationListViewModel

/** layout/fragment_vendor_verification_list（选择认证类型：个人、个体工商户、企业） */
class FragmentVendorVerificationListBinding(root: View) : BindingBase(root) {
    val toolbar: NToolbar = find(R.id.toolbar)
    val scrollView: NestedScrollView = find(R.id.scroll_view)
    val cardPerson: View = find(R.id.card_person)
    val cardSelfEmployed: View = find(R.id.card_self_employed)
    val cardEnterpriseVendor: View = find(R.id.card_enterprise_vendor)

    var viewModel: VendorVerificationListViewModel? = null
        set(value) {
            field = value
            // Only a true value triggers the removal; false or null leaves the loading views in
            // place, and nothing here restores them afterwards.
            observe(value?.loaded) { if (it == true) LoadingViews.removeLoadingViews(scrollView) }
        }
}
