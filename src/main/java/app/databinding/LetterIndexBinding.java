/*
 * Holds this layout's views for SearchBaseBinding without any binding expressions. mapBindings
 * finds nine views, and the constructor passes eight of them to the base class and keeps the root.
 * The dirty flags are the only tracked state: invalidateAll sets them and executeBindings just
 * clears them. A BrandViewModel can be set, but its setter only stores it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classify.BrandViewModel;

import com.mibevo.mall.widget.LetterIndexView;
import com.mibevo.mall.widget.NToolbar;

public class LetterIndexBinding extends SearchBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 all come from these ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.search_edit, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.sort_button, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.letter_index, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_layout, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.clear_button, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.empty_text, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public LetterIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LetterIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no LiveData or observable field is registered.
        super(bindingComponent, root, 0
            , (NToolbar) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (EditText) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[8]
            , (LetterIndexView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. With nothing to update, it only keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((BrandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BrandViewModel viewModel) {
        // Stores the reference only, with no dirty bit, no notifyPropertyChanged and no rebind
        // request.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the flags, and hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
