/*
 * Extends ViewDataBinding with every generated-binding hook turned into a no-op, so subclasses act
 * as plain view holders and do their own wiring in property setters. It adds a queue of
 * observations that waits for the lifecycle owner. That lets subclasses bind LiveData before or
 * after setLifecycleOwner.
 */
package k4

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * 钱包/支付/认证页面的绑定基类：按 id 取视图（在子类里），变量由子类的属性保存，
 * LiveData 到视图的同步用 [bindText] 在 lifecycleOwner 上观察。
 */
abstract class BindingBase(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * There are no variables or observable fields, so change notifications, setVariable and
     * pending-binding checks all report nothing to do.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    /** lifecycleOwner 设置前登记的观察，设置后再挂上 */
    private val pending = mutableListOf<(LifecycleOwner) -> Unit>()

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // super runs first, so lifecycleOwner already returns the new owner when the queued
        // observers attach.
        super.setLifecycleOwner(lifecycleOwner)
        if (lifecycleOwner != null) {
            pending.forEach { it(lifecycleOwner) }
            // The queue is cleared after attaching, so a later owner does not register the same
            // observers again; setting null keeps the queue.
            pending.clear()
        }
    }

    /** 在 lifecycleOwner 上观察（未设置时等设置后再观察） */
    internal fun <T> observe(data: LiveData<T>?, onChanged: (T) -> Unit) {
        if (data == null) return
        val owner = lifecycleOwner
        // Each queued entry attaches to the first non-null owner that is set later.
        if (owner != null) data.observe(owner) { onChanged(it) } else pending += { o -> data.observe(o) { onChanged(it) } }
    }

    /** 把 LiveData 的值显示到 TextView */
    protected fun <T> bindText(view: TextView?, data: LiveData<T>?, format: (T) -> CharSequence? = { it?.toString() }) {
        if (view == null) return
        // A null formatted result is shown as empty text.
        observe(data) { view.text = format(it) ?: "" }
    }

    protected fun <T : View> find(id: Int): T = root.findViewById(id)
}
