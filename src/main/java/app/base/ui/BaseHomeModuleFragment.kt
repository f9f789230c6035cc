/*
 * Base classes for home-module screens that switch status views on a view-model page status and
 * turn a module entry into a navigation call. The subclass's loadingEnabled and emptyEnabled
 * values feed the status-bar and full-screen hooks. onViewCreated wires the status observer only
 * if isObserving() is true at that moment. openModule reads the entity's type string and hands
 * navController(), and sometimes the entity's name and link, to the matching screen's static
 * opener. setSystemBarAppearance is a standalone helper that edits the decor view's system UI
 * flags for any activity passed in.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.common.state.BaseViewModel
import app.common.state.LazyBindingFragment
import com.mibevo.mall.repository.entity.HomeEntity
import com.mibevo.mall.ui.common.WebFragment
import com.mibevo.mall.ui.customer.MyCustomerListFragment
import com.mibevo.mall.ui.customer.label.LabelManageFragment
import com.mibevo.mall.ui.goods.distribution.DistributionGoodsListFragment
import com.mibevo.mall.ui.goods.editor.EditGoodsFragment
import com.mibevo.mall.ui.goods.list.GoodsManageFragment
import com.mibevo.mall.ui.main.MainFragment
import com.mibevo.mall.ui.message.setting.QuickReplyListFragment
import com.mibevo.mall.ui.message.setting.UsualQuestionSettingFragment
import com.mibevo.mall.ui.mine.FeedbackFragment
import com.mibevo.mall.ui.order.OrderManagerFragment
import com.mibevo.mall.ui.promotion.PromotionListFragment
import com.mibevo.mall.ui.promotion.coupon.CouponFragment
import com.mibevo.mall.ui.promotion.discount.DiscountFragment
import com.mibevo.mall.ui.promotion.freeshipping.FreeShippingFragment
import com.mibevo.mall.ui.promotion.gift.GiftFragment
import com.mibevo.mall.ui.promotion.group.GroupFragment
import com.mibevo.mall.ui.promotion.promoter.PromoterAuditFragment
import com.mibevo.mall.ui.promotion.promoter.PromoterListFragment
import com.mibevo.mall.ui.promotion.promoter.PromoterRecruitFragment
import com.mibevo.mall.ui.promotion.reduction.ReductionFragment
import com.mibevo.mall.ui.promotion.seckill.SecKillFragment
import com.mibevo.mall.ui.rights.card.RightsCardFragment
import com.mibevo.mall.ui.statistics.DataStatisticsFragment
import com.mibevo.mall.ui.vendor.AddGoodsNotifyFragment
import com.mibevo.mall.ui.vendor.GoodsSettingFragment
import com.mibevo.mall.ui.vendor.TransactionSettingFragment
import com.mibevo.mall.ui.vendor.VendorManageFragment
import com.mibevo.mall.ui.vendor.announcement.VendorAnnouncementListFragment
import com.mibevo.mall.ui.vendor.leavemsg.LeaveMsgTemplateListFragment
import com.mibevo.mall.ui.vendor.page.VendorPageFragment
import com.mibevo.mall.ui.vendor.pickup.PickupSettingFragment
import com.mibevo.mall.ui.vendor.torroto.TorroToListFragment
import com.mibevo.mall.ui.vendor.role.RoleManageFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingTemplateListFragment
import com.mibevo.mall.ui.vendor.status.BusinessStatusFragment
import com.mibevo.mall.ui.vendor.workers.WorkersManageFragment
import com.mibevo.mall.ui.verify.VerifyQrScanFragment
import com.mibevo.mall.ui.verify.VerifyRecordFragment
import com.solbebex.baselib.ui.PageStatus

/**
 * Subclasses supply the binding and view-model types; lazy binding, viewModel, binding and
 * navController() come from LazyBindingFragment.
 */
