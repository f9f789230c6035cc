/*
 * Checks and requests runtime permissions. A Request collects permission names, then request
 * splits them into granted and denied. If none are denied, the callback runs at once. Otherwise a
 * RequestFragment holding the denied list is added to the given FragmentManager. That fragment
 * asks the system from its onCreate. When the result arrives, it checks every collected permission
 * again, calls back, and removes itself.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 运行时权限：isGranted 查询；forActivity/forFragment(...).permissions(...).request { allGranted, granted, denied -> }
 * 申请时挂一个不可见的 Fragment 发起系统申请，结果回来后移除它
 */
object PermissionHelper {

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun forActivity(activity: FragmentActivity): Request =
        Request(activity, activity.supportFragmentManager)

    /**
     * requireContext throws if the fragment is not attached. The helper fragment is added as a
     * child of this fragment.
     */
    fun forFragment(fragment: Fragment): Request =
        Request(fragment.requireContext(), fragment.childFragmentManager)

    class Request(private val context: Context, private val manager: FragmentManager) {
        // Names accumulate across permissions calls, and duplicates are kept.
        private val permissions = mutableListOf<String>()

        fun permissions(vararg permissions: String): Request {
            this.permissions.addAll(permissions)
            return this
        }

        fun request(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) {
            // Example: with CAMERA granted and RECORD_AUDIO not, granted is [CAMERA] and denied is
            // [RECORD_AUDIO], so only RECORD_AUDIO is asked for.
            val (granted, denied) = permissions.partition { isGranted(context, it) }
            if (denied.isEmpty()) {
                callback(true, granted, denied)
                return
            }
            val fragment = RequestFragment()
            fragment.pending = denied
            // The raw grant results are ignored. Status is checked again so that both lists cover
            // all collected permissions, not only the ones that were asked.
            fragment.onResult = { _ ->
                val (nowGranted, nowDenied) = permissions.partition { isGranted(context, it) }
                callback(nowDenied.isEmpty(), nowGranted, nowDenied)
            }
            // The fragment is added synchronously, even after the host's state has been saved.
            manager.beginTransaction().add(fragment, RequestFragment.TAG).commitNowAllowingStateLoss()
        }
    }

    /** 不可见的 Fragment：发起申请并接收结果 */
    class RequestFragment : Fragment() {
        var pending: List<String> = emptyList()
        var onResult: ((IntArray) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (onResult == null) {
                // 重建后的实例没有回调，直接移除
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(pending.toTypedArray(), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // A result for any other request code is ignored, and the fragment stays attached.
            if (requestCode != REQUEST_CODE) return
            // Clearing the callback after it runs means a repeated result cannot call back twice.
            onResult?.invoke(grantResults)
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            /**
             * Tag used for each added helper fragment; several fragments may share it.
             */
            const val TAG = "permission.PermissionHelper"
            private const val REQUEST_CODE = 0x5051
        }
    }
}
