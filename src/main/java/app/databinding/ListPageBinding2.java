/*
 * Binds a layout made of a RecyclerView and a TextView that uses no binding expressions or
 * variables. The constructor maps three slots and passes the list and text view to the base class.
 * invalidateAll and executeBindings only set and clear the dirty flag, so hasPendingBindings
 * reports true until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListPageBinding2 extends ListPageBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The two id-only views go to slots 1 and 2; slot 0 is the root layout.
        viewIdMap.put(com.mibevo.mall.R.id.label_five, 1);
        viewIdMap.put(com.mibevo.mall.R.id.list_05ad, 2);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1;

    public ListPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, covering indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public ListPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, and its only effect is to make hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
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
        // Stores nothing, and reports every variable id as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
