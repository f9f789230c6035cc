/*
 * Edits a single buyer field, name or wechat, chosen by the navigation arguments. onCreate copies
 * the buyer id, field key and current text into the view model. init binds the view model, sets
 * the title, empty tip and pageSize for the key, and wires a throttled save. When a save result
 * reports success, initObserver sends the edited text back under a key that depends on the field,
 * then pops the back stack.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.buyer.label.EditCustomerInfoArgs
import app.buyer.label.EditFieldViewModel
import com.mibevo.mall.R
import app.databinding.ToolbarEditBinding3
import app.util.NavigationUtils

class EditCustomerInfoFragment : BaseStatusFragment<ToolbarEditBinding3, EditFieldViewModel>() {
    private val args: EditCustomerInfoArgs by navArgs()

    override val layoutId: Int = R.layout.app_fragment_edit_customer_info
    override val viewModel: EditFieldViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.buyerId = args.buyerId
        // fieldKey decides both the title branch in init and which result key initObserver uses.
        viewModel.fieldKey = args.type
        viewModel.input.value = args.content
    }

    public override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // Any key other than "name" or "wechat" leaves the title, emptyTip and pageSize at their
        // defaults.
        if (viewModel.fieldKey == "name") {
            binding.toolbar.title = "编辑姓名"
            viewModel.emptyTip = "请输入姓名"
            viewModel.pageSize = 50
        } else if (viewModel.fieldKey == "wechat") {
            binding.toolbar.title = "编辑微信号"
            viewModel.emptyTip = "请输入微信号"
            viewModel.pageSize = 30
        }
        val tvSave: View = binding.textView
        tvSave.setOnClickListener(object : View.OnClickListener {
            // The timestamp lives in this listener object and starts at 0, so the first click
            // always passes. Later clicks need more than 500 ms since the last accepted one.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // ignore clicks that come within 500 ms of the last accepted one
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    viewModel.save()
                }
            }
        })
    }

    override fun initObserver() {
        viewModel.resultLiveData.observe(this) {
            if (it.isSuccess()) {
                // "name" maps to tag_edit_customer_name; every other key, wechat included, maps to
                // tag_edit_customer_wx.
                if (viewModel.fieldKey == "name") {
                    this.setNavResult("tag_edit_customer_name", viewModel.input.value)
                } else {
                    this.setNavResult("tag_edit_customer_wx", viewModel.input.value)
                }
                //返回上一界面
                this.navController?.popBackStack()
            }
        }
    }
    companion object {

        fun navigateToEdit(navController: NavController?, buyerId: String, type: String, content: String) {
            // With a null controller the call does nothing, so no navigation happens.
            if (navController != null) {
                NavigationUtils.navigate(navController, EditCustomerInfoNavDirections.factory(buyerId, type, content))
            }
        }
    }
}
