/*
 * Collects order-export filters (status, start and end date, email) into OrderExportViewModel and
 * submits the export. Each click handler opens a picker or dialog whose callback writes its result
 * straight into view model fields. The export button opens a confirm dialog only when
 * viewModel.isValid() returns true; confirming stores the email, then launches submitExport. All
 * clicks go through the throttled View.click extension at the bottom of the file.
 */
package com.mibevo.mall.ui.order

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.NoEmojiFormBinding
import app.databinding.OrderExportBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import kotlinx.coroutines.launch
import app.order.dialog.OrderExportViewModel
import app.share.DialogHelper
import app.util.showShortToast
import java.util.Calendar

/**
 * 导出订单
 */
class OrderExportFragment : BaseStatusFragment<OrderExportBinding, OrderExportViewModel>() {

    override val viewModel: OrderExportViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_order_export

    override fun init(savedInstanceState: Bundle?) {
        // The view model is bound before listeners are attached.
        requireBinding().setVm(viewModel)
        bindClickListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        requireBinding().tvOrderStatus.click { showStatusPicker() }
        requireBinding().ivOrderStatusArrow.click { showStatusPicker() }
        requireBinding().tvStartTime.click { showDatePicker(true) }
        requireBinding().tvEndTime.click { showDatePicker(false) }
        requireBinding().tvExport.click {
            if (viewModel.isValid()) showKeywordDialog()
        }
    }

    /**
     * 显示关键字Dialog
     */
    private fun showKeywordDialog() {
        // Converts 38dp to pixels for the dialog margin; at density 2.0 this gives 76px, and toInt
        // truncates fractions.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.getContext().resources.displayMetrics
        ).toInt()
        BaseDialogFragment(
            layoutId = R.layout.app_dialog_confirm_order_export,
            viewConverter = object : BindingViewConverter<NoEmojiFormBinding>() {
                override fun convert(v: View, b: NoEmojiFormBinding, dialog: DialogFragment) {
                    //将之前的输入同步到Dialog
                    b.inputText.setText(requireBinding().tvEmail.text)
                    //取消按钮
                    b.menuTitleText.setText(R.string.app_cancel)
                    b.menuTitleText.setOnClickListener { dialog.dismiss() }
                    //确定按钮
                    b.titleText.setText(R.string.app_confirm)
                    b.titleText.setOnClickListener {
                        //保存关键字
                        viewModel.email.value = b.inputText.text.toString().trim()
                        // The coroutine runs in the fragment's lifecycleScope, so it keeps running
                        // after the dialog is dismissed below and can still show the toast.
                        lifecycleScope.launch {
                            if (viewModel.submitExport()) {
                                showShortToast("发功成功")
                            }
                        }
                        //关闭Dialog
                        dialog.dismiss()
                    }
                }
            },
            margin = margin,
            gravity = Gravity.CENTER,
            outCancel = true,
            themeResId = R.style.Theme_Dialog_Center
        ).show(childFragmentManager)
    }

    /**
     * 显示订单状态PopupMenu
     */
    private fun showStatusPicker() {
        //向上回转
        requireBinding().ivOrderStatusArrow.animate().rotation(-90f).setDuration(150).start()
        // The first callback receives the chosen index, so statusNames and statusCodes must stay
        // parallel, with the same length and order. The second lambda rotates the arrow back to
        // 90°, undoing the -90° turn above.
        DialogHelper.showPopupMenu(viewModel.statusNames, getHostActivity(),
            {
                requireBinding().tvOrderStatus.text = viewModel.statusNames[it]
                viewModel.status = viewModel.statusCodes[it]
            },
            {
                //恢复向下
                requireBinding().ivOrderStatusArrow.animate().rotation(90f).setDuration(150).start()
            }
        )
    }

    /**
     * 显示[时间戳]DatePicker
     * @param isStartTime true 开始时间, false 结束时间
     */
    private fun showDatePicker(isStartTime: Boolean) {
        val calendar = Calendar.getInstance()
        run {
            // Today's date is the latest selectable day, and 2019-01-01 is the earliest.
            val curYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, matching the 1-based minimum
            // month passed below.
            val curMonth = calendar.get(Calendar.MONTH) + 1
            val curDay = calendar.get(Calendar.DAY_OF_MONTH)
            //显示日期选择器
            DialogHelper.createDatePickerDialog(
                if (isStartTime) viewModel.startTime else viewModel.endTime,
                2019, 1, 1,
                curYear, curMonth, curDay
            ) {
                if (isStartTime) {
                    viewModel.startTime = it
                } else {
                    // Adds 86,400,000 ms minus 1,000 ms, so a value at the start of a day becomes
                    // 23:59:59 of that day. The start time is stored unchanged.
                    viewModel.endTime = it + 24 * 60 * 60 * 1000 - 1000
                }
            }.show(childFragmentManager)
        }
    }

}

/**
 * 点击事件, 间隔内的重复点击被忽略
 */
private inline fun View.click(interval: Long = 500L, crossinline action: () -> Unit) {
    // Each view gets its own listener and lastClickTime, so the status text and its arrow are
    // throttled separately.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // The first click always passes because lastClickTime starts at 0. Only accepted
            // clicks reset the timer, and the test is strict: with a click at t, a click at t+300
            // is ignored, one at exactly t+500 is also ignored, and one at t+600 runs.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                action()
            }
        }
    })
}
