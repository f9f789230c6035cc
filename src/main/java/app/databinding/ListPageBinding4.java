/*
 * Binds a five-view list page (root ConstraintLayout, toolbar, content frame, empty-state text and
 * a RecyclerView) into FrameListBinding fields, and accepts a MsgSettingViewModel under variable
 * id 9. setModel only stores the model: it sets no dirty bit and requests no rebind.
 * executeBindings writes nothing to the views, so the model is held for code that reads it from
 * the binding rather than driving any view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.MsgSettingViewModel;
import com.mibevo.mall.widget.NToolbar;

public class ListPageBinding4 extends FrameListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame_3, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.empty_text_4, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ListPageBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root and 1 to 4 for the IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ListPageBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in its own parameter order, not slot order. For
        // example, the RecyclerView in slot 4 is passed before the TextView in slot 3.
        super(bindingComponent, root, 0
            , (NToolbar) bindings[1]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit for this binding.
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
        // Id 9 is the only variable id accepted. Any other id returns false so the caller knows it
        // was not set, and a value of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setModel((MsgSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MsgSettingViewModel model) {
        this.model = model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view reads the model.
            mDirtyFlags = 0;
        }
    }
}
