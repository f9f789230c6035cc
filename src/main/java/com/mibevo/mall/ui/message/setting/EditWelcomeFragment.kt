/*
 * Lets the user edit a welcome message and return it to the previous screen. The navigation
 * argument seeds the view model's content in onCreate, and init binds the model to the layout and
 * opens the keyboard. initObserver waits for a successful save result, then shows a toast, sends
 * the current content under "TAG_WELCOME" and pops the back stack.
 */
package com.mibevo.mall.ui.message.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import app.base.ui.BaseStatusFragment
import app.databinding.SearchInputBinding
import app.settings.EditWelcomeViewModel
import app.settings.WelcomeEditArgs
import app.util.NavigationUtils
import app.util.showKeyboard
import app.util.showShortToast

class EditWelcomeFragment : BaseStatusFragment<SearchInputBinding, EditWelcomeViewModel>() {

    companion object {

        /**
         * Defined on a nullable NavController so callers can pass a missing controller, and a null
         * receiver makes the call do nothing.
         */
        fun NavController?.navigateToEdit(content: String) {
            if (this != null) {
                NavigationUtils.navigate(this, EditMessageDirections.actionEditWelcome(content))
            }
        }
    }

    override val viewModel: EditWelcomeViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_edit_welcome

    val args by navArgs<WelcomeEditArgs>()

    override fun init(savedInstanceState: Bundle?) {
        binding.setModel(viewModel)
        // show the keyboard once the input view is attached
        binding.searchInput.post { showKeyboard(binding.searchInput) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.content.postValue(args.content) // 先设置默认值
    }

    override fun initObserver() {
        with(viewModel.result) {
            observe(this@EditWelcomeFragment) {
                // Only a success that carries non-null data closes the screen, so on failure the
                // user stays on the page with their edits.
                if (it.isSuccess && it.data != null) {

                    // toast
                    showShortToast("保存成功")

                    // send result
                    sendResult("TAG_WELCOME", viewModel.content.value)

                    // 返回上一级页面
                    navController?.popBackStack()
                }
            }
        }
    }
}
