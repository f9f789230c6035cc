/*
 * Binds the seckill edit form. The constructor collects fifteen tagged views, hands slots 1 to 14
 * to the base and keeps the root LinearLayout. Setting the view model records it, announces
 * BR.viewModel and schedules a rebind. executeBindings then passes the view model and lifecycle
 * owner one time to databinding.SecKillFormFields.bind. No expression is observed, so the dirty
 * bits only mark that a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_add_sec_kill for the screen that declares AddSecKillBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * Nothing is bound by expression: the variables are kept for the screen and announced
 * with notifyPropertyChanged.
 */
public class FragmentAddSecKillBinding extends AddSecKillBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentAddSecKillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 is the root and 1 to 14 are the views passed to the base in order. A view
        // added to the layout changes this count and the casts below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAddSecKillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding keeps no LiveData observer slots, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing the tags drops the binding_N markers once mapBindings has used them.
        this.toolbar.setTag(null);
        this.scrollView.setTag(null);
        this.rlSelectGoods.setTag(null);
        this.ivGoodsImg.setTag(null);
        this.etActivityPrice.setTag(null);
        this.etLimitedQuantity.setTag(null);
        this.etHoldMinutes.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvOrderCancelTime.setTag(null);
        this.tvSettingStatus.setTag(null);
        this.tvTip.setTag(null);
        this.flBottom.setTag(null);
        this.tvSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run after super returned, so mFieldsBound is false when
        // this first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted; a value of another type fails this cast with
        // ClassCastException.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.seckill.SecKillEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.seckill.SecKillEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 only keeps hasPendingBindings true until the next executeBindings, which
            // clears the bits without reading them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are not consulted: whether the form gets bound depends only on the view
            // model, the owner and mFieldsBound. Example: if the view model is set while no
            // lifecycle owner exists, this pass binds nothing, and a later rebind with an owner
            // present does the binding.
            mDirtyFlags = 0;
        }
        // The form's inputs and texts follow the view model once a lifecycle owner is set.
        if (mViewModel != null && getLifecycleOwner() != null && !mFieldsBound) {
            // Set before the call so the form is bound once per binding. A view model set after
            // that is stored and announced but is not passed to bind again.
            mFieldsBound = true;
            databinding.SecKillFormFields.bind(this, mViewModel, getLifecycleOwner());
        }
    }

    private boolean mFieldsBound = false;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
