/*
 * Screen for changing the user's nickname. It seeds the view model with the current session
 * nickname, binds the view model to the layout, and watches both the edited text and the save
 * result. The editing flag is true only while the typed text differs from the stored nickname and
 * has at least two characters. A successful save shows a toast and pops this screen off the back
 * stack.
 */
package com.mibevo.mall.ui.mine

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.SearchBarBinding2
import app.login.navigation.SellerNavDirections
import session.UserSession
import userprofile.NicknameViewModel
import app.util.NavigationUtils
import app.util.showShortToast

@StabilityInferred(parameters = 0)
class SetUserNickFragment : BaseStatusFragment<SearchBarBinding2, NicknameViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_set_user_nick

    override val viewModel: NicknameViewModel by viewModels()

    override fun initLifecycle() {
        viewModel.apply { nickname = UserSession.currentNickname() }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.searchItem = viewModel
    }

    override fun initObserver() {
        viewModel.apply {
            nicknameField.observe(this@SetUserNickFragment) {
                // Example with stored "Tom": typing "Tom" gives false, typing "A" gives false, and
                // typing "Tomy" gives true.
                editing.postValue(it != nickname && it.length >= 2)
            }
            saveResult.observe(this@SetUserNickFragment) {
                if (it.isSuccess) {
                    showShortToast("保存成功")
                    navController?.popBackStack()
                }
            }
        }
    }

    companion object {

        /**
         * 打开设置用户昵称页
         */
        fun navigateToSetUserNick(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, SellerNavDirections.actionToSetUserNick())
            }
        }
    }
}
