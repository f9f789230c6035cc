/*
 * Links the emotion list layout to typed view references and binds no data. The static table gives
 * each view ID a slot in the bindings array, and the constructors pass those views to the
 * superclass. No variables or observed fields exist, so the rebind cycle only sets and clears one
 * dirty bit. Changing the layout means changing the slot table, the slot count and the cast list
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.emoji.EmotionEditText;

public class EmotionListBindingImpl extends EmotionListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 come from this table and slot 0 is the root, which is why mapBindings
        // below is asked for 21 entries. A slot number changed here must be changed in the
        // matching cast of the second constructor, or the wrong view reaches the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.image_03f6, 2);
        sViewsWithIds.put(R.id.list_05aa, 3);
        sViewsWithIds.put(R.id.layout_0279, 4);
        sViewsWithIds.put(R.id.image_0443, 5);
        sViewsWithIds.put(R.id.input_0319, 6);
        sViewsWithIds.put(R.id.image_0225, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.image_0228, 9);
        sViewsWithIds.put(R.id.text_0239, 10);
        sViewsWithIds.put(R.id.layout_0520, 11);
        sViewsWithIds.put(R.id.layout_0522, 12);
        sViewsWithIds.put(R.id.text_0237, 13);
        sViewsWithIds.put(R.id.text_0246, 14);
        sViewsWithIds.put(R.id.text_023a, 15);
        sViewsWithIds.put(R.id.text_0232, 16);
        sViewsWithIds.put(R.id.layout_0521, 17);
        sViewsWithIds.put(R.id.list_059f, 18);
        sViewsWithIds.put(R.id.image_03f8, 19);
        sViewsWithIds.put(R.id.text_0884, 20);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public EmotionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public EmotionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no local fields are observed, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0
            , (NToolbar) bindings[1]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[4]
            , (EmotionEditText) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[19]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (FrameLayout) bindings[17]
            , (ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[20]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once it sits in the bindings array; setRootTag then
        // ties root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses. It makes hasPendingBindings report
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so nothing is stored, yet any id gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a rebind only resets the flags to 0, which is the value
        // hasPendingBindings checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
