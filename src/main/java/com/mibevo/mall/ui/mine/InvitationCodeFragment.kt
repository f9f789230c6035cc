/*
 * Shows the user's stored invitation code and offers two buttons that share to WeChat through
 * ShareHelper. loadData asks the view model for share data. Each button's listener reads that data
 * from the view model only when tapped, so a tap before the request finishes passes whatever value
 * is current then. Both listeners reach the host activity through activityOf.
 */
package com.mibevo.mall.ui.mine

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import com.mibevo.mall.R
import androidx.appcompat.app.AppCompatActivity
import h4.AppRoutes
import i4.BaseVmFragment
import h4.invitationCodeFragment
import k4.InvitationCodeBinding
import l5.InvitationCodeViewModel
import o4.ShopStatusStore
import app.util.NavigationUtils as NavigationHelper

class InvitationCodeFragment : BaseVmFragment<InvitationCodeBinding, InvitationCodeViewModel>() {

    companion object {
        /**
         * A null controller means no navigation.
         */
        fun start(controller: NavController?) {
            controller?.let { NavigationHelper.navigate(it, AppRoutes.invitationCodeFragment()) }
        }

        @JvmStatic
        fun activityOf(fragment: InvitationCodeFragment): AppCompatActivity? = fragment.getNActivity()
    }


    private val viewModelLazy = createViewModelLazy(InvitationCodeViewModel::class, { viewModelStore })

    override fun getLayoutResId(): Int = R.layout.invitation_code
    override val viewModel: InvitationCodeViewModel get() = viewModelLazy.value

    override fun loadData() {
        viewModel.requestShareData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().tvInvitationCode.text = ShopStatusStore.getInvitationCode()
        // 微信好友分享
        val wxView = getBinding().tvWx
        // Both share listeners use the same 500 ms throttle.
        wxView.setOnClickListener(WxClickListener(500L, wxView, this))
        // 微信朋友圈分享
        val wxMomentView = getBinding().tvWxMoment
        wxMomentView.setOnClickListener(WxMomentClickListener(500L, wxMomentView, this))
    }
}
