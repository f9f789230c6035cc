/*
 * Boolean LiveData that reads a null value as false and can post its own negation.
 */
package app.common.state

import androidx.lifecycle.MutableLiveData

class ToggleLiveData(value: Boolean = false) : MutableLiveData<Boolean>(value) {
    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }

    fun toggle() {
        postValue(!getValue())
    }
}
