package app.common.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Keeps page and hasNextPage but swaps the list. A null receiver yields page 1 with no next page.
 */
fun <T> ListModel<*>?.withList(data: MutableList<T>): ListModel<T> {
    if (this == null) {
        return ListModel(1, false, data)
    }
    return ListModel(this.currentPage, this.hasNextPage, data)
}

/**
 * Events reach observer only when tryConsume returns true.
 */
fun <T> LiveData<UiModel<T>>.observeSuccess(owner: LifecycleOwner, observer: (UiModel<T>) -> Unit) {
    this.observe(owner) { event ->
        if (event.tryConsume()) {
            observer(event)
        }
    }
}

fun <T> UiModel<*>.withData(data: T): UiModel<T> {
    return UiModel(this.status, this.message, data, this.code)
}

/** The two-argument form some callers use: [model] with [data] in place of its own. */
@JvmName("withDataOf")
fun <T> withData(model: UiModel<*>, data: T): UiModel<T> = model.withData(data)
