/*
 * Binds a sort and filter header to a view model. executeBindings reads three LiveData values,
 * forbidToggle, sortValue and sortName. It maps them onto a filter icon drawable, the selected
 * state of two sort arrows, a sort-order label and a name text. Each LiveData is observed through
 * its own local field slot, and its callback sets one dirty bit. setViewModel and invalidateAll
 * set bits that every view mask includes, so a new model or a full invalidation refreshes all
 * three values, while a change in one value rewrites only its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.share.ViewBindingAdapters;
import app.buyer.label.CustomerListViewModel;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;

public class SortFilterBinding extends SortFilterBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is app_toolbar: the page's status views (PageStatusKt) look it up by that id.
        sViewsWithIds.put(com.mibevo.mall.R.id.app_toolbar, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_0449, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.layout_01ff, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_045a, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.layout_01fa, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.refresh_layout, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.empty_text_2, 14);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame_2, 15);
        sViewsWithIds.put(com.mibevo.mall.R.id.header_divider, 16);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_layout_2, 17);
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_content, 18);
        sViewsWithIds.put(com.mibevo.mall.R.id.ninth_text, 19);
        sViewsWithIds.put(com.mibevo.mall.R.id.second_list_2, 20);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider_bottom, 21);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_0722, 22);
        sViewsWithIds.put(com.mibevo.mall.R.id.list_037d, 23);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider_end, 24);
        sViewsWithIds.put(com.mibevo.mall.R.id.eighth_text, 25);
        // The ids fill slots 6 to 26; slots 1 to 5 are views found by their binding tags and slot
        // 0 is the root, which gives the 27-slot array.
        sViewsWithIds.put(com.mibevo.mall.R.id.fifth_text, 26);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 4; marked selected only while sortValue is "1".
     */
    @NonNull
    public final android.widget.ImageView ivSortAsc;
    /**
     * Slot 5; marked selected only while sortValue is "2".
     */
    @NonNull
    public final android.widget.ImageView ivSortDesc;

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.forbidToggle
        flag 1 (0x2L): viewModel.sortValue
        flag 2 (0x4L): viewModel.sortName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.forbidToggle is false
        flag 6 (0x40L): viewModel.forbidToggle is true
        flag 7 (0x80L): viewModel.sortValue is not "1"
        flag 8 (0x100L): viewModel.sortValue is "1"
    flag mapping end*/

    public SortFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public SortFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are observed: slot 0 is forbidToggle, slot 1 is sortValue and slot 2 is
        // sortName.
        super(bindingComponent, root, 3
            , (com.mibevo.mall.widget.NToolbar) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        // toolbar1 is an ImageView, as the drawable adapter it is passed to requires; it shows the
        // filter icon.
        this.toolbar1.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSortAsc = (android.widget.ImageView) bindings[4];
        this.ivSortAsc.setTag(null);
        this.ivSortDesc = (android.widget.ImageView) bindings[5];
        this.ivSortDesc.setTag(null);
        this.tvSortOrder.setTag(null);
        this.tvSortName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in all three view masks, so the first pass after construction
                // writes every bound view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A variable of the wrong type fails the cast; any id other than 9 returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((CustomerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all three masks, so the next pass re-reads every LiveData of the new model and
     * moves each observer to it.
     */
    @Override
    public void setViewModel(@Nullable CustomerListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's own properties that the view model variable
        // changed, before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is forbidToggle, 1 is sortValue and 2 is sortName; each callback below sets that
        // value's own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((ToggleLiveData) object, fieldId);
            case 1 :
                return onNameChanged((StringLiveData) object, fieldId);
            case 2 :
                return onLabelChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * forbidToggle callback: only fieldId 0, a change of the whole value, sets bit 0x1, and
     * returning true schedules a rebind.
     */
    public final boolean onCheckedChanged(ToggleLiveData ViewModelForbidToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * sortValue callback; sets bit 0x2.
     */
    public final boolean onNameChanged(StringLiveData ViewModelSortValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * sortName callback; sets bit 0x4.
     */
    public final boolean onLabelChanged(StringLiveData ViewModelSortName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomerListViewModel jViewModel = viewModel;
        java.lang.String sortOrderText;
        boolean viewModelSortValueGetValueEqual2;
        boolean viewModelSortValueGetValueEqual1;
        android.graphics.drawable.Drawable viewModelForbidToggleDrawable;
        java.lang.String viewModelSortNameGetValue;

        if ((dirtyFlags & 0x1fL) != 0) {
            // forbidToggle mask: its own bit 0x1 plus the view model bit 0x8 and the invalidateAll
            // bit 0x10.
            long forbidToggleDirty = dirtyFlags & 0x19L;
            if (forbidToggleDirty != 0) {
                ToggleLiveData viewModelForbidToggle;
                if (jViewModel != null) {
                    // read viewModel.forbidToggle
                    viewModelForbidToggle = jViewModel.getForbidToggle();
                } else {
                    viewModelForbidToggle = null;
                }
                updateLiveDataRegistration(0, viewModelForbidToggle);
                // safeUnbox maps a null LiveData or a null value to false, which selects the plain
                // icon.
                boolean viewModelForbidToggleGetValue = ViewDataBinding.safeUnbox(viewModelForbidToggle != null ? viewModelForbidToggle.getValue() : null);
                if (forbidToggleDirty != 0) {
                    dirtyFlags |= viewModelForbidToggleGetValue ? 0x40L : 0x20L;
                }
                // Example: true loads the red filter icon, and false or null loads the plain one;
                // the drawable is resolved through the icon view's own context.
                viewModelForbidToggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar1.getContext(), viewModelForbidToggleGetValue ? com.mibevo.mall.R.drawable.app_ic_filter_goods_list_red : com.mibevo.mall.R.drawable.app_ic_filter_goods_list);
            } else {
                viewModelForbidToggleDrawable = null;
            }
            // sortValue mask 0x1a: bit 0x2 plus the view model and invalidateAll bits.
            long sortValueDirty = dirtyFlags & 0x1aL;
            if (sortValueDirty != 0) {
                StringLiveData viewModelSortValue;
                if (jViewModel != null) {
                    // read viewModel.sortValue
                    viewModelSortValue = jViewModel.getSortValue();
                } else {
                    viewModelSortValue = null;
                }
                // Moves the slot 1 observer to the sortValue LiveData of the model now bound, or
                // drops it for null; updates arrive only while the binding has a lifecycle owner.
                updateLiveDataRegistration(1, viewModelSortValue);
                java.lang.String viewModelSortValueGetValue;
                if (viewModelSortValue != null) {
                    // read viewModel.sortValue.getValue()
                    viewModelSortValueGetValue = viewModelSortValue.getValue();
                } else {
                    viewModelSortValueGetValue = null;
                }
                // contentEquals compares characters, so only the exact one-character strings
                // match; a null value leaves both results false.
                if (viewModelSortValueGetValue != null) {
                    // read viewModel.sortValue.getValue().contentEquals("2")
                    viewModelSortValueGetValueEqual2 = viewModelSortValueGetValue.contentEquals(((java.lang.CharSequence) ("2")));
                    // read viewModel.sortValue.getValue().contentEquals("1")
                    viewModelSortValueGetValueEqual1 = viewModelSortValueGetValue.contentEquals(((java.lang.CharSequence) ("1")));
                } else {
                    viewModelSortValueGetValueEqual1 = false;
                    viewModelSortValueGetValueEqual2 = false;
                }
                if (sortValueDirty != 0) {
                    dirtyFlags |= viewModelSortValueGetValueEqual1 ? 0x100L : 0x80L;
                }
                // Example: "1" selects the ascending arrow and gives 升序 (ascending); "2" selects
                // the descending arrow and gives 降序 (descending); any other value, null included,
                // selects neither arrow but still gives 降序.
                sortOrderText = viewModelSortValueGetValueEqual1 ? "升序" : "降序";
            } else {
                sortOrderText = null;
                viewModelSortValueGetValueEqual2 = false;
                viewModelSortValueGetValueEqual1 = false;
            }
            // sortName mask 0x1c: bit 0x4 plus the view model and invalidateAll bits; a null view
            // model or LiveData leads to null text.
            if ((dirtyFlags & 0x1cL) != 0) {
                StringLiveData viewModelSortName;
                if (jViewModel != null) {
                    // read viewModel.sortName
                    viewModelSortName = jViewModel.getSortName();
                } else {
                    viewModelSortName = null;
                }
                updateLiveDataRegistration(2, viewModelSortName);
                if (viewModelSortName != null) {
                    // read viewModel.sortName.getValue()
                    viewModelSortNameGetValue = viewModelSortName.getValue();
                } else {
                    viewModelSortNameGetValue = null;
                }
            } else {
                viewModelSortNameGetValue = null;
            }
        } else {
            viewModelSortValueGetValueEqual2 = false;
            viewModelSortNameGetValue = null;
            sortOrderText = null;
            viewModelSortValueGetValueEqual1 = false;
            viewModelForbidToggleDrawable = null;
        }
        // Each write block reuses the mask of its read, so a value left null outside that mask is
        // never applied.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolbar1, viewModelForbidToggleDrawable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Both arrows are set in the same pass, so switching from "1" to "2" clears the
            // ascending selection as it selects the descending one.
            ViewBindingAdapters.setSelected(this.ivSortAsc, viewModelSortValueGetValueEqual1);
            ViewBindingAdapters.setSelected(this.ivSortDesc, viewModelSortValueGetValueEqual2);
            // The label is written even when neither arrow is selected.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortOrder, sortOrderText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The data binding text adapter skips the write when the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortName, viewModelSortNameGetValue);
        }
    }
}
