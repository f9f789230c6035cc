/*
 * LiveData of Int whose getValue reads a null value as 0.
 */
package app.common.state

import androidx.lifecycle.MutableLiveData

class IntLiveData(value: Int = 0) : MutableLiveData<Int>(value) {
    override fun getValue(): Int {
        return super.getValue() ?: 0
    }
}
