/*
 * Holds the editable state of one message field as observable values for data binding. Changing
 * type rewrites typeLabel through a callback.
 */
package app.leavemsg

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.mibevo.mall.repository.entity.LeaveMsgTemplateEntity

class LeaveMsgFieldItem {
    var fieldName: String = ""

    val content = ObservableField<String>()

    /**
     * Placeholder label that stays until type is first changed.
     */
    val typeLabel = ObservableField<String>("选择格式")

    val required = ObservableBoolean()

    val option = ObservableBoolean()

    val extraOption = ObservableBoolean()

    /**
     * ObservableInt notifies only when the value actually changes, so the initial 0 never fires
     * this callback and typeLabel keeps its placeholder.
     */
    val type = ObservableInt().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                typeLabel.set(LeaveMsgTemplateEntity.getTypeStr(get()))
            }
        })
    }

}
