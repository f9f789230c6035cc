/*
 * Abstract binding base for the label editor: the selected and candidate label lists, the
 * add-label and confirm texts, and a LabelSelectViewModel variable that a subclass stores through
 * setVm and getVm reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.buyer.label.LabelSelectViewModel;

/**
 * The views EditLabelFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class FragmentEditLabelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSelected;
    @NonNull
    public final RecyclerView rvCandidate;
    @NonNull
    public final TextView tvAddLabel;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Carries no nullability annotation, yet setVm and getVm both treat it as nullable.
     */
    @Bindable
    protected LabelSelectViewModel mVm;

    protected FragmentEditLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvSelected
        , RecyclerView rvCandidate
        , TextView tvAddLabel
        , TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSelected = rvSelected;
        this.rvCandidate = rvCandidate;
        this.tvAddLabel = tvAddLabel;
        this.tvConfirm = tvConfirm;
    }

    /**
     * FragmentEditLabelBinding2 implements this by storing mVm, raising dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setVm(@Nullable LabelSelectViewModel vm);

    @Nullable
    public LabelSelectViewModel getVm() {
        return mVm;
    }
}
