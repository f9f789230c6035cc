/*
 * Binds a ReductionEditViewModel to an order-detail screen through the data binding framework,
 * pushing nine LiveData values into the views inherited from SearchActivityBinding and writing
 * edits in searchInput back into the view model. Each LiveData is observed under a local field id
 * 0–8, and a change sets that id's bit in mDirtyFlags; setViewModel sets bit 0x200 and
 * invalidateAll sets bit 0x400. executeBindings takes the dirty bits under the lock, reads only
 * the values whose bits are set, and then updates only the views that depend on them. It also sets
 * two local bits (0x800, 0x1000) to decide whether the rule example or the rule hint is read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

import app.common.state.IntLiveData;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.promotion.ReductionEditViewModel;
import app.share.ViewBindingAdapters;
import com.mibevo.mall.R;

/**
 * Extends SearchActivityBinding, which holds the inherited view fields such as searchInput and
 * checkOne and the mViewModel field used here; this class only fills them in and adds the views
 * the parent does not declare.
 */
public class OrderDetailBinding extends SearchActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot in the bindings array for each view that has an id but no binding expression;
     * these take slots 15–20, after the bound views, which is why the array is sized 21.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.search_input, 16);
        sViewsWithIds.put(R.id.label_one, 17);
        sViewsWithIds.put(R.id.validity_value, 18);
        sViewsWithIds.put(R.id.radio_group, 19);
        sViewsWithIds.put(R.id.content_container, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the text in searchInput changes and copies the new text into
        // viewModel.activityName, which makes the field two-way; it is attached to searchInput in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityName
            //         is viewModel.activityName.setValue((java.lang.String) newText)
            java.lang.String newText = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel.activityName
            MutableLiveData<java.lang.String> viewModelActivityName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.promotion.ReductionEditViewModel viewModel = mViewModel;
            // viewModel.activityName != null
            boolean viewModelActivityNameJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, the edit is simply dropped and nothing is written.
            if (viewModelJavaLangObjectNull) {


                // read viewModel.activityName
                viewModelActivityName = viewModel.getActivityName();
                // read viewModel.activityName != null
                viewModelActivityNameJavaLangObjectNull = (viewModelActivityName) != (null);
                // A null activityName LiveData also drops the edit, so typing never throws even
                // before the view model has built its fields.
                if (viewModelActivityNameJavaLangObjectNull) {




                    // Setting the value makes the LiveData notify its observers, including this
                    // binding under local field id 0, so the next binding pass pushes the same
                    // text back into searchInput.
                    viewModelActivityName.setValue(((java.lang.String) newText));
                }
            }
        }
    };

    /**
     * Entry point from an inflated root view: mapBindings walks the hierarchy and returns 21
     * slots, one for each bound or id-tagged view, before the array constructor casts them.
     */
    public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts passed to the parent must match the parent constructor's parameter
     * order, because each slot index is tied to a specific view in the layout.
     */
    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 matches the number of observed LiveData slots, local field ids 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (NToolbar) bindings[15]
            , (EditText) bindings[1]
            , (FrameLayout) bindings[14]
            , (RecyclerView) bindings[19]
            , (NestedScrollView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (CheckedTextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (CheckedTextView) bindings[10]
            , (TextView) bindings[20]
            , (CheckedTextView) bindings[6]
            , (TextView) bindings[2]
            , (CheckedTextView) bindings[9]
            , (View) bindings[17]
            );
        // Clearing a view's tag removes the marker mapBindings used to find it, so that tag is
        // free again once the view has been bound.
        this.searchInput.setTag(null);
        this.resultContainer.setTag(null);
        // Slot 0 is the root of the layout, and the remaining own fields come from slots the
        // parent constructor does not take (7, 11 and 13).
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[11];
        this.priceText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.contentContainer = (android.widget.FrameLayout) bindings[7];
        this.contentContainer.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.checkOne.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.checkTwo.setTag(null);
        this.checkThree.setTag(null);
        this.labelSeven.setTag(null);
        this.checkFour.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        this.setRootTag(root);
        // Marks everything dirty so the first frame shows the view model's values and the text
        // watcher gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is fine here, because the 0x400 bit alone makes
                // every section of executeBindings run: each section mask includes 0x400.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings for a later pass instead of binding right away, so several
        // invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set by LiveData changes that have not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the same id passed to notifyPropertyChanged in setViewModel, is
        // accepted; any other id returns false and leaves the binding unchanged.
        if (9 == variableId) {
            setViewModel((ReductionEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReductionEditViewModel ViewModel) {
        // The field is written before the dirty bit is set, so when the rebind runs it sees the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every section mask (0x6xx), so a new view model makes every
            // LiveData be re-read and re-registered, which drops observers on the old model's
            // LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    /**
     * Routes a change from the LiveData observed under localFieldId to the handler that sets its
     * dirty bit; ids outside 0–8 return false, which means no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldZeroChanged((app.common.state.StringLiveData) object, fieldId);
            case 1 :
                return onFieldOneChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 2 :
                return onFieldTwoChanged((app.common.state.StringLiveData) object, fieldId);
            case 3 :
                return onFieldThreeChanged((app.common.state.StringLiveData) object, fieldId);
            case 4 :
                return onFieldFourChanged((app.common.state.StringLiveData) object, fieldId);
            case 5 :
                return onFieldFiveChanged((app.common.state.IntLiveData) object, fieldId);
            case 6 :
                return onFieldSixChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 7 :
                return onFieldSevenChanged((app.common.state.IntLiveData) object, fieldId);
            case 8 :
                return onFieldEightChanged((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets bit 1 shifted left by its local field id when fieldId is 0 and
     * returns true; any other fieldId returns false. For example, a change under local field id 3
     * sets 0x8, so the next pass runs only the reductionType section (mask 0x608) and its views.
     */
    public final boolean onFieldZeroChanged(app.common.state.StringLiveData viewModelActivityName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldOneChanged(app.common.state.ToggleLiveData viewModelAllProducts, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldTwoChanged(app.common.state.StringLiveData viewModelStartTimeText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldThreeChanged(app.common.state.StringLiveData viewModelReductionType, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldFourChanged(app.common.state.StringLiveData viewModelEndTimeText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldFiveChanged(app.common.state.IntLiveData viewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldSixChanged(app.common.state.ToggleLiveData viewModelOverlayAllowed, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldSevenChanged(app.common.state.IntLiveData viewModelProductCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldEightChanged(app.common.state.StringLiveData viewModelOverlayText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Reads the view model's LiveData values into locals and writes them into the views. Reading
     * and writing are separated so that each view is set once, from values that are consistent
     * within this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelRuleHintValue = null;
        java.lang.String viewModelActivityNameValue = null;
        java.lang.String viewModelEndTimeTextValue = null;
        boolean viewModelStatusValueNotTwo = false;
        boolean viewModelStatusValueIsZero = false;
        boolean viewModelStatusValueIsTwo = false;
        boolean viewModelOverlayAllowedValue = false;
        boolean viewModelReductionTypeIsOne = false;
        int viewModelStatusValue = 0;
        java.lang.String viewModelStartTimeTextValue = null;
        java.lang.String viewModelRuleExampleValue = null;
        java.lang.String viewModelReductionTypeValue = null;
        java.lang.String viewModelOverlayTextValue = null;
        boolean viewModelReductionTypeIsZero = false;
        boolean viewModelAllProductsValue = false;
        boolean viewModelAllProductsValueNot = false;
        java.lang.String viewModelProductCountValueInteger = null;
        // The dirty bits are snapshotted and cleared under the lock, so a change that arrives
        // while binding is running sets a fresh bit and is bound on the next pass rather than
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReductionEditViewModel viewModel = mViewModel;
        // 0x7ff covers bits 0–10; if only the local bits 0x800 or 0x1000 were set, no LiveData
        // needs to be re-read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each section's mask is its own field bit plus 0x200 (new view model) and 0x400
            // (invalidate all). For activityName that gives 0x1 | 0x200 | 0x400 = 0x601.
            if ((dirtyFlags & 0x601L) != 0) {

                StringLiveData viewModelActivityName = null;
                if (viewModel != null) {
                    // read viewModel.activityName
                    viewModelActivityName = viewModel.getActivityName();
                }
                // Registering even a null LiveData is needed: it moves observation under id 0 to
                // the current object, or removes it when there is none, so stale LiveData stop
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelActivityName);

                if(viewModelActivityName!=null) {
                    // read viewModel.activityName.value
                    viewModelActivityNameValue = viewModelActivityName.getValue();
                }
            }


            // allProducts drives contentContainer and a pair of checks; safeUnbox turns a missing
            // value into false, which makes the "not" value true.
            if ((dirtyFlags & 0x602L) != 0) {

                ToggleLiveData viewModelAllProducts = null;
                if (viewModel != null) {
                    // read viewModel.allProducts
                    viewModelAllProducts = viewModel.getAllProducts();
                }
                updateLiveDataRegistration(1, viewModelAllProducts);
                // read viewModel.allProducts.value
                viewModelAllProductsValue = ViewDataBinding.safeUnbox(viewModelAllProducts != null ? viewModelAllProducts.getValue() : null);
                // read !(viewModel.allProducts.value)
                viewModelAllProductsValueNot = !(viewModelAllProductsValue);
            }


            if ((dirtyFlags & 0x604L) != 0) {

                StringLiveData viewModelStartTimeText = null;
                if (viewModel != null) {
                    // read viewModel.startTimeText
                    viewModelStartTimeText = viewModel.getStartTimeText();
                }
                updateLiveDataRegistration(2, viewModelStartTimeText);

                if(viewModelStartTimeText!=null) {
                    // read viewModel.startTimeText.value
                    viewModelStartTimeTextValue = viewModelStartTimeText.getValue();
                }
            }


            // reductionType is compared as a string. "1" checks checkTwo, "0" checks checkFour and
            // selects subtitleText, and any other value, including null, checks neither.
            if ((dirtyFlags & 0x608L) != 0) {

                StringLiveData viewModelReductionType = null;
                if (viewModel != null) {
                    // read viewModel.reductionType
                    viewModelReductionType = viewModel.getReductionType();
                }
                updateLiveDataRegistration(3, viewModelReductionType);

                if(viewModelReductionType!=null) {
                    // read viewModel.reductionType.value
                    viewModelReductionTypeValue = viewModelReductionType.getValue();
                }

                // When the value is null both flags stay false, so a missing type behaves like a
                // non-zero type in the choice below.
                if (viewModelReductionTypeValue != null) {
                    // read viewModel.reductionType.value.contentEquals("1")
                    viewModelReductionTypeIsOne = viewModelReductionTypeValue.contentEquals("1");
                    // read viewModel.reductionType.value.contentEquals("0")
                    viewModelReductionTypeIsZero = viewModelReductionTypeValue.contentEquals("0");
                }
                // Chooses which rule text to read into priceText. For "0", bit 0x1000 is set and
                // ruleHint is read; for "1", null or any other value, bit 0x800 is set and
                // ruleExample is read. Only the text actually shown is fetched.
                if ((dirtyFlags & 0x608L) != 0) {
                    if(viewModelReductionTypeIsZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }


            if ((dirtyFlags & 0x610L) != 0) {

                StringLiveData viewModelEndTimeText = null;
                if (viewModel != null) {
                    // read viewModel.endTimeText
                    viewModelEndTimeText = viewModel.getEndTimeText();
                }
                updateLiveDataRegistration(4, viewModelEndTimeText);

                if(viewModelEndTimeText!=null) {
                    // read viewModel.endTimeText.value
                    viewModelEndTimeTextValue = viewModelEndTimeText.getValue();
                }
            }


            // status fills three flags. For status 2, almost every control is disabled and
            // resultContainer is shown; for 0, everything is enabled, including labelSeven; for 1,
            // the others are enabled but labelSeven is disabled.
            if ((dirtyFlags & 0x620L) != 0) {

                IntLiveData viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                updateLiveDataRegistration(5, viewModelStatus);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.value)
                viewModelStatusValue = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null);

                // safeUnbox maps a null status to 0, so a missing status counts as 0: controls are
                // enabled and labelSeven is editable.
                viewModelStatusValueNotTwo = (viewModelStatusValue) != (2);
                viewModelStatusValueIsZero = viewModelStatusValue == 0;
                viewModelStatusValueIsTwo = (viewModelStatusValue) == (2);
            }


            if ((dirtyFlags & 0x640L) != 0) {

                ToggleLiveData viewModelOverlayAllowed = null;
                if (viewModel != null) {
                    // read viewModel.overlayAllowed
                    viewModelOverlayAllowed = viewModel.getOverlayAllowed();
                }
                updateLiveDataRegistration(6, viewModelOverlayAllowed);
                // read viewModel.overlayAllowed.value
                viewModelOverlayAllowedValue = ViewDataBinding.safeUnbox(viewModelOverlayAllowed != null ? viewModelOverlayAllowed.getValue() : null);
            }


            // The count value is turned into text with String.valueOf and a fixed Chinese suffix
            // appended, so labelTwo shows the number followed by that suffix.
            if ((dirtyFlags & 0x680L) != 0) {

                IntLiveData viewModelProductCount = null;
                if (viewModel != null) {
                    // read viewModel.productCount
                    viewModelProductCount = viewModel.getProductCount();
                }
                updateLiveDataRegistration(7, viewModelProductCount);

                // read (viewModel.productCount.value) + ("件商品")
                viewModelProductCountValueInteger = String.valueOf(viewModelProductCount != null ? viewModelProductCount.getValue() : null) + "件商品";
            }


            if ((dirtyFlags & 0x700L) != 0) {

                StringLiveData viewModelOverlayText = null;
                if (viewModel != null) {
                    // read viewModel.overlayText
                    viewModelOverlayText = viewModel.getOverlayText();
                }
                updateLiveDataRegistration(8, viewModelOverlayText);

                if(viewModelOverlayText!=null) {
                    // read viewModel.overlayText.value
                    viewModelOverlayTextValue = viewModelOverlayText.getValue();
                }
            }
        }
        // These reads run outside the 0x7ff block because their bits are set only in the
        // reductionType section of this same pass.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ruleExample
                    viewModelRuleExampleValue = viewModel.getRuleExample();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ruleHint
                    viewModelRuleHintValue = viewModel.getRuleHint();
                }
        }

        // Enabled states depend on status alone, so they change only when status, the view model
        // or an invalidate-all bit is dirty.
        if ((dirtyFlags & 0x620L) != 0) {
            this.searchInput.setEnabled(viewModelStatusValueNotTwo);
            ViewBindingAdapters.bindVisible(this.resultContainer, viewModelStatusValueIsTwo);
            this.labelTwo.setEnabled(viewModelStatusValueNotTwo);
            this.labelThree.setEnabled(viewModelStatusValueNotTwo);
            this.checkOne.setEnabled(viewModelStatusValueNotTwo);
            this.labelFour.setEnabled(viewModelStatusValueNotTwo);
            this.labelFive.setEnabled(viewModelStatusValueNotTwo);
            this.checkTwo.setEnabled(viewModelStatusValueNotTwo);
            this.checkThree.setEnabled(viewModelStatusValueNotTwo);
            // labelSeven, which shows the start time, uses the stricter condition: editable only
            // when status is exactly 0.
            this.labelSeven.setEnabled(viewModelStatusValueIsZero);
            this.checkFour.setEnabled(viewModelStatusValueNotTwo);
        }
        // Setting the text here, before the watcher is attached at 0x400 below, means the text
        // written on the first pass does not go back through the inverse listener.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelActivityNameValue);
        }
        // Attached only on the invalidate-all bit, because the listener never changes;
        // re-attaching on every text change would be wasted work.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // priceText shows ruleHint when reductionType is "0" and ruleExample otherwise; the
            // value not chosen was left null because its bit was not set.
            TextViewBindingAdapter.setText(this.priceText, ((viewModelReductionTypeIsZero) ? (viewModelRuleHintValue) : (viewModelRuleExampleValue)));
            ViewBindingAdapters.bindSelected(this.subtitleText, viewModelReductionTypeIsZero);
            this.checkTwo.setChecked(viewModelReductionTypeIsOne);
            this.checkFour.setChecked(viewModelReductionTypeIsZero);
        }
        // checkOne and checkThree always show opposite states of allProducts, so they act as a
        // two-way choice; contentContainer is visible only in the checkOne state.
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdapters.bindVisible(this.contentContainer, viewModelAllProductsValue);
            this.checkOne.setChecked(viewModelAllProductsValue);
            this.checkThree.setChecked(viewModelAllProductsValueNot);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, viewModelProductCountValueInteger);
        }
        // labelThree is marked selected, not checked, when overlayAllowed is true; a null value
        // counts as false.
        if ((dirtyFlags & 0x640L) != 0) {
            ViewBindingAdapters.bindSelected(this.labelThree, viewModelOverlayAllowedValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.labelFour, viewModelEndTimeTextValue);
        }
        // Only overlayText's own bit, a new view model or invalidate-all refresh labelFive.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.labelFive, viewModelOverlayTextValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.labelSeven, viewModelStartTimeTextValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activityName
        flag 1 (0x2L): viewModel.allProducts
        flag 2 (0x4L): viewModel.startTimeText
        flag 3 (0x8L): viewModel.reductionType
        flag 4 (0x10L): viewModel.endTimeText
        flag 5 (0x20L): viewModel.status
        flag 6 (0x40L): viewModel.overlayAllowed
        flag 7 (0x80L): viewModel.productCount
        flag 8 (0x100L): viewModel.overlayText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): reductionType is not "0", read viewModel.ruleExample
        flag 12 (0x1000L): reductionType is "0", read viewModel.ruleHint
    flag mapping end*/
}
