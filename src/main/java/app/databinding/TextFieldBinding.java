/*
 * Binds a form layout to the FreeShippingViewModel held in addressModel, using the same dirty-bit
 * scheme. Five observed LiveData slots map to bits 0x1 to 0x10, 0x20 marks a replaced model and
 * 0x40 a full refresh. Observers and setAddressModel only set bits and request a rebind;
 * executeBindings snapshots and clears them, reads the covered values and writes text and
 * visibility to the views. One inverse listener copies typed text from keywordInput into the
 * model's activity name. A check for the value "0" picks a label string and toggles two frames.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.share.ViewBindingAdapters;
import app.freeshipping.FreeShippingViewModel;
import app.common.state.StringLiveData;
import com.mibevo.mall.R;

public class TextFieldBinding extends FieldBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Writes keywordInput's current text into the activity name LiveData and drops it when the
     * model or that LiveData is null. The slot 4 observer then sets 0x10, and the rebind writes
     * the value back into keywordInput.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(keywordInput);
            FreeShippingViewModel addressModelGetActivityNameVar = addressModel;
            boolean addressModelGetActivityNameJavaLangObjectNull = (addressModelGetActivityNameVar) != (null);
            if (addressModelGetActivityNameJavaLangObjectNull) {

                StringLiveData addressModelActivityName = addressModelGetActivityNameVar.getActivityName();

                boolean addressModelActivityNameJavaLangObjectNull = (addressModelActivityName) != (null);
                if (addressModelActivityNameJavaLangObjectNull) {
                    addressModelActivityName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40. It is
     * accessed only under synchronized (this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.FrameLayout mboundView5;

    static {
        sIncludes = null;
        // Maps five id-only views to slots 8 to 12 of the 13 slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_activity_time_prefix, 8);
        sViewsWithIds.put(R.id.tv_activity_time, 9);
        sViewsWithIds.put(R.id.tv_address_prefix, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_post_status, 12);
    }

    public TextFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public TextFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching cases 0 to 4 in onFieldChange.
        // The ten casts hand views to the base class and must match the layout's view types at
        // those indices.
        super(bindingComponent, root, 5
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the binding tags of the views that carry bound expressions. The id-only views in
        // sViewsWithIds are left as they are.
        this.keywordInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, because the rebind it schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x40. Every write mask below includes 0x40, so a full
            // refresh updates every view and attaches the watcher.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 (addressModel) is accepted; any other id returns false.
        if (9 == variableId) {
            setAddressModel((FreeShippingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddressModel(@Nullable FreeShippingViewModel addressModel) {
        // The field is set before the bit. 0x20 is in every slot's mask, so all slots re-read and
        // re-register against the new model.
        this.addressModel = addressModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n. Returning true asks the base binding to rebind; any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAddressModelSummary((StringLiveData) object, fieldId);
            case 1:
                return onChangeAddressModelLabel((StringLiveData) object, fieldId);
            case 2:
                return onChangeAddressModelSubtitle((StringLiveData) object, fieldId);
            case 3:
                return onChangeAddressModelTitle((StringLiveData) object, fieldId);
            case 4:
                return onChangeAddressModelActivityName((StringLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAddressModelSummary(StringLiveData AddressModelSummary, int fieldId) {
        // Only fieldId 0, the LiveData change id, marks bit 0x1 dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAddressModelLabel(StringLiveData AddressModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAddressModelSubtitle(StringLiveData AddressModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAddressModelTitle(StringLiveData AddressModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAddressModelActivityName(StringLiveData AddressModelActivityName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so changes arriving during this pass
        // trigger another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeShippingViewModel addressModel = this.addressModel;
        String addressModelSummaryGetValue = null;
        String addressModelLabelGetValue = null;
        String addressModelSubtitleGetValue = null;
        String addressModelTitleText = null;
        boolean addressModelTitleNotFixed = false;
        String addressModelActivityNameGetValue = null;

        // 0x7f covers bits 0 to 6, which are all the bits that can be set from outside.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Slot 0 reads getDeliveryTypeStr, and its value goes to summaryText.
            if ((dirtyFlags & 0x61L) != 0) {
                StringLiveData addressModelSummary = null;
                if (addressModel != null) {
                    addressModelSummary = addressModel.getDeliveryTypeStr();
                }
                updateLiveDataRegistration(0, addressModelSummary);

                if (addressModelSummary != null) {
                    addressModelSummaryGetValue = addressModelSummary.getValue();
                }
            }
            // Slot 1 reads getPromotionOverlayStr, and its value goes to labelText.
            if ((dirtyFlags & 0x62L) != 0) {
                StringLiveData addressModelLabel = null;
                if (addressModel != null) {
                    addressModelLabel = addressModel.getPromotionOverlayStr();
                }
                updateLiveDataRegistration(1, addressModelLabel);

                if (addressModelLabel != null) {
                    addressModelLabelGetValue = addressModelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                StringLiveData addressModelSubtitle = null;
                if (addressModel != null) {
                    // Slots 2 and 3 both read getAlwaysEffectiveFlag. Slot 2 shows the raw value
                    // in titleText; slot 3 derives the label and the frame visibility.
                    addressModelSubtitle = addressModel.getAlwaysEffectiveFlag();
                }
                updateLiveDataRegistration(2, addressModelSubtitle);

                if (addressModelSubtitle != null) {
                    addressModelSubtitleGetValue = addressModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                StringLiveData addressModelTitle = null;
                if (addressModel != null) {
                    addressModelTitle = addressModel.getAlwaysEffectiveFlag();
                }
                updateLiveDataRegistration(3, addressModelTitle);

                String addressModelTitleGetValue = null;
                if (addressModelTitle != null) {
                    addressModelTitleGetValue = addressModelTitle.getValue();
                }

                // "0" selects the fixed-time label
                boolean addressModelTitleIsFixed = false;
                // A null value counts as not "0".
                if (addressModelTitleGetValue != null) {
                    addressModelTitleIsFixed = addressModelTitleGetValue.contentEquals("0");
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (addressModelTitleIsFixed) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Example: the value "0" picks the first literal and makes NotFixed false. "1" or
                // null picks the second literal and makes NotFixed true.
                addressModelTitleText = addressModelTitleIsFixed ? "\u56fa\u5b9a\u65f6\u95f4" : "\u957f\u671f\u6709\u6548";
                addressModelTitleNotFixed = !addressModelTitleIsFixed;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                StringLiveData addressModelActivityName = null;
                if (addressModel != null) {
                    addressModelActivityName = addressModel.getActivityName();
                }
                updateLiveDataRegistration(4, addressModelActivityName);

                if (addressModelActivityName != null) {
                    addressModelActivityNameGetValue = addressModelActivityName.getValue();
                }
            }
        }

        // Pushes the activity name into keywordInput when slot 4 changes, the model is replaced,
        // or on a full refresh.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordInput, addressModelActivityNameGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher is attached only on a full refresh. It reads addressModel when text
            // changes, so replacing the model still routes edits to the new one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Both frames are passed NotFixed, so a "0" value passes false to each. subtitleText
            // receives the chosen literal.
            ViewBindingAdapters.setVisibility(this.mboundView3, addressModelTitleNotFixed);
            ViewBindingAdapters.setVisibility(this.mboundView5, addressModelTitleNotFixed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, addressModelTitleText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Shows the raw slot 2 value, the same LiveData that slot 3 tests for "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, addressModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, addressModelLabelGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, addressModelSummaryGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): addressModel.summary
        flag 1 (0x2L): addressModel.label
        flag 2 (0x4L): addressModel.subtitle
        flag 3 (0x8L): addressModel.title
        flag 4 (0x10L): addressModel.activityName
        flag 5 (0x20L): addressModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !addressModel.title.getValue().contentEquals("0")
        flag 8 (0x100L): addressModel.title.getValue().contentEquals("0")
    flag mapping end*/
}
