/*
 * Holds typed references to a page layout with a toolbar, a linear container, a recycler list, an
 * empty-state text and a footer text. No variable is declared, so the class only exposes views,
 * and binding behaviour is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class RecyclerPageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final TextView footerText;

    /**
     * The parameter order differs from the order the fields are declared, so subclasses must pass
     * views in the order of this signature.
     */
    public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, LinearLayout container, RecyclerView list, TextView emptyText
        , TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyText = emptyText;
        this.list = list;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }
}
