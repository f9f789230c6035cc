/*
 * Binds a layout whose root holds a LinearLayout entry and a RecyclerView, which are passed up to
 * VendorManageBinding, plus a TextView and an ImageView kept here and fed from a
 * PromoterAuditViewModel. Setting the model sets bit 0x1, invalidateAll sets 0x2, and changes in
 * the model's two LiveData values come in through onFieldChange as 0x4 and 0x8. executeBindings
 * takes and clears the flags under the lock. It then refreshes the name text and the logo image
 * only when their own masks match, re-registering each LiveData as it goes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_vendor_manage for the screen that declares VendorManageBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The shop-setting entry shows the view model's shop name (binding_3) and logo (binding_4).
 */
public class FragmentVendorManageBinding extends VendorManageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public FragmentVendorManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two base views, then the name TextView (3) and the logo
        // ImageView (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVendorManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 holds the name LiveData and 1 holds the logo LiveData, as used
        // by updateLiveDataRegistration below.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.llVendorSetting.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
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
        // Only BR.viewModel is accepted. Passing an object of another type under that id fails the
        // cast with ClassCastException.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((vendormanage.PromoterAuditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable vendormanage.PromoterAuditViewModel viewModel) {
        // The model is stored before the flag is set, so the pass that follows reads the new one.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value change reports (BR._all) count; any other field id returns false.
        if (fieldId != com.mibevo.mall.BR._all) return false;
        synchronized(this) {
            // Slot 0 (name) sets 0x4 and any other slot sets 0x8. Only slots 0 and 1 are
            // registered in executeBindings.
            mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vendormanage.PromoterAuditViewModel viewModel = mViewModel;
        // 0x7 covers a new model, invalidation and a name change. A logo-only change sets 0x8, and
        // 0x8 & 0x7 = 0, so the text is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            app.common.state.StringLiveData name = viewModel != null ? viewModel.getVendorName() : null;
            // Observes the current name LiveData in slot 0 and drops any earlier registration
            // there. A null model passes null, which unregisters the slot.
            updateLiveDataRegistration(0, name);
            mboundView3.setText(name != null ? name.getValue() : null);
        }
        // 0xb is 0x1|0x2|0x8. A name-only change (0x4) gives 0x4 & 0xb = 0, so the image is not
        // reloaded.
        if ((dirtyFlags & 0xbL) != 0) {
            app.common.state.StringLiveData logo = viewModel != null ? viewModel.getVendorLogo() : null;
            updateLiveDataRegistration(1, logo);
            // A missing model or LiveData hands loadImage a null URL; the remaining arguments are
            // passed as fixed values.
            app.imageload.ImageUrlKt.loadImage(mboundView4, logo != null ? logo.getValue() : null, 0f, 0f, 0, 0, false, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.vendorName
        flag 3 (0x8L): viewModel.vendorLogo
    flag mapping end*/
}
