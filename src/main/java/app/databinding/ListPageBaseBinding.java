package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of ListPageBinding2: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class ListPageBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list2;

    @NonNull
    public final TextView labelFive;

    public ListPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list2
            , TextView labelFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list2 = list2;
        this.labelFive = labelFive;
    }
}
