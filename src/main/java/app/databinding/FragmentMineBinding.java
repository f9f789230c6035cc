/*
 * Fills the profile screen from a MainViewModel: its orderList LiveData goes into nameText and its
 * avatarUrl LiveData into avatar, each through its own observer slot. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits in one locked step and redraws only the views whose mask they hit. The
 * constructor maps the views, clears their tags and calls invalidateAll before any pass runs, so
 * the first pass draws everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_mine for the screen that declares MainProfileBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The nickname (viewModel.orderList, which MainFragment fills from the user info) goes into
 * nameText, and the user's avatar (viewModel.avatarUrl, filled from the same user info) into avatar;
 * the variable is announced with notifyPropertyChanged.
 */
public class FragmentMineBinding extends MainProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root LinearLayout at 0 plus the eight views handed to the base. There
        // are no includes and no id-only views, so every view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots, matching slot 0 (orderList) and slot 1
        // (avatarUrl) used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.solbebex.baselib.widget.RoundImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the binding tags that mapBindings matched leaves the views' tags free once
        // mapping is done.
        this.blockUserInfo.setTag(null);
        this.secondRow.setTag(null);
        this.blockChangeVendor.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.tvWeb.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvSetting.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x2 lies in both masks, 0x7 and
                // 0xb, so a full pass redraws the name and the avatar.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including one set while a pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false, telling the caller this layout has no such
        // variable.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((com.mibevo.mall.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mibevo.mall.ui.main.MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new view model makes the next pass re-read and
            // re-register both LiveData.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to 0x4 and slot 1 to 0x8; fieldId 0 is the whole-value change a LiveData
        // reports. Example: an avatar update sets 0x8; 0x8 & 0x7 is 0 while 0x8 & 0xb is 0x8, so
        // only the image is redrawn.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (localFieldId == 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets a fresh
            // bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.orderList (the nickname)
            app.common.state.StringLiveData nickname = mViewModel != null ? mViewModel.getOrderList() : null;
            // Moves slot 0's observer to the current LiveData. With a null view model it is passed
            // null, and the old LiveData stops being observed.
            updateLiveDataRegistration(0, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nickname != null ? nickname.getValue() : null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // read viewModel.avatarUrl (the user's avatar), with the default avatar until it loads
            app.common.state.StringLiveData avatarUrl = mViewModel != null ? mViewModel.getAvatarUrl() : null;
            updateLiveDataRegistration(1, avatarUrl);
            // A null URL is passed through unchanged. The me_default_avatar drawable is resolved
            // from the avatar's own context on each pass, alongside the fixed 56.0F sizes.
            app.imageload.ImageUrlKt.setImageUrl(this.avatar, avatarUrl != null ? avatarUrl.getValue() : null, 56.0F, 56.0F, false,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), com.mibevo.mall.R.drawable.me_default_avatar), null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.orderList
        flag 3 (0x8L): viewModel.avatarUrl
    flag mapping end*/
}
