/*
 * Lets callers use setValue from any thread: on the main looper the value is set at once, and on
 * other threads it is posted to the main thread.
 */
package app.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * 可在任意线程赋值的 MutableLiveData：主线程直接设置，其他线程转为 postValue
 */
class MutableLiveData2<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    override fun setValue(value: T) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.setValue(value)
        } else {
            super.postValue(value)
        }
    }
}
