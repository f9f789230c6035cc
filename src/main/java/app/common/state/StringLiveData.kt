/*
 * LiveData of String whose getValue reads a null value as an empty string.
 */
package app.common.state

import androidx.lifecycle.MutableLiveData

class StringLiveData(value: String = "") : MutableLiveData<String>(value) {
    override fun getValue(): String {
        return super.getValue() ?: ""
    }
}
