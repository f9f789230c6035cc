/*
 * Abstract holder for four text views and a list, fixed in the constructor, plus one view-model
 * variable. A subclass stores the variable through setVm, and getVm returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.rights.RightsCardDetailViewModel;

/**
 * The views RightsCardDetailFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class RightsCardDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final RecyclerView rv;
    /**
     * Protected so that the subclass's setVm can write it; it is null until something assigns it.
     */
    @Bindable
    protected RightsCardDetailViewModel mVm;

    protected RightsCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv0
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.rv = rv;
    }

    /**
     * Abstract, so how the variable is stored and applied is up to the subclass.
     */
    public abstract void setVm(@Nullable RightsCardDetailViewModel vm);

    @Nullable
    public RightsCardDetailViewModel getVm() {
        return mVm;
    }
}
