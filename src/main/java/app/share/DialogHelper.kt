package app.share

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
        val activity = App.activities().lastOrNull { !it.isFinishing } ?: return
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(if (message.isNullOrEmpty()) "登录已失效，请重新登录" else message)
                .setCancelable(false)
                .setPositiveButton("重新登录") { dialog, _ ->
                    dialog.dismiss()
                    UserSession.logout()
                    activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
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
                    visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
                }
                dialogView.findViewById<TextView>(R.id.tv_content).text = content
                dialogView.findViewById<TextView>(R.id.tv_cancel).apply {
                    text = cancelText
                    setOnClickListener {
                        dialog.dismiss()
                        onCancel?.invoke(it, dialog)
                    }
                }
                dialogView.findViewById<TextView>(R.id.tv_confirm).apply {
                    text = confirmText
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
                val items = options.mapIndexed { index, item -> item.copy(check = index == selectedIndex) }
                val adapter = MultipleSelectAdapter().apply {
                    setList(items)
                    setOnItemClickListener { _, _, position ->
                        dialog.dismiss()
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
        val picker = VideoPickFragment()
        picker.onPicked = { photos -> VideoSelectCallback(callback, fragment, withOriginal).onResult(photos, withOriginal) }
        fragment.childFragmentManager.beginTransaction().add(picker, VideoPickFragment.TAG).commitNowAllowingStateLoss()
    }

    /** 不可见的 Fragment：打开系统的视频选择器，收到结果后移除自己 */
    class VideoPickFragment : Fragment() {
        var onPicked: ((ArrayList<Photo>?) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (onPicked == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE),
                REQUEST_CODE
            )
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode != REQUEST_CODE) return
            val uri = data?.data
            val callback = onPicked
            onPicked = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (resultCode != Activity.RESULT_OK || uri == null) return
            var name = uri.lastPathSegment ?: ""
            var size = 0L
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) ?: name }
                    cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { size = cursor.getLong(it) }
                }
            }
            callback?.invoke(arrayListOf(Photo(name, uri, "", 0, 0, size)))
        }

        companion object {
            const val TAG = "app.share.VideoPickFragment"
            private const val REQUEST_CODE = 0x5652
        }
    }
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
