/*
 * Shows a titled single-choice list built from plain strings and reports the chosen row's index;
 * the status variant only forwards to it.
 */
package dialog

import androidx.fragment.app.FragmentActivity
import app.share.DialogHelper
import app.share.MultipleSelectEntity

/**
 * 数据页的筛选：底部单选列表，点一项即关闭并回调其下标（activity 为空时不显示）
 */
fun showFilterDialog(titles: Array<String>, activity: FragmentActivity?, onSelected: (Int) -> Unit) {
    activity ?: return
    // Each entry's id is its index as text, so the third title gets "2"; the callback receives the
    // helper's position.
    DialogHelper.showSingleSelectDialog(
        "筛选",
        titles.mapIndexed { index, title -> MultipleSelectEntity(id = index.toString(), title = title) }
    ) { _, position -> onSelected(position) }.show(activity.supportFragmentManager)
}

/** 同 showFilterDialog，选项为状态名数组 */
fun showStatusFilterDialog(statusNames: Array<String>, activity: FragmentActivity?, onSelected: (Int) -> Unit) =
    showFilterDialog(statusNames, activity, onSelected)
