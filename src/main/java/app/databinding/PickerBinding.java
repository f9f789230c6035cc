/*
 * Binds the picker layout without any variables. It finds seven views by id, hands them to
 * PickerBaseBinding, and tracks a single dirty bit. executeBindings only clears that bit, because
 * no view content is driven from data here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.R;
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView;

public class PickerBinding extends PickerBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Index 1, the header title, is passed as the superclass titleText, and index 5,
        // detailText, becomes countText, so the field names differ from the layout ids.
        viewIdMap.put(R.id.headerTitle, 1);
        viewIdMap.put(R.id.listView, 2);
        viewIdMap.put(R.id.checkedLabel, 3);
        viewIdMap.put(R.id.bottomDivider, 4);
        viewIdMap.put(R.id.detailText, 5);
        viewIdMap.put(R.id.topDivider, 6);
        viewIdMap.put(R.id.subtitleText, 7);
    }

    public PickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                includedLayouts, viewIdMap));
    }

    public PickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields. The casts follow the viewIdMap indices: for example,
        // bindings[4] is bottomDivider and bindings[6] is topDivider, matching the superclass
        // parameter order of bottom then top.
        super(bindingComponent, root, 0, (View) bindings[4], (View) bindings[6],
                (MaxHeightRecyclerView) bindings[2], (CheckedTextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 exists, so setting it to 1 marks the whole layout pending until
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as handled without anything being stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
