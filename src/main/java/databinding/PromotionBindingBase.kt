/*
 * Base for bindings that have no binding expressions. The data-binding hooks do nothing, views are
 * found by id, and LiveData is wired to views through observe, bindText and bindEdit. Observations
 * requested before a lifecycle owner exists are queued in pending and attached when
 * setLifecycleOwner receives a non-null owner. Subclasses may therefore set their view models
 * either before or after the owner.
 */
package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 营销/推广员/权益卡页面的绑定基类：视图按 id 在子类里取，变量由子类的属性保存并直接写到视图上
 * （这些布局没有绑定表达式，DataBindingUtil 经 [PromotionBinderMapper] 建立它们）。
 */
abstract class PromotionBindingBase(root: View) : ViewDataBinding(null, root, 0) {

    init {
        // DataBindingUtil.getBinding(root) 经此找回绑定（列表项在 convert 时取用）
        setRootTag(root)
    }

    /**
     * There are zero local fields and no variables, so nothing is observed and setVariable reports
     * false for every id.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    /**
     * Every id passed must exist in the inflated layout, because findViewById returns null
     * otherwise.
     */
    protected fun <T : View> find(id: Int): T = root.findViewById(id)

    /** lifecycleOwner 设置前登记的观察，设置后再挂上 */
    private val pending = mutableListOf<(LifecycleOwner) -> Unit>()

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // The super call runs first so that lifecycleOwner already holds the new owner when the
        // queued callbacks run.
        super.setLifecycleOwner(lifecycleOwner)
        if (lifecycleOwner != null) {
            // Each queued observation runs once, on the first non-null owner; setting null leaves
            // the queue untouched.
            pending.forEach { it(lifecycleOwner) }
            pending.clear()
        }
    }

    /** 在 lifecycleOwner 上观察（未设置时等设置后再观察） */
    protected fun <T> observe(data: LiveData<T>?, onChanged: (T) -> Unit) {
        if (data == null) return
        val owner = lifecycleOwner
        // Example: bindText called before setLifecycleOwner queues one lambda, and once the owner
        // arrives that lambda starts observing the LiveData.
        if (owner != null) data.observe(owner) { onChanged(it) } else pending += { o -> data.observe(o) { onChanged(it) } }
    }

    /** 单向：LiveData 的值显示到 TextView */
    protected fun <T> bindText(view: TextView, data: LiveData<T>?) {
        // A null value shows as an empty string.
        observe(data) { value -> view.text = value?.toString().orEmpty() }
    }

    /** 双向：LiveData 的值显示到输入框，输入写回 LiveData */
    protected fun bindEdit(view: EditText, data: MutableLiveData<String>?) {
        if (data == null) return
        // The text is compared first because setText would fire the watcher below and move the
        // cursor; when the text is equal, nothing happens.
        observe(data) { value -> if (view.text.toString() != value.orEmpty()) view.setText(value.orEmpty()) }
        // The watcher is attached at once rather than queued, so typing updates data even before
        // an owner is set.
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Example: data holds "abc" and the observer sets "abc". This check finds them
                // equal and skips the write, which stops the observer and the watcher from
                // triggering each other.
                if (data.value != text) data.value = text
            }
        })
    }
}
