/*
 * Binds the shipping template form. The constructor collects fourteen tagged views, passes slots 1
 * to 10 to the base and keeps the root and three label rows (slots 11 to 13) for itself. Two dirty
 * bits drive executeBindings: 0x2, set by invalidateAll, installs the name watcher, and 0x1, set
 * by setViewModel, attaches observers that fill the labels and the name input. The watcher and the
 * templateName observer share one value without feeding each other, because the observer writes
 * only on a difference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_add_shipping_template for the screen that declares ToolbarScrollFormBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * Nothing is bound by expression: the variables are kept for the screen and announced
 * with notifyPropertyChanged.
 */
public class FragmentAddShippingTemplateBinding extends ToolbarScrollFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * These three rows are private, so only this binding's observers write them.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;

    public FragmentAddShippingTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 is the root, 1 to 10 are the base's views, and 11 to 13 are the private
        // label rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddShippingTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the rows follow the view model through the calls in executeBindings, not
        // through observer slots of this binding, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.toolbar.setTag(null);
        this.frameFirst.setTag(null);
        this.frameSecond.setTag(null);
        this.frameThird.setTag(null);
        this.editText.setTag(null);
        this.frameFourth.setTag(null);
        this.linearFirst.setTag(null);
        this.linearSecond.setTag(null);
        this.scrollView.setTag(null);
        this.submitText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it is the only bit that installs the text
                // watcher.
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
            setViewModel((app.shipping.ShippingTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.shipping.ShippingTemplateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 asks the next executeBindings pass to attach the view model's observers.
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
        // The bits are copied and cleared under the lock, so a bit a setter raises after this
        // point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The watcher is tied to the full-refresh bit, not to the view model. editTextListener
        // looks up mViewModel each time the text changes, so it serves whichever view model is
        // current.
        if ((dirtyFlags & 0x2L) != 0) {
            // The typed name goes to viewModel.templateName, which save() checks and sends.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextListener);
        }
        // And back: the name shows again when the page's view is made anew (back from the area page);
        // the shipping mode, the billing type and the weight tip show in their rows.
        if ((dirtyFlags & 0x1L) != 0 && mViewModel != null && getLifecycleOwner() != null) {
            // Bit 0x1 was already cleared above whether or not an owner exists. These observers
            // attach only on a pass that has bit 0x1, a view model and an owner together, so set
            // the lifecycle owner before the view model.
            databinding.FormFieldsKt.text(this.mboundView11, mViewModel.getCustomLabel(), getLifecycleOwner());
            databinding.FormFieldsKt.text(this.mboundView12, mViewModel.getBillingTypeLabel(), getLifecycleOwner());
            databinding.FormFieldsKt.text(this.mboundView13, mViewModel.getTipMessage(), getLifecycleOwner());
            mViewModel.getTemplateName().observe(getLifecycleOwner(), name -> {
                // Compares the shown text with the value, counting null as empty, and calls
                // setText only when they differ. Example: typing A sends A to templateName; the
                // observer sees A equal to A and leaves the field alone, so the cursor stays put
                // and the watcher does not fire again.
                if (!androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText).equals(name == null ? "" : name)) editText.setText(name);
            });
        }
    }

    /**
     * Text typed while no view model is set is not stored anywhere.
     */
    private final androidx.databinding.InverseBindingListener editTextListener = () -> {
        if (mViewModel != null) mViewModel.getTemplateName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText));
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
