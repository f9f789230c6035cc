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

abstract class BaseHomeModuleFragment<D : ViewDataBinding, VM : BaseViewModel> :
    LazyBindingFragment<D, VM>() {
    override fun isFullScreen(): Boolean {
        return emptyEnabled
    }

    override fun isLightStatusBar(): Boolean {
        return loadingEnabled
    }

    open val loadingEnabled: Boolean = true

    open val emptyEnabled: Boolean = true

    open fun isObserving(): Boolean = statusObserved

    open var  statusObserved=false

    var pageTag=""

    open val  cacheEnabled=true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered only once, in onViewCreated, and is bound to
        // viewLifecycleOwner, so it is removed along with the view. Changing statusObserved after
        // this point has no effect until the view is created again.
        if (isObserving()) {
            viewModel.pageStatus.observe(viewLifecycleOwner) {
                // Statuses other than these three leave the status views unchanged.
                when (it) {
                    PageStatus.LOADING -> {
                        binding.root.showLoadingStatus()
                    }

                    PageStatus.SUCCESS -> {
                        binding.root.clearStatusViews()
                    }

                    PageStatus.FAILED -> {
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

        // e.type is matched as an exact string, so "00" and "0" are different types. A value with
        // no branch does nothing. Type "00" does not navigate: it selects tab 1 of the parent, and
        // does nothing if the parent is not a MainFragment.
        when (e.type) {
            "1" -> {
                // Types "1" and "42" behave the same: both open WebFragment with the module name
                // as the title and the module link.
                WebFragment.navigate(navController(), e.name, e.link)
            }
            "2" -> {
                ShippingTemplateListFragment.navigate(navController())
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
                GroupFragment.navigate(navController())
            }
            "7" -> {
                //优惠券
                CouponFragment.navigate(navController())
            }
            "8" -> {
                ReductionFragment.navigate(navController())
            }
            "9" -> {
                DiscountFragment.navigate(navController())
            }
            "10" -> {
                BusinessStatusFragment.navigate(navController())
            }
            "00" -> {
                (parentFragment as? MainFragment)?.selectTab(1)
            }
            "11" -> {
                VendorAnnouncementListFragment.navigate(navController())
            }
            "12" -> {
                AddGoodsNotifyFragment.navigate(navController())
            }
            "13" -> {
                QuickReplyListFragment.navigate(navController())
            }
            "14" -> {
                TorroToListFragment.navigate(navController())
            }
            "15" -> {
                FeedbackFragment.navigate(navController())
            }
            "16" -> {
                PromoterListFragment.navigate(navController())
            }
            "17" -> {
                //秒杀
                SecKillFragment.navigate(navController())
            }
            "18" -> {
                //包邮
                FreeShippingFragment.navigate(navController())
            }
            "20" -> {
                VerifyQrScanFragment.navigate(navController())
            }
            "21" -> {
                VerifyRecordFragment.navigate(navController())
            }
            "22" -> {
                LeaveMsgTemplateListFragment.navigate(navController())
            }
            "23" -> {
                // Types "16" and "23" both open the same promoter list.
                PromoterListFragment.navigate(navController())
            }
            "24" -> {
                PromoterAuditFragment.navigate(navController())
            }
            "25" -> {
                PromoterRecruitFragment.navigate(navController())
            }
            "27" -> {
                RoleManageFragment.navigate(navController())
            }
            "28" -> {
                WorkersManageFragment.navigate(navController())
            }
            "29" -> {
                VendorPageFragment.navigate(navController())
            }
            "30" -> {
                GiftFragment.navigate(navController())
            }
            "31" -> {
                RightsCardFragment.navigate(navController())
            }
            "32" -> {
                GoodsManageFragment.navigate(navController())
            }
            "33" -> {
                // This branch calls navigateTo rather than navigate, unlike the others.
                EditGoodsFragment.navigateTo(navController())
            }
            "34" -> {
                DistributionGoodsListFragment.navigate(navController())
            }
            "35" -> {
                // Types "35" and "36" open the same order screen and differ only in the second
                // argument, 0 here and 1 below.
                OrderManagerFragment.navigate(navController(), 0, 0)
            }
            "36" -> {
                OrderManagerFragment.navigate(navController(), 1, 0)
            }
            "37" -> {
                PromotionListFragment.navigate(navController())
            }
            "38" -> {
               VendorManageFragment.navigate(navController())
            }
            "39" -> {
                LabelManageFragment.navigate(navController())
            }
            "41" ->{
                DataStatisticsFragment.navigate(navController())
            }
            "42" -> {
                WebFragment.navigate(navController(), e.name, e.link)
            }
            "43" -> {
                // Unlike "1" and "42", this branch does not pass the module name as the title.
                WebFragment.navigate(navController(), "", e.link)
            }
            "44" -> {
                UsualQuestionSettingFragment.navigate(navController())
            }
            "45" -> {
                MyCustomerListFragment.navigate(navController())
            }
        }
    }
}
