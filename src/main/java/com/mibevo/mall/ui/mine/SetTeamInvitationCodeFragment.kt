/*
 * Lets the user enter a team invitation code and submit it, with the form state kept in the view
 * model and bound to the layout. The submit button is enabled only while the entered code is
 * non-empty, and a successful submit result pops this screen off the back stack.
 */
package com.mibevo.mall.ui.mine

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import com.mibevo.mall.R
import i4.BaseVmFragment
import k4.SetTeamInvitationCodeBinding
import l5.SetTeamInvitationCodeViewModel
import app.common.state.UiModel

class SetTeamInvitationCodeFragment :
    BaseVmFragment<SetTeamInvitationCodeBinding, SetTeamInvitationCodeViewModel>() {

    companion object


    private val viewModelLazy =
        createViewModelLazy(SetTeamInvitationCodeViewModel::class, { viewModelStore })

    override fun getLayoutResId(): Int = R.layout.set_team_invitation_code
    override val viewModel: SetTeamInvitationCodeViewModel get() = viewModelLazy.value

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().setVm(viewModel)
    }

    override fun initObserver() {
        viewModel.getInputCode().observe(this, ::onTextChanged)
        viewModel.getSubmitResult().observe(this, ::onResult)
    }


    private fun onTextChanged(value: String) {
        viewModel.getSubmitEnabled().postValue(value.isNotEmpty())
    }


    private fun onResult(resource: UiModel<Any>) {
        // On failure nothing happens here and the screen stays open.
        if (resource.isSuccess) navController()?.popBackStack()
    }


}
