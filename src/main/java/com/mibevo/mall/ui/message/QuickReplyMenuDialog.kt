/*
 * Fills the quick-reply dialog's view with either an empty state or a list of the view model's
 * replies, and wires the settings and close buttons. Tapping a reply row copies its text into the
 * fragment's input and raises the keyboard; tapping its text2 child sends the text at once. Every
 * action path, including the empty-state link and the settings button, ends by dismissing the
 * dialog. Settings and close share a 500 ms debounce, each listener keeping its own lastClickTime.
 */
package com.mibevo.mall.ui.message

import android.util.TypedValue
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.QuickReplyEntity
import com.mibevo.mall.ui.message.setting.EditQuickReplyFragment
import com.mibevo.mall.ui.message.setting.QuickReplyListFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.message.QuickReplyAdapter
import app.config.AppContextHolder
import app.dialog2.ViewConverter
import app.tracking.EventTracker.trackTabClick
import app.util.showKeyboard

internal class QuickReplyMenuDialog(private val fragment: ConversationFragment) : ViewConverter() {

    override fun convert(root: View, dialog: DialogFragment) {
        // Only one of the empty view and the list is made visible, chosen by whether the view
        // model holds any replies.
        when (fragment.createViewModel().quickReplies.isEmpty()) {
            true -> {
                root.findViewById<View>(R.id.emptyView).visibility = View.VISIBLE
                root.findViewById<View>(R.id.tvEmpty).setOnClickListener {
                    //空态-跳转至编辑快捷回复
                    onAddQuickReplyClick(dialog, fragment, it)
                }
            }
            else -> {
                root.findViewById<RecyclerView>(R.id.rvQuickReply).also { recyclerView ->
                    recyclerView.visibility = View.VISIBLE
                    // Converts 300 dp to pixels with the app context's display metrics and
                    // truncates; at density 2.75 that is 825 px.
                    recyclerView.minimumHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            300f,
                            AppContextHolder.context.resources.displayMetrics).toInt()
                    // The adapter is built on the view model's list, and both listeners resolve
                    // the tapped entry by position from this adapter.
                    recyclerView.adapter = QuickReplyAdapter(fragment.createViewModel().quickReplies).also {
                        it.setOnItemClickListener { adapter, view, position -> onItemClick(fragment, dialog, adapter, view, position) }
                        it.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(fragment, dialog, adapter, view, position) }
                    }
                }
            }
        }
        root.findViewById<View>(R.id.iv_setting).setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                val currentTime = System.currentTimeMillis()
                // A click counts only if more than 500 ms passed since the previous accepted one,
                // so taps at 2000 and 2400 ms act once.
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    trackTabClick(fragment.view, "快捷回复设置", "快捷回复弹窗")
                    dialog.dismiss()
                    QuickReplyListFragment.navigate(fragment.navController)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        root.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    dialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    @SensorsDataInstrumented
    private fun onAddQuickReplyClick(dialog: DialogFragment, fragment: ConversationFragment, view: View) {
        dialog.dismiss()
        EditQuickReplyFragment.navigateToList(fragment.navController)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Tracks, puts the tapped reply's content into etInput and shows the keyboard for it, then
     * closes the dialog; the item must be a QuickReplyEntity for the cast to pass.
     */
    private fun onItemClick(fragment: ConversationFragment, dialog: DialogFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //点击-快捷回复内容
        adapter.getItem(position).let {
            it as QuickReplyEntity
            trackTabClick(view, "快捷回复文字", "快捷回复弹窗")
            fragment.binding.etInput.setText(it.content)
            showKeyboard(fragment.binding.etInput)
        }
        dialog.dismiss()
    }

    /**
     * Only the text2 child acts: it sends the reply content through sendTextOf and closes the
     * dialog; clicks on any other registered child do nothing.
     */
    private fun onItemChildClick(fragment: ConversationFragment, dialog: DialogFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.text2) {
            //点击-发送回复内容
            trackTabClick(view, "快捷回复发送", "快捷回复弹窗")
            adapter.getItem(position).let {
                it as QuickReplyEntity
                fragment.sendTextOf(it.content)
            }
            dialog.dismiss()
        }
    }
}
