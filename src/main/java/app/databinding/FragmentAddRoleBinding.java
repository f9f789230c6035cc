package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_add_role for the screen that declares EmojiFreeFormBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The name and description inputs write back into the view model; the variables are kept for
 * the screen and announced with notifyPropertyChanged.
 */
public class FragmentAddRoleBinding extends EmojiFreeFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentAddRoleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddRoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (com.mibevo.mall.widget.NoEmojiEditText) bindings[2]
            , (com.mibevo.mall.widget.NoEmojiEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.toolbar.setTag(null);
        this.nameInput.setTag(null);
        this.descInput.setTag(null);
        this.submitContainer.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The name and description inputs write back into the view model, as the layout's two-way
        // bindings do.
        this.nameInput.addTextChangedListener(new InputWatcher(0));
        this.descInput.addTextChangedListener(new InputWatcher(1));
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
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.selection.RoleEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.selection.RoleEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
        long dirtyFlags;
        // The view model's name and description are observed for the view's lifecycle: wait for it.
        if (getLifecycleOwner() == null) return;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // And back: a loaded role's name and description show in the inputs.
        if ((dirtyFlags & 0x1L) != 0 && mViewModel != null) {
            mViewModel.getRoleName().observe(getLifecycleOwner(), v -> { if (!nameInput.getText().toString().equals(v == null ? "" : v)) nameInput.setText(v); });
            mViewModel.getDescription().observe(getLifecycleOwner(), v -> { if (!descInput.getText().toString().equals(v == null ? "" : v)) descInput.setText(v); });
            // The permission row shows whether permissions are picked.
            mViewModel.getPermissionSummary().observe(getLifecycleOwner(), hintText::setText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    private class InputWatcher implements android.text.TextWatcher {
        private final int field;
        InputWatcher(int field) { this.field = field; }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        public void afterTextChanged(android.text.Editable s) {
            app.selection.RoleEditViewModel vm = mViewModel;
            if (vm == null) return;
            if (field == 0) vm.getRoleName().setValue(s.toString()); else vm.getDescription().setValue(s.toString());
        }
    }
}
