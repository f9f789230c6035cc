/*
 * Holds the toolbar, a CheckedTextView, a frame, a RecyclerView and a TextView of one layout, plus
 * a bindable ShippingAreaViewModel. The constructor sets only the five final view fields. item and
 * tvApply are plain mutable fields it never assigns, so they stay null until other code sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shipping.ShippingAreaViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarCheckListBinding extends ViewDataBinding {
    /** CancelAccountFragment's view model on app_fragment_cancel_account; no view of the layout reads it. */
    @Nullable
    public app.ui.CategoryViewModel item;
    /** The apply button of app_fragment_cancel_account, found by id (CheckableItemBinding2). */
    public TextView tvApply;

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final CheckedTextView selectCheck;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @Bindable
    public ShippingAreaViewModel mViewModel;
    /**
     * Stores the views in argument order after ViewDataBinding has taken the observable slot
     * count.
     */
    public ToolbarCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, CheckedTextView selectCheck, FrameLayout frame, RecyclerView recyclerView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.selectCheck = selectCheck;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
    public abstract void setViewModel(@Nullable ShippingAreaViewModel viewModel);
}
