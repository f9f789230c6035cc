/*
 * String LiveData whose reads yield an empty string rather than null.
 */
package ui.viewmodel

import androidx.lifecycle.MutableLiveData

class DefaultStringLiveData(defaultValue: String = "") : MutableLiveData<String>(defaultValue) {
    override fun getValue(): String {
        return super.getValue() ?: ""
    }
}
