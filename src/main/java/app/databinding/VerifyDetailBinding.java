/*
 * Binds a verification detail screen to a VerifyViewModel. The avatar image, buyer mobile and
 * name, toolbar title, button label and enabled state, and the visibility of several parts all
 * follow six LiveData values of the model. Each LiveData change sets one low bit of mDirtyFlags, a
 * new model sets 0x40 and a full refresh sets 0x80. executeBindings takes the bits, re-reads only
 * the values whose masks match, re-registers their observers and sets the matching views, adding
 * local bits above 0xff to dirtyFlags to record which side of the verify and submit choices was
 * taken. The bits per slot are 0x1 avatar, 0x2 buyer mobile, 0x4 verify success, 0x8 has rights,
 * 0x10 can submit and 0x20 buyer name.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.imageload.ImageUrlKt;
import app.share.ViewBindingAdapters;
import com.mibevo.mall.R;
import com.mibevo.mall.ui.verify.VerifyViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;

public class VerifyDetailBinding extends VerifyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 and 11 are found by id; slots 0 to 9 come from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_bottom, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView counterView;

    // runtime flags
    public long mDirtyFlags = 0xffffffffffffffffL;


    public VerifyDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public VerifyDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 matches observer slots 0 to 5, which executeBindings registers.
        super(bindingComponent, root, 6
            , (NToolbar) bindings[1]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[8]
            , (RoundImageView) bindings[4]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.toolbar.setTag(null);
        this.frameBottom.setTag(null);
        this.imageAvatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.counterView = (TextView) bindings[7];
        this.counterView.setTag(null);
        this.textLabel.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask used in executeBindings, so the first pass reads all
                // six values and sets every view.
                mDirtyFlags = 0x80L;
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
        // 9 is the id that setVerifyModel passes to notifyPropertyChanged; other ids return false.
        if (9 == variableId) {
            setVerifyModel((VerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyModel(@Nullable VerifyViewModel VerifyModel) {
        this.verifyModel = VerifyModel;
        synchronized(this) {
            // 0x40 is in every value mask as well, so after a model change each slot is re-pointed
            // from the old model's LiveData to the new one's.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings, whatever the handler names
        // say: 0 avatar, 1 buyer mobile, 2 verify success, 3 has rights, 4 can submit, 5 buyer
        // name.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelName((StringLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((ToggleLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelUsable((ToggleLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((ToggleLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelAmount((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCode(StringLiveData ViewModelCode, int fieldId) {
        // Only field id 0 counts as a change; each handler sets its own single bit, from 0x1 up to
        // 0x20 in slot order.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(StringLiveData ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(ToggleLiveData ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUsable(ToggleLiveData ViewModelUsable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(ToggleLiveData ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAmount(StringLiveData ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive while views are being set
            // raise new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyViewModel verifyModel = this.verifyModel;
        java.lang.String avatarGet = null;
        java.lang.String buyerMobileGet = null;
        boolean buyerMobileEmpty = false;
        ToggleLiveData verifySuccess = null;
        java.lang.Boolean verifySuccessGet = null;
        boolean verifySuccessGet_ = false;
        boolean notVerifySuccess = false;
        java.lang.String titleText = null;
        java.lang.String buttonText = null;
        boolean noRights = false;
        boolean canSubmitGet_ = false;
        java.lang.String buyerNameGet = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the value's own bit plus 0x40 and 0x80; 0xc1, for instance, is the
            // avatar bit 0x1 with both of them.
            if ((dirtyFlags & 0xc1L) != 0) {
                        StringLiveData avatar = null;
                        if (verifyModel != null) {
                            avatar = verifyModel.getAvatar();
                        }
                        updateLiveDataRegistration(0, avatar);


                        if (avatar != null) {
                            avatarGet = avatar.getValue();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                        StringLiveData buyerMobile = null;
                        if (verifyModel != null) {
                            buyerMobile = verifyModel.getBuyerMobile();
                        }
                        updateLiveDataRegistration(1, buyerMobile);


                        if (buyerMobile != null) {
                            buyerMobileGet = buyerMobile.getValue();
                        }


                        // Only an empty string counts as empty; a null mobile leaves the flag
                        // false, so textFirst stays visible with no text.
                        if (buyerMobileGet != null) {
                            buyerMobileEmpty = buyerMobileGet.isEmpty();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (verifyModel != null) {
                            verifySuccess = verifyModel.getVerifySuccess();
                        }
                        updateLiveDataRegistration(2, verifySuccess);


                        if (verifySuccess != null) {
                            verifySuccessGet = verifySuccess.getValue();
                        }


                        // A null model, LiveData or value unboxes to false, so the screen shows
                        // its not-yet-verified state by default.
                        verifySuccessGet_ = ViewDataBinding.safeUnbox(verifySuccessGet);


                        if((dirtyFlags & 0xc4L) != 0) {
                            if(verifySuccessGet_) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                        // When verified, the title and the button label each take the first of
                        // their two fixed strings, and the second one otherwise; notVerifySuccess
                        // is the negation used for the counter view.
                        titleText = verifySuccessGet_ ? "核销成功" : "核销权益";
                        buttonText = verifySuccessGet_ ? "完成" : "确定核销";
                        notVerifySuccess = ViewDataBinding.safeUnbox(Boolean.valueOf(!verifySuccessGet_));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                        ToggleLiveData hasRights = null;
                        if (verifyModel != null) {
                            hasRights = verifyModel.getHasRights();
                        }
                        updateLiveDataRegistration(3, hasRights);


                        // The inner unbox turns a missing hasRights value into false, so noRights
                        // becomes true and frameBottom is shown.
                        noRights = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(hasRights != null
                                ? hasRights.getValue() : null)));
            }
            // Mask 0xd4 covers can-submit (0x10) and verify success (0x4) plus the two refresh
            // bits, because the enabled state depends on both values.
            if ((dirtyFlags & 0xd4L) != 0) {
                        ToggleLiveData canSubmit = null;
                        if (verifyModel != null) {
                            canSubmit = verifyModel.getCanSubmit();
                        }
                        updateLiveDataRegistration(4, canSubmit);


                        canSubmitGet_ = ViewDataBinding.safeUnbox(canSubmit != null ? canSubmit.getValue() : null);


                        // 0x100 marks that submitting is not allowed; the block after this group
                        // reads it.
                        if((dirtyFlags & 0xd4L) != 0) {
                            if(canSubmitGet_) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                        StringLiveData buyerName = null;
                        if (verifyModel != null) {
                            buyerName = verifyModel.getBuyerName();
                        }
                        updateLiveDataRegistration(5, buyerName);


                        if (buyerName != null) {
                            buyerNameGet = buyerName.getValue();
                        }
            }
        }
        // when submitting is not allowed, the verify state still decides whether the button is enabled
        if ((dirtyFlags & 0x100L) != 0) {

                    // Example: if only can-submit changed, to false, dirtyFlags is 0x10, the
                    // verify-success group above did not run and verifySuccessGet_ is still false;
                    // this branch fetches the real value so submitEnabled below can use it.
                    if (verifyModel != null) {
                        verifySuccess = verifyModel.getVerifySuccess();
                    }
                    updateLiveDataRegistration(2, verifySuccess);


                    if (verifySuccess != null) {
                        verifySuccessGet = verifySuccess.getValue();
                    }


                    verifySuccessGet_ = ViewDataBinding.safeUnbox(verifySuccessGet);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if(verifySuccessGet_) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // The button is enabled when submitting is allowed, and otherwise only when already
        // verified; canSubmit false with verified true gives true. Outside mask 0xd4 this value is
        // not used.
        boolean submitEnabled = ((dirtyFlags & 0xd4L) != 0) ? (canSubmitGet_ ? true : verifySuccessGet_) : false;
        if ((dirtyFlags & 0xc4L) != 0) {

            this.toolbar.setTitle(titleText);
            // contentLayout and textThird show only after verification, and counterView only
            // before it.
            ViewBindingAdapters.setVisible(this.contentLayout, verifySuccessGet_);
            ViewBindingAdapters.setVisible(this.counterView, notVerifySuccess);
            TextViewBindingAdapter.setText(this.textLabel, buttonText);
            ViewBindingAdapters.setVisible(this.textThird, verifySuccessGet_);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewBindingAdapters.setVisible(this.frameBottom, noRights);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null avatar URL is still passed on; both drawable arguments are the same
            // head-picture resource.
            ImageUrlKt.setImageUrl(this.imageAvatar, avatarGet, 0.0f, 0.0f, false, AppCompatResources.getDrawable(this.imageAvatar.getContext(), R.drawable.ic_head_pic), AppCompatResources.getDrawable(this.imageAvatar.getContext(), R.drawable.ic_head_pic));
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            this.textLabel.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The mobile line is shown unless its text is an empty string, and its text is set
            // either way.
            ViewBindingAdapters.setVisible(this.textFirst, !buyerMobileEmpty);
            TextViewBindingAdapter.setText(this.textFirst, buyerMobileGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.textSecond, buyerNameGet);
        }
    }
}
