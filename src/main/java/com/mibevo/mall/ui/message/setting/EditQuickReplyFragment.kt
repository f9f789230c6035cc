/*
 * Adds or edits one quick-reply text. onCreate copies the navigation argument's id and content
 * into the view model, and init picks the title from that id, opens the keyboard and wires a
 * debounced save. initObserver reacts to a successful save that carries data by sending the entity
 * back under a tag and leaving the screen.
 */
package com.mibevo.mall.ui.message.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.QuickReplyEntity
import app.databinding.SingleInputBinding
import app.message.MessageDirections
import app.settings.EditQuickReplyViewModel
import app.settings.QuickReplyEditArgs
import app.util.hideKeyboard
import app.util.navigateSafely
import app.util.postEvent
import app.util.showKeyboard
import app.util.showShortToast

class EditQuickReplyFragment :
    BaseStatusFragment<SingleInputBinding, EditQuickReplyViewModel>() {
    override val viewModel: EditQuickReplyViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_edit_quick_reply

    val navArgs: QuickReplyEditArgs by navArgs()

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)

        // A null or empty entityId means add mode; any id means edit mode.
        binding.toolbar.title = if (viewModel.entityId.isNullOrEmpty()) {
            "添加快捷回复"
        } else {
            "编辑快捷回复"
        }

        // Posting waits until the input is attached, so the keyboard can open.
        binding.input.post { showKeyboard(binding.input) }

        binding.hintText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                //解决快速点击的问题
                val currentTimeMillis = System.currentTimeMillis()
                // Clicks at 1000 ms and 1300 ms differ by 300, so the second is ignored. The first
                // click always passes because lastClickTime starts at 0.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    binding.input.hideKeyboard()
                    viewModel.save()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navArgs.entity?.run {
            viewModel.entityId = id
            // A null content becomes an empty string.
            viewModel.content.postValue(content.orEmpty())
        }
    }

    override fun initObserver() {
        viewModel.result.observe(this) {
            if (it.isSuccess()) {
                // A success without data does nothing, so the screen stays open.
                it.data?.let {
                    "保存成功".showShortToast()
                    sendResult(
                        "TAG_QUICK_REPLY",
                        QuickReplyEntity(viewModel.entityId, viewModel.content.value)
                    )
                    navController?.popBackStack()
                }
            }
        }
    }

    companion object {
        fun navigateToList(navController: NavController?) {
            // No entity is passed, so the screen opens in add mode.
            navController?.navigateSafely(MessageDirections.actionToEditQuickReply(null))
        }

        fun navigateToEdit(navController: NavController?, entity: QuickReplyEntity? = null) {
            navController?.navigateSafely(MessageDirections.actionToEditQuickReply(entity))
        }
    }

}
