/*
 * Builds the bottom single-choice dialog and the month picker. The single-choice dialog turns each
 * option into a row whose id is the option value, with only checkedIndex checked. A tap closes the
 * dialog and then calls back with the option and its position. getMonthPickerDialog hands its
 * arguments straight to datePicker.
 */
package w6

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import app.share.MultipleSelectAdapter
import app.share.MultipleSelectEntity
import com.mibevo.mall.R

/** 选项：显示文字与取值 */
data class LabelKVResponse(val label: String = "", val value: String = "")

/** 底部单选（如提现状态）：点一项即关闭并回调 (项, 位置) */
fun getHttpStateSinglePickerDialog(
    title: String,
    options: List<LabelKVResponse>,
    checkedIndex: Int,
    onSelected: (LabelKVResponse, Int) -> Unit
): ConverterDialog = ConverterDialog(
    layoutId = R.layout.dialog_single_select,
    gravity = Gravity.BOTTOM,
    viewConverter = object : ViewConverter() {
        override fun convert(dialogView: View, dialog: DialogFragment) {
            dialogView.findViewById<TextView>(R.id.tv_title).text = title
            val adapter = MultipleSelectAdapter().apply {
                // A checkedIndex outside the list, such as -1, leaves every row unchecked.
                setList(options.mapIndexed { i, o -> MultipleSelectEntity(id = o.value, title = o.label, check = i == checkedIndex) })
                setOnItemClickListener { _, _, position ->
                    dialog.dismiss()
                    // The dialog is already dismissed when the callback runs.
                    onSelected(options[position], position)
                }
            }
            dialogView.findViewById<RecyclerView>(R.id.rv_list).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }
)

/** 年月选择（同 datePicker） */
fun getMonthPickerDialog(
    initial: Long,
    startYear: Int,
    startMonth: Int,
    endYear: Int,
    endMonth: Int,
    onPicked: (Long) -> Unit
): MonthPickerDialog = datePicker(initial, startYear, startMonth, endYear, endMonth, onPicked)
