/*
 * Binds a gallery layout that has no bound variables. It finds the back view, edit view, right
 * button and recycler view by id, hands them to the superclass constructor, and keeps one dirty
 * bit that only records whether a bind is pending. Each executeBindings pass just clears that bit,
 * because no expression writes to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.R;

public class GalleryBinding extends GalleryBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Starts with all bits set so the binding reports pending work before the first
     * executeBindings; afterwards invalidateAll only ever sets bit 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Each id maps to an index in the array that mapBindings fills; index 0 is the root, so
        // ids start at 1, and the array size passed below is 5.
        viewIdMap.put(R.id.backView, 1);
        viewIdMap.put(R.id.editView, 2);
        viewIdMap.put(R.id.rightButton, 3);
        viewIdMap.put(R.id.recyclerView, 4);
    }

    public GalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewIdMap));
    }

    public GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3],
                (RecyclerView) bindings[4], (TextView) bindings[2]);
        rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared after lookup, and setRootTag then attaches this binding to the
        // root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // There are no variables, so every id is reported as handled without anything being
        // stored.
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
