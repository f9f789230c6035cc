/*
 * Binds a group-editing form to a GroupEditViewModel. Eighteen LiveData sources of the view model
 * set the text, checked state, visibility and enabled state of the form's views, and four edit
 * fields and three check boxes write user changes back. Each LiveData slot owns one bit of
 * mDirtyFlags: onFieldChange and setViewModel set bits, and invalidateAll sets the bit that forces
 * everything. executeBindings takes and clears the bits, re-reads only the slots whose own bit or
 * the view-model or invalidate-all bit is set, then pushes the values into the views. All reads
 * and writes of the bits happen inside synchronized(this), so observers can flag changes while a
 * pass runs and those bits stay set for the next pass.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;
import app.share.ViewBindingAdapters;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import groupbuy.GroupEditViewModel;

/**
 * Uses the view model reference mViewModel and the form's view fields inherited from
 * AddGroupBinding, and adds the root layout and the header text.
 */
public class FormSettingsBinding extends AddGroupBinding {

  /**
   * There are no included sub-layouts, so mapBindings receives null for them.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps view ids to fixed slots 19–31 of the 32-entry bindings array that the second constructor
   * casts. Slots 0–18 are filled from the views' tags instead.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Each index here must match the cast in the second constructor. For example, topBar at 19
    // becomes the NToolbar and refreshLayout at 30 the FrameLayout. Changing only one side gives a
    // ClassCastException or binds the wrong view.
    viewsWithIds.put(R.id.topBar, 19);
    viewsWithIds.put(R.id.goodsPreview, 20);
    viewsWithIds.put(R.id.info, 21);
    viewsWithIds.put(R.id.goodsImg, 22);
    viewsWithIds.put(R.id.coverImg, 23);
    viewsWithIds.put(R.id.promotionViewGroup, 24);
    viewsWithIds.put(R.id.scheduleViewGroup, 25);
    viewsWithIds.put(R.id.feeViewGroup, 26);
    viewsWithIds.put(R.id.dcViewGroup, 27);
    viewsWithIds.put(R.id.validityViewGroup, 28);
    viewsWithIds.put(R.id.noticeViewGroup, 29);
    viewsWithIds.put(R.id.refreshLayout, 30);
    viewsWithIds.put(R.id.nestedScrollView, 31);
  }

  /**
   * Slot 0 of the bindings array, the layout root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Slot 8. Its text comes from the styled-text LiveData, and its enabled state from the has-note
   * and has-spec flags.
   */
  @NonNull
  public final TextView headerText;
  /**
   * Two-way binding for the preheat check box. It copies the box's checked state into the view
   * model's preheat flag, and does nothing when no view model is set or the flag is null.
   * executeBindings installs it only when the invalidate-all bit is set.
   */
  public InverseBindingListener firstCheckListener = (new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getPreheatFlag().getValue()
      boolean checked = preheatCheckBox.isChecked();
      GroupEditViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ToggleLiveData data = viewModel.getPreheatFlag();
        if (data != null) {
          data.setValue(checked);
        }
      }
    }
  });
  /**
   * Same pattern for the simulate check box. It writes the simulate flag, which slot 8 observes.
   */
  public InverseBindingListener secondCheckListener = (new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getSimulateFlag().getValue()
      boolean checked = simulateCheckBox.isChecked();
      GroupEditViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ToggleLiveData data = viewModel.getSimulateFlag();
        if (data != null) {
          data.setValue(checked);
        }
      }
    }
  });
  /**
   * Same pattern for the gather check box. It writes the gather flag, which slot 16 observes.
   */
  public InverseBindingListener thirdCheckListener = (new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getGatherFlag().getValue()
      boolean checked = gatherCheckBox.isChecked();
      GroupEditViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ToggleLiveData data = viewModel.getGatherFlag();
        if (data != null) {
          data.setValue(checked);
        }
      }
    }
  });
  /**
   * Two-way binding for the activity name field. getTextString reads the field's current text as a
   * String and stores it in the view model. Writing that LiveData fires slot 2, and the next pass
   * sets the text back on the field. TextViewBindingAdapter.setText skips unchanged text, which
   * keeps this round trip from looping.
   */
  public InverseBindingListener firstTextListener = (new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getActivityName().getValue()
      String text = TextViewBindingAdapter.getTextString(activityNameEdit);
      GroupEditViewModel viewModel = mViewModel;
      if (viewModel != null) {
        StringLiveData data = viewModel.getActivityName();
        if (data != null) {
          data.setValue(text);
        }
      }
    }
  });
  /**
   * Writes the group price field's text into the same LiveData that slot 12 reads back.
   */
  public InverseBindingListener secondTextListener = (new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getGroupPrice().getValue()
      String text = TextViewBindingAdapter.getTextString(groupPriceEdit);
      GroupEditViewModel viewModel = mViewModel;
      if (viewModel != null) {
        StringLiveData data = viewModel.getGroupPrice();
        if (data != null) {
          data.setValue(text);
        }
      }
    }
  });
  /**
   * Writes the group size field's text into the LiveData that slot 5 reads back.
   */
  public InverseBindingListener thirdTextListener = (new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getGroupSize().getValue()
      String text = TextViewBindingAdapter.getTextString(groupSizeEdit);
      GroupEditViewModel viewModel = mViewModel;
      if (viewModel != null) {
        StringLiveData data = viewModel.getGroupSize();
        if (data != null) {
          data.setValue(text);
        }
      }
    }
  });
  /**
   * Writes the limited quantity field's text into the LiveData that slot 7 reads back.
   */
  public InverseBindingListener fourthTextListener = (new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getLimitedQuantity().getValue()
      String text = TextViewBindingAdapter.getTextString(limitedQuantityEdit);
      GroupEditViewModel viewModel = mViewModel;
      if (viewModel != null) {
        StringLiveData data = viewModel.getLimitedQuantity();
        if (data != null) {
          data.setValue(text);
        }
      }
    }
  });
  // bit set of bindings that still have to be refreshed
  public long mDirtyFlags = -1L;

  /**
   * Inflation path. mapBindings walks the view tree into 32 slots using includedLayouts and
   * viewsWithIds, then hands the array to the second constructor.
   */
  public FormSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 32, includedLayouts, viewsWithIds));
  }

  /**
   * Passes 18 as the number of observed LiveData slots, which matches cases 0–17 of onFieldChange.
   * Every array index cast here must agree with the layout's tags and with viewsWithIds.
   */
  public FormSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 18
        , (NToolbar) bindings[19]
        , (AppCompatCheckBox) bindings[18]
        , (AppCompatCheckBox) bindings[17]
        , (AppCompatCheckBox) bindings[16]
        , (EditText) bindings[5]
        , (EditText) bindings[6]
        , (EditText) bindings[9]
        , (EditText) bindings[10]
        , (FrameLayout) bindings[30]
        , (ImageView) bindings[23]
        , (RoundImageView) bindings[22]
        , (RelativeLayout) bindings[21]
        , (ScrollView) bindings[20]
        , (TextView) bindings[13]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[31]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        );
    // Clears the tag of each view found through its tag, now that mapping is done.
    this.preheatCheckBox.setTag(null);
    this.simulateCheckBox.setTag(null);
    this.gatherCheckBox.setTag(null);
    this.activityNameEdit.setTag(null);
    this.groupPriceEdit.setTag(null);
    this.groupSizeEdit.setTag(null);
    this.limitedQuantityEdit.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerText = (TextView) bindings[8];
    this.headerText.setTag(null);
    this.titleFlagText.setTag(null);
    this.emailText.setTag(null);
    this.phoneText.setTag(null);
    this.zipText.setTag(null);
    this.emailEmptyText.setTag(null);
    this.emailEmptyTipText.setTag(null);
    this.addressText.setTag(null);
    this.cityText.setTag(null);
    this.settingsLabelText.setTag(null);
    this.regionText.setTag(null);
    // Links the root view to this binding.
    setRootTag(view);
    // Sets the invalidate-all bit, so the first pass installs the listeners and reads every slot.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces the flags rather than OR-ing into them, leaving only bit 19 (0x80000). Every slot
    // mask in executeBindings includes this bit, so all values are re-read and the two-way
    // listeners are installed.
    synchronized(this) {
      mDirtyFlags = 524288L;
    }
    // Schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including bits flagged since the last pass.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 is recognised, and it must match the id given to notifyPropertyChanged in
    // setViewModel. Any other id returns false and the value is ignored. An object of the wrong
    // type for id 9 throws ClassCastException.
    if (9 == variableId) {
      setViewModel((GroupEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GroupEditViewModel viewModel) {
    // Bit 18 (0x40000) is part of every slot mask. The next pass therefore fetches each LiveData
    // from the new model and moves each slot's registration to it, so the old model's sources stop
    // flagging changes.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40000L;
    }
    // Tells listeners on this binding that variable 9 changed.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change in LiveData slot n to the method that sets bit 1 << n; for example, slot 12
    // sets 0x1000. Slot numbers are those passed to updateLiveDataRegistration in executeBindings.
    // The method called for a slot depends only on the slot number, not on which getter the pass
    // registered there. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return observeMessage((MutableLiveData<Spannable>) object, fieldId);
      case 1 :
        return observeAddress((StringLiveData) object, fieldId);
      case 2 :
        return observeActivityName((StringLiveData) object, fieldId);
      case 3 :
        return observePhone((StringLiveData) object, fieldId);
      case 4 :
        return observeRegion((StringLiveData) object, fieldId);
      case 5 :
        return observeGroupSize((StringLiveData) object, fieldId);
      case 6 :
        return observeEmail((StringLiveData) object, fieldId);
      case 7 :
        return observeLimitedQuantity((StringLiveData) object, fieldId);
      case 8 :
        return observeSimulateFlag((ToggleLiveData) object, fieldId);
      case 9 :
        return observeVisible((ToggleLiveData) object, fieldId);
      case 10 :
        return observeCity((StringLiveData) object, fieldId);
      case 11 :
        return observeTitleFlag((StringLiveData) object, fieldId);
      case 12 :
        return observeGroupPrice((StringLiveData) object, fieldId);
      case 13 :
        return observePreheatFlag((ToggleLiveData) object, fieldId);
      case 14 :
        return observeHasSpec((ToggleLiveData) object, fieldId);
      case 15 :
        return observeSettingsLabel((StringLiveData) object, fieldId);
      case 16 :
        return observeGatherFlag((ToggleLiveData) object, fieldId);
      case 17 :
        return observeZip((StringLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Every observe method follows one rule. For fieldId 0 it sets its slot's bit under the lock and
   * returns true, which asks for a rebind. Any other fieldId is ignored and returns false. Slot 0,
   * bit 0x1, holds getStyledText for the header text.
   */
  public final boolean observeMessage(MutableLiveData<Spannable> ViewModelMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 10, bit 0x400. executeBindings registers getValidityDays here and writes it to cityText.
   */
  public final boolean observeCity(StringLiveData ViewModelCity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 17, bit 0x20000. It holds getOriginalPrice, which is written to zipText.
   */
  public final boolean observeZip(StringLiveData ViewModelZip, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 15, bit 0x8000. It holds getSettingsLabel, which is written to settingsLabelText.
   */
  public final boolean observeSettingsLabel(StringLiveData ViewModelSettingsLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3, bit 0x8. It holds getStartTimeText, which sets both the text and the visibility of
   * phoneText.
   */
  public final boolean observePhone(StringLiveData ViewModelPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8, bit 0x100. It holds the simulate flag for simulateCheckBox.
   */
  public final boolean observeSimulateFlag(ToggleLiveData ViewModelSimulateFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1, bit 0x2. It holds getSettingsLabel, the same getter as slot 15, so one change to that
   * LiveData flags both bits. The value is written to addressText.
   */
  public final boolean observeAddress(StringLiveData ViewModelAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2, bit 0x4. It holds the activity name, which the first text listener also writes.
   */
  public final boolean observeActivityName(StringLiveData ViewModelActivityName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5, bit 0x20. It holds the group size for groupSizeEdit.
   */
  public final boolean observeGroupSize(StringLiveData ViewModelGroupSize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6, bit 0x40. It holds getEndTimeText, which drives emailText and the two empty-state
   * views.
   */
  public final boolean observeEmail(StringLiveData ViewModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9, bit 0x200. It holds getHasNote, which only affects whether headerText is enabled.
   */
  public final boolean observeVisible(ToggleLiveData ViewModelVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 12, bit 0x1000. It holds the group price for groupPriceEdit.
   */
  public final boolean observeGroupPrice(StringLiveData ViewModelGroupPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 16, bit 0x10000. It holds the gather flag for gatherCheckBox.
   */
  public final boolean observeGatherFlag(ToggleLiveData ViewModelGatherFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 11, bit 0x800. It holds getSpuName for titleFlagText.
   */
  public final boolean observeTitleFlag(StringLiveData ViewModelTitleFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7, bit 0x80. It holds the limited quantity for limitedQuantityEdit.
   */
  public final boolean observeLimitedQuantity(StringLiveData ViewModelLimitedQuantity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 13, bit 0x2000. It holds the preheat flag for preheatCheckBox.
   */
  public final boolean observePreheatFlag(ToggleLiveData ViewModelPreheatFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4, bit 0x10. It holds getValidityHours for regionText.
   */
  public final boolean observeRegion(StringLiveData ViewModelRegion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 14, bit 0x4000. It holds getHasSpec, which drives the visibility of two views and the
   * header's enabled state. It can be registered a second time in the has-note branch of
   * executeBindings.
   */
  public final boolean observeHasSpec(ToggleLiveData ViewModelHasSpec, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs one binding pass. For each slot whose mask matches, it reads the LiveData from the view
   * model (null when there is no model), re-registers it in that slot, and unboxes or derives the
   * values. The second half writes only the views whose masks matched. A slot mask is its own bit
   * plus 0xc0000, the view-model and invalidate-all bits; for example, the activity name uses
   * 0xc0004.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Takes and clears the bits under the lock. A change flagged during the pass then sets a fresh
    // bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    GroupEditViewModel viewModel = mViewModel;
    boolean notVisible;
    Boolean hasSpecValue;
    String regionValue;
    String addressValue;
    String limitedQuantityValue;
    boolean preheatChecked;
    String phoneValue;
    String groupSizeValue;
    boolean phoneNotEmpty;
    String groupPriceValue;
    boolean noSpec;
    String settingsLabelValue;
    ToggleLiveData viewModelHasSpec;
    String zipValue;
    boolean simulateChecked;
    String cityValue;
    boolean gatherChecked;
    String activityNameValue;
    String emailValue;
    boolean hasSpecChecked;
    boolean emailNotEmpty;
    String titleFlagValue;
    Spannable messageValue;
    boolean emailEmpty;

    // 0xfffff covers bits 0–19. When none of them is set, every derived value falls back to the
    // defaults in the else branch.
    if ((dirtyFlags & 0xfffffL) != 0) {
      if ((dirtyFlags & 0xc0001L) != 0) {
        LiveData<Spannable> viewModelMessage;
        if (viewModel != null) {
          viewModelMessage = viewModel.getStyledText();
        } else {
          viewModelMessage = null;
        }
        // Registering on every pass keeps slot 0 pointed at the current model's LiveData. Passing
        // null leaves the slot unobserved.
        updateLiveDataRegistration(0, viewModelMessage);
        if (viewModelMessage != null) {
          messageValue = viewModelMessage.getValue();
        } else {
          messageValue = null;
        }
      } else {
        messageValue = null;
      }
      if ((dirtyFlags & 0xc0002L) != 0) {
        StringLiveData viewModelAddress;
        if (viewModel != null) {
          viewModelAddress = viewModel.getSettingsLabel();
        } else {
          viewModelAddress = null;
        }
        updateLiveDataRegistration(1, viewModelAddress);
        if (viewModelAddress != null) {
          addressValue = viewModelAddress.getValue();
        } else {
          addressValue = null;
        }
      } else {
        addressValue = null;
      }
      if ((dirtyFlags & 0xc0004L) != 0) {
        StringLiveData viewModelActivityName;
        if (viewModel != null) {
          viewModelActivityName = viewModel.getActivityName();
        } else {
          viewModelActivityName = null;
        }
        updateLiveDataRegistration(2, viewModelActivityName);
        if (viewModelActivityName != null) {
          activityNameValue = viewModelActivityName.getValue();
        } else {
          activityNameValue = null;
        }
      } else {
        activityNameValue = null;
      }
      if ((dirtyFlags & 0xc0008L) != 0) {
        StringLiveData viewModelPhone;
        if (viewModel != null) {
          viewModelPhone = viewModel.getStartTimeText();
        } else {
          viewModelPhone = null;
        }
        updateLiveDataRegistration(3, viewModelPhone);
        if (viewModelPhone != null) {
          phoneValue = viewModelPhone.getValue();
        } else {
          phoneValue = null;
        }
        // Null counts as not empty here. With null, isEmpty is skipped and false is negated to
        // true, so phoneText stays visible with null text. An empty string gives false.
        phoneNotEmpty = !(phoneValue != null ? phoneValue.isEmpty() : false);
      } else {
        phoneValue = null;
        phoneNotEmpty = false;
      }
      if ((dirtyFlags & 0xc0010L) != 0) {
        StringLiveData viewModelRegion;
        if (viewModel != null) {
          viewModelRegion = viewModel.getValidityHours();
        } else {
          viewModelRegion = null;
        }
        updateLiveDataRegistration(4, viewModelRegion);
        if (viewModelRegion != null) {
          regionValue = viewModelRegion.getValue();
        } else {
          regionValue = null;
        }
      } else {
        regionValue = null;
      }
      if ((dirtyFlags & 0xc0020L) != 0) {
        StringLiveData viewModelGroupSize;
        if (viewModel != null) {
          viewModelGroupSize = viewModel.getGroupSize();
        } else {
          viewModelGroupSize = null;
        }
        updateLiveDataRegistration(5, viewModelGroupSize);
        if (viewModelGroupSize != null) {
          groupSizeValue = viewModelGroupSize.getValue();
        } else {
          groupSizeValue = null;
        }
      } else {
        groupSizeValue = null;
      }
      if ((dirtyFlags & 0xc0040L) != 0) {
        StringLiveData viewModelEmail;
        if (viewModel != null) {
          viewModelEmail = viewModel.getEndTimeText();
        } else {
          viewModelEmail = null;
        }
        updateLiveDataRegistration(6, viewModelEmail);
        if (viewModelEmail != null) {
          emailValue = viewModelEmail.getValue();
        } else {
          emailValue = null;
        }
        // With null, emailEmpty is false and emailNotEmpty is true, so emailText shows and both
        // empty-state views hide. An empty string gives the reverse.
        if (emailValue != null) {
          emailEmpty = emailValue.isEmpty();
        } else {
          emailEmpty = false;
        }
        emailNotEmpty = !emailEmpty;
      } else {
        emailValue = null;
        emailEmpty = false;
        emailNotEmpty = false;
      }
      if ((dirtyFlags & 0xc0080L) != 0) {
        StringLiveData viewModelLimitedQuantity;
        if (viewModel != null) {
          viewModelLimitedQuantity = viewModel.getLimitedQuantity();
        } else {
          viewModelLimitedQuantity = null;
        }
        updateLiveDataRegistration(7, viewModelLimitedQuantity);
        if (viewModelLimitedQuantity != null) {
          limitedQuantityValue = viewModelLimitedQuantity.getValue();
        } else {
          limitedQuantityValue = null;
        }
      } else {
        limitedQuantityValue = null;
      }
      if ((dirtyFlags & 0xc0100L) != 0) {
        ToggleLiveData viewModelSimulateFlag;
        if (viewModel != null) {
          viewModelSimulateFlag = viewModel.getSimulateFlag();
        } else {
          viewModelSimulateFlag = null;
        }
        updateLiveDataRegistration(8, viewModelSimulateFlag);
        // safeUnbox turns a null Boolean into false, so a missing view model or an unset flag
        // leaves the box unchecked.
        simulateChecked = ViewDataBinding.safeUnbox(viewModelSimulateFlag != null ? viewModelSimulateFlag.getValue() : null);
      } else {
        simulateChecked = false;
      }
      // The mask also includes the has-spec bit 0x4000, because the header state combines both
      // flags.
      long visibleDirty = dirtyFlags & 0xc4200L;
      if (visibleDirty != 0) {
        ToggleLiveData viewModelVisible;
        if (viewModel != null) {
          viewModelVisible = viewModel.getHasNote();
        } else {
          viewModelVisible = null;
        }
        updateLiveDataRegistration(9, viewModelVisible);
        // read !viewModel.getHasNote().getValue()
        notVisible = !ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
        if (visibleDirty != 0) {
          if (notVisible) {
            // Bits 21 (0x200000) and 20 (0x100000) lie above the 0xfffff range and are set only
            // within this pass to record the has-note branch. Bit 20 means has-note is true and
            // triggers the has-spec read further down.
            dirtyFlags |= 0x200000L;
          }
          else {
            dirtyFlags |= 0x100000L;
          }
        }
      } else {
        notVisible = false;
      }
      if ((dirtyFlags & 0xc0400L) != 0) {
        StringLiveData viewModelCity;
        if (viewModel != null) {
          viewModelCity = viewModel.getValidityDays();
        } else {
          viewModelCity = null;
        }
        updateLiveDataRegistration(10, viewModelCity);
        if (viewModelCity != null) {
          cityValue = viewModelCity.getValue();
        } else {
          cityValue = null;
        }
      } else {
        cityValue = null;
      }
      if ((dirtyFlags & 0xc0800L) != 0) {
        StringLiveData viewModelTitleFlag;
        if (viewModel != null) {
          viewModelTitleFlag = viewModel.getSpuName();
        } else {
          viewModelTitleFlag = null;
        }
        updateLiveDataRegistration(11, viewModelTitleFlag);
        if (viewModelTitleFlag != null) {
          titleFlagValue = viewModelTitleFlag.getValue();
        } else {
          titleFlagValue = null;
        }
      } else {
        titleFlagValue = null;
      }
      if ((dirtyFlags & 0xc1000L) != 0) {
        StringLiveData viewModelGroupPrice;
        if (viewModel != null) {
          viewModelGroupPrice = viewModel.getGroupPrice();
        } else {
          viewModelGroupPrice = null;
        }
        updateLiveDataRegistration(12, viewModelGroupPrice);
        if (viewModelGroupPrice != null) {
          groupPriceValue = viewModelGroupPrice.getValue();
        } else {
          groupPriceValue = null;
        }
      } else {
        groupPriceValue = null;
      }
      if ((dirtyFlags & 0xc2000L) != 0) {
        ToggleLiveData viewModelPreheatFlag;
        if (viewModel != null) {
          viewModelPreheatFlag = viewModel.getPreheatFlag();
        } else {
          viewModelPreheatFlag = null;
        }
        updateLiveDataRegistration(13, viewModelPreheatFlag);
        preheatChecked = ViewDataBinding.safeUnbox(viewModelPreheatFlag != null ? viewModelPreheatFlag.getValue() : null);
      } else {
        preheatChecked = false;
      }
      if ((dirtyFlags & 0xc4000L) != 0) {
        if (viewModel != null) {
          viewModelHasSpec = viewModel.getHasSpec();
        } else {
          viewModelHasSpec = null;
        }
        updateLiveDataRegistration(14, viewModelHasSpec);
        if (viewModelHasSpec != null) {
          hasSpecValue = viewModelHasSpec.getValue();
        } else {
          hasSpecValue = null;
        }
        // noSpec is the plain negation. For example, has-spec null gives hasSpecChecked false and
        // noSpec true, so groupPriceEdit shows and addressText hides.
        hasSpecChecked = ViewDataBinding.safeUnbox(hasSpecValue);
        // read !viewModel.getHasSpec().getValue()
        noSpec = ViewDataBinding.safeUnbox(Boolean.valueOf(!hasSpecChecked));
      } else {
        hasSpecValue = null;
        viewModelHasSpec = null;
        hasSpecChecked = false;
        noSpec = false;
      }
      if ((dirtyFlags & 0xc8000L) != 0) {
        StringLiveData viewModelSettingsLabel;
        if (viewModel != null) {
          viewModelSettingsLabel = viewModel.getSettingsLabel();
        } else {
          viewModelSettingsLabel = null;
        }
        updateLiveDataRegistration(15, viewModelSettingsLabel);
        if (viewModelSettingsLabel != null) {
          settingsLabelValue = viewModelSettingsLabel.getValue();
        } else {
          settingsLabelValue = null;
        }
      } else {
        settingsLabelValue = null;
      }
      if ((dirtyFlags & 0xd0000L) != 0) {
        ToggleLiveData viewModelGatherFlag;
        if (viewModel != null) {
          viewModelGatherFlag = viewModel.getGatherFlag();
        } else {
          viewModelGatherFlag = null;
        }
        updateLiveDataRegistration(16, viewModelGatherFlag);
        gatherChecked = ViewDataBinding.safeUnbox(viewModelGatherFlag != null ? viewModelGatherFlag.getValue() : null);
      } else {
        gatherChecked = false;
      }
      if ((dirtyFlags & 0xe0000L) != 0) {
        StringLiveData viewModelZip;
        if (viewModel != null) {
          viewModelZip = viewModel.getOriginalPrice();
        } else {
          viewModelZip = null;
        }
        updateLiveDataRegistration(17, viewModelZip);
        if (viewModelZip != null) {
          zipValue = viewModelZip.getValue();
        } else {
          zipValue = null;
        }
      } else {
        zipValue = null;
      }
    } else {
      // Nothing is dirty in bits 0–19, so every value gets a default and no slot is re-registered.
      emailNotEmpty = false;
      preheatChecked = false;
      simulateChecked = false;
      gatherChecked = false;
      groupPriceValue = null;
      titleFlagValue = null;
      emailValue = null;
      limitedQuantityValue = null;
      noSpec = false;
      groupSizeValue = null;
      messageValue = null;
      activityNameValue = null;
      settingsLabelValue = null;
      cityValue = null;
      zipValue = null;
      notVisible = false;
      phoneValue = null;
      viewModelHasSpec = null;
      phoneNotEmpty = false;
      hasSpecChecked = false;
      emailEmpty = false;
      hasSpecValue = null;
      regionValue = null;
      addressValue = null;
    }
    // the has-spec flag is only needed for the header state while the view model is visible
    if ((dirtyFlags & 0x100000L) != 0) {
      // When has-note is true, re-reads has-spec from the view model. Without a model it falls
      // back to the values read above. It registers slot 14 again so that its changes keep
      // flagging bit 0x4000.
      ToggleLiveData hasSpecData = viewModel != null ? viewModel.getHasSpec() : viewModelHasSpec;
      updateLiveDataRegistration(14, hasSpecData);
      hasSpecChecked = ViewDataBinding.safeUnbox(hasSpecData != null ? hasSpecData.getValue() : hasSpecValue);
    }
    long visibleDirty = dirtyFlags & 0xc4200L;
    boolean headerEnabled;
    if (visibleDirty != 0) {
      // The header is enabled when has-note is false or null; otherwise it follows has-spec. For
      // example, has-note true with has-spec false gives false, while has-note false gives true
      // whatever has-spec is.
      headerEnabled = notVisible ? true : hasSpecChecked;
    } else {
      headerEnabled = false;
    }

    // From here on the pass only writes views, each guarded by the same mask used when its value
    // was read.
    if ((dirtyFlags & 0xc2000L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.preheatCheckBox, preheatChecked);
    }
    // Listeners are attached only on the invalidate-all bit, not on a view model change. They read
    // mViewModel at the moment they fire, so they follow later model swaps without being
    // reinstalled.
    if ((dirtyFlags & 0x80000L) != 0) {
      CompoundButtonBindingAdapter.setListeners(this.preheatCheckBox, null, firstCheckListener);
      CompoundButtonBindingAdapter.setListeners(this.simulateCheckBox, null, secondCheckListener);
      CompoundButtonBindingAdapter.setListeners(this.gatherCheckBox, null, thirdCheckListener);
      TextViewBindingAdapter.setTextWatcher(this.activityNameEdit, null, null, null, firstTextListener);
      TextViewBindingAdapter.setTextWatcher(this.groupPriceEdit, null, null, null, secondTextListener);
      TextViewBindingAdapter.setTextWatcher(this.groupSizeEdit, null, null, null, thirdTextListener);
      TextViewBindingAdapter.setTextWatcher(this.limitedQuantityEdit, null, null, null, fourthTextListener);
    }
    if ((dirtyFlags & 0xc0100L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.simulateCheckBox, simulateChecked);
    }
    if ((dirtyFlags & 0xd0000L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.gatherCheckBox, gatherChecked);
    }
    if ((dirtyFlags & 0xc0004L) != 0) {
      TextViewBindingAdapter.setText(this.activityNameEdit, activityNameValue);
    }
    if ((dirtyFlags & 0xc4000L) != 0) {
      // The two views are shown exclusively: the price field when there is no spec, the address
      // text when there is one.
      ViewBindingAdapters.setVisible(this.groupPriceEdit, noSpec);
      ViewBindingAdapters.setVisible(this.addressText, hasSpecChecked);
    }
    if ((dirtyFlags & 0xc1000L) != 0) {
      TextViewBindingAdapter.setText(this.groupPriceEdit, groupPriceValue);
    }
    if ((dirtyFlags & 0xc0020L) != 0) {
      TextViewBindingAdapter.setText(this.groupSizeEdit, groupSizeValue);
    }
    if ((dirtyFlags & 0xc0080L) != 0) {
      TextViewBindingAdapter.setText(this.limitedQuantityEdit, limitedQuantityValue);
    }
    if (visibleDirty != 0) {
      // The header's enabled state is written only when has-note or has-spec could have changed,
      // with the value computed above.
      ViewBindingAdapters.setEnabled(this.headerText, headerEnabled);
    }
    if ((dirtyFlags & 0xc0001L) != 0) {
      // Sets the header text from the styled Spannable, which may be null when there is no model.
      TextViewBindingAdapter.setText(this.headerText, messageValue);
    }
    if ((dirtyFlags & 0xc0800L) != 0) {
      TextViewBindingAdapter.setText(this.titleFlagText, titleFlagValue);
    }
    if ((dirtyFlags & 0xc0040L) != 0) {
      // emailText's visibility and the two empty-state views are all driven by the end-time value,
      // as derived above.
      ViewBindingAdapters.setVisible(this.emailText, emailNotEmpty);
      TextViewBindingAdapter.setText(this.emailText, emailValue);
      ViewBindingAdapters.setVisible(this.emailEmptyText, emailEmpty);
      ViewBindingAdapters.setVisible(this.emailEmptyTipText, emailEmpty);
    }
    if ((dirtyFlags & 0xc0008L) != 0) {
      // phoneText shows whenever the start-time value is not an empty string, including when it is
      // null.
      ViewBindingAdapters.setVisible(this.phoneText, phoneNotEmpty);
      TextViewBindingAdapter.setText(this.phoneText, phoneValue);
    }
    if ((dirtyFlags & 0xe0000L) != 0) {
      // zipText shows the original price from slot 17.
      TextViewBindingAdapter.setText(this.zipText, zipValue);
    }
    if ((dirtyFlags & 0xc0002L) != 0) {
      // addressText gets the settings label read through slot 1.
      TextViewBindingAdapter.setText(this.addressText, addressValue);
    }
    if ((dirtyFlags & 0xc0400L) != 0) {
      // cityText gets the validity days read through slot 10.
      TextViewBindingAdapter.setText(this.cityText, cityValue);
    }
    if ((dirtyFlags & 0xc8000L) != 0) {
      // settingsLabelText gets the same label read through slot 15.
      TextViewBindingAdapter.setText(this.settingsLabelText, settingsLabelValue);
    }
    if ((dirtyFlags & 0xc0010L) != 0) {
      // regionText gets the validity hours read through slot 4.
      TextViewBindingAdapter.setText(this.regionText, regionValue);
    }
  }
}
