/*
 * Shows the account-cancellation screen: a list of cancellation items, a tappable agreement link
 * and an apply button. The navigation argument's code goes into the view model at creation,
 * initLifecycle loads the list, and the list observer fills the adapter. Tapping apply calls
 * loadDetail, and a successful detail result shows a dialog with the server message. Confirming
 * the dialog logs out chat and the session, opens login and finishes the activity.
 */
package com.mibevo.mall.ui.mine.setting

import app.ui.CancelAccountAdapter
import app.ui.CancelAccountArgs
import app.ui.CategoryViewModel
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.ui.common.WebFragment
import app.databinding.ToolbarCheckListBinding
import helper.createTipDialog
import app.link.AgreementLinks
import app.util.NavigationUtils
import app.chat.ChatManager
import com.mibevo.mall.ui.login.LoginContainerActivity
import session.UserSession

/**
 * 注销账号
 */
class CancelAccountFragment : BaseStatusFragment<ToolbarCheckListBinding, CategoryViewModel>() {
    override val viewModel by viewModels<CategoryViewModel>()
    override val layoutId: Int
        get() = R.layout.app_fragment_cancel_account

    //注销项列表数据
    private val adapter = CancelAccountAdapter()

    /**
     * 获取上个界面传来的参数
     */
    val args: CancelAccountArgs by navArgs()

    /**
     * The viewModels delegate creates the instance lazily and keeps it, so every createViewModel
     * call returns the same view model.
     */
    override fun createViewModel(): CategoryViewModel = viewModel

    override fun isObserving() = true

    override fun initObserver() {
        createViewModel().listResult.observe(this) {
            when {
                it.isSuccess -> {
                    // Only successful results with non-null data replace the list; other results
                    // leave it as it was.
                    it.data?.apply {
                        adapter.setList(toMutableList())
                    }

                }
            }
        }
        createViewModel().detailResult.observe(this) {
            when {
                it.isSuccess -> {
                    createTipDialog(
                        confirmText = "我知道了",
                        title = "申请注销成功",
                        contentText = "${it.message}",
                    ) { _, dialog ->
                        dialog.dismiss()
                        // The server has ended the account's session: sign out here too and go
                        // to login, as logging out from the settings does.
                        ChatManager.logout()
                        UserSession.logout()
                        LoginContainerActivity.start(activity)
                        activity?.finish()
                    }.show(childFragmentManager)
                }
            }
        }
    }

    override fun init(bundle: Bundle?) {
        requireBinding().item = createViewModel()
        requireBinding().recyclerView.adapter = adapter
        val text = "勾选即表示已阅读并同意《示例账号注销须知》"
        val ss = SpannableString(text)
        // The text has 21 characters and 《 sits at index 11, so the span 11 to 21 covers the whole
        // bracketed title through the last character.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebFragment.openWebPage(
                    navController,
                    "示例账号注销须知",
                    AgreementLinks.cancelAccountUrl()
                )
            }

            // Without a call to super, the default link colour and underline are not applied; only
            // this ARGB colour is.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = 0xFFF94048.toInt()
            }
        }, 11, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan gets no taps unless the TextView uses LinkMovementMethod.
        requireBinding().emptyText.movementMethod = LinkMovementMethod.getInstance()
        requireBinding().emptyText.text = ss
        requireBinding().tvApply.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, starting at 0 so the first tap always passes.
            // Taps at 1000 and 1300 ms send one request; a third tap at 1600 ms is 600 ms after
            // the last accepted one, so it sends another.
            private var lastClickTime = 0L

            // 500ms 内的重复点击不处理
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    createViewModel().loadDetail()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment onCreate runs before the view is created, so the code is in the view model
        // before the view is set up.
        createViewModel().code = args.code
    }

    override fun initLifecycle() {
        createViewModel().loadList()
    }

    companion object {
        fun navigateToVerify(navController: NavController?, code: String) {
            // If the controller is null, nothing happens.
            navController?.let {
                NavigationUtils.safeNavigate(it, VerifyCodeDirections.actionToCancelAccount(code))
            }
        }
    }
}
