/*
 * Binds a FreeShippingViewModel to a free-shipping summary panel built on FilterPanelBinding,
 * pushing five observed LiveData values into the inherited views. Each LiveData is registered
 * under a local field id 0–4, and a change sets that id's bit in mDirtyFlags; setViewModel sets
 * bit 0x20 and invalidateAll sets bit 0x40. executeBindings snapshots and clears those bits under
 * the lock, re-reads only the dirty values, and then writes only the views that depend on them,
 * such as the check pairs, a fixed notice text and an item count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.state.IntLiveData;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.freeshipping.FreeShippingViewModel;
import app.share.ViewBindingAdapters;
import com.mibevo.mall.R;

/**
 * Only rootLayout and noticeText are declared here; the other views and mViewModel belong to
 * FilterPanelBinding.
 */
public class OrderSummaryBinding extends FilterPanelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no binding expressions take slots 10–13 after the bound views, which
        // is why mapBindings is called with 14 slots.
        sViewsWithIds.put(R.id.label_one, 10);
        sViewsWithIds.put(R.id.check_two, 11);
        sViewsWithIds.put(R.id.space_three, 12);
        sViewsWithIds.put(R.id.validity_value, 13);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView noticeText;

    public OrderSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order; the 5 matches the local field ids
     * 0–4 observed below.
     */
    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Slot 0 is the root and slot 4 is noticeText; their tags are cleared, like the inherited
        // bound views below, once mapBindings has found them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticeText = (android.widget.TextView) bindings[4];
        this.noticeText.setTag(null);
        this.container.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.checkOne.setTag(null);
        this.checkTwo.setTag(null);
        this.labelFive.setTag(null);
        this.checkThree.setTag(null);
        this.checkFour.setTag(null);
        this.setRootTag(root);
        // Sets the invalidate-all bit so the first pass reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every section mask (0x6x), so this single bit makes all sections run.
                mDirtyFlags = 0x40L;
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
        // Only variable id 9 is accepted, the same id notified by setViewModel; other ids return
        // false.
        if (9 == variableId) {
            setViewModel((FreeShippingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FreeShippingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every section mask, so a new model re-reads and re-registers all
            // five LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    /**
     * Maps the local field id given at registration to its handler; an unknown id returns false
     * and no rebind is triggered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldZeroChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 1 :
                return onFieldOneChanged((app.common.state.IntLiveData) object, fieldId);
            case 2 :
                return onFieldTwoChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 3 :
                return onFieldThreeChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 4 :
                return onFieldFourChanged((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers, sets bit 1 shifted left by its local field id (here 0x1) only for
     * fieldId 0 and returns true; any other fieldId returns false.
     */
    public final boolean onFieldZeroChanged(app.common.state.ToggleLiveData viewModelFreeShippingRange, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldOneChanged(app.common.state.IntLiveData viewModelSpuCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldTwoChanged(app.common.state.ToggleLiveData viewModelCanAddRule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldThreeChanged(app.common.state.ToggleLiveData viewModelAllProducts, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFieldFourChanged(app.common.state.StringLiveData viewModelPromotionOverlayStr, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same two-phase pass as the other bindings: read the dirty LiveData values into locals, then
     * apply them to views grouped by the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelPromotionOverlayStrValue = null;
        java.lang.String viewModelSpuCountValueInteger = null;
        boolean viewModelCanAddRuleValue = false;
        java.lang.String stringValueFreeShippingTwo = null;
        boolean viewModelFreeShippingRangeValue = false;
        boolean viewModelFreeShippingRangeValueNot = false;
        boolean viewModelAllProductsValue = false;
        boolean viewModelAllProductsValueNot = false;
        synchronized(this) {
            // Clearing under the lock means a change arriving mid-pass sets a new bit for the next
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeShippingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7fL) != 0) {


            // freeShippingRange's mask is 0x1 | 0x20 | 0x40 = 0x61; safeUnbox turns a null value
            // into false.
            if ((dirtyFlags & 0x61L) != 0) {

                ToggleLiveData viewModelFreeShippingRange = null;
                if (viewModel != null) {
                    // read viewModel.freeShippingRange
                    viewModelFreeShippingRange = viewModel.getFreeShippingRange();
                }
                updateLiveDataRegistration(0, viewModelFreeShippingRange);
                // read viewModel.freeShippingRange.value
                viewModelFreeShippingRangeValue = ViewDataBinding.safeUnbox(viewModelFreeShippingRange != null ? viewModelFreeShippingRange.getValue() : null);

                // Records which branch the value took in local bits 0x100 (true) and 0x80 (false).
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelFreeShippingRangeValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.freeShippingRange.value ? group tip : single tip
                stringValueFreeShippingTwo = ((viewModelFreeShippingRangeValue) ? ("同一订单，若部分商品包邮，则整笔订单包邮") : ("同一订单，仅包邮商品免运费，其余商品运费正常收取"));
                // read !(viewModel.freeShippingRange.value)
                viewModelFreeShippingRangeValueNot = !(viewModelFreeShippingRangeValue);
            }


            // The count is turned into text with String.valueOf and a fixed Chinese suffix
            // appended for labelTwo.
            if ((dirtyFlags & 0x62L) != 0) {

                IntLiveData viewModelSpuCount = null;
                if (viewModel != null) {
                    // read viewModel.spuCount
                    viewModelSpuCount = viewModel.getSpuCount();
                }
                updateLiveDataRegistration(1, viewModelSpuCount);

                // read (viewModel.spuCount.value) + ("件商品")
                viewModelSpuCountValueInteger = String.valueOf(viewModelSpuCount != null ? viewModelSpuCount.getValue() : null) + "件商品";
            }


            // canAddRule only affects labelThree's selected state; a missing value leaves it
            // unselected.
            if ((dirtyFlags & 0x64L) != 0) {

                ToggleLiveData viewModelCanAddRule = null;
                if (viewModel != null) {
                    // read viewModel.canAddRule
                    viewModelCanAddRule = viewModel.getCanAddRule();
                }
                updateLiveDataRegistration(2, viewModelCanAddRule);
                // read viewModel.canAddRule.value
                viewModelCanAddRuleValue = ViewDataBinding.safeUnbox(viewModelCanAddRule != null ? viewModelCanAddRule.getValue() : null);
            }


            // allProducts drives the container's visibility and the checkTwo/checkFour pair.
            if ((dirtyFlags & 0x68L) != 0) {

                ToggleLiveData viewModelAllProducts = null;
                if (viewModel != null) {
                    // read viewModel.allProducts
                    viewModelAllProducts = viewModel.getAllProducts();
                }
                updateLiveDataRegistration(3, viewModelAllProducts);
                // read viewModel.allProducts.value
                viewModelAllProductsValue = ViewDataBinding.safeUnbox(viewModelAllProducts != null ? viewModelAllProducts.getValue() : null);
                // read !(viewModel.allProducts.value)
                viewModelAllProductsValueNot = !(viewModelAllProductsValue);
            }


            if ((dirtyFlags & 0x70L) != 0) {

                StringLiveData viewModelPromotionOverlayStr = null;
                if (viewModel != null) {
                    // read viewModel.promotionOverlayStr
                    viewModelPromotionOverlayStr = viewModel.getPromotionOverlayStr();
                }
                updateLiveDataRegistration(4, viewModelPromotionOverlayStr);

                if(viewModelPromotionOverlayStr!=null) {
                    // read viewModel.promotionOverlayStr.value
                    viewModelPromotionOverlayStrValue = viewModelPromotionOverlayStr.getValue();
                }
            }
        }
        // noticeText shows one of two fixed notices, picked by freeShippingRange above; checkOne
        // and checkThree always take opposite states, so exactly one appears checked.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.noticeText, stringValueFreeShippingTwo);
            this.checkOne.setChecked(viewModelFreeShippingRangeValue);
            this.checkThree.setChecked(viewModelFreeShippingRangeValueNot);
        }
        // When allProducts is true, container is shown and checkTwo is checked; when it is false
        // or missing, container is hidden and checkFour is checked.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapters.bindVisible(this.container, viewModelAllProductsValue);
            this.checkTwo.setChecked(viewModelAllProductsValue);
            this.checkFour.setChecked(viewModelAllProductsValueNot);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, viewModelSpuCountValueInteger);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.bindSelected(this.labelThree, viewModelCanAddRuleValue);
        }
        // labelFive is updated only when promotionOverlayStr, the view model or invalidate-all is
        // dirty; a null LiveData leaves the text null.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.labelFive, viewModelPromotionOverlayStrValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.freeShippingRange
        flag 1 (0x2L): viewModel.spuCount
        flag 2 (0x4L): viewModel.canAddRule
        flag 3 (0x8L): viewModel.allProducts
        flag 4 (0x10L): viewModel.promotionOverlayStr
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): !viewModel.freeShippingRange.value
        flag 8 (0x100L): viewModel.freeShippingRange.value
    flag mapping end*/
}
