/*
 * Binds a label-editing form to a LabelEditViewModel. Fifteen observed values from the view model
 * fill text views and edit boxes, and one toggle decides which groups of views are shown and which
 * check box is checked. Seven two-way listeners copy what the user types back into the view
 * model's LiveData. Every change signal ends up in the shared bit mask mDirtyFlags: setViewModel,
 * invalidateAll and the per-value on...Changed handlers set bits and request a rebind, and
 * executeBindings later takes and clears the mask, re-reads only the values whose bits are set,
 * and writes them into the views.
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

import app.label.LabelEditViewModel;
import app.share.ViewBindingAdapters;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;

/**
 * Views used here but not declared here, such as etLabelName, tvManual or tvStartTime, are held by
 * FragmentAddLabelBinding, which receives them from the bindings array in the second constructor;
 * this class keeps the remaining views as its own final fields.
 */
public class EditFormBinding7 extends FragmentAddLabelBinding {

    /**
     * Null means mapBindings is given no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 35 to 40 of the 41-slot bindings array; the constructor passes
     * exactly these slots (35, 36, 39, 40, 37, 38) on to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 35);
        sViewsWithIds.put(R.id.ll_set_layout, 36);
        sViewsWithIds.put(R.id.rl_item, 37);
        sViewsWithIds.put(R.id.rl_web_item, 38);
        sViewsWithIds.put(R.id.fl_layout, 39);
        sViewsWithIds.put(R.id.ctRule, 40);
    }
    // listeners: two-way bindings that push edited text back into the view model
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the current text of etLabelName into getLabelName(). With no view model, or a
            // null LiveData, the edit is dropped without error. Writing the value fires
            // onNameChanged (bit 0x100), so the next pass writes the same text back into
            // etLabelName.
            String text = TextViewBindingAdapter.getTextString(etLabelName);
            LabelEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getLabelName();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener priceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds etMinConsumeAmount into getMinConsumeAmount(), which executeBindings observes
            // in slot 3 (bit 0x8), so this listener and that slot form a two-way loop over one
            // value.
            String text = TextViewBindingAdapter.getTextString(etMinConsumeAmount);
            LabelEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getMinConsumeAmount();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener stockListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds etMaxConsumeAmount into getMaxConsumeAmount(), the value observed in slot 1
            // (bit 0x2).
            String text = TextViewBindingAdapter.getTextString(etMaxConsumeAmount);
            LabelEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getMaxConsumeAmount();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener descListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds etMinPerCustomerTrans into getMinPerCustomerTrans(), the value observed in
            // slot 5 (bit 0x20).
            String text = TextViewBindingAdapter.getTextString(etMinPerCustomerTrans);
            LabelEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getMinPerCustomerTrans();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds etMaxPerCustomerTrans into getMaxPerCustomerTrans(), the value observed in
            // slot 2 (bit 0x4).
            String text = TextViewBindingAdapter.getTextString(etMaxPerCustomerTrans);
            LabelEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getMaxPerCustomerTrans();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener subtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds subtitleInput into getMinConsumeTimes(), the value observed in slot 0 (bit
            // 0x1).
            String text = TextViewBindingAdapter.getTextString(subtitleInput);
            LabelEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getMinConsumeTimes();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener tagListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds tagInput into getMaxConsumeTimes(), the value observed in slot 6 (bit 0x40).
            String text = TextViewBindingAdapter.getTextString(tagInput);
            LabelEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getMaxConsumeTimes();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * priceLayout is shown only when the mode value is "1", and stockLayout and tagLayout only
     * when it is "2". All three also require the enabled toggle to be on.
     */
    @NonNull
    public final FrameLayout priceLayout;
    @NonNull
    public final FrameLayout stockLayout;
    @NonNull
    public final FrameLayout tagLayout;
    /**
     * From statusText through subtitleLayout, each view's visibility follows the enabled toggle
     * alone; executeBindings sets none of their text.
     */
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final EditText subtitleInput;
    @NonNull
    public final EditText tagInput;
    @NonNull
    public final View nameDivider;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final LinearLayout status;
    @NonNull
    public final View stockDivider;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final LinearLayout descLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final FrameLayout titleText;
    @NonNull
    public final View toggleView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout categoryLayout;
    @NonNull
    public final View categoryDivider;
    @NonNull
    public final FrameLayout subtitleLayout;

