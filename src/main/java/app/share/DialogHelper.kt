/*
 * Builds the app's dialogs. Most functions return a ConverterDialog for the caller to show,
 * filling its inflated layout in a ViewConverter's convert, and several simply forward to others
 * with different defaults or option types. showLoginPrompt and showPopupMenu show a platform
 * AlertDialog right away instead. openVideoPicker adds a view-less VideoPickFragment that opens
 * the system picker, reads the chosen file's name and size, removes itself, and passes a one-item
 * Photo list on through VideoSelectCallback. Picker dialogs dismiss before calling back, while the
 * content and message dialogs leave dismissing to the caller's callback.
 */
package app.share

import com.mibevo.mall.repository.entity.LeaveMsgTemplateEntity
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.mall.App
import com.mibevo.mall.R
import session.UserSession

/**
 * 通用弹窗
 */
object DialogHelper {

    /**
     * Login expired: tells the user on the top activity; confirming clears the session and starts
     * the app again from its launcher, which opens the login page.
     */
    fun showLoginPrompt(message: String?) {
        // Uses the most recent activity that is not finishing; if there is none, no prompt is
        // shown.
        val activity = App.activities().lastOrNull { !it.isFinishing } ?: return
        // Building the dialog on the UI thread lets this be called from any thread.
        activity.runOnUiThread {
            // Not cancelable, so back presses and outside taps cannot dismiss it; the only way out
            // is the re-login button.
            AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(if (message.isNullOrEmpty()) "登录已失效，请重新登录" else message)
                .setCancelable(false)
                .setPositiveButton("重新登录") { dialog, _ ->
                    dialog.dismiss()
                    // The session is cleared before the relaunch, so the new task starts logged
                    // out.
                    UserSession.logout()
                    // If the package has no launch intent, the session is still cleared but
                    // nothing is started.
                    activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                        // NEW_TASK together with CLEAR_TASK finishes every activity in the current
                        // task and starts the launcher activity as the new root.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(it)
                    }
                }
                .show()
        }
    }

    /**
     * 标题 + 内容 + 取消/确定两个按钮；title 为空时不显示标题。点取消关闭弹窗并回调 onCancel，点确定只回调
     * onConfirm（是否关闭由调用方决定）。用 show(fragmentManager) 显示。
     */
    fun createContentConfirmDialog(
        title: String = "",
        content: CharSequence = "",
        cancelText: String = "取消",
        confirmText: String = "确定",
        onCancel: ((View, DialogFragment) -> Unit)? = null,
        onConfirm: ((View, DialogFragment) -> Unit)? = null
    ): ConverterDialog = ConverterDialog(
        layoutId = R.layout.dialog_content_confirm,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                dialogView.findViewById<TextView>(R.id.tv_title).apply {
                    text = title
                    // GONE rather than INVISIBLE, so an empty title takes no space.
                    visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
                }
                // content is a CharSequence, so styled text keeps its spans.
                dialogView.findViewById<TextView>(R.id.tv_content).text = content
                dialogView.findViewById<TextView>(R.id.tv_cancel).apply {
                    text = cancelText
                    setOnClickListener {
                        // Cancel dismisses first and then calls onCancel, so the dialog is already
                        // closing when the callback runs.
                        dialog.dismiss()
                        onCancel?.invoke(it, dialog)
                    }
                }
                dialogView.findViewById<TextView>(R.id.tv_confirm).apply {
                    text = confirmText
                    // Confirm does not dismiss; onConfirm must call dialog.dismiss() itself, which
                    // lets it keep the dialog open, for example on invalid input.
                    setOnClickListener { onConfirm?.invoke(it, dialog) }
                }
            }
        },
        margin = (40 * App.instance.resources.displayMetrics.density).toInt()
    )

    /** 同 createContentConfirmDialog，标题默认"提示" */
    fun createConfirmDialog(
        title: String = "提示",
        content: CharSequence = "",
        cancelText: String = "取消",
        confirmText: String = "确定",
        onCancel: ((View, DialogFragment) -> Unit)? = null,
        onConfirm: ((View, DialogFragment) -> Unit)? = null
    ): ConverterDialog = createContentConfirmDialog(title, content, cancelText, confirmText, onCancel, onConfirm)

    /**
     * 底部单选列表：selectedIndex 项打勾（-1 为不选），点一项即关闭并回调 (项, 位置)。用 show(fragmentManager) 显示。
     */
    fun showSingleSelectDialog(
        title: String,
        options: List<MultipleSelectEntity>,
        selectedIndex: Int = -1,
        onSelected: (MultipleSelectEntity, Int) -> Unit
    ): ConverterDialog = ConverterDialog(
        layoutId = R.layout.dialog_single_select,
        gravity = Gravity.BOTTOM,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                dialogView.findViewById<TextView>(R.id.tv_title).text = title
                // Each option is copied with check set only at selectedIndex, so the caller's list
                // is untouched, and -1 or an out-of-range index checks nothing.
                val items = options.mapIndexed { index, item -> item.copy(check = index == selectedIndex) }
                val adapter = MultipleSelectAdapter().apply {
                    setList(items)
                    // Tapping any row closes the dialog at once; the check mark only marks the
                    // starting choice.
                    setOnItemClickListener { _, _, position ->
                        dialog.dismiss()
                        // Calls back with the caller's original option, not the copy shown in the
                        // list.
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

    /**
     * 选一个视频（系统选择器）；超过 30M 时提示重新选择（见 VideoSelectCallback），否则把结果交给 callback
     */
    fun openVideoPicker(fragment: Fragment, withOriginal: Boolean, callback: ((ArrayList<Photo>) -> Unit)?) {
        // A new picker is created for each call and added under the fragment's child manager with
        // a fixed TAG.
        val picker = VideoPickFragment()
        // onPicked is set before the fragment is added, because onCreate checks it to decide
        // whether to open the picker.
        picker.onPicked = { photos -> VideoSelectCallback(callback, fragment, withOriginal).onResult(photos, withOriginal) }
        // The fragment is added at once, and the commit does not throw if the state has already
        // been saved.
        fragment.childFragmentManager.beginTransaction().add(picker, VideoPickFragment.TAG).commitNowAllowingStateLoss()
    }

    /** 不可见的 Fragment：打开系统的视频选择器，收到结果后移除自己 */
    class VideoPickFragment : Fragment() {
        /**
         * Held only in memory, so after the fragment is recreated from saved state it is null.
         */
        var onPicked: ((ArrayList<Photo>?) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without a callback, as after recreation, the fragment removes itself and opens
            // nothing.
            if (onPicked == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            // The result comes back to this fragment's onActivityResult, matched by REQUEST_CODE.
            @Suppress("DEPRECATION")
            startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE),
                REQUEST_CODE
            )
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Results for other request codes are ignored.
            if (requestCode != REQUEST_CODE) return
            val uri = data?.data
            val callback = onPicked
            // The callback is cleared before use, so a repeated result cannot call back twice.
            onPicked = null
            // The fragment removes itself whether the user picked a video or cancelled.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // A cancel or an empty result ends here, and the callback is never called.
            if (resultCode != Activity.RESULT_OK || uri == null) return
            // The uri's last path segment is the fallback name when the provider gives no display
            // name.
            var name = uri.lastPathSegment ?: ""
            var size = 0L
            // Asks the provider for the display name and size; a null cursor or an empty result
            // keeps the fallback name and a size of 0.
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // A negative column index means the column is absent and it is skipped; a null
                    // name keeps the fallback.
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) ?: name }
                    cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { size = cursor.getLong(it) }
                }
            }
            // The callback receives a single Photo built from the name, uri and size.
            callback?.invoke(arrayListOf(Photo(name, uri, "", 0, 0, size)))
        }

        companion object {
            /**
             * Tag under which the picker is added to the child fragment manager.
             */
            const val TAG = "app.share.VideoPickFragment"
            /**
             * Request code checked in onActivityResult to pick out this picker's result.
             */
            private const val REQUEST_CODE = 0x5652
        }
    }

    /** 标题 + 内容 + 一个按钮；点按钮回调 okClick（是否关闭由调用方决定）。用 show(fragmentManager) 显示。 */
    fun showMessageDialog(
        title: String = "",
        message: CharSequence? = "",
        okButtonText: String = "确定",
        okClick: ((View, DialogFragment) -> Unit)? = null
    ): ConverterDialog = ConverterDialog(
        layoutId = R.layout.dialog_content_confirm,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                dialogView.findViewById<TextView>(R.id.tv_title).apply {
                    text = title
                    visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
                }
                // A null message is shown as empty text.
                dialogView.findViewById<TextView>(R.id.tv_content).text = message ?: ""
                // The shared layout's cancel button is hidden, leaving one button.
                dialogView.findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.tv_confirm).apply {
                    text = okButtonText
                    // As in the confirm dialog, a tap does not dismiss; okClick closes the dialog
                    // when it needs to.
                    setOnClickListener { okClick?.invoke(it, dialog) }
                }
            }
        },
        margin = (40 * App.instance.resources.displayMetrics.density).toInt()
    )

    /** 两个按钮的提示（如"打烊店铺"/"立即订购"），同 createContentConfirmDialog */
    fun showOrderDialog(
        cancelButtonText: String = "取消",
        okButtonText: String = "确定",
        title: String = "提示",
        message: CharSequence = "",
        okClick: ((View, DialogFragment) -> Unit)? = null,
        cancelClick: ((View, DialogFragment) -> Unit)? = null
    ): ConverterDialog = createContentConfirmDialog(title, message, cancelButtonText, okButtonText, cancelClick, okClick)

    /** 弹出选项列表，点一项回调其位置；关闭时回调 onDismiss */
    fun showPopupMenu(
        items: Array<String>,
        activity: Activity?,
        onSelected: (Int) -> Unit,
        onDismiss: (() -> Unit)? = null
    ) {
        // A null or finishing activity shows nothing and calls neither callback.
        if (activity == null || activity.isFinishing) return
        // onDismiss runs on every dismissal, including after a selection, since picking an item
        // closes the list.
        AlertDialog.Builder(activity)
            .setItems(items) { _, which -> onSelected(which) }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    /** 买家留言（批注）：每条"标题：内容"一行，用 show(fragmentManager) 显示 */
    fun leaveMessageDialog(messages: List<LeaveMsgTemplateEntity.LeaveMsgEntity>): ConverterDialog =
        showMessageDialog(
            title = "批注",
            message = messages.joinToString("\n") { "${it.title}：${it.content}" },
            okClick = { _, dialog -> dialog.dismiss() }
        )

    /**
     * 省市区选择：按名称定位初始选中项，点确定回调 [省, 市, 区]（未匹配的级别为 null）并关闭。用 show(fragmentManager) 显示。
     */
    fun createAreaPickerDialog(
        province: String?,
        city: String?,
        area: String?,
        areaList: List<com.mibevo.mall.repository.entity.AreaEntity>,
        onConfirm: (List<com.mibevo.mall.repository.entity.AreaEntity?>) -> Unit
    ): ConverterDialog = ConverterDialog(
        layoutId = R.layout.dialog_area_picker,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                val picker = dialogView.findViewById<com.mibevo.mall.widget.picker.AreaPicker>(R.id.picker)
                // The initial selection is found by matching the province, city and area names.
                picker.setAreaData(areaList, province, city, area)
                // Cancel only dismisses; onConfirm is not called.
                dialogView.findViewById<View>(R.id.picker_cancel).setOnClickListener { dialog.dismiss() }
                dialogView.findViewById<View>(R.id.picker_confirm).setOnClickListener {
                    dialog.dismiss()
                    onConfirm(picker.getResult())
                }
            }
        },
        gravity = android.view.Gravity.BOTTOM
    )

    /**
     * 时间段选择（起止时、分，两位数字），点确定回调 (起时, 起分, 止时, 止分) 并关闭。用 show(fragmentManager) 显示。
     */
    fun createTimeRangePickerDialog(
        startHour: String,
        startMinute: String,
        endHour: String,
        endMinute: String,
        onConfirm: (String, String, String, String) -> Unit
    ): ConverterDialog = ConverterDialog(
        layoutId = R.layout.dialog_time_range_picker,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                val picker = dialogView.findViewById<com.mibevo.mall.widget.picker.TimeRangeWheelPicker>(R.id.picker)
                picker.setTime(startHour, startMinute, endHour, endMinute)
                dialogView.findViewById<View>(R.id.picker_cancel).setOnClickListener { dialog.dismiss() }
                dialogView.findViewById<View>(R.id.picker_confirm).setOnClickListener {
                    dialog.dismiss()
                    // Passes the picker's four values as strings in the order start hour, start
                    // minute, end hour, end minute.
                    onConfirm(picker.startHour, picker.startMinute, picker.endHour, picker.endMinute)
                }
            }
        },
        gravity = android.view.Gravity.BOTTOM
    )

    /** 海报分页弹窗（见 app.share.showPosterPagerDialog） */
    fun showPosterPagerDialog(
        activity: androidx.appcompat.app.AppCompatActivity?,
        manager: androidx.fragment.app.FragmentManager,
        pageBuilder: (androidx.viewpager.widget.ViewPager, DialogFragment) -> List<View>
    ): ConverterDialog = app.share.showPosterPagerDialog(activity, manager, pageBuilder)

    /**
     * 单张海报弹窗：layoutId 的海报由 bind 填好后放进海报分页弹窗（可保存到相册）；channels 为页面给出的分享渠道，
     * 海报弹窗只提供保存。
     */
    fun showSharePosterDialog(
        activity: androidx.appcompat.app.AppCompatActivity?,
        manager: androidx.fragment.app.FragmentManager,
        layoutId: Int,
        channels: List<Int>,
        bind: (View, DialogFragment) -> Unit
    ): ConverterDialog = showPosterPagerDialog(activity, manager) { pager, dialog ->
        listOf(android.view.LayoutInflater.from(pager.context).inflate(layoutId, pager, false).also { bind(it, dialog) })
    }

    /**
     * 同 showSingleSelectDialog，选项为 SingleSelectEntity（id 为值，title 为显示文字），回调选中的原项与位置。
     */
    @JvmName("showSingleSelectDialogOfSingle")
    fun showSingleSelectDialog(
        title: String,
        options: List<SingleSelectEntity>,
        selectedIndex: Int = -1,
        onSelected: (SingleSelectEntity, Int) -> Unit
    ): ConverterDialog = showSingleSelectDialog(
        title,
        options.map { MultipleSelectEntity(id = it.id, title = it.title, subTitle = it.subTitle) },
        selectedIndex
    ) { _, position -> onSelected(options[position], position) }

    /**
     * 日期选择：可选范围为 minYear-minMonth-minDay 至 curYear-curMonth-curDay，初始为 date；
     * 点确定回调所选日期零点的时间戳并关闭。用 show(fragmentManager) 显示。
     */
    fun createDatePickerDialog(
        date: Long,
        minYear: Int,
        minMonth: Int,
        minDay: Int,
        curYear: Int,
        curMonth: Int,
        curDay: Int,
        onConfirm: (Long) -> Unit
    ): ConverterDialog = ConverterDialog(
        layoutId = R.layout.dialog_date_picker,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                val picker = dialogView.findViewById<com.mibevo.mall.widget.picker.DateWheelPicker>(R.id.picker)
                // Limits the choice to the range from the min date to the current date, starting
                // at date.
                picker.initDate(date, minYear, minMonth, minDay, curYear, curMonth, curDay)
                dialogView.findViewById<View>(R.id.picker_cancel).setOnClickListener { dialog.dismiss() }
                dialogView.findViewById<View>(R.id.picker_confirm).setOnClickListener {
                    dialog.dismiss()
                    onConfirm(picker.getCurrentTimeInMillis())
                }
            }
        },
        gravity = Gravity.BOTTOM
    )

    /**
     * 日期时间选择：日期从当前日期（yearOffsetFromCurrent-monthOffset-dayOffset）起、往后 yearRange 年，
     * 初始为 defaultDateTime（为 0 时取当前时间 hourOffset:minuteOffset）；点确定回调所选时刻的时间戳并关闭。
     */
    fun createDateTimePickerDialogWithOffset(
        defaultDateTime: Long,
        yearOffsetFromCurrent: Int,
        monthOffset: Int,
        dayOffset: Int,
        hourOffset: Int,
        minuteOffset: Int,
        yearRange: Int,
        onConfirm: (Long) -> Unit
    ): ConverterDialog = ConverterDialog(
        layoutId = R.layout.dialog_date_time_picker,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                // Date and time come from two pickers in one layout, and the time is added to the
                // date on confirm.
                val datePicker = dialogView.findViewById<com.mibevo.mall.widget.picker.DateWheelPicker>(R.id.picker)
                val timePicker = dialogView.findViewById<com.mibevo.mall.widget.picker.TimeWheelPicker>(R.id.picker_time)
                val calendar = java.util.Calendar.getInstance()
                // A positive defaultDateTime sets the start; zero or a negative value keeps today
                // and only replaces the hour and minute with hourOffset and minuteOffset.
                if (defaultDateTime > 0) calendar.timeInMillis = defaultDateTime
                else {
                    calendar.set(java.util.Calendar.HOUR_OF_DAY, hourOffset)
                    calendar.set(java.util.Calendar.MINUTE, minuteOffset)
                }
                // The range runs from the offset date to the same month and day yearRange years
                // later, so year Y with yearRange 2 reaches year Y+2.
                datePicker.initDate(
                    calendar.timeInMillis,
                    yearOffsetFromCurrent, monthOffset, dayOffset,
                    yearOffsetFromCurrent + yearRange, monthOffset, dayOffset
                )
                // Hour and minute are passed without zero padding: 9 and 5, not 09 and 05.
                timePicker.setTime(
                    calendar.get(java.util.Calendar.HOUR_OF_DAY).toString(),
                    calendar.get(java.util.Calendar.MINUTE).toString()
                )
                dialogView.findViewById<View>(R.id.picker_cancel).setOnClickListener { dialog.dismiss() }
                dialogView.findViewById<View>(R.id.picker_confirm).setOnClickListener {
                    dialog.dismiss()
                    // An hour or minute that cannot be parsed counts as 0.
                    val hour = timePicker.hour.toIntOrNull() ?: 0
                    val minute = timePicker.minute.toIntOrNull() ?: 0
                    // Adds the chosen time to the date picker's day timestamp; 14:30 adds
                    // (14*60+30)*60000 = 52,200,000 ms.
                    onConfirm(datePicker.getCurrentTimeInMillis() + (hour * 60L + minute) * 60_000L)
                }
            }
        },
        gravity = Gravity.BOTTOM
    )

    /** 说明弹窗：标题 + 内容 + 一个按钮（同 showMessageDialog） */
    fun createTipDialog(
        buttonText: String = "我知道了",
        title: String = "",
        message: CharSequence = "",
        onButtonClick: ((View, DialogFragment) -> Unit)? = null
    ): ConverterDialog = showMessageDialog(title, message, buttonText, onButtonClick)

    /** 提示弹窗：标题 + 内容 + 一个确认按钮（见 helper.createTipDialog） */
    @JvmName("createConfirmTipDialog")
    fun createTipDialog(
        confirmText: String = "确定",
        title: String = "提示",
        content: CharSequence? = "",
        onConfirm: ((View, DialogFragment) -> Unit)? = null
    ): ConverterDialog = helper.createTipDialog(confirmText, title, content, onConfirm)

    /** 底部分享渠道弹窗（见 app.share.createShareChannelDialog），用 show(fragmentManager) 显示 */
    fun showShareChannelDialog(
        channels: List<Int>,
        onConfirm: (Int, View, DialogFragment) -> Unit
    ): ConverterDialog = app.share.createShareChannelDialog(channels, onConfirm)

    /**
     * 底部多选列表：initialSelectedIds 中的项打勾，点项切换勾选（multiple 为 false 时只留一项），
     * 点确定关闭并回调勾选的项。用 show(fragmentManager) 显示。
     */
    fun showMultiSelectDialog(
        title: String,
        items: List<MultipleSelectEntity>,
        initialSelectedIds: List<String>,
        multiple: Boolean = true,
        onConfirm: (List<MultipleSelectEntity>) -> Unit
    ): ConverterDialog = ConverterDialog(
        layoutId = R.layout.h2_dialog_multi_select,
        gravity = Gravity.BOTTOM,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                dialogView.findViewById<TextView>(R.id.tv_title).text = title
                // Rows are copies whose check comes from initialSelectedIds, so the caller's items
                // stay untouched and onConfirm receives the copies.
                val rows = items.map { it.copy(check = it.id in initialSelectedIds) }
                val adapter = MultipleSelectAdapter().apply {
                    setList(rows)
                    setOnItemClickListener { _, _, position ->
                        val checked = !data[position].check
                        if (!multiple) data.forEach { it.check = false }
                        data[position].check = checked
                        // All rows are rebound, since clearing in single mode can change any of
                        // them.
                        notifyDataSetChanged()
                    }
                }
                dialogView.findViewById<RecyclerView>(R.id.rv_list).apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                }
                dialogView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
                    dialog.dismiss()
                    // Passes only the checked rows, which may be an empty list.
                    onConfirm(adapter.data.filter { it.check })
                }
            }
        }
    )

    /**
     * 日期时间选择：从 currentYear-currentMonth-currentDay 起到 maxYear 年，初始为 currentTimeStr
     * （为 0 或负时取 currentHour:currentMinute）；点确定回调所选时刻的时间戳并关闭。
     */
    fun createDateTimePickerDialog(
        currentTimeStr: Long,
        currentYear: Int,
        currentMonth: Int,
        currentDay: Int,
        currentHour: Int,
        currentMinute: Int,
        maxYear: Int = 2120,
        minuteMultiples: Int = 1,
        currentSecond: Int = 1,
        onConfirm: (Long) -> Unit
    ): ConverterDialog = createDateTimePickerDialogWithOffset(
        currentTimeStr, currentYear, currentMonth, currentDay, currentHour, currentMinute,
        maxYear - currentYear, onConfirm
    )
}

/** 见 DialogHelper.createContentConfirmDialog */
fun createContentConfirmDialog(
    title: String = "",
    content: CharSequence = "",
    cancelText: String = "取消",
    confirmText: String = "确定",
    onCancel: ((View, DialogFragment) -> Unit)? = null,
    onConfirm: ((View, DialogFragment) -> Unit)? = null
): ConverterDialog = DialogHelper.createContentConfirmDialog(title, content, cancelText, confirmText, onCancel, onConfirm)

/** 见 DialogHelper.openVideoPicker */
fun openVideoPicker(fragment: Fragment, withOriginal: Boolean, callback: ((ArrayList<Photo>) -> Unit)?) =
    DialogHelper.openVideoPicker(fragment, withOriginal, callback)
