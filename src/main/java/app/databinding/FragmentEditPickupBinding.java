/*
 * Concrete binding for the pickup-point editor. It maps 21 tagged views, passes slots 1 to 15 to
 * TagEditorBinding and keeps the root plus five form views (slots 16 to 20) itself. setViewModel
 * stores an EditPickupViewModel and raises bit 0x1. Once a lifecycle owner exists, executeBindings
 * links the text views, the seven day toggles and the save button to the model's LiveData, using
 * the FormFieldsKt helpers and owner-bound observers. Only bit 0x1 causes that linking; the
 * full-rebind bit 0x2 from invalidateAll is cleared and nothing is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_edit_pickup for the screen that declares TagEditorBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The name (binding_16), mobile and address (binding_18) inputs are two-way with the view model;
 * the area (binding_17), hours (binding_19) and tip (binding_20) show its values, the day buttons
 * its days (a tap goes to onDayClick), and the save button is enabled while loading says so.
 */
public class FragmentEditPickupBinding extends TagEditorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.EditText mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;

    public FragmentEditPickupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: 0 is the root, 1 to 15 are the base's views, and 16 to 20 are this
        // class's own form views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEditPickupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[9]
            , (android.widget.CheckedTextView) bindings[10]
            , (com.solbebex.baselib.widget.edittext.MobileStyleEditText) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[13]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Each mapped view's binding_N tag is cleared, leaving the tag free for other use.
        this.toolbar.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.checkOne.setTag(null);
        this.checkTwo.setTag(null);
        this.checkThree.setTag(null);
        this.checkFour.setTag(null);
        this.checkFive.setTag(null);
        this.checkSix.setTag(null);
        this.checkSeven.setTag(null);
        this.inputField.setTag(null);
        this.tagContainer.setTag(null);
        this.flexTags.setTag(null);
        this.scrollContainer.setTag(null);
        this.submitLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.EditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so this first pass links nothing; linking waits until setViewModel
        // adds 0x1.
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
        // Accepts only the viewModel id; any other id returns false.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.pickup.EditPickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.pickup.EditPickupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the new model before the rebind is scheduled that will link
        // it.
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, and all observing goes through owner-bound LiveData
        // observers, so no change is routed here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The view model's LiveData are observed for the view's lifecycle: wait for it.
        if (getLifecycleOwner() == null) return;
        // Flags are read and cleared together under the lock. A setViewModel that arrives after
        // this block keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The owner is read again rather than kept from the early check; that check already
        // returned if it was null.
        androidx.lifecycle.LifecycleOwner owner = getLifecycleOwner();
        final app.pickup.EditPickupViewModel viewModel = mViewModel;
        // Both conditions are required. After setViewModel(null) the pass links nothing, and the
        // observers and click listeners from the earlier model stay attached.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            databinding.FormFieldsKt.edit(this.mboundView16, viewModel.getName(), owner);
            // The mobile value goes into the base's inputField (slot 11), which has no slot of its
            // own here.
            databinding.FormFieldsKt.edit(this.inputField, viewModel.getMobile(), owner);
            databinding.FormFieldsKt.edit(this.mboundView18, viewModel.getAddress(), owner);
            databinding.FormFieldsKt.text(this.mboundView17, viewModel.getAreaName(), owner);
            databinding.FormFieldsKt.text(this.mboundView19, viewModel.getBusinessHours(), owner);
            databinding.FormFieldsKt.text(this.mboundView20, viewModel.getTip(), owner);
            // Views and ToggleLiveData values are paired by index in two parallel arrays: checkOne
            // goes with Monday, and so on through checkSeven with Sunday.
            android.widget.CheckedTextView[] days = {checkOne, checkTwo, checkThree, checkFour, checkFive, checkSix, checkSeven};
            app.common.state.ToggleLiveData[] values = {viewModel.getMonday(), viewModel.getTuesday(), viewModel.getWednesday(),
                viewModel.getThursday(), viewModel.getFriday(), viewModel.getSaturday(), viewModel.getSunday()};
            for (int i = 0; i < days.length; i++) {
                final android.widget.CheckedTextView day = days[i];
                // A null value counts as unchecked; the observer is tied to owner, so it is
                // removed when owner is destroyed.
                values[i].observe(owner, on -> day.setChecked(on != null && on));
                // All seven buttons share one handler, and the clicked view passed to onDayClick
                // is the only thing that tells the days apart.
                day.setOnClickListener(viewModel::onDayClick);
            }
            // A null value counts as false, so the button stays disabled until loading emits true.
            viewModel.getLoading().observe(owner, on -> this.submitLabel.setEnabled(on != null && on));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