abstract class BaseHomeModuleFragment<D : ViewDataBinding, VM : BaseViewModel> :
    LazyBindingFragment<D, VM>() {
    /**
     * The full-screen answer is tied to emptyEnabled, so overriding emptyEnabled also changes
     * full-screen behaviour.
     */
    override fun isFullScreen(): Boolean {
        return emptyEnabled
    }

    /**
     * The light-status-bar answer is tied to loadingEnabled, so both switch together when a
     * subclass overrides it.
     */
    override fun isLightStatusBar(): Boolean {
        return loadingEnabled
    }

    open val loadingEnabled: Boolean = true

    open val emptyEnabled: Boolean = true

    /**
     * Status observation is off by default; a subclass must set statusObserved or override this
     * before onViewCreated runs, because it is read only there.
     */
    open fun isObserving(): Boolean = statusObserved

    open var  statusObserved=false

    var pageTag=""

    open val  cacheEnabled=true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and never touches binding after onDestroyView; statuses other than the three handled
        // leave the status views unchanged.
        if (isObserving()) {
            viewModel.pageStatus.observe(viewLifecycleOwner) {
                when (it) {
                    PageStatus.LOADING -> {
                        binding.root.showLoadingStatus()
                    }

                    PageStatus.SUCCESS -> {
                        binding.root.clearStatusViews()
                    }

                    PageStatus.FAILED -> {
                        // The retry callback calls showLoading before clearResources; what these
                        // then load or emit is decided inside the view model.
                        binding.root.showFailedStatus {
                            viewModel.showLoading()
                            viewModel.clearResources()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    // 根据模块类型跳转到对应页面
    fun openModule(e: HomeEntity.ModuleEntity) {

        // Type codes are compared as strings, so "00" and "0" differ, and a type with no branch
        // does nothing because the when has no else. For example, "35" and "36" both open the
        // order manager, with first argument 0 and 1 respectively.
        when (e.type) {
            "1" -> {
                // Types "1" and "42" pass the entity's name and link on unchanged.
                WebFragment.openWebPage(navController(), e.name, e.link)
            }
            "2" -> {
                ShippingTemplateListFragment.start(navController())
            }
            "3" -> {
                PickupSettingFragment.navigate(navController())
            }
            "4" -> {
                GoodsSettingFragment.navigate(navController())
            }
            "5" -> {
                TransactionSettingFragment.navigate(navController())
            }
            "6" -> {
                GroupFragment.openGroupList(navController())
            }
            "7" -> {
                //优惠券
                CouponFragment.navigateToCouponPage(navController())
            }
            "8" -> {
                ReductionFragment.navigateToReductionList(navController())
            }
            "9" -> {
                DiscountFragment.navigateToAddDiscount(navController())
            }
            "10" -> {
                BusinessStatusFragment.navigateTo(navController())
            }
            "00" -> {
                (parentFragment as? MainFragment)?.selectTab(1)
            }
            "11" -> {
                VendorAnnouncementListFragment.navigateToVendorAnnouncements(navController())
            }
            "12" -> {
                AddGoodsNotifyFragment.navigateTo(navController())
            }
            "13" -> {
                QuickReplyListFragment.navigate(navController())
            }
            "14" -> {
                TorroToListFragment.navigateTo(navController())
            }
            "15" -> {
                FeedbackFragment.navigate(navController())
            }
            "16" -> {
                PromoterListFragment.navigateToRecruit(navController())
            }
            "17" -> {
                //秒杀
                SecKillFragment.navigateToSecKillSetting(navController())
            }
            "18" -> {
                //包邮
                FreeShippingFragment.navigateToFreeShippingList(navController())
            }
            "20" -> {
                VerifyQrScanFragment.navigateToScan(navController())
            }
            "21" -> {
                VerifyRecordFragment.navigateToVerifyRecord(navController())
            }
            "22" -> {
                LeaveMsgTemplateListFragment.navigate(navController())
            }
            "23" -> {
                PromoterListFragment.navigateToRecruit(navController())
            }
            "24" -> {
                PromoterAuditFragment.navigateToAudit(navController())
            }
            "25" -> {
                PromoterRecruitFragment.navigateToPromoterHome(navController())
            }
            "27" -> {
                RoleManageFragment.navigate(navController())
            }
            "28" -> {
                WorkersManageFragment.start(navController())
            }
            "29" -> {
                VendorPageFragment.navigate(navController())
            }
            "30" -> {
                GiftFragment.navigateToAddGift(navController())
            }
            "31" -> {
                RightsCardFragment.navigate(navController())
            }
            "32" -> {
                GoodsManageFragment.navigateToHome(navController())
            }
            "33" -> {
                EditGoodsFragment.navigateTo(navController())
            }
            "34" -> {
                DistributionGoodsListFragment.navigate(navController())
            }
            "35" -> {
                // The two trailing ints are passed straight to the order screen's opener; only the
                // first one differs between "35" and "36".
                OrderManagerFragment.navigate(navController(), 0, 0)
            }
            "36" -> {
                OrderManagerFragment.navigate(navController(), 1, 0)
            }
            "37" -> {
                PromotionListFragment.navigateTo(navController())
            }
            "38" -> {
               VendorManageFragment.navigate(navController())
            }
            "39" -> {
                LabelManageFragment.navigateToLabelManage(navController())
            }
            "41" ->{
                DataStatisticsFragment.navigate(navController())
            }
            "42" -> {
                WebFragment.openWebPage(navController(), e.name, e.link)
            }
            "43" -> {
                // Unlike "1" and "42", type "43" passes an empty string in place of the entity
                // name.
                WebFragment.openWebPage(navController(), "", e.link)
            }
            "44" -> {
                UsualQuestionSettingFragment.navigateTo(navController())
            }
            "45" -> {
                MyCustomerListFragment.navigate(navController())
            }
        }
    }

    /**
     * 设置状态栏/导航栏的亮色模式（同 NBaseFragment.setSystemBarAppearance）
     */
    @Suppress("DEPRECATION")
    fun setSystemBarAppearance(activity: android.app.Activity?, lightStatusBar: Boolean, lightNavBar: Boolean) {
        // Returns without changes when the activity or its window is null.
        val decorView = activity?.window?.decorView ?: return
        var flags = decorView.systemUiVisibility
        // Each flag is set with or and cleared with and-inverse, so all other visibility bits in
        // flags stay as they were.
        flags = if (lightStatusBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        flags = if (lightNavBar) flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        // The whole combined flag set is written back in one assignment, after both bars have been
        // adjusted.
        decorView.systemUiVisibility = flags
    }
}
