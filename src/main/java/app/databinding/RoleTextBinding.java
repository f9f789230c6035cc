/*
 * Binds a list page's title and subtitle text views to two StringLiveData values of a
 * VerifyListViewModel: dateText and the summary. Each value is watched in its own slot, 0 for
 * dateText and 1 for the summary, and sets its own dirty bit, 0x1 or 0x2. That way executeBindings
 * re-reads only the value that changed. Bit 0x4 marks a new model and 0x8 a full refresh.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.state.StringLiveData;
import app.verify2.VerifyListViewModel;

import com.mibevo.mall.R;

public class RoleTextBinding extends SimpleListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 are found by id, slots 1 and 2 are the title and subtitle the layout marks
        // for binding, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tableHead, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    public RoleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RoleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up covers the two observed slots, dateText and the summary.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Starts at 0x8, which is part of both the 0xd and the 0xe masks, so the first pass fills
        // both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the view model; other ids return false.
        if (9 == variableId) {
            setViewModel((VerifyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model dirties both texts, since 0x4 is in both 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // These slot numbers match the updateLiveDataRegistration calls in executeBindings.
            case 0 :
                return onFirstValueChanged((StringLiveData) object, fieldId);
            case 1 :
                return onSecondValueChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstValueChanged(StringLiveData viewModelDateText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The slot-0 LiveData is dateText, so this bit drives the title.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondValueChanged(StringLiveData viewModelSummaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The slot-1 LiveData is the summary, so this bit drives the subtitle.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock lets a change made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDateTextGet = null;
        StringLiveData viewModelSummaryText = null;
        StringLiveData viewModelDateText = null;
        String viewModelSummaryTextGet = null;
        VerifyListViewModel viewModel = this.mViewModel;


        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 and 0x1 together: a full refresh, a new model or a dateText change.
            // For example, a summary change alone gives 0x2, which fails this test, so dateText
            // keeps its registration and the title is not reset.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.getDateText();
                }
                // With a null model, null is passed, which drops the observer from slot 0.
                updateLiveDataRegistration(0, viewModelDateText);


                if (viewModelDateText != null) {
                    // read viewModel.dateText.value
                    viewModelDateTextGet = viewModelDateText.getValue();
                }
            }
            // 0xe is 0x8, 0x4 and 0x2 together, the subtitle's inputs.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.summaryText
                            viewModelSummaryText = viewModel.getSummary();
                        }
                        updateLiveDataRegistration(1, viewModelSummaryText);


                        if (viewModelSummaryText != null) {
                            // read viewModel.summaryText.value
                            viewModelSummaryTextGet = viewModelSummaryText.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model or a null LiveData value sets null text on the title.
            TextViewBindingAdapter.setText(this.titleView, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSummaryTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
