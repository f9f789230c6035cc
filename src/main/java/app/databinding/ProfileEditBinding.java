/*
 * Binds a password-change screen, with two text inputs and four icons, to a PasswordViewModel and
 * keeps them in step. Six LiveData values from the view model are observed in registration slots
 * 0–5. A change in any of them reaches onFieldChange, which sets one dirty bit, and the rebind
 * that follows runs executeBindings to refresh only the views those bits affect. Text typed into
 * the inputs flows back to the view model through the two inverse listeners, and taps on the four
 * icons are routed by source id through onClick. The dirty-flag word is the shared state: writers
 * set bits under the object lock, and executeBindings swaps it to zero before it works.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.share.ViewBindingAdapters;
import app.ui.PasswordViewModel;

import com.mibevo.mall.BR;
import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

import ui.ClickHandlers;

public class ProfileEditBinding extends FragmentModifyPasswordBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the five views without binding expressions fixed indices 7–11 in the bindings array,
     * so the array constructor can pass them to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.toggle0, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.toggle1, 10);
        sViewsWithIds.put(R.id.description, 11);
    }
    /**
     * Attached to newPasswordInput only on a full invalidate pass. Nothing is written while no
     * view model is set or its getter returns null. A value that is written comes back through the
     * slot-3 observation as dirty bit 0x8.
     */
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.newPassword
            String text = TextViewBindingAdapter.getTextString(newPasswordInput);
            PasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringLiveData newPassword = viewModel.getNewPassword();
                if (newPassword != null) {
                    newPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Attached to oldPasswordInput only on a full invalidate pass. The written value is observed
     * in slot 4 and returns as dirty bit 0x10, which refreshes the old-password text and its clear
     * icon.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.oldPassword
            String text = TextViewBindingAdapter.getTextString(oldPasswordInput);
            PasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringLiveData oldPassword = viewModel.getOldPassword();
                if (oldPassword != null) {
                    oldPassword.setValue(text);
                }
            }
        }
    };
    // dirty flags: 0x1 oldVisible, 0x2 repeatVisible, 0x4 confirmVisible, 0x8 newPassword,
    // 0x10 oldPassword, 0x20 newVisible, 0x40 viewModel, 0x80 all
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The four handlers are built in the constructor with ids 1–4 and attached to the icons in
     * executeBindings when bit 0x80 is set.
     */
    @Nullable
    public final View.OnClickListener mboundView3;
    @Nullable
    public final View.OnClickListener mboundView2;
    @Nullable
    public final View.OnClickListener mboundView4;
    @Nullable
    public final View.OnClickListener mboundView1;

    /**
     * mapBindings fills a 12-entry array, index 0 being the root, and hands it to the array
     * constructor.
     */
    public ProfileEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Source ids match the handlers built in the constructor: 1 clearOldIcon, 2
     * confirmVisibleIcon, 3 clearNewIcon, 4 repeatVisibleIcon. mViewModel is read once, so a tap
     * that arrives while no view model is set does nothing. An id outside 1–4 is ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PasswordViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.clearOld();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.clearConfirm();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.clearNew();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.clearRepeat();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x40 is in every mask in executeBindings, so all six slots are re-registered against the
     * new model on the next pass, or against null when it is cleared. The property id is the one
     * setVariable accepts. requestRebind schedules the pass instead of running it here.
     */
    @Override
    public void setViewModel(@Nullable app.ui.PasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Reached through slot 3, the new-password LiveData. Only BR._all counts as a change.
     * Returning true asks for a rebind, and bit 0x8 falls in masks 0xe8 and 0xc8, so the
     * new-password text and its clear icon are refreshed.
     */
    public final boolean onDescriptionChanged(app.common.state.StringLiveData viewModelDescriptionChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through slot 5, newVisible. Bit 0x20 is in mask 0xe8 but not 0xc8, so only the
     * clear-new icon is recomputed and the new-password text is left alone.
     */
    public final boolean onLoadingChanged(app.common.state.ToggleLiveData viewModelLoadingChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through slot 1, repeatVisible. Bit 0x2 selects mask 0xc2, which refreshes only the
     * repeatVisibleIcon drawable.
     */
    public final boolean onSelectedChanged(app.common.state.ToggleLiveData viewModelSelectedChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordViewModel viewModel = mViewModel;
        Drawable repeatVisibleDrawable;
        Drawable confirmVisibleDrawable;
        String viewModelNewPasswordValue;
        boolean newPasswordEmpty;
        String viewModelOldPasswordValue;
        boolean oldPasswordEmpty;
        // 0xff covers every input bit. With none set, every computed value stays null or false and
        // no guarded view write below runs.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc2 is repeatVisible, viewModel and all. safeUnbox turns a missing value into
            // false, so a null view model shows the invisible icon.
            long repeatFlags = dirtyFlags & 0xc2L;
            if (repeatFlags != 0) {
                ToggleLiveData repeatVisible = viewModel != null ? viewModel.getRepeatVisible() : null;
                updateLiveDataRegistration(1, repeatVisible);
                boolean repeatVisibleValue = ViewDataBinding.safeUnbox(repeatVisible != null ? repeatVisible.getValue() : null);
                if (repeatFlags != 0) {
                    dirtyFlags |= repeatVisibleValue ? 0x800L : 0x400L;
                }
                Context context = repeatVisibleIcon.getContext();
                repeatVisibleDrawable = repeatVisibleValue ? AppCompatResources.getDrawable(context, R.drawable.app_ic_password_visible)
                        : AppCompatResources.getDrawable(context, R.drawable.app_ic_password_invisible);
            } else {
                repeatVisibleDrawable = null;
            }
            // 0xc4 is confirmVisible, viewModel and all. It picks the drawable exactly as the
            // repeat icon's does.
            long confirmFlags = dirtyFlags & 0xc4L;
            if (confirmFlags != 0) {
                ToggleLiveData confirmVisible = viewModel != null ? viewModel.getConfirmVisible() : null;
                updateLiveDataRegistration(2, confirmVisible);
                boolean confirmVisibleValue = ViewDataBinding.safeUnbox(confirmVisible != null ? confirmVisible.getValue() : null);
                if (confirmFlags != 0) {
                    dirtyFlags |= confirmVisibleValue ? 0x2000L : 0x1000L;
                }
                confirmVisibleDrawable = confirmVisibleValue ? AppCompatResources.getDrawable(confirmVisibleIcon.getContext(), R.drawable.app_ic_password_visible)
                        : AppCompatResources.getDrawable(confirmVisibleIcon.getContext(), R.drawable.app_ic_password_invisible);
            } else {
                confirmVisibleDrawable = null;
            }
            // 0xe8 is newPassword, newVisible, viewModel and all.
            long newPasswordFlags = dirtyFlags & 0xe8L;
            if (newPasswordFlags != 0) {
                StringLiveData viewModelNewPassword = viewModel != null ? viewModel.getNewPassword() : null;
                updateLiveDataRegistration(3, viewModelNewPassword);
                viewModelNewPasswordValue = viewModelNewPassword != null ? viewModelNewPassword.getValue() : null;
                // A null value counts as not empty, so a null new password leaves the clear icon
                // to follow newVisible alone.
                if (viewModelNewPasswordValue != null) {
                    newPasswordEmpty = viewModelNewPasswordValue.isEmpty();
                } else {
                    newPasswordEmpty = false;
                }
                if (newPasswordFlags != 0) {
                    // Bit 0x4000 is set only for non-empty text, and it gates the newVisible
                    // lookup below.
                    dirtyFlags |= newPasswordEmpty ? 0x8000L : 0x4000L;
                }
            } else {
                viewModelNewPasswordValue = null;
                newPasswordEmpty = false;
            }
            // 0xd1 is oldVisible, oldPassword, viewModel and all. Null text again counts as not
            // empty.
            long oldPasswordFlags = dirtyFlags & 0xd1L;
            if (oldPasswordFlags != 0) {
                StringLiveData viewModelOldPassword = viewModel != null ? viewModel.getOldPassword() : null;
                updateLiveDataRegistration(4, viewModelOldPassword);
                viewModelOldPasswordValue = viewModelOldPassword != null ? viewModelOldPassword.getValue() : null;
                if (viewModelOldPasswordValue != null) {
                    oldPasswordEmpty = viewModelOldPasswordValue.isEmpty();
                } else {
                    oldPasswordEmpty = false;
                }
                if (oldPasswordFlags != 0) {
                    if (oldPasswordEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelOldPasswordValue = null;
                oldPasswordEmpty = false;
            }
        } else {
            repeatVisibleDrawable = null;
            confirmVisibleDrawable = null;
            viewModelNewPasswordValue = null;
            newPasswordEmpty = false;
            viewModelOldPasswordValue = null;
            oldPasswordEmpty = false;
        }
        boolean newClearGone = false;
        boolean oldClearGone = false;
        // The oldVisible lookup, and so the slot-0 registration, happens only on passes where bit
        // 0x100 was set above, that is, where the old text is not empty.
        if ((dirtyFlags & 0x100L) != 0) {
            ToggleLiveData oldVisible = viewModel != null ? viewModel.getOldVisible() : null;
            updateLiveDataRegistration(0, oldVisible);
            oldClearGone = !ViewDataBinding.safeUnbox(oldVisible != null ? oldVisible.getValue() : null);
        }
        boolean newNotVisible = false;
        if ((dirtyFlags & 0x4000L) != 0) {
            ToggleLiveData newVisible = viewModel != null ? viewModel.getNewVisible() : null;
            updateLiveDataRegistration(5, newVisible);
            newNotVisible = !ViewDataBinding.safeUnbox(newVisible != null ? newVisible.getValue() : null);
        }
        // The clear-old icon is gone when the old text is empty or oldVisible is false. For
        // example, "abc" with oldVisible true gives false, so the icon is shown. An empty string
        // gives true.
        long oldClearFlags = dirtyFlags & 0xd1L;
        if (oldClearFlags != 0) {
            if (oldPasswordEmpty) {
                oldClearGone = true;
            }
        } else {
            oldClearGone = false;
        }
        long newClearFlags = dirtyFlags & 0xe8L;
        if (newClearFlags != 0) {
            // An empty string always hides the icon. For "abc" with newVisible false,
            // newNotVisible is true, so the icon is hidden.
            newClearGone = !newPasswordEmpty ? newNotVisible : true;
        }
        // 0xc8 leaves out 0x20, so a newVisible change never rewrites the input text.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordValue);
        }
        // Bit 0x80 is set only by invalidateAll, so the watchers and click handlers are attached
        // on that full pass, once after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            this.clearNewIcon.setOnClickListener(mboundView3);
            this.repeatVisibleIcon.setOnClickListener(mboundView4);
            this.clearOldIcon.setOnClickListener(mboundView1);
            this.confirmVisibleIcon.setOnClickListener(mboundView2);
        }
        // 0xd0 is oldPassword, viewModel and all. The 0x1 oldVisible bit affects only the clear
        // icon.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.oldPasswordInput, viewModelOldPasswordValue);
        }
        // Each view write reuses its compute mask, so a pass triggered by an unrelated bit leaves
        // these views untouched.
        if (newClearFlags != 0) {
            ViewBindingAdapters.setGone(this.clearNewIcon, newClearGone);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.repeatVisibleIcon, repeatVisibleDrawable);
        }
        if (oldClearFlags != 0) {
            ViewBindingAdapters.setGone(this.clearOldIcon, oldClearGone);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.confirmVisibleIcon, confirmVisibleDrawable);
        }
    }

    public final boolean onNewPasswordChanged(app.common.state.StringLiveData viewModelNewPasswordChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEnabledChanged(app.common.state.ToggleLiveData viewModelEnabledChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibleChanged(app.common.state.ToggleLiveData viewModelVisibleChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ToggleLiveData) object, fieldId);
            case 1:
                return onSelectedChanged((ToggleLiveData) object, fieldId);
            case 2:
                return onVisibleChanged((ToggleLiveData) object, fieldId);
            case 3:
                return onDescriptionChanged((StringLiveData) object, fieldId);
            case 4:
                return onNewPasswordChanged((StringLiveData) object, fieldId);
            case 5:
                return onLoadingChanged((ToggleLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The 6 is the number of LiveData slots (0–5) used in executeBindings. The casts pick array
     * entries in the order the superclass constructor declares its views.
     */
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (NToolbar) bindings[7], (View) bindings[9], (NoEmojiEditText) bindings[4], (NoEmojiEditText) bindings[1],
                (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[11],
                (TextView) bindings[10], (TextView) bindings[8]);
        // The mapped views' tags are cleared once the bindings array has been built from them.
        newPasswordInput.setTag(null);
        oldPasswordInput.setTag(null);
        clearNewIcon.setTag(null);
        repeatVisibleIcon.setTag(null);
        clearOldIcon.setTag(null);
        confirmVisibleIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // These ids are the cases onClick switches on. A change to one must be made in both
        // places.
        mboundView3 = new ClickHandlers(this, 3);
        mboundView2 = new ClickHandlers(this, 2);
        mboundView4 = new ClickHandlers(this, 4);
        mboundView1 = new ClickHandlers(this, 1);
        // Schedules the first full pass, which fills the views and attaches listeners and click
        // handlers.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (9 == variableId) {
            setViewModel((PasswordViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
