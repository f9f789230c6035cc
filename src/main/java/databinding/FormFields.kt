/*
 * Both helpers observe with the owner passed in, so updates stop once that owner is destroyed.
 * edit checks for equality in both directions, so a LiveData update and the text change it causes
 * do not feed each other in a loop.
 */
package databinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

// 表单页（GiftFormFields、SecKillFormFields）共用的绑定：LiveData 单向显示到文本，
// 以及输入框与 LiveData 双向绑定（输入写回 LiveData，LiveData 的值显示到输入框）。

/** LiveData 的值显示到 [view] */
internal fun text(view: TextView, data: LiveData<String>, owner: LifecycleOwner) {
    // A null value shows as empty text.
    data.observe(owner) { view.text = it.orEmpty() }
}

/** 双向：LiveData 的值显示到输入框，输入写回 LiveData */
internal fun edit(view: EditText, data: MutableLiveData<String>, owner: LifecycleOwner) {
    // setText runs only when the text differs, which keeps the cursor in place while the user
    // types and avoids triggering the watcher again.
    data.observe(owner) { if (view.text.toString() != it.orEmpty()) view.setText(it.orEmpty()) }
    view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            // Example: typing "a" sets the value to "a"; the observer above then sees equal text
            // and skips setText.
            if (data.value != text) data.value = text
        }
    })
}
