/*
 * Concrete promoter detail binding. The constructor maps twelve tagged views, hands six to the
 * base, keeps the root and five info texts, clears their tags and schedules a first bind.
 * setViewModel, and changes in any observed text, set dirty bits under synchronized(this) and
 * request a rebind. executeBindings then takes the view model's five StringLiveData, re-registers
 * each as local field 0 to 4 and writes its value into the text view at the same index, so
 * infoTexts and the getter order must stay aligned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_promoter_detail for the screen that declares FragmentPromoterDetailBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The view model's nickName, levelName, mobileText, joinTimeText and inviterText (local fields
 * 0-4) show in the info block's texts (slots 7-11).
 */
public class FragmentPromoterDetailBinding2 extends FragmentPromoterDetailBinding {

    /**
     * Null, so mapBindings is given no included-layout table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Index i holds slot 7 + i and shows the LiveData at index i in executeBindings, from nickName
     * at 0 to inviterText at 4.
     */
    @NonNull
    public final android.widget.TextView[] infoTexts;

    public FragmentPromoterDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the six base views at 1 to 6 and the info texts at 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPromoterDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields give updateLiveDataRegistration the ids 0 to 4, one per info text.
        super(bindingComponent, root, 5
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each view.
        this.toolbar.setTag(null);
        this.blockInfo.setTag(null);
        this.achievementList.setTag(null);
        this.commissionList.setTag(null);
        this.otherList.setTag(null);
        this.tvRepelPromoter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.infoTexts = new android.widget.TextView[5];
        for (int i = 0; i < 5; i++) {
            this.infoTexts[i] = (android.widget.TextView) bindings[7 + i];
            this.infoTexts[i].setTag(null);
        }
        setRootTag(root);
        // Runs last because executeBindings reads infoTexts, which is filled only just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, replacing the initial all-ones value.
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
            setViewModel((app.promoter.PromoterDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.promoter.PromoterDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts and localFieldId is not checked, so a change in any of the five
        // texts sets 0x4; returning true makes the base request a rebind.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so each pass rewrites all five texts
            // whatever bit was set.
            mDirtyFlags = 0;
        }
        app.promoter.PromoterDetailViewModel viewModel = mViewModel;
        // Without a view model the array holds five nulls, which drops every registration and
        // blanks every text.
        app.common.state.StringLiveData[] fields = viewModel == null ? new app.common.state.StringLiveData[5]
                : new app.common.state.StringLiveData[]{viewModel.getNickName(), viewModel.getLevelName(), viewModel.getMobileText(), viewModel.getJoinTimeText(), viewModel.getInviterText()};
        for (int i = 0; i < 5; i++) {
            // Registering before reading the value moves observation to the current model's
            // LiveData, so later changes reach onFieldChange.
            updateLiveDataRegistration(i, fields[i]);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(infoTexts[i], fields[i] != null ? fields[i].getValue() : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel's texts
    flag mapping end*/
}
