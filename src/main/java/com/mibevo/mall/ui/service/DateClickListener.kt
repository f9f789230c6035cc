/*
 * Throttles taps on the transfer-date field. Each accepted tap opens a date picker dialog in the
 * fragment's child fragment manager, and the picked value goes to the fragment's view model as the
 * transfer date.
 */
package com.mibevo.mall.ui.service

import android.view.View
import java.util.Calendar
import app.util.destructureDateTime
import app.share.DialogHelper

/**
 * 防止频繁点击的日期选择监听
 *
 * @property interval 间隔时间
 */
class DateClickListener(
    private val interval: Long,
    private val targetView: View,
    private val fragment: MoneyTransferInfoSubmitFragment
) :
    View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime > interval) {
            lastClickTime = nowTime

            val calendar = Calendar.getInstance()
            // The last three date arguments are today's month and day with the year moved five
            // ahead.
            calendar.destructureDateTime { year, month, dayOfMonth, hour, minute, second ->
                DialogHelper.createDatePickerDialog(
                    System.currentTimeMillis(), 2019, 1, 1, year + 5, month, dayOfMonth
                ) {
                    fragment.viewModel.setTransferDate(it)
                }.show(fragment.childFragmentManager)
            }
        }

    }
}
