/*
 * Abstract holder for a single list, set once in the constructor, and a view-model variable that
 * the subclass's setViewModel writes and getViewModel reads back.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.seckill.SecKillDataViewModel;

/**
 * The views SecKillDataFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class SecKillDataFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSecKillData;
    /**
     * Protected for the subclass setter, and null until one is stored.
     */
    @Bindable
    protected SecKillDataViewModel mViewModel;

    protected SecKillDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvSecKillData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSecKillData = rvSecKillData;
    }

    public abstract void setViewModel(@Nullable SecKillDataViewModel viewModel);

    @Nullable
    public SecKillDataViewModel getViewModel() {
        // Returns the stored field as it is, which may be null.
        return mViewModel;
    }
}
