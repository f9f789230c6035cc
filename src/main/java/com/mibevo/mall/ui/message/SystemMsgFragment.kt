/*
 * Shows system notices as one pager page per message type, with a tab strip built from the same
 * type list in the view model. The types and the starting position are copied from the navigation
 * arguments once per view model, then kept there so a recreated fragment reuses them. Selecting a
 * page records it as selectedPosition and marks its type read. initLifecycle marks the current
 * type read on its own.
 */
package com.mibevo.mall.ui.message

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.databinding.StaticTabPagerBinding
import app.login.navigation.SellerNavDirections
import app.message.MsgTypeViewModel
import app.message.SystemMsgFragmentArgs
import app.util.navigateSafely
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.MsgTypeEntity
import tabs.TabItemAdapter

/**
 * 系统通知：每个消息类型一个 Tab（SystemMsgFragment2），打开或切到某类型时把该类型标为已读
 */
class SystemMsgFragment : BaseStatusFragment<StaticTabPagerBinding, MsgTypeViewModel>() {

    companion object {
        /**
         * 打开系统通知，定位到 type 对应的 Tab
         */
        fun navigate(controller: NavController?, type: Int, msgTypeList: Array<MsgTypeEntity>) {
            // A null controller does nothing.
            controller?.navigateSafely(SellerNavDirections.toSystemMsg(type, msgTypeList))
        }
    }

    override val viewModel: MsgTypeViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_system_msg

    private val navArgs by navArgs<SystemMsgFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 只在第一次进入时从参数取类型列表和选中的类型
        if (viewModel.initialLoad) {
            // The flag lives in the view model, so a recreated fragment sharing it skips the copy
            // and does not append the types a second time.
            viewModel.initialLoad = false
            viewModel.msgTypes.addAll(navArgs.msgTypeList)
            // A type not in the list gives -1, which is clamped to the first tab. For example,
            // types [1, 3] with type 3 give position 1, and with type 7 give 0.
            viewModel.selectedPosition = viewModel.msgTypes.indexOfFirst { it.type == navArgs.type }.coerceAtLeast(0)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.tabLayout.setContentAdapter(
            TabItemAdapter(binding.tabLayout, viewModel.msgTypes.map { it.name }, horizontalPadding = 20f,
                clickListener = { _, position -> binding.staticPager.currentItem = position })
        )
        // Keeps every page's fragment around instead of rebuilding it on swipe. The clamp avoids a
        // limit of 0 when the list is empty.
        binding.staticPager.offscreenPageLimit = viewModel.msgTypes.size.coerceAtLeast(1)
        binding.staticPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // The count and each page come straight from msgTypes, so the list must not change
                // while the pager uses it.
                override fun getCount(): Int = viewModel.msgTypes.size

                override fun getItem(position: Int): Fragment =
                    viewModel.msgTypes[position].let { SystemMsgFragment2.newInstance(it.type, it.name) }
            }
        binding.tabLayout.setViewPager(binding.staticPager)
        binding.staticPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.selectedPosition = position
                viewModel.markTypeRead(viewModel.msgTypes[position].type)
            }
        })
        // This is set after the listener is added, so a restored non-zero position also passes
        // through onPageSelected and is marked read.
        binding.staticPager.currentItem = viewModel.selectedPosition
    }

    override fun initLifecycle() {
        // getOrNull keeps an empty type list from throwing, and nothing is marked then.
        viewModel.msgTypes.getOrNull(viewModel.selectedPosition)?.let { viewModel.markTypeRead(it.type) }
    }
}
