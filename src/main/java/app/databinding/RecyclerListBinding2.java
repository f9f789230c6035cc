/*
 * Holds typed references to a layout with a toolbar, a linear container, a recycler list, a
 * message text and an action text. No variable is declared, so the class only exposes views, and
 * binding behaviour is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView message;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final TextView actionText;

    /**
     * The parameter order differs from the order the fields are declared, so subclasses must pass
     * views in the order of this signature.
     */
    public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, LinearLayout container, RecyclerView list, TextView message
        , TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.message = message;
        this.list = list;
        this.toolbar = toolbar;
        this.actionText = actionText;
    }
}
