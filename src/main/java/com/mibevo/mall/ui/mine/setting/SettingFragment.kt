/*
 * Lists three settings rows in a plain RecyclerView and maps each tapped row position to a screen.
 * The logout button asks the view model to log out. Whatever the result, the observer then ends
 * the chat and user sessions, opens the login screen and finishes the host activity.
 */
package com.mibevo.mall.ui.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseStatusFragment
import app.chat.ChatManager
import app.databinding.ToolbarListBinding7
import app.login.navigation.SellerNavDirections
import app.util.NavigationUtils
import com.mibevo.mall.R
import com.mibevo.mall.ui.login.LoginContainerActivity
import session.UserSession

/**
 * 设置：关于我们、修改密码、注销账号、退出登录
 */
class SettingFragment : BaseStatusFragment<ToolbarListBinding7, SettingViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_setting

    override val viewModel: SettingViewModel by viewModels()

    /**
     * The order must match onItemClick: positions 0, 1 and 2 open the about, password and
     * cancel-account screens, so the two lists change together.
     */
    private val items = listOf("关于我们", "修改密码", "注销账号")

    override fun init(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position]
                // The position is read when the row is clicked, not when it is bound. A row
                // without a current position gives -1, which matches no branch.
                holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
            }

            override fun getItemCount(): Int = items.size
        }
        binding.textView.text = "退出登录"
        binding.textView.setOnClickListener { viewModel.logout() }
    }

    private fun onItemClick(position: Int) {
        when (position) {
            0 -> AboutFragment.navigate(navController)
            1 -> ModifyPasswordFragment.navigate(navController)
            2 -> CancelAccountReasonFragment.navigateTo(navController)
        }
    }

    override fun initObserver() {
        viewModel.logoutResult.observe(this) {
            // 无论服务端是否成功，本地登录状态都清除并回到登录页
            ChatManager.logout()
            UserSession.logout()
            // activity may be null here; it is passed to start as is, and finish is then skipped.
            LoginContainerActivity.start(activity)
            activity?.finish()
        }
    }

    companion object {

        /**
         * 打开设置页
         */
        fun open(controller: NavController?) {
            // A null controller does nothing.
            if (controller != null) {
                NavigationUtils.navigate(controller, SellerNavDirections.toAccountSetting())
            }
        }
    }
}
