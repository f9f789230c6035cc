/*
 * Boolean LiveData whose reads yield false rather than null.
 */
package ui.viewmodel

import androidx.lifecycle.MutableLiveData

class DefaultBooleanLiveData(defaultValue: Boolean) : MutableLiveData<Boolean>(defaultValue) {
    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
