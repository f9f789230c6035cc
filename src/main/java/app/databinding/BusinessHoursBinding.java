/*
 * Connects a business-hours screen layout to a BusinessHoursViewModel. It reads fourteen LiveData
 * slots from the model and pushes their values into text views, visibility and state adapters, and
 * seven checkable day options. Observer callbacks set one bit per slot in mDirtyFlags, and two
 * more bits mark a new view model or a full invalidate. A rebind then runs executeBindings, which
 * takes and clears those bits under a lock and refreshes only the views whose masks overlap them.
 * The open-status value gates several other views, so changing it also refreshes views tied to the
 * all-day and auto-open values, and all day-option clicks go through one shared ClickHandler.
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

import com.mibevo.mall.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.business.BusinessHoursViewModel;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.share.ViewBindingAdapters;

/**
 * The frames, toolbar and the seven option views used below are held by TagSelectBinding and
 * filled through the super constructor. This class adds the remaining text views, the dirty-flag
 * bookkeeping and the click wiring.
 */
public class BusinessHoursBinding extends TagSelectBinding {

    /**
     * Null because mapBindings is given no included layouts for this screen.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that have an id but no binding expression to their fixed slots (22 to 26)
     * in the array built by mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created lazily on the first rebind that has a non-null view model, then reused; each rebind
     * only swaps the view model it forwards to.
     */
    public ClickHandler mClickHandler;

    /**
     * Bits 0x1 to 0x2000 are observed slots 0 to 13 (slot n is 1 << n), 0x4000 means a new view
     * model and 0x8000 means invalidate all. Bits above 0xffff are only ever set on the local copy
     * inside executeBindings. The starting -1 is overwritten when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 0 of the bindings array, the layout root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Slot 1; shows the open or closed label chosen from the business-status value.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Slot 18; shows the time-range text.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Slot 19; shown only while the store is open and not set to all day.
     */
    @NonNull
    public final TextView allDayLabel;

    /**
     * Slot 2; its state follows the open status.
     */
    @NonNull
    public final TextView morningLabel;

    /**
     * Slot 20; shows the tip message.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Slot 4; shows one of two labels picked by the auto-open value.
     */
    @NonNull
    public final TextView hoursSettingText;

    /**
     * Slot 6; shows the auto-open time text.
     */
    @NonNull
    public final TextView hoursText;

    /**
     * Slot 8; shows one of two labels picked by the all-day value.
     */
    @NonNull
    public final TextView modeText;

