/*
 * Keeps at most one image request delegate for a view and calls a() on the previous one whenever
 * it is replaced. Attach and detach callbacks forward to the current delegate. restart schedules
 * the current delegate to be cleared on the main dispatcher.
 */
package view

import android.view.View
import androidx.annotation.MainThread
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 用于取消正在加载的图片请求
 *
 */
class ViewRequestDisposer(private val view: View) : View.OnAttachStateChangeListener {

	private var job: Job? = null

	@set:MainThread
	var request: ViewTargetRequestDelegate? = null
		set(value) {
			// 主动取消上一个请求
			field?.a()
			field = value
		}

	// 视图附着到窗口时置为 true
	private var attached = false

	// 取消尚未执行的清理任务，并在主线程清除当前请求
	@Synchronized
	fun restart() {
		job?.cancel()
		// Main.immediate clears at once when already on the main thread; cancelling the old job
		// leaves only the latest clearing pending.
		job = GlobalScope.launch(Dispatchers.Main.immediate) { request = null }
	}

	@MainThread
	override fun onViewAttachedToWindow(v: View) {
		// Without a current request, attaching does nothing and attached stays false.
		val request = this.request ?: return
		attached = true
		request.b()
	}

	@MainThread
	override fun onViewDetachedFromWindow(v: View) {
		request?.a()
	}
}
