/*
 * Holds the views of a scroll-view detail layout for code that uses them directly; no values are
 * bound. The constructor maps thirteen views, passes twelve to BaseScrollBinding and keeps the
 * root ScrollView here. The binding pass only clears the single full-refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Has no variables and no observed fields, so its whole dirty state is bit 0x1.
 */
public class ScrollDetailBinding extends BaseScrollBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.label_tertiary, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_0733, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_043a, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_0802, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_0801, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_03e4, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_06c9, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_confirm, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_0454, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_08ad, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_08ac, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.confirm_button, 12);
    }

    @NonNull
    public final ScrollView rootScrollView;

    public ScrollDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and the twelve id views at 1–12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ScrollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, since nothing is observed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the root's layout tag once mapBindings has located it.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist, so nothing is stored and the result is true for every id.
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the only work; after it, hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
