/*
 * Binds a coupon-editing screen's views to a CouponEditViewModel. Fifteen LiveData holders on the
 * view model are observed, each in a local slot 0–14, and their values go into text fields,
 * checked states, enabled states and visibility. A change arrives through onFieldChange, which ORs
 * one bit into mDirtyFlags and returns true so the base class requests a rebind. executeBindings
 * then takes and clears the bits under the instance lock and refreshes only the views whose masks
 * match. Bit 15 marks a new view model and bit 16 a full invalidation, and every value mask
 * includes both, so either one rereads everything. Six EditTexts also write back: text watchers,
 * attached on full invalidation, copy typed text into the matching MutableLiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;

import app.common.state.IntLiveData;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.coupon.CouponEditViewModel;
import app.share.ViewBindingAdapters;

/**
 * Extends FragmentCouponAddBinding, which receives the view references passed to its constructor
 * and holds the mViewModel field read here. The state this class adds is the five layout fields,
 * the six inverse listeners and the dirty-flag word.
 */
public class ItemEditBindingImpl extends FragmentCouponAddBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array.
     * Slots 0–21 all hold views with expressions, so these twelve ids take slots 22–33, which is
     * why mapBindings is asked for 34 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.scrollView, 23);
        sViewsWithIds.put(R.id.tv_product_name, 24);
        sViewsWithIds.put(R.id.layout_store_price, 25);
        sViewsWithIds.put(R.id.tv_store_price, 26);
        sViewsWithIds.put(R.id.layout_fixed_price, 27);
        sViewsWithIds.put(R.id.tv_fixed_price, 28);
        sViewsWithIds.put(R.id.layout_weight, 29);
        sViewsWithIds.put(R.id.tv_weight, 30);
        sViewsWithIds.put(R.id.layout_sale_range, 31);
        sViewsWithIds.put(R.id.layout_remark, 32);
        sViewsWithIds.put(R.id.tv_coupon_title, 33);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * frameFirst and frameSecond are shown or hidden together by the getUseThresholdEnabled
     * toggle, frameThird's active state follows getFixedTime, and frameFourth's visibility follows
     * getEnabled.
     */
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final FrameLayout frameThird;
    @NonNull
    public final FrameLayout frameFourth;
    // Inverse Binding Event Handlers
    public InverseBindingListener nameInverseListener =new InverseBindingListener() {
        // Runs on every text change of etName. It reads the current text and stores it with
        // setValue into viewModel.getName(), the holder that executeBindings watches in slot 4;
        // LiveData.setValue must run on the main thread. If the view model or the holder is null,
        // the typed text is not stored anywhere. The stored value comes back through onFieldChange
        // as slot 4, and the rebind's setText leaves etName alone when the text already matches,
        // so typing does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CouponEditViewModel viewModel = mViewModel;
            // viewModel.name
            MutableLiveData<String> viewModelNameGetValue = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // viewModel.name
                viewModelNameGetValue = viewModel.getName();
                viewModelNameJavaLangObjectNull = (viewModelNameGetValue) != (null);

                // viewModel.name != null
                if (viewModelNameJavaLangObjectNull) {
                    // viewModel.name.setValue((java.lang.String) callbackArg_0)
                    viewModelNameGetValue.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for etPrice, storing into viewModel.getAmount(), which executeBindings
     * observes in slot 8 and shows back in etPrice.
     */
    public InverseBindingListener priceInverseListener =new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.price.value
            //         is viewModel.price.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPrice);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CouponEditViewModel viewModel = mViewModel;
            // viewModel.price
            MutableLiveData<String> viewModelPriceGetValue = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.price != null
            boolean viewModelPriceJavaLangObjectNull = false;
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // viewModel.price
                viewModelPriceGetValue = viewModel.getAmount();
                viewModelPriceJavaLangObjectNull = (viewModelPriceGetValue) != (null);

                // viewModel.price != null
                if (viewModelPriceJavaLangObjectNull) {
                    // viewModel.price.setValue((java.lang.String) callbackArg_0)
                    viewModelPriceGetValue.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for etOriginalPrice, storing into viewModel.getUseThreshold(), observed in
     * slot 7.
     */
    public InverseBindingListener originalPriceInverseListener =new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.originalPrice.value
            //         is viewModel.originalPrice.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etOriginalPrice);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CouponEditViewModel viewModel = mViewModel;
            // viewModel.originalPrice
            MutableLiveData<String> viewModelOriginalPriceGetValue = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.originalPrice != null
            boolean viewModelOriginalPriceJavaLangObjectNull = false;
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // viewModel.originalPrice
                viewModelOriginalPriceGetValue = viewModel.getUseThreshold();
                viewModelOriginalPriceJavaLangObjectNull = (viewModelOriginalPriceGetValue) != (null);

                // viewModel.originalPrice != null
                if (viewModelOriginalPriceJavaLangObjectNull) {
                    // viewModel.originalPrice.setValue((java.lang.String) callbackArg_0)
                    viewModelOriginalPriceGetValue.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for etStock, storing into viewModel.getCount(), observed in slot 5.
     */
    public InverseBindingListener stockInverseListener =new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stock.value
            //         is viewModel.stock.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etStock);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CouponEditViewModel viewModel = mViewModel;
            // viewModel.stock
            MutableLiveData<String> viewModelStockGetValue = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.stock != null
            boolean viewModelStockJavaLangObjectNull = false;
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // viewModel.stock
                viewModelStockGetValue = viewModel.getCount();
                viewModelStockJavaLangObjectNull = (viewModelStockGetValue) != (null);

                // viewModel.stock != null
                if (viewModelStockJavaLangObjectNull) {
                    // viewModel.stock.setValue((java.lang.String) callbackArg_0)
                    viewModelStockGetValue.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for etWeight, storing into viewModel.getEffectiveDays(), observed in slot
     * 13.
     */
    public InverseBindingListener weightInverseListener =new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weight.value
            //         is viewModel.weight.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etWeight);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CouponEditViewModel viewModel = mViewModel;
            // viewModel.weight
            MutableLiveData<String> viewModelWeightGetValue = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.weight != null
            boolean viewModelWeightJavaLangObjectNull = false;
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // viewModel.weight
                viewModelWeightGetValue = viewModel.getEffectiveDays();
                viewModelWeightJavaLangObjectNull = (viewModelWeightGetValue) != (null);

                // viewModel.weight != null
                if (viewModelWeightJavaLangObjectNull) {
                    // viewModel.weight.setValue((java.lang.String) callbackArg_0)
                    viewModelWeightGetValue.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for etRemark, storing into viewModel.getRemark(), observed in slot 14.
     */
    public InverseBindingListener remarkInverseListener =new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.value
            //         is viewModel.remark.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CouponEditViewModel viewModel = mViewModel;
            // viewModel.remark
            MutableLiveData<String> viewModelRemarkGetValue = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // viewModel.remark
                viewModelRemarkGetValue = viewModel.getRemark();
                viewModelRemarkJavaLangObjectNull = (viewModelRemarkGetValue) != (null);

                // viewModel.remark != null
                if (viewModelRemarkJavaLangObjectNull) {
                    // viewModel.remark.setValue((java.lang.String) callbackArg_0)
                    viewModelRemarkGetValue.setValue(((String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Inflation-time entry point. mapBindings walks the view tree under root and fills a 34-entry
     * array, using view tags for slots 0–21 and sViewsWithIds for 22–33, then delegates to the
     * array constructor.
     */
    public ItemEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Picks views out of the bindings array by slot. The slot numbers must agree with
     * sViewsWithIds and the layout's tags, or a cast throws ClassCastException or a field gets the
     * wrong view.
     */
    public ItemEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observed slots, ids 0–14, which updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 15
            , (NToolbar) bindings[22]
            , (EditText) bindings[1]
            , (EditText) bindings[7]
            , (EditText) bindings[2]
            , (EditText) bindings[15]
            , (EditText) bindings[6]
            , (EditText) bindings[10]
            , (FrameLayout) bindings[33]
            , (LinearLayout) bindings[9]
            , (ScrollView) bindings[23]
            , (CheckedTextView) bindings[16]
            , (TextView) bindings[14]
            , (CheckedTextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[31]
            , (TextView) bindings[19]
            , (CheckedTextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (CheckedTextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (View) bindings[32]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // them.
        this.etName.setTag(null);
        this.etPrice.setTag(null);
        this.etOriginalPrice.setTag(null);
        this.etStock.setTag(null);
        this.etWeight.setTag(null);
        this.etRemark.setTag(null);
        this.llPriceSwitch.setTag(null);
        // The five layout fields declared here are final and come from slots 0, 11, 13, 18 and 5,
        // so this constructor is where they must be assigned.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameFirst = (FrameLayout) bindings[11];
        this.frameFirst.setTag(null);
        this.frameSecond = (FrameLayout) bindings[13];
        this.frameSecond.setTag(null);
        this.frameThird = (FrameLayout) bindings[18];
        this.frameThird.setTag(null);
        this.frameFourth = (FrameLayout) bindings[5];
        this.frameFourth.setTag(null);
        this.ctvStockLimitOn.setTag(null);
        this.tvStockEventName.setTag(null);
        this.ctvSaleOn.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductSwitch.setTag(null);
        this.tvGoodsCount.setTag(null);
        this.ctvStockLimitOff.setTag(null);
        this.tvSpecName.setTag(null);
        this.ctvSaleOff.setTag(null);
        this.tvStoreName.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Must come last, after every field is assigned, because it requests the first rebind: bit
        // 16 makes that pass read every value and attach the text watchers.
        invalidateAll();
    }

    /**
     * Replaces the flag word with bit 16 alone instead of ORing it in. Nothing is lost, because
     * every value mask in executeBindings contains 0x10000, so all groups rerun, and bit 16 alone
     * is what attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Only schedules a rebind; views change when executeBindings later runs, not during this
        // call.
        requestRebind();
    }

    /**
     * True while any bit is set. executeBindings zeroes the word, so this reads false after each
     * pass until the next change or invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted. Its value must be a CouponEditViewModel or null, or the cast
     * throws ClassCastException. Any other id returns false so the caller knows this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((CouponEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before setting bit 15 (0x8000), so the requested rebind reads from
     * it. Since every value mask includes that bit, all fifteen slots are moved to the new
     * object's holders, or released when the view model is null, in which case strings bind as
     * null and toggles as false.
     */
    @Override
    public void setViewModel(@Nullable CouponEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed holder changes. localFieldId is the slot that
     * updateLiveDataRegistration was given, and each case casts the object to the holder type kept
     * in that slot. A true result makes the base class request a rebind; ids outside 0–14 return
     * false and leave the flags untouched.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductName((StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSpecName((StringLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelStockEventName((StringLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelStockLimit((ToggleLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelName((StringLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelStock((StringLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelStoreName((StringLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelOriginalPrice((StringLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelPrice((StringLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelPriceSwitch((ToggleLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelProductSwitch((ToggleLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelGoodsCount((IntLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelSale((ToggleLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelWeight((StringLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelRemark((StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << slot only for fieldId 0, the id LiveData observers report for
     * every change. For example, a change in slot 7 sets 0x80, and the next pass refreshes only
     * etOriginalPrice. The OR is done under the instance lock so it cannot be lost while
     * executeBindings takes and clears the word.
     */
    public final boolean onChangeViewModelProductName(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSpecName(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStockEventName(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStockLimit(ToggleLiveData ToggleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStock(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStoreName(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOriginalPrice(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPrice(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPriceSwitch(ToggleLiveData ToggleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProductSwitch(ToggleLiveData ToggleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds an IntLiveData, unlike the string and toggle holders in the other slots. Its
     * bit 0x800 rebuilds the goods-count text.
     */
    public final boolean onChangeViewModelGoodsCount(IntLiveData CountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSale(ToggleLiveData ToggleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWeight(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 has the highest field bit, 0x4000. The two bits above it, 0x8000 and 0x10000, are
     * reserved for a new view model and full invalidation.
     */
    public final boolean onChangeViewModelRemark(StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind is due, in two passes. First, for each dirty group, it re-fetches the
     * holder from the view model, re-points that slot's observer and reads the current value. Then
     * it writes those values into the views. Locals for skipped groups keep null or false, but
     * they are never written, because each view-pass mask equals the mask that computed its value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model, even if setViewModel runs
        // meanwhile.
        CouponEditViewModel viewModel = mViewModel;
        String viewModelProductNameValue = null;
        String viewModelSpecNameValue = null;
        String viewModelStockEventNameValue = null;
        boolean viewModelStockLimitGetValue = false;
        boolean viewModelStockLimitGetValueFalse = false;
        String viewModelNameValue = null;
        String viewModelStockValue = null;
        String viewModelStoreNameValue = null;
        String viewModelOriginalPriceValue = null;
        String viewModelPriceValue = null;
        boolean viewModelPriceSwitchGetValue = false;
        boolean viewModelEditIdEmpty = false;
        boolean viewModelProductSwitchGetValue = false;
        String viewModelGoodsCountText = null;
        boolean viewModelSaleGetValue = false;
        boolean viewModelSaleGetValueFalse = false;
        String viewModelWeightValue = null;
        String viewModelRemarkValue = null;

        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each inner mask is 0x18000 plus one slot bit. For example, 0x18001 matches a slot-0
            // change, a new view model or a full invalidation; here the value comes from
            // getValidityText and ends up in tvProductName.
            if ((dirtyFlags & 0x18001L) != 0) {
                StringLiveData viewModelProductName = null;
                if (viewModel != null) {
                    // read viewModel.productName
                    viewModelProductName = viewModel.getValidityText();
                }
                // The holder is fetched again rather than reused because a new view model brings
                // new holders. This call moves slot 0's observer to the current holder, or removes
                // it when the holder is null, so later slot-0 changes come only from the current
                // object.
                updateLiveDataRegistration(0, viewModelProductName);

                if (viewModelProductName != null) {
                    // read viewModel.productName.value
                    viewModelProductNameValue = viewModelProductName.getValue();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                StringLiveData viewModelSpecName = null;
                if (viewModel != null) {
                    // read viewModel.specName
                    viewModelSpecName = viewModel.getStartTimeText();
                }
                updateLiveDataRegistration(1, viewModelSpecName);

                if (viewModelSpecName != null) {
                    // read viewModel.specName.value
                    viewModelSpecNameValue = viewModelSpecName.getValue();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                StringLiveData viewModelStockEventName = null;
                if (viewModel != null) {
                    // read viewModel.stockEventName
                    viewModelStockEventName = viewModel.getEndTimeText();
                }
                updateLiveDataRegistration(2, viewModelStockEventName);

                if (viewModelStockEventName != null) {
                    // read viewModel.stockEventName.value
                    viewModelStockEventNameValue = viewModelStockEventName.getValue();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ToggleLiveData viewModelStockLimit = null;
                if (viewModel != null) {
                    // read viewModel.stockLimit
                    viewModelStockLimit = viewModel.getFixedTime();
                }
                // For toggles, safeUnbox turns a null holder or null value into false, so both the
                // value and its negation are always defined. For example, a null value gives false
                // and true, which checks ctvStockLimitOff rather than ctvStockLimitOn.
                updateLiveDataRegistration(3, viewModelStockLimit);

                // read viewModel.stockLimit.value
                viewModelStockLimitGetValue = ViewDataBinding.safeUnbox(viewModelStockLimit != null ? viewModelStockLimit.getValue() : null);
                // read !viewModel.stockLimit.value
                viewModelStockLimitGetValueFalse = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelStockLimitGetValue));
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                StringLiveData viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(4, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.value
                    viewModelNameValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                StringLiveData viewModelStock = null;
                if (viewModel != null) {
                    // read viewModel.stock
                    viewModelStock = viewModel.getCount();
                }
                updateLiveDataRegistration(5, viewModelStock);

                if (viewModelStock != null) {
                    // read viewModel.stock.value
                    viewModelStockValue = viewModelStock.getValue();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                StringLiveData viewModelStoreName = null;
                if (viewModel != null) {
                    // read viewModel.storeName
                    viewModelStoreName = viewModel.getOtherSettingText();
                }
                updateLiveDataRegistration(6, viewModelStoreName);

                if (viewModelStoreName != null) {
                    // read viewModel.storeName.value
                    viewModelStoreNameValue = viewModelStoreName.getValue();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                StringLiveData viewModelOriginalPrice = null;
                if (viewModel != null) {
                    // read viewModel.originalPrice
                    viewModelOriginalPrice = viewModel.getUseThreshold();
                }
                updateLiveDataRegistration(7, viewModelOriginalPrice);

                if (viewModelOriginalPrice != null) {
                    // read viewModel.originalPrice.value
                    viewModelOriginalPriceValue = viewModelOriginalPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                StringLiveData viewModelPrice = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getAmount();
                }
                updateLiveDataRegistration(8, viewModelPrice);

                if (viewModelPrice != null) {
                    // read viewModel.price.value
                    viewModelPriceValue = viewModelPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ToggleLiveData viewModelPriceSwitch = null;
                if (viewModel != null) {
                    // read viewModel.priceSwitch
                    viewModelPriceSwitch = viewModel.getUseThresholdEnabled();
                }
                updateLiveDataRegistration(9, viewModelPriceSwitch);

                // read viewModel.priceSwitch.value
                viewModelPriceSwitchGetValue = ViewDataBinding.safeUnbox(viewModelPriceSwitch != null ? viewModelPriceSwitch.getValue() : null);
            }
            // getCouponId is read only for a new view model or a full invalidation, and no slot
            // observes it. A later change to it inside the same view model therefore does not
            // re-enable or disable any view. For example, "" gives true, while "12" and null both
            // leave the flag false.
            if ((dirtyFlags & 0x18000L) != 0) {
                String viewModelEditId = null;
                if (viewModel != null) {
                    // read viewModel.editId
                    viewModelEditId = viewModel.getCouponId();
                }

                if (viewModelEditId != null) {
                    // read viewModel.editId.isEmpty()
                    viewModelEditIdEmpty = viewModelEditId.isEmpty();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ToggleLiveData viewModelProductSwitch = null;
                if (viewModel != null) {
                    // read viewModel.productSwitch
                    viewModelProductSwitch = viewModel.getAllProducts();
                }
                updateLiveDataRegistration(10, viewModelProductSwitch);

                // read viewModel.productSwitch.value
                viewModelProductSwitchGetValue = ViewDataBinding.safeUnbox(viewModelProductSwitch != null ? viewModelProductSwitch.getValue() : null);
            }
            // Builds the count text by string concatenation. A value of 3 gives "3" followed by
            // the fixed suffix; a null holder or value gives the word null followed by it, since
            // String.valueOf of a null object yields "null".
            if ((dirtyFlags & 0x18800L) != 0) {
                IntLiveData viewModelGoodsCount = null;
                if (viewModel != null) {
                    // read viewModel.goodsCount
                    viewModelGoodsCount = viewModel.getSelectedSpuCount();
                }
                updateLiveDataRegistration(11, viewModelGoodsCount);

                // read (String.valueOf(viewModel.goodsCount.value)) + ("件商品")
                viewModelGoodsCountText = String.valueOf(viewModelGoodsCount != null ? viewModelGoodsCount.getValue() : null) + ("件商品");
            }
            // 0x19000 is bit 12 plus the view-model and invalidation bits. The getEnabled value
            // and its negation later check exactly one of ctvSaleOn and ctvSaleOff.
            if ((dirtyFlags & 0x19000L) != 0) {
                ToggleLiveData viewModelSale = null;
                if (viewModel != null) {
                    // read viewModel.sale
                    viewModelSale = viewModel.getEnabled();
                }
                updateLiveDataRegistration(12, viewModelSale);

                // read viewModel.sale.value
                viewModelSaleGetValue = ViewDataBinding.safeUnbox(viewModelSale != null ? viewModelSale.getValue() : null);
                // read !viewModel.sale.value
                viewModelSaleGetValueFalse = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelSaleGetValue));
            }
            // 0x1a000 is bit 13 plus 0x18000. The value comes from getEffectiveDays and is shown
            // in etWeight, the same holder that weightInverseListener writes to.
            if ((dirtyFlags & 0x1a000L) != 0) {
                StringLiveData viewModelWeight = null;
                if (viewModel != null) {
                    // read viewModel.weight
                    viewModelWeight = viewModel.getEffectiveDays();
                }
                updateLiveDataRegistration(13, viewModelWeight);

                if (viewModelWeight != null) {
                    // read viewModel.weight.value
                    viewModelWeightValue = viewModelWeight.getValue();
                }
            }
            // 0x1c000 is bit 14 plus 0x18000. The value comes from getRemark and is shown in
            // etRemark, the same holder that remarkInverseListener writes to.
            if ((dirtyFlags & 0x1c000L) != 0) {
                StringLiveData viewModelRemark = null;
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                }
                updateLiveDataRegistration(14, viewModelRemark);

                if (viewModelRemark != null) {
                    // read viewModel.remark.value
                    viewModelRemarkValue = viewModelRemark.getValue();
                }
            }
        }

        // Start of the view pass. The getAllProducts toggle gates the product inputs: when it is
        // false, including when it is null, etName, etPrice, both stock-limit choices and
        // tvGoodsCount are disabled, and tvProductSwitch's visible state follows the same value.
        if ((dirtyFlags & 0x18400L) != 0) {
            this.etName.setEnabled(viewModelProductSwitchGetValue);
            this.etPrice.setEnabled(viewModelProductSwitchGetValue);
            this.ctvStockLimitOn.setEnabled(viewModelProductSwitchGetValue);
            ViewBindingAdapters.setVisibleState(this.tvProductSwitch, viewModelProductSwitchGetValue);
            this.tvGoodsCount.setEnabled(viewModelProductSwitchGetValue);
            this.ctvStockLimitOff.setEnabled(viewModelProductSwitchGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.etName, viewModelNameValue);
        }
        // Only bit 16 attaches the watchers, so they are installed on full invalidation and not on
        // every rebind. A new view model needs no new watchers, because each listener reads
        // mViewModel at the moment the text changes.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etOriginalPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, originalPriceInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etStock, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, stockInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etWeight, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, weightInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkInverseListener);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.etPrice, viewModelPriceValue);
        }
        // A null couponId disables this group just as a non-empty id does, because the flag stays
        // false unless the id is an empty string.
        if ((dirtyFlags & 0x18000L) != 0) {
            // these inputs are only editable while the edit id is empty
            this.etOriginalPrice.setEnabled(viewModelEditIdEmpty);
            this.etStock.setEnabled(viewModelEditIdEmpty);
            this.etWeight.setEnabled(viewModelEditIdEmpty);
            this.etRemark.setEnabled(viewModelEditIdEmpty);
            this.tvStockEventName.setEnabled(viewModelEditIdEmpty);
            this.ctvSaleOn.setEnabled(viewModelEditIdEmpty);
            this.tvSpecName.setEnabled(viewModelEditIdEmpty);
            this.ctvSaleOff.setEnabled(viewModelEditIdEmpty);
            this.tvStoreName.setEnabled(viewModelEditIdEmpty);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.etOriginalPrice, viewModelOriginalPriceValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.etStock, viewModelStockValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.etWeight, viewModelWeightValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            TextViewBindingAdapter.setText(this.etRemark, viewModelRemarkValue);
        }
        // The getUseThresholdEnabled toggle sets llPriceSwitch's active state and shows or hides
        // frameFirst and frameSecond together.
        if ((dirtyFlags & 0x18200L) != 0) {
            ViewBindingAdapters.setActiveState(this.llPriceSwitch, viewModelPriceSwitchGetValue);
            ViewBindingAdapters.setVisibleState(this.frameFirst, viewModelPriceSwitchGetValue);
            ViewBindingAdapters.setVisibleState(this.frameSecond, viewModelPriceSwitchGetValue);
        }
        // The getFixedTime toggle gives ctvStockLimitOn and ctvStockLimitOff opposite checked
        // states, and frameThird's active state matches the On choice.
        if ((dirtyFlags & 0x18008L) != 0) {
            ViewBindingAdapters.setActiveState(this.frameThird, viewModelStockLimitGetValue);
            this.ctvStockLimitOn.setChecked(viewModelStockLimitGetValue);
            this.ctvStockLimitOff.setChecked(viewModelStockLimitGetValueFalse);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            ViewBindingAdapters.setVisibleState(this.frameFourth, viewModelSaleGetValue);
            this.ctvSaleOn.setChecked(viewModelSaleGetValue);
            this.ctvSaleOff.setChecked(viewModelSaleGetValueFalse);
        }
        // TextViewBindingAdapter.setText leaves a view untouched when its contents already equal
        // the new text, so re-running a group whose value did not change does not reset the view's
        // text.
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.tvStockEventName, viewModelStockEventNameValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductName, viewModelProductNameValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(this.tvGoodsCount, viewModelGoodsCountText);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.tvSpecName, viewModelSpecNameValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(this.tvStoreName, viewModelStoreNameValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productName
        flag 1 (0x2L): viewModel.specName
        flag 2 (0x4L): viewModel.stockEventName
        flag 3 (0x8L): viewModel.stockLimit
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.stock
        flag 6 (0x40L): viewModel.storeName
        flag 7 (0x80L): viewModel.originalPrice
        flag 8 (0x100L): viewModel.price
        flag 9 (0x200L): viewModel.priceSwitch
        flag 10 (0x400L): viewModel.productSwitch
        flag 11 (0x800L): viewModel.goodsCount
        flag 12 (0x1000L): viewModel.sale
        flag 13 (0x2000L): viewModel.weight
        flag 14 (0x4000L): viewModel.remark
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
