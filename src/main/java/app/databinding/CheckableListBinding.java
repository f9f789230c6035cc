/*
 * Holds typed references to the views of a layout: a toolbar, a frame container, a list, a filter
 * action text, a checkable select box and a selected-name text. Callers reach these views without
 * lookups. No variables or dirty-flag logic are declared here, and because the class is abstract,
 * a concrete subclass supplies the binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class CheckableListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView filterActionText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final CheckedTextView selectBox;
    @NonNull
    public final TextView selectedNameText;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view. The parameter order differs from the field order, so subclasses must pass views in the
     * order of this signature.
     */
    public CheckableListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, FrameLayout container, RecyclerView list
        , TextView filterActionText, CheckedTextView selectBox, TextView selectedNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.filterActionText = filterActionText;
        this.list = list;
        this.toolbar = toolbar;
        this.selectBox = selectBox;
        this.selectedNameText = selectedNameText;
    }
}
