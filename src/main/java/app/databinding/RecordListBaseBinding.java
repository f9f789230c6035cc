/*
 * Holds the toolbar and the RecyclerView of a record list, so callers can use them without looking
 * views up; no bindable variable is declared, so nothing else needs to be set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class RecordListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final NToolbar toolbar;

    public RecordListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, RecyclerView recordList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recordList = recordList;
    }

}
