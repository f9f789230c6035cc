/*
 * Sorts requested permission names into a normal set and a special set, using specialPermissions()
 * to decide membership. It then moves background location and notification permissions into the
 * normal set when the device API level and the app's target SDK allow them to be requested
 * normally. Both sets, together with whichever host was given, become one PermissionRequest. When
 * the builder was made from a fragment, that fragment must already be attached, because
 * requireContext throws if it is not.
 */
package permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import permission.request.PermissionRequest
import permission.special.specialPermissions

/**
 *
 * 权限请求构建器
 */
class PermissionRequestBuilder {

	/**
	 * Exactly one of activity and fragment is set, by whichever constructor ran; the other stays
	 * null and is passed along as null.
	 */
	private var activity: FragmentActivity? = null
	private var fragment: Fragment? = null

	constructor(activity: FragmentActivity) {
		this.activity = activity
	}

	constructor(fragment: Fragment) {
		this.fragment = fragment
	}

	/**
	 * 根据权限列表生成申请对象
	 */
	fun createRequest(permissions: List<String>): PermissionRequest {
		//常规所需权限列表
		val normalPermissions: MutableSet<String> = mutableSetOf()
		//特殊所需权限列表
		val specialPermissions: MutableSet<String> = mutableSetOf()
		//Android SDK 版本
		val sdkInt = Build.VERSION.SDK_INT
		//应用的目标 SDK 版本
		val targetSdkVersion =
			activity?.applicationInfo?.targetSdkVersion ?: fragment!!.requireContext().applicationInfo.targetSdkVersion
		// Sets drop duplicates, so a permission listed twice is requested once; an empty list
		// gives two empty sets.
		permissions.forEach {
			// 如果属于特殊权限
			if (specialPermissions().contains(it)) {
				specialPermissions.add(it)
			} else {
				// 如果仅仅是普通的权限
				normalPermissions.add(it)
			}
		}

		//Android 10，或 Android 11 且 targetSdkVersion < 30 时，后台定位按普通权限申请
		if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) &&
			((sdkInt == Build.VERSION_CODES.Q) || (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < 30))
		) {
			// Example: on API 30 with targetSdkVersion 29 background location moves to the normal
			// set; with target 30 it stays special.
			specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
			normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
		}

		//系统版本与 targetSdkVersion 均不低于 Android 13 时，通知权限按普通权限申请
		if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS) && sdkInt >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
			// Example: on an API 33 device with targetSdkVersion 32 the notification permission
			// stays special.
			specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
			normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
		}

		return PermissionRequest(activity, fragment, normalPermissions, specialPermissions)
	}

	/**
	 * 根据权限列表生成申请对象
	 */
	fun createRequestFor(vararg permissions: String): PermissionRequest {
		// Copies the varargs into a list and takes the same path as createRequest.
		return createRequest(permissions.toList())
	}
}