    /**
     * mapBindings walks the view tree under root and fills a 41-slot array. Slots 35 to 40 come
     * from sViewsWithIds, and the other slots hold the remaining bound views the second
     * constructor reads.
     */
    public EditFormBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public EditFormBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observed-value slots. It matches the registrations 0 to 14 made
        // in executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 15
            , (com.mibevo.mall.widget.NToolbar) bindings[35]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[29]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ScrollView) bindings[36]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            );
        // Each mapped view's tag is reset to null once its reference is held, for the inherited
        // views here and for this class's own fields below.
        this.etLabelName.setTag(null);
        this.etMinConsumeAmount.setTag(null);
        this.etMaxConsumeAmount.setTag(null);
        this.etMinPerCustomerTrans.setTag(null);
        this.etMaxPerCustomerTrans.setTag(null);
        // Slot 0 holds the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceLayout = (android.widget.FrameLayout) bindings[11];
        this.priceLayout.setTag(null);
        this.stockLayout = (android.widget.FrameLayout) bindings[13];
        this.stockLayout.setTag(null);
        this.tagLayout = (android.widget.FrameLayout) bindings[15];
        this.tagLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[17];
        this.statusText.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[18];
        this.detailLayout.setTag(null);
        this.subtitleInput = (android.widget.EditText) bindings[19];
        this.subtitleInput.setTag(null);
        this.tagInput = (android.widget.EditText) bindings[20];
        this.tagInput.setTag(null);
        this.nameDivider = (android.view.View) bindings[21];
        this.nameDivider.setTag(null);
        this.endTime = (android.widget.TextView) bindings[22];
        this.endTime.setTag(null);
        this.status = (android.widget.LinearLayout) bindings[23];
        this.status.setTag(null);
        this.stockDivider = (android.view.View) bindings[26];
        this.stockDivider.setTag(null);
        this.stockText = (android.widget.TextView) bindings[27];
        this.stockText.setTag(null);
        this.descLayout = (android.widget.LinearLayout) bindings[28];
        this.descLayout.setTag(null);
        this.descText = (android.widget.TextView) bindings[31];
        this.descText.setTag(null);
        this.titleText = (android.widget.FrameLayout) bindings[32];
        this.titleText.setTag(null);
        this.toggleView = (android.view.View) bindings[34];
        this.toggleView.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.categoryLayout = (android.widget.FrameLayout) bindings[6];
        this.categoryLayout.setTag(null);
        this.categoryDivider = (android.view.View) bindings[8];
        this.categoryDivider.setTag(null);
        this.subtitleLayout = (android.widget.FrameLayout) bindings[9];
        this.subtitleLayout.setTag(null);
        this.tvManual.setTag(null);
        this.tvHint.setTag(null);
        this.tvCondition.setTag(null);
        this.tvDays.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvLastTimeType.setTag(null);
        this.tvAutomatic.setTag(null);
        this.tvSelectGoods.setTag(null);
        this.tvStartTime.setTag(null);
        // Links root to this binding. invalidateAll then replaces the initial -1L mask with
        // 0x10000, so the first executeBindings writes every view and attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops pending bits without losing work. Every mask
            // tested in executeBindings includes 0x10000, so this one bit refreshes everything,
            // for example 0x10000 & 0x18100 is nonzero, so the name text is set.
            mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings. Later changes before that pass only add bits to the same
        // mask.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending. executeBindings clears the mask to 0 at its
            // start, so this returns false after a pass until a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled, and it goes to setViewModel. Any other id returns false
        // so the caller can tell the variable was not taken.
        if (9 == variableId) {
            setViewModel((LabelEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LabelEditViewModel ViewModel) {
        // The field is set before bit 0x8000 is raised, so the next pass reads the new model.
        // Because every mask contains 0x8000, a new view model re-registers all fifteen slots onto
        // its own LiveData and rewrites every view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Uses the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Slot n marks bit 1 << n, for example slot 11, the enabled toggle, sets 0x800. Unknown
        // slots return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onSubtitleChanged((StringLiveData) object, fieldId);
            case 1 :
                return onStockChanged((StringLiveData) object, fieldId);
            case 2 :
                return onTitleChanged((StringLiveData) object, fieldId);
            case 3 :
                return onPriceChanged((StringLiveData) object, fieldId);
            case 4 :
                return onLastTimeTypeChanged((StringLiveData) object, fieldId);
            case 5 :
                return onDescChanged((StringLiveData) object, fieldId);
            case 6 :
                return onTagChanged((StringLiveData) object, fieldId);
            case 7 :
                return onCategoryChanged((StringLiveData) object, fieldId);
            case 8 :
                return onNameChanged((StringLiveData) object, fieldId);
            case 9 :
                return onStartTimeChanged((StringLiveData) object, fieldId);
            case 10 :
                return onEndTimeChanged((StringLiveData) object, fieldId);
            case 11 :
                return onEnabledChanged((ToggleLiveData) object, fieldId);
            case 12 :
                return onProductCountChanged((StringLiveData) object, fieldId);
            case 13 :
                return onDaysChanged((StringLiveData) object, fieldId);
            case 14 :
                return onModeChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onSubtitleChanged(StringLiveData subtitle, int fieldId) {
        // Only fieldId 0 marks the bit and returns true, which leads to a rebind. Any other
        // fieldId returns false and leaves the mask unchanged. Bit 0x1 later rewrites
        // subtitleInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later rewrites etMaxConsumeAmount.
     */
    public final boolean onStockChanged(StringLiveData stock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later rewrites etMaxPerCustomerTrans.
     */
    public final boolean onTitleChanged(StringLiveData title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later rewrites etMinConsumeAmount.
     */
    public final boolean onPriceChanged(StringLiveData price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later rewrites tvLastTimeType. It is separate from the mode value in slot 14 that
     * picks layouts.
     */
    public final boolean onLastTimeTypeChanged(StringLiveData lastTimeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later rewrites etMinPerCustomerTrans.
     */
    public final boolean onDescChanged(StringLiveData desc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 later rewrites tagInput.
     */
    public final boolean onTagChanged(StringLiveData tag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 later rewrites tvCondition.
     */
    public final boolean onCategoryChanged(StringLiveData category, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 later rewrites etLabelName.
     */
    public final boolean onNameChanged(StringLiveData name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 later rewrites tvStartTime.
     */
    public final boolean onStartTimeChanged(StringLiveData startTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 later rewrites tvEndTime.
     */
    public final boolean onEndTimeChanged(StringLiveData endTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 lies in the enabled, visibility, edit-item and mode masks. A toggle change
     * therefore re-evaluates every visibility, both check boxes, the hint and the mode layouts.
     */
    public final boolean onEnabledChanged(ToggleLiveData enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 later rewrites tvSelectGoods.
     */
    public final boolean onProductCountChanged(StringLiveData productCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 later rewrites tvDays.
     */
    public final boolean onDaysChanged(StringLiveData days, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 lies only in the 0x1c800 mask. A mode change re-reads the toggle and the mode
     * layouts, but leaves the other visibilities and check states alone.
     */
    public final boolean onModeChanged(StringLiveData mode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared in one locked step. Bits set by changes that arrive
            // during this pass survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so one pass uses a single model. With a null model every value
        // becomes null or false, and each slot is registered with null.
        LabelEditViewModel viewModel = mViewModel;
        String startTimeValue;
        boolean notEnabled;
        boolean enabled;
        String lastTimeTypeValue;
        String subtitleValue;
        String nameValue;
        String descValue;
        String priceValue;
        String endTimeValue;
        String productCountValue;
        String titleValue;
        String stockValue;
        boolean notEnabledUnboxed;
        String daysValue;
        String categoryValue;
        String tagValue;
        boolean editItemMissing;

        // 0x1ffff covers bits 0 to 16, every bit the handlers, setViewModel and invalidateAll can
        // set. With none set, all locals take their defaults and no guarded write below runs.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each value block uses its slot bit plus 0x8000 and 0x10000, here 0x1 | 0x18000 =
            // 0x18001. updateLiveDataRegistration keeps slot 0 observing whichever LiveData the
            // current model returns. A null LiveData gives a null value.
            if ((dirtyFlags & 0x18001L) != 0) {
                StringLiveData subtitleData = viewModel != null ? viewModel.getMinConsumeTimes() : null;
                updateLiveDataRegistration(0, subtitleData);
                subtitleValue = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                StringLiveData stockData = viewModel != null ? viewModel.getMaxConsumeAmount() : null;
                updateLiveDataRegistration(1, stockData);
                stockValue = stockData != null ? stockData.getValue() : null;
            } else {
                stockValue = null;
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                StringLiveData titleData = viewModel != null ? viewModel.getMaxPerCustomerTrans() : null;
                updateLiveDataRegistration(2, titleData);
                titleValue = titleData != null ? titleData.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                StringLiveData priceData = viewModel != null ? viewModel.getMinConsumeAmount() : null;
                updateLiveDataRegistration(3, priceData);
                priceValue = priceData != null ? priceData.getValue() : null;
            } else {
                priceValue = null;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                // Slot 4 holds the display label shown in tvLastTimeType. The raw mode value used
                // for layouts is read separately in slot 14.
                StringLiveData lastTimeTypeData = viewModel != null ? viewModel.getLastTimeTypeLabel() : null;
                updateLiveDataRegistration(4, lastTimeTypeData);
                lastTimeTypeValue = lastTimeTypeData != null ? lastTimeTypeData.getValue() : null;
            } else {
                lastTimeTypeValue = null;
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                StringLiveData descData = viewModel != null ? viewModel.getMinPerCustomerTrans() : null;
                updateLiveDataRegistration(5, descData);
                descValue = descData != null ? descData.getValue() : null;
            } else {
                descValue = null;
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                StringLiveData tagData = viewModel != null ? viewModel.getMaxConsumeTimes() : null;
                updateLiveDataRegistration(6, tagData);
                tagValue = tagData != null ? tagData.getValue() : null;
            } else {
                tagValue = null;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                // Slot 7 holds the text for tvCondition.
                StringLiveData categoryData = viewModel != null ? viewModel.getConditionLabel() : null;
                updateLiveDataRegistration(7, categoryData);
                categoryValue = categoryData != null ? categoryData.getValue() : null;
            } else {
                categoryValue = null;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                StringLiveData nameData = viewModel != null ? viewModel.getLabelName() : null;
                updateLiveDataRegistration(8, nameData);
                nameValue = nameData != null ? nameData.getValue() : null;
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                StringLiveData startTimeData = viewModel != null ? viewModel.getStartTimeText() : null;
                updateLiveDataRegistration(9, startTimeData);
                startTimeValue = startTimeData != null ? startTimeData.getValue() : null;
            } else {
                startTimeValue = null;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                StringLiveData endTimeData = viewModel != null ? viewModel.getEndTimeText() : null;
                updateLiveDataRegistration(10, endTimeData);
                endTimeValue = endTimeData != null ? endTimeData.getValue() : null;
            } else {
                endTimeValue = null;
            }
            // 0x1c800 is toggle 0x800, mode 0x4000, model 0x8000 and all 0x10000. A mode change
            // reaches this block too, because the mode layouts depend on the toggle.
            long enabledFlags = dirtyFlags & 0x1c800L;
            if (enabledFlags != 0) {
                ToggleLiveData enabledData = viewModel != null ? viewModel.getAllConditionsEnabled() : null;
                updateLiveDataRegistration(11, enabledData);
                // safeUnbox turns a null toggle value into false, so a missing value counts as
                // disabled.
                enabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
                // branch flags: enabled -> 0x40000 / 0x400000, disabled -> 0x20000 / 0x200000
                if (enabled) {
                    // These bits are set only in the local copy and steer the rest of this pass.
                    // Enabled true adds 0x440000, so the mode block below runs. False adds
                    // 0x220000 and leaves 0x440000 clear, so the mode block is skipped and both
                    // mode flags stay false.
                    dirtyFlags = dirtyFlags | 0x40000L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x200000L;
                }
                // notEnabled is computed only for toggle, model or all changes. On a mode-only
                // change it stays false, and the blocks that read it need those same bits and do
                // not run.
                if ((dirtyFlags & 0x18800L) != 0) {
                    notEnabled = !enabled;
                    notEnabledUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(notEnabled));
                } else {
                    notEnabled = false;
                    notEnabledUnboxed = false;
                }
            } else {
                enabled = false;
                notEnabled = false;
                notEnabledUnboxed = false;
            }
            // Slot 12 feeds tvSelectGoods, with mask 0x19000.
            if ((dirtyFlags & 0x19000L) != 0) {
                StringLiveData productCountData = viewModel != null ? viewModel.getProductCountText() : null;
                updateLiveDataRegistration(12, productCountData);
                productCountValue = productCountData != null ? productCountData.getValue() : null;
            } else {
                productCountValue = null;
            }
            long editItemFlags = dirtyFlags & 0x18800L;
            if (editItemFlags != 0) {
                // getLabelId() is called directly and not observed. A null id, or no model at all,
                // makes editItemMissing true.
                editItemMissing = (viewModel != null ? viewModel.getLabelId() : null) == null;
                dirtyFlags |= editItemMissing ? 0x100000L : 0x80000L;
            } else {
                editItemMissing = false;
            }
            // Slot 13 feeds tvDays, with mask 0x1a000.
            if ((dirtyFlags & 0x1a000L) != 0) {
                StringLiveData daysData = viewModel != null ? viewModel.getDays() : null;
                updateLiveDataRegistration(13, daysData);
                daysValue = daysData != null ? daysData.getValue() : null;
            } else {
                daysValue = null;
            }
        } else {
            daysValue = null;
            enabled = false;
            nameValue = null;
            categoryValue = null;
            editItemMissing = false;
            subtitleValue = null;
            titleValue = null;
            priceValue = null;
            notEnabledUnboxed = false;
            stockValue = null;
            descValue = null;
            tagValue = null;
            startTimeValue = null;
            productCountValue = null;
            lastTimeTypeValue = null;
            notEnabled = false;
            endTimeValue = null;
        }
        // Visibility, check states and the hint are redone only for toggle 0x800, model 0x8000 or
        // all 0x10000.
        long visibilityFlags = dirtyFlags & 0x18800L;
        boolean hintDisabled;
        if (visibilityFlags != 0) {
            // Example: a null label id gives true whatever the toggle. A present id with the
            // toggle on gives false, and with it off gives true.
            hintDisabled = editItemMissing ? true : notEnabled;
        } else {
            hintDisabled = false;
        }
        boolean modeIsOne;
        boolean modeIsTwo;
        if ((dirtyFlags & 0x440000L) != 0) {
            // Slot 14 holds the raw mode value. It is read only in a pass where the toggle was
            // found true.
            StringLiveData modeData = viewModel != null ? viewModel.getLastTimeType() : null;
            updateLiveDataRegistration(14, modeData);
            String mode = modeData != null ? modeData.getValue() : null;
            if ((dirtyFlags & 0x40000L) != 0 && mode != null) {
                // contentEquals compares characters, so only the exact text "2" shows stockLayout
                // and tagLayout, and only "1" shows priceLayout. Null or any other text leaves all
                // three hidden.
                modeIsTwo = mode.contentEquals("2");
            } else {
                modeIsTwo = false;
            }
            if ((dirtyFlags & 0x400000L) != 0 && mode != null) {
                modeIsOne = mode.contentEquals("1");
            } else {
                modeIsOne = false;
            }
        } else {
            modeIsOne = false;
            modeIsTwo = false;
        }
        long modeFlags = dirtyFlags & 0x1c800L;
        if (modeFlags != 0) {
            // the mode-specific layouts only show while editing is enabled
            if (!enabled) {
                modeIsTwo = false;
            }
            if (!enabled) {
                modeIsOne = false;
            }
        } else {
            modeIsOne = false;
            modeIsTwo = false;
        }
        // The name text is written for a name change (0x100), a new model or invalidateAll.
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.etLabelName, nameValue);
        }
        // Watchers are attached only on 0x10000, not on a new model. That is enough because each
        // listener reads mViewModel when text changes, so it follows a replaced model without
        // being reattached.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etLabelName, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.etMinConsumeAmount, null, null, null, priceListener);
            TextViewBindingAdapter.setTextWatcher(this.etMaxConsumeAmount, null, null, null, stockListener);
            TextViewBindingAdapter.setTextWatcher(this.etMinPerCustomerTrans, null, null, null, descListener);
            TextViewBindingAdapter.setTextWatcher(this.etMaxPerCustomerTrans, null, null, null, titleListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleInput, null, null, null, subtitleListener);
            TextViewBindingAdapter.setTextWatcher(this.tagInput, null, null, null, tagListener);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.etMinConsumeAmount, priceValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.etMaxConsumeAmount, stockValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.etMinPerCustomerTrans, descValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.etMaxPerCustomerTrans, titleValue);
        }
        // Uses the same 0x1c800 mask as the toggle read, so a mode-only change still updates these
        // three layouts.
        if (modeFlags != 0) {
            ViewBindingAdapters.setViewVisible(this.priceLayout, modeIsOne);
            ViewBindingAdapters.setViewVisible(this.stockLayout, modeIsTwo);
            ViewBindingAdapters.setViewVisible(this.tagLayout, modeIsTwo);
        }
        if (visibilityFlags != 0) {
            ViewBindingAdapters.setViewVisible(this.statusText, enabled);
            ViewBindingAdapters.setViewVisible(this.detailLayout, enabled);
            ViewBindingAdapters.setViewVisible(this.nameDivider, enabled);
            ViewBindingAdapters.setViewVisible(this.endTime, enabled);
            ViewBindingAdapters.setViewVisible(this.status, enabled);
            ViewBindingAdapters.setViewVisible(this.stockDivider, enabled);
            ViewBindingAdapters.setViewVisible(this.stockText, enabled);
            ViewBindingAdapters.setViewVisible(this.descLayout, enabled);
            ViewBindingAdapters.setViewVisible(this.descText, enabled);
            ViewBindingAdapters.setViewVisible(this.titleText, enabled);
            ViewBindingAdapters.setViewVisible(this.toggleView, enabled);
            ViewBindingAdapters.setViewVisible(this.subtitleText, enabled);
            ViewBindingAdapters.setViewVisible(this.categoryLayout, enabled);
            ViewBindingAdapters.setViewVisible(this.categoryDivider, enabled);
            ViewBindingAdapters.setViewVisible(this.subtitleLayout, enabled);
            // Manual is checked while the conditions are off, automatic while they are on.
            this.tvManual.setChecked(notEnabledUnboxed);
            // The enabled state passed for tvHint is hintDisabled as computed above: true with no
            // label id or with the toggle off.
            ViewBindingAdapters.setViewEnabled(this.tvHint, hintDisabled);
            this.tvAutomatic.setChecked(enabled);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleInput, subtitleValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(this.tagInput, tagValue);
        }
        // 0x18000 means only a new model or invalidateAll. Since getLabelId is not observed, a
        // changed id reaches these two views only then. Both are enabled only while the id is
        // null.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.tvManual.setEnabled(editItemMissing);
            this.tvAutomatic.setEnabled(editItemMissing);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // tvCondition shows the slot 7 label. A null value is passed straight to setText.
            TextViewBindingAdapter.setText(this.tvCondition, categoryValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // Written for a days change (0x2000), a new model or invalidateAll.
            TextViewBindingAdapter.setText(this.tvDays, daysValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // Written for an end-time change (0x400), a new model or invalidateAll.
            TextViewBindingAdapter.setText(this.tvEndTime, endTimeValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // Shows the slot 4 label, not the raw mode value.
            TextViewBindingAdapter.setText(this.tvLastTimeType, lastTimeTypeValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // Written for a product-count change (0x1000), a new model or invalidateAll.
            TextViewBindingAdapter.setText(this.tvSelectGoods, productCountValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            // Written for a start-time change (0x200), a new model or invalidateAll.
            TextViewBindingAdapter.setText(this.tvStartTime, startTimeValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.getMinConsumeTimes()
        flag 1 (0x2L): viewModel.getMaxConsumeAmount()
        flag 2 (0x4L): viewModel.getMaxPerCustomerTrans()
        flag 3 (0x8L): viewModel.getMinConsumeAmount()
        flag 4 (0x10L): viewModel.getLastTimeTypeLabel()
        flag 5 (0x20L): viewModel.getMinPerCustomerTrans()
        flag 6 (0x40L): viewModel.getMaxConsumeTimes()
        flag 7 (0x80L): viewModel.getConditionLabel()
        flag 8 (0x100L): viewModel.getLabelName()
        flag 9 (0x200L): viewModel.getStartTimeText()
        flag 10 (0x400L): viewModel.getEndTimeText()
        flag 11 (0x800L): viewModel.getAllConditionsEnabled()
        flag 12 (0x1000L): viewModel.getProductCountText()
        flag 13 (0x2000L): viewModel.getDays()
        flag 14 (0x4000L): viewModel.getLastTimeType()
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidateAll
        flag 17 (0x20000L), flag 21 (0x200000L): enabled is false
        flag 18 (0x40000L), flag 22 (0x400000L): enabled is true
        flag 19 (0x80000L): edit item present
        flag 20 (0x100000L): edit item missing
    flag mapping end*/
}
