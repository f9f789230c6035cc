/*
 * The constructor finds nine tagged views, passes seven to the base, clears their tags and
 * schedules a first bind. Setting the model, or a change in either LiveData, raises a dirty bit
 * and requests a rebind. executeBindings then clears all bits and writes all three texts together,
 * so the bits mark only that a bind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_about for the screen that declares ToolbarFrameBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The view model's phone goes to secondaryText (tapped to call) and its email to primaryText
 * (tapped to copy), both LiveData observed on the lifecycle owner; the app's version
 * (AppContextHolder.versionName()) goes under its name.
 */
public class FragmentAboutBinding extends ToolbarFrameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView8;

    public FragmentAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into an array of 9 slots, 0 through 8, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves slots 0 and 1 for the phone and email LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 2
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding_N tags that were used to find these views during mapping.
        this.toolbar.setTag(null);
        this.leftContainer.setTag(null);
        this.centerContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag attaches this binding to the root so it can be looked up from the view later,
        // and invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough, because executeBindings rebinds every view
                // whichever bits are set.
                mDirtyFlags = 0x8L;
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
        // For example, setVariable(BR.viewModel, model) stores the model and returns true, while
        // any other id returns false and stores nothing; a value of another type makes the cast
        // throw.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.ui.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.AboutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself, and notifyPropertyChanged tells this binding's
            // observers that the variable changed before the rebind is requested.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is phone and 1 is email, so id 1 sets 1L << 1 = 0x2. Returning true lets
        // ViewDataBinding schedule a rebind; other ids are ignored.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the values are read, so a change that arrives during the
            // bind sets new flags and triggers another pass.
            mDirtyFlags = 0;
        }
        app.ui.AboutViewModel viewModel = mViewModel;
        String phone = null;
        String email = null;
        // With no model, phone and email stay null and both texts are cleared, while the version
        // text is still written.
        if (viewModel != null) {
            // Registering the current LiveData objects replaces any earlier registration in the
            // same slot, so a new model's values are observed instead of the old one's.
            updateLiveDataRegistration(0, viewModel.getPhone());
            updateLiveDataRegistration(1, viewModel.getEmail());
            phone = viewModel.getPhone().getValue();
            email = viewModel.getEmail().getValue();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, phone);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, email);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, app.config.AppContextHolder.INSTANCE.versionName());
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
