package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SingleTextBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {

    public SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
