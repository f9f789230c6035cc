package q7

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.state.UiModel

/** 每个结果只处理一次（重建视图后不会再次弹出） */
fun <T> LiveData<UiModel<T>>.observeEvent(owner: LifecycleOwner, onEvent: (UiModel<T>) -> Unit) {
    // Null models and models whose tryConsume returns false are skipped, so re-observing does not
    // repeat an event.
    observe(owner) { if (it != null && it.tryConsume()) onEvent(it) }
}