    /**
     * Slot 9; same visibility rule as allDayLabel.
     */
    @NonNull
    public final FrameLayout bottomSectionLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five slots sit above the highest bound slot (21), so the views stay reachable in
        // the array without taking part in any binding.
        sViewsWithIds.put(R.id.tagToolbar, 22);
        sViewsWithIds.put(R.id.scrollContent, 23);
        sViewsWithIds.put(R.id.tagGroupLayout, 24);
        sViewsWithIds.put(R.id.footerFlex, 25);
        sViewsWithIds.put(R.id.submitHint, 26);
    }

    public BusinessHoursBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and collects 27 views into an array indexed by slot; the
        // other constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public BusinessHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots this binding can register, matching cases 0 to 13
        // in onFieldChange; the remaining arguments are the views the base class holds.
        super(bindingComponent, root, 14
                , (com.mibevo.mall.widget.NToolbar) bindings[22]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.CheckedTextView) bindings[10]
                , (android.widget.CheckedTextView) bindings[11]
                , (android.widget.CheckedTextView) bindings[12]
                , (android.widget.CheckedTextView) bindings[13]
                , (android.widget.CheckedTextView) bindings[14]
                , (android.widget.CheckedTextView) bindings[15]
                , (android.widget.CheckedTextView) bindings[16]
                , (android.widget.FrameLayout) bindings[21]
                , (com.google.android.flexbox.FlexboxLayout) bindings[25]
                , (android.widget.ScrollView) bindings[23]
                , (android.widget.TextView) bindings[26]
                );
        // Clearing the tags removes the markers mapBindings used to find each view, so the views
        // carry no leftover tag.
        this.firstFrame.setTag(null);
        this.fourthFrame.setTag(null);
        this.optionFive.setTag(null);
        this.optionFour.setTag(null);
        this.optionOne.setTag(null);
        this.optionSeven.setTag(null);
        this.optionSix.setTag(null);
        this.optionThree.setTag(null);
        this.optionTwo.setTag(null);
        this.footerFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondFrame.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.thirdFrame.setTag(null);
        this.timeText = (android.widget.TextView) bindings[18];
        this.timeText.setTag(null);
        this.allDayLabel = (android.widget.TextView) bindings[19];
        this.allDayLabel.setTag(null);
        this.morningLabel = (android.widget.TextView) bindings[2];
        this.morningLabel.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[20];
        this.subtitleText.setTag(null);
        this.hoursSettingText = (android.widget.TextView) bindings[4];
        this.hoursSettingText.setTag(null);
        this.hoursText = (android.widget.TextView) bindings[6];
        this.hoursText.setTag(null);
        this.modeText = (android.widget.TextView) bindings[8];
        this.modeText.setTag(null);
        this.bottomSectionLayout = (android.widget.FrameLayout) bindings[9];
        this.bottomSectionLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which fills every view
        // and registers all observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings includes
                // 0x8000, so this single bit makes every read and every view update run.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the invalidate bit, means a rebind still has views to
            // update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id of the view model; any other id returns false so the caller knows
        // this layout does not hold that variable.
        if (9 == variableId) {
            setFilter((BusinessHoursViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable BusinessHoursViewModel filter) {
        // 0x4000 appears in every mask, so a new view model re-reads all fourteen slots, moves
        // each observer registration onto the new LiveData and rebinds the click listener.
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners on this binding that variable 9 changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so each case must match the getter registered under that slot; for example slot 3 is
        // registered with getBusinessDay1 and lands in onMorningToggleChanged.
        switch (localFieldId) {
            case 0 :
                return onOpenStatusChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 1 :
                return onAllDayChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 2 :
                return onSubtitleChanged((app.common.state.StringLiveData) object, fieldId);
            case 3 :
                return onMorningToggleChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 4 :
                return onEveningToggleChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 5 :
                return onNightToggleChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 6 :
                return onLunchToggleChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 7 :
                return onRestDayChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 8 :
                return onTimeLabelChanged((app.common.state.StringLiveData) object, fieldId);
            case 9 :
                return onOpenTimeSettingChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 10 :
                return onHoursTextChanged((app.common.state.StringLiveData) object, fieldId);
            case 11 :
                return onHolidayToggleChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 12 :
                return onBreakToggleChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 13 :
                return onClosedToggleChanged((app.common.state.ToggleLiveData) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    /**
     * Every handler below follows one pattern: only fieldId 0 sets the slot's bit, and returning
     * true lets the base class schedule a rebind. Bit 0x1 falls in masks 0xc203, 0xc003, 0xc201
     * and 0xc001, so a status change refreshes the status text, several frames and the three
     * visibility-bound views.
     */
    public final boolean onOpenStatusChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 falls in 0xc203, 0xc003 and 0xc002, so the open status is re-read too and both
     * modeText and the three visibility-bound views refresh.
     */
    public final boolean onAllDayChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 only refreshes subtitleText.
     */
    public final boolean onSubtitleChanged(app.common.state.StringLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 only refreshes the checked state of optionOne.
     */
    public final boolean onMorningToggleChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives optionThree.
     */
    public final boolean onEveningToggleChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives optionFour.
     */
    public final boolean onNightToggleChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives optionTwo.
     */
    public final boolean onLunchToggleChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives optionFive.
     */
    public final boolean onRestDayChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 only refreshes timeText.
     */
    public final boolean onTimeLabelChanged(app.common.state.StringLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 falls in 0xc203, 0xc201 and 0xc200, refreshing secondFrame's state and
     * hoursSettingText.
     */
    public final boolean onOpenTimeSettingChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 only refreshes hoursText.
     */
    public final boolean onHoursTextChanged(app.common.state.StringLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 drives optionSix.
     */
    public final boolean onHolidayToggleChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 drives optionSeven through the 0xd000 mask.
     */
    public final boolean onBreakToggleChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 appears only in the 0xe000 read block, where it refreshes the slot-13
     * registration and closedChecked.
     */
    public final boolean onClosedToggleChanged(app.common.state.ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first each slot whose mask overlaps the dirty bits is fetched,
     * registered and unboxed, and choice bits above 0xffff are added to the local copy; then each
     * view is written only when its mask overlaps.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. With a null view model every getter is skipped, the values
        // stay null, safeUnbox turns them into false and texts are set to null.
        BusinessHoursViewModel filter = this.mFilter;
        ToggleLiveData openStatus = null;
        Boolean openStatusValue = null;
        boolean stateOpen = false;
        String statusLabel = null;
        ToggleLiveData allDayToggle = null;
        Boolean allDayValue = null;
        boolean allDay = false;
        String allDayText = null;
        StringLiveData subtitle = null;
        String subtitleValue = null;
        ToggleLiveData morningToggle = null;
        boolean morningChecked = false;
        ToggleLiveData eveningToggle = null;
        boolean eveningChecked = false;
        ToggleLiveData nightToggle = null;
        boolean nightChecked = false;
        ToggleLiveData lunchToggle = null;
        boolean lunchChecked = false;
        ToggleLiveData restDayToggle = null;
        boolean footerVisible = false;
        ClickHandler clickListener = null;
        StringLiveData timeLabel = null;
        String timeValue = null;
        ToggleLiveData openTimeToggle = null;
        Boolean openTimeValue = null;
        boolean useCustomTime = false;
        String openTimeText = null;
        StringLiveData hoursTextData = null;
        String hoursValue = null;
        ToggleLiveData holidayToggle = null;
        boolean holidayChecked = false;
        ToggleLiveData breakToggle = null;
        boolean breakChecked = false;
        ToggleLiveData closedToggle = null;
        boolean closedChecked = false;
        boolean morningLabelVisible = false;
        boolean settingFrameState = false;

        // 0xffff covers every slot bit plus the view-model and invalidate bits; the choice bits
        // added below lie above it.
        if (((dirtyFlags & 0xffffL) != 0)) {


            // The mask includes the all-day (0x2) and auto-open (0x200) bits because views driven
            // by those values are also gated by stateOpen.
            if (((dirtyFlags & 0xc203L) != 0)) {
                    if (filter != null) {
                        // read filter.getBusinessStatus()
                        openStatus = filter.getBusinessStatus();
                    }
                // Registering under slot 0 moves the observer onto the current LiveData; a null
                // value drops the previous registration.
                updateLiveDataRegistration(0, openStatus);


                if (openStatus != null) {
                    // read filter.getBusinessStatus().getValue()
                    openStatusValue = openStatus.getValue();
                }

                    // read safeUnbox(filter.getBusinessStatus().getValue())
                    stateOpen = ViewDataBinding.safeUnbox(openStatusValue);
                // Picks 0x80000 when open, else 0x40000; the later 0x80000 block is the step that
                // reads the all-day value for the visibility rule.
                if((dirtyFlags & 0xc003L) != 0) {
                    if(stateOpen) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Picks 0x200000 when open, else 0x100000; the 0x100000 block later reads
                // auto-open to set secondFrame's state.
                if((dirtyFlags & 0xc201L) != 0) {
                    if(stateOpen) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // The status label is chosen from stateOpen only when 0xc001 overlaps, otherwise
                // it stays null. For example, with only 0x2 dirty this block runs but statusText
                // is not touched, since the 0xc001 view step is skipped as well.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(stateOpen) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                // read safeUnbox(filter.getBusinessStatus().getValue()) ? "营业" : "休息"
                statusLabel = ((dirtyFlags & 0xc001L) != 0) ? (stateOpen) ? ("营业") : ("休息") : null;
            }
            // Reads the all-day slot and picks one of two mode labels for modeText.
            if (((dirtyFlags & 0xc002L) != 0)) {
                    if (filter != null) {
                        // read filter.getOpenAllDay()
                        allDayToggle = filter.getOpenAllDay();
                    }
                updateLiveDataRegistration(1, allDayToggle);


                if (allDayToggle != null) {
                    // read filter.getOpenAllDay().getValue()
                    allDayValue = allDayToggle.getValue();
                }

                    // read safeUnbox(filter.getOpenAllDay().getValue())
                    allDay = ViewDataBinding.safeUnbox(allDayValue);
                // Same mask as the enclosing check, so it always records 0x800000 or 0x400000
                // here.
                if((dirtyFlags & 0xc002L) != 0) {
                    if(allDay) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read safeUnbox(filter.getOpenAllDay().getValue()) ? "全天" : "自定义"
                allDayText = (allDay) ? ("全天") : ("自定义");
            }
            // The subtitle text passes straight through; a null LiveData or value leaves
            // subtitleValue null.
            if (((dirtyFlags & 0xc004L) != 0)) {
                    if (filter != null) {
                        // read filter.getTipMessage()
                        subtitle = filter.getTipMessage();
                    }
                updateLiveDataRegistration(2, subtitle);


                if (subtitle != null) {
                    // read filter.getTipMessage().getValue()
                    subtitleValue = subtitle.getValue();
                }
            }
            // Each day-option block fetches its ToggleLiveData, registers it under its slot and
            // unboxes the value, so a missing view model or null value leaves the option
            // unchecked.
            if (((dirtyFlags & 0xc008L) != 0)) {
                    if (filter != null) {
                        // read filter.getBusinessDay1()
                        morningToggle = filter.getBusinessDay1();
                    }
                updateLiveDataRegistration(3, morningToggle);

                    // read safeUnbox(filter.getBusinessDay1().getValue())
                    morningChecked = ViewDataBinding.safeUnbox(morningToggle != null ? morningToggle.getValue() : null);
            }
            // Slot 4 reads getBusinessDay3 for optionThree.
            if (((dirtyFlags & 0xc010L) != 0)) {
                    if (filter != null) {
                        // read filter.getBusinessDay3()
                        eveningToggle = filter.getBusinessDay3();
                    }
                updateLiveDataRegistration(4, eveningToggle);

                    // read safeUnbox(filter.getBusinessDay3().getValue())
                    eveningChecked = ViewDataBinding.safeUnbox(eveningToggle != null ? eveningToggle.getValue() : null);
            }
            // Slot 5 reads getBusinessDay4 for optionFour.
            if (((dirtyFlags & 0xc020L) != 0)) {
                    if (filter != null) {
                        // read filter.getBusinessDay4()
                        nightToggle = filter.getBusinessDay4();
                    }
                updateLiveDataRegistration(5, nightToggle);

                    // read safeUnbox(filter.getBusinessDay4().getValue())
                    nightChecked = ViewDataBinding.safeUnbox(nightToggle != null ? nightToggle.getValue() : null);
            }
            // Slot 6 reads getBusinessDay2 for optionTwo.
            if (((dirtyFlags & 0xc040L) != 0)) {
                    if (filter != null) {
                        // read filter.getBusinessDay2()
                        lunchToggle = filter.getBusinessDay2();
                    }
                updateLiveDataRegistration(6, lunchToggle);

                    // read safeUnbox(filter.getBusinessDay2().getValue())
                    lunchChecked = ViewDataBinding.safeUnbox(lunchToggle != null ? lunchToggle.getValue() : null);
            }
            // Slot 7 reads getBusinessDay5; the value is stored negated and negated again when
            // optionFive is set.
            if (((dirtyFlags & 0xc080L) != 0)) {
                    if (filter != null) {
                        // read filter.getBusinessDay5()
                        restDayToggle = filter.getBusinessDay5();
                    }
                // Registers slot 7 before its value is read, so later changes to this toggle reach
                // onRestDayChanged.
                updateLiveDataRegistration(7, restDayToggle);

                // read !safeUnbox(filter.getBusinessDay5().getValue())
                footerVisible = !ViewDataBinding.safeUnbox(restDayToggle != null ? restDayToggle.getValue() : null);
            }
            // The handler is wired only with a view model; otherwise clickListener stays null and
            // all seven option listeners are cleared further down.
            if (((dirtyFlags & 0xc000L) != 0)
                && (filter != null)) {


                    // Created once and reused, so rebinding with another view model only redirects
                    // the same listener object.
                    if (mClickHandler == null) {
                        mClickHandler = new ClickHandler();
                    }
                    // Returns the handler itself here because filter is known to be non-null.
                    clickListener = mClickHandler.setViewModel(filter);
            }
            // Slot 8 holds the time-range text for timeText.
            if (((dirtyFlags & 0xc100L) != 0)) {
                    if (filter != null) {
                        // read filter.getTimeRangeText()
                        timeLabel = filter.getTimeRangeText();
                    }
                updateLiveDataRegistration(8, timeLabel);


                if (timeLabel != null) {
                    // read filter.getTimeRangeText().getValue()
                    timeValue = timeLabel.getValue();
                }
            }
            // Slot 9 reads getAutoOpen and picks one of two labels for hoursSettingText.
            if (((dirtyFlags & 0xc200L) != 0)) {
                    if (filter != null) {
                        // read filter.getAutoOpen()
                        openTimeToggle = filter.getAutoOpen();
                    }
                updateLiveDataRegistration(9, openTimeToggle);


                if (openTimeToggle != null) {
                    // read filter.getAutoOpen().getValue()
                    openTimeValue = openTimeToggle.getValue();
                }

                    // read safeUnbox(filter.getAutoOpen().getValue())
                    useCustomTime = ViewDataBinding.safeUnbox(openTimeValue);
                // Records 0x20000 or 0x10000 to mark which auto-open label was chosen.
                if((dirtyFlags & 0xc200L) != 0) {
                    if(useCustomTime) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read safeUnbox(filter.getAutoOpen().getValue()) ? "设置开业时间" : "不设置开业时间"
                openTimeText = (useCustomTime) ? ("设置开业时间") : ("不设置开业时间");
            }
            // Slot 10 holds the auto-open time text for hoursText.
            if (((dirtyFlags & 0xc400L) != 0)) {
                    if (filter != null) {
                        // read filter.getAutoOpenTimeText()
                        hoursTextData = filter.getAutoOpenTimeText();
                    }
                updateLiveDataRegistration(10, hoursTextData);


                if (hoursTextData != null) {
                    // read filter.getAutoOpenTimeText().getValue()
                    hoursValue = hoursTextData.getValue();
                }
            }
            // Slot 11 reads getBusinessDay6 for optionSix.
            if (((dirtyFlags & 0xc800L) != 0)) {
                    if (filter != null) {
                        // read filter.getBusinessDay6()
                        holidayToggle = filter.getBusinessDay6();
                    }
                updateLiveDataRegistration(11, holidayToggle);

                    // read safeUnbox(filter.getBusinessDay6().getValue())
                    holidayChecked = ViewDataBinding.safeUnbox(holidayToggle != null ? holidayToggle.getValue() : null);
            }
            // 0xd000 is slot 12's bit plus the view-model and invalidate bits.
            if (((dirtyFlags & 0xd000L) != 0)) {
                    if (filter != null) {
                        // read filter.getBusinessDay7()
                        breakToggle = filter.getBusinessDay7();
                    }
                updateLiveDataRegistration(12, breakToggle);

                    // read safeUnbox(filter.getBusinessDay7().getValue())
                    breakChecked = ViewDataBinding.safeUnbox(breakToggle != null ? breakToggle.getValue() : null);
            }
            // Slot 13 also reads getAutoOpen, under its own registration separate from slot 9.
            if (((dirtyFlags & 0xe000L) != 0)) {
                    if (filter != null) {
                        // read filter.getAutoOpen()
                        closedToggle = filter.getAutoOpen();
                    }
                updateLiveDataRegistration(13, closedToggle);

                    // read safeUnbox(filter.getAutoOpen().getValue())
                    closedChecked = ViewDataBinding.safeUnbox(closedToggle != null ? closedToggle.getValue() : null);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80000L) != 0) {

                // Set only when 0xc003 overlapped and the store is open. The all-day value is read
                // again because the 0xc002 block may not have run; with only 0x1 dirty, allDay
                // would otherwise still be false.
                if (filter != null) {
                    // read filter.getOpenAllDay()
                    allDayToggle = filter.getOpenAllDay();
                }
                // Re-registering slot 1 with the same LiveData keeps a single observer for it.
                updateLiveDataRegistration(1, allDayToggle);

                if (allDayToggle != null) {
                    allDayValue = allDayToggle.getValue();
                }
                // read safeUnbox(filter.getOpenAllDay().getValue())
                allDay = ViewDataBinding.safeUnbox(allDayValue);
            // Same choice bits as in the first phase, recorded again after this re-read.
            if((dirtyFlags & 0xc002L) != 0) {
                if(allDay) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


            // read !safeUnbox(filter.getOpenAllDay().getValue())
            morningLabelVisible = !allDay;
        }
        // Set only when 0xc201 overlapped and the store is closed; then secondFrame's state
        // becomes the negated auto-open value.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (filter != null) {
                    // read filter.getAutoOpen()
                    openTimeToggle = filter.getAutoOpen();
                }
                updateLiveDataRegistration(9, openTimeToggle);

                if (openTimeToggle != null) {
                    openTimeValue = openTimeToggle.getValue();
                }
                // read safeUnbox(filter.getAutoOpen().getValue())
                useCustomTime = ViewDataBinding.safeUnbox(openTimeValue);
            if((dirtyFlags & 0xc200L) != 0) {
                if(useCustomTime) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read !safeUnbox(filter.getAutoOpen().getValue())
            settingFrameState = !useCustomTime;
        }

        // custom-time views only show while the store is open
        if ((dirtyFlags & 0xc003L) == 0 || !stateOpen) {
            morningLabelVisible = false;
        }
        // Worked cases: open gives true whatever auto-open holds; closed with auto-open true gives
        // false; closed with auto-open false gives true. When 0xc201 is clear the value is false,
        // but secondFrame is not written then.
        if ((dirtyFlags & 0xc201L) != 0) {
            if (stateOpen) {
                settingFrameState = true;
            }
        } else {
            settingFrameState = false;
        }
        // Both frames, the status text and morningLabel follow the open status and refresh
        // together.
        if (((dirtyFlags & 0xc001L) != 0)) {
            ViewBindingAdapters.bindState(this.firstFrame, stateOpen);
            ViewBindingAdapters.bindVisibility(this.fourthFrame, stateOpen);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            ViewBindingAdapters.bindState(this.morningLabel, stateOpen);
        }
        // Written only when a bit that feeds settingFrameState is dirty.
        if ((dirtyFlags & 0xc201L) != 0) {
            ViewBindingAdapters.bindState(this.secondFrame, settingFrameState);
        }
        // Example: open and not all day shows all three views; all day or closed hides them.
        if ((dirtyFlags & 0xc003L) != 0) {
            ViewBindingAdapters.bindVisibility(this.thirdFrame, morningLabelVisible);
            ViewBindingAdapters.bindVisibility(this.allDayLabel, morningLabelVisible);
            ViewBindingAdapters.bindVisibility(this.bottomSectionLayout, morningLabelVisible);
        }
        // optionOne mirrors slot 3.
        if ((dirtyFlags & 0xc008L) != 0) {
            this.optionOne.setChecked(morningChecked);
        }
        // All seven options share one listener, or none when there is no view model.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.optionFive.setOnClickListener(clickListener);
            this.optionFour.setOnClickListener(clickListener);
            this.optionOne.setOnClickListener(clickListener);
            this.optionSeven.setOnClickListener(clickListener);
            this.optionSix.setOnClickListener(clickListener);
            this.optionThree.setOnClickListener(clickListener);
            this.optionTwo.setOnClickListener(clickListener);
        }
        // optionSix mirrors slot 11.
        if ((dirtyFlags & 0xc800L) != 0) {
            this.optionSix.setChecked(holidayChecked);
        }
        // optionThree mirrors slot 4.
        if ((dirtyFlags & 0xc010L) != 0) {
            this.optionThree.setChecked(eveningChecked);
        }
        // The break option uses 0xd000, its own bit plus 0xc000, in the same way as the other options.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.optionSeven.setChecked(breakChecked);
        }
        // optionFour mirrors slot 5.
        if ((dirtyFlags & 0xc020L) != 0) {
            this.optionFour.setChecked(nightChecked);
        }
        // optionTwo mirrors slot 6.
        if ((dirtyFlags & 0xc040L) != 0) {
            this.optionTwo.setChecked(lunchChecked);
        }
        // Negating footerVisible gives back the raw slot-7 value, so optionFive is checked exactly
        // when getBusinessDay5 holds true.
        if ((dirtyFlags & 0xc080L) != 0) {
            // footerVisible is !businessDay5: Friday's button shows it; the hours row shows with its section.
            this.optionFive.setChecked(!footerVisible);
        }
        // A null time value is passed through to the adapter unchanged.
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        // Receives the label chosen in the slot-9 block.
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.hoursSettingText, openTimeText);
        }
        // Receives the slot-10 text as read.
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.hoursText, hoursValue);
        }
        // Receives the label chosen in the slot-1 block.
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.modeText, allDayText);
        }
    }

    /**
     * A single instance serves all seven day options and forwards the clicked view, so
     * onDayToggleClick tells them apart by that view.
     */
    public static class ClickHandler implements View.OnClickListener {
        /**
         * Replaced on each rebind that has a view model, so clicks always reach the current one.
         */
        public BusinessHoursViewModel viewModel;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The view model handles the click before the Sensors Data helper records it.
            viewModel.onDayToggleClick(view);
            // Records the click for Sensors Data auto-tracking; the view model's change is already
            // applied by this point.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public ClickHandler setViewModel(BusinessHoursViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model makes the options end up with no listener
            // rather than one that would forward to null.
            return viewModel == null ? null : this;
        }
    }
}
