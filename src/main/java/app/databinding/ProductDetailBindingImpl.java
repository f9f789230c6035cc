/*
 * Binds a customer-detail layout to a CustomerDetailViewModel. Sixteen LiveData properties feed
 * text, visibility, a maximum width, an avatar image and a checkbox, and the checkbox also writes
 * its state back into one of them. Each LiveData is observed in its own slot from 0 to 15, and a
 * change in slot N only ORs bit N into mDirtyFlags; setViewModel sets bit 16 and invalidateAll
 * sets bit 17. executeBindings then takes and clears those bits under the object lock and re-reads
 * and re-applies only the properties whose masks match, so all view writes happen in that one
 * pass. After construction, every change to the flag word is made inside synchronized(this),
 * because observer callbacks and the rebinding pass share it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import app.buyer.label.CustomerDetailViewModel;
import app.imageload.ImageUrlKt;
import app.share.ViewBindingAdapters;
import app.common.state.IntLiveData;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;

/**
 * Holds the views that the superclass does not declare (rootLayout, contentFrame, emptyFrame,
 * statusText), the inverse listener for the checkbox, and the flag word that schedules work for
 * executeBindings.
 */
public class ProductDetailBindingImpl extends ProductDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that no expression touches to their slots 19 to 41 in the array that
     * mapBindings fills. Views found by their binding tag take slots 0 to 18, and the root takes
     * slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 19);
        sViewsWithIds.put(com.mibevo.mall.R.id.vp, 20);
        sViewsWithIds.put(com.mibevo.mall.R.id.block_customer_info, 21);
        sViewsWithIds.put(com.mibevo.mall.R.id.tab, 22);
        sViewsWithIds.put(com.mibevo.mall.R.id.iv_edit_remark, 23);
        sViewsWithIds.put(com.mibevo.mall.R.id.rv_labels, 24);
        sViewsWithIds.put(com.mibevo.mall.R.id.iv_edit_label, 25);
        sViewsWithIds.put(com.mibevo.mall.R.id.cb_forbid, 26);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_rights_card_num, 27);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_to_chat, 28);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_coupon_num, 29);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_integral_num, 30);
        sViewsWithIds.put(com.mibevo.mall.R.id.et_num, 31);
        sViewsWithIds.put(com.mibevo.mall.R.id.btn_cancel, 32);
        sViewsWithIds.put(com.mibevo.mall.R.id.btn_confirm, 33);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_setting_integral, 34);
        sViewsWithIds.put(com.mibevo.mall.R.id.title_text_2, 35);
        sViewsWithIds.put(com.mibevo.mall.R.id.subtitle_text_3, 36);
        sViewsWithIds.put(com.mibevo.mall.R.id.tab_layout, 37);
        sViewsWithIds.put(com.mibevo.mall.R.id.view_pager, 38);
        sViewsWithIds.put(com.mibevo.mall.R.id.action_row, 39);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_points, 40);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_amount, 41);
    }
    /**
     * Taken from slot 4. ViewBindingAdapters.setGone receives true here only when secondVipLevel
     * holds an empty, non-null string.
     */
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    /**
     * Taken from slot 6. ViewBindingAdapters.setGone receives true here only when firstVipLevel
     * holds an empty, non-null string.
     */
    @NonNull
    public final android.widget.FrameLayout emptyFrame;
    /**
     * Taken from slot 9. It displays the view model's remark text.
     */
    @NonNull
    public final android.widget.TextView statusText;
    // Writes the checkbox state back into viewModel.getForbidSwitch()
    public InverseBindingListener forbidSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checked state is read when the user toggles the box, not from the LiveData, so
            // the stored value follows what is on screen.
            boolean callbackArg_0 = forbidSwitch.isChecked();
            ToggleLiveData viewModelForbidSwitch = null;
            CustomerDetailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelForbidSwitchJavaLangObjectNull = false;

            // If either the view model or its forbidSwitch LiveData is null, the new state is
            // dropped and stored nowhere. The checkbox keeps showing it until the next bind
            // overwrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelForbidSwitch = viewModel.getForbidSwitch();

                viewModelForbidSwitchJavaLangObjectNull = (viewModelForbidSwitch) != (null);
                if (viewModelForbidSwitchJavaLangObjectNull) {

                    // Setting the value lets the observer in slot 11 mark bit 0x800. The next
                    // executeBindings then re-applies the checked state and recomputes the
                    // visibility of forbidTip from the same value.
                    viewModelForbidSwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit meanings follow the flag mapping at the end of the class. The start value of -1 sets
     * every bit, so hasPendingBindings is true even before the constructor's invalidateAll narrows
     * the word to 0x20000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the root view of the inflated layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The array size of 42 covers slots 0 to 41; slot 41 is the highest one used, for tv_amount.
     */
    public ProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 16 as the number of observed slots, which matches cases 0 to 15 in onFieldChange. The
     * superclass receives its views in its own parameter order, so the slot indices here are not
     * sequential.
     */
    public ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (com.google.android.material.appbar.AppBarLayout) bindings[21]
            , (com.mibevo.mall.widget.NToolbar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (com.solbebex.baselib.widget.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (github.xuqk.kdtablayout.KDTabLayout) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[38]
            );
        // Clearing the binding tag after lookup leaves the view tagless. The same is done for
        // every tagged view below.
        this.atvAmountText.setTag(null);
        this.avatar.setTag(null);
        this.cardsCountText.setTag(null);
        // These four views are declared in this class, not the superclass, so they are assigned
        // here after super returns.
        this.contentFrame = (android.widget.FrameLayout) bindings[4];
        this.contentFrame.setTag(null);
        this.couponCountText.setTag(null);
        this.txtLevelTwo.setTag(null);
        this.emptyFrame = (android.widget.FrameLayout) bindings[6];
        this.emptyFrame.setTag(null);
        this.forbidSwitch.setTag(null);
        this.forbidTip.setTag(null);
        this.mobileText.setTag(null);
        this.nicknameText.setTag(null);
        this.pointsText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[9];
        this.statusText.setTag(null);
        this.tvRefund.setTag(null);
        this.tvRefundAmount.setTag(null);
        this.tvRefundCount.setTag(null);
        this.tvType.setTag(null);
        this.txtLevelOne.setTag(null);
        // The root tag is set and invalidateAll is called last, so the first rebinding pass finds
        // every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag word. Every mask in executeBindings includes bit 17
     * (0x3xxxx, or 0x20000 alone), so the next pass re-reads every property and also attaches the
     * checkbox listener. Any bits this overwrites lose nothing, because the full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including bit 17, which only triggers the listener
     * attachment.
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
     * Only variable id 9 is accepted; any other id returns false and leaves the binding unchanged.
     * An object of the wrong type for id 9 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((CustomerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 16, which appears in every property mask (0x1xxxx), so the next pass re-reads all
     * sixteen properties from the new model and moves each slot's observer to the new LiveData.
     * The listener block, masked 0x20000, is not re-run, and it does not need to be, because the
     * listener reads mViewModel on each call. A null model makes every value null, false or 0.
     */
    @Override
    public void setViewModel(@Nullable CustomerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration, so each cast matches
     * the type observed in that slot: IntLiveData in slot 1, ToggleLiveData in slot 11 and
     * StringLiveData in all the others. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstVipLevel((StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelBarWidth((IntLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelMobile((StringLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCardsCount((StringLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSecondVipLevel((StringLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelAtvAmount((StringLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelCouponCount((StringLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelAvatar((StringLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelTotalRefundOrderCount((StringLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelTotalOrderCount((StringLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelRemark((StringLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelForbidSwitch((ToggleLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelTotalRefundAmount((StringLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelNickname((StringLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelPoints((StringLiveData) object, fieldId);
            case 15 :
                return onChangeViewModelTotalAmount((StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only field id 0, a change of the whole LiveData value. It ORs the slot's bit (slot 0
     * gives 0x1) and returns true so the base class requests a rebind. Any other field id leaves
     * the flags alone and returns false.
     */
    public final boolean onChangeViewModelFirstVipLevel(StringLiveData ViewModelFirstVipLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the maximum width of nicknameText, not its text, which follows bit
     * 0x2000.
     */
    public final boolean onChangeViewModelBarWidth(IntLiveData ViewModelBarWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMobile(StringLiveData ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCardsCount(StringLiveData ViewModelCardsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondVipLevel(StringLiveData ViewModelSecondVipLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAtvAmount(StringLiveData ViewModelAtvAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCouponCount(StringLiveData ViewModelCouponCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAvatar(StringLiveData ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalRefundOrderCount(StringLiveData ViewModelTotalRefundOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalOrderCount(StringLiveData ViewModelTotalOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemark(StringLiveData ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives both the checked state of forbidSwitch and the visibility of forbidTip,
     * because the two are computed in the same block.
     */
    public final boolean onChangeViewModelForbidSwitch(ToggleLiveData ViewModelForbidSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalRefundAmount(StringLiveData ViewModelTotalRefundAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(StringLiveData ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPoints(StringLiveData ViewModelPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalAmount(StringLiveData ViewModelTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * First reads every property whose mask matches the flag snapshot and keeps the results in
     * locals. It then writes them to views in a second group of blocks using the same masks. A
     * property that is not dirty stays at its local default and is never written to its view,
     * because its write block is skipped too.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a LiveData change during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getForbidSwitch().getValue()
        boolean viewModelGetForbidSwitchValue = false;
        // !viewModel.getForbidSwitch().getValue()
        boolean viewModelGetForbidSwitchValueViewModelForbidTipNotViewModelBooleanTrue = false;
        // viewModel.getFirstVipLevel()
        StringLiveData viewModelFirstVipLevel = null;
        // viewModel.getFirstVipLevel().getValue()
        java.lang.String viewModelFirstVipLevelValue = null;
        // viewModel.getFirstVipLevel().getValue().isEmpty()
        boolean viewModelFirstVipLevelValueEmpty = false;
        // viewModel.getBarWidth()
        IntLiveData viewModelBarWidth = null;
        // viewModel.getBarWidth().getValue()
        int viewModelBarWidthValueInt0 = 0;
        // viewModel.getMobile()
        StringLiveData viewModelMobile = null;
        // viewModel.getMobile().getValue()
        java.lang.String viewModelMobileValue = null;
        // viewModel.getCardsCount()
        StringLiveData viewModelCardsCount = null;
        // viewModel.getCardsCount().getValue()
        java.lang.String viewModelCardsCountValue = null;
        // viewModel.getSecondVipLevel()
        StringLiveData viewModelSecondVipLevel = null;
        // viewModel.getSecondVipLevel().getValue()
        java.lang.String viewModelSecondVipLevelValue = null;
        // viewModel.getSecondVipLevel().getValue().isEmpty()
        boolean viewModelSecondVipLevelValueEmpty = false;
        // viewModel.getAtvAmount()
        StringLiveData viewModelAtvAmount = null;
        // viewModel.getAtvAmount().getValue()
        java.lang.String viewModelAtvAmountValue = null;
        // viewModel.getCouponCount()
        StringLiveData viewModelCouponCount = null;
        // viewModel.getCouponCount().getValue()
        java.lang.String viewModelCouponCountValue = null;
        // viewModel.getAvatar()
        StringLiveData viewModelAvatar = null;
        // viewModel.getAvatar().getValue()
        java.lang.String viewModelAvatarValue = null;
        // viewModel.getTotalRefundOrderCount()
        StringLiveData viewModelTotalRefundOrderCount = null;
        // viewModel.getTotalRefundOrderCount().getValue()
        java.lang.String viewModelTotalRefundOrderCountValue = null;
        // viewModel.getTotalOrderCount()
        StringLiveData viewModelTotalOrderCount = null;
        // viewModel.getTotalOrderCount().getValue()
        java.lang.String viewModelTotalOrderCountValue = null;
        // viewModel.getRemark()
        StringLiveData viewModelRemark = null;
        // viewModel.getRemark().getValue()
        java.lang.String viewModelRemarkValue = null;
        // viewModel.getForbidSwitch()
        ToggleLiveData viewModelForbidSwitch = null;
        // viewModel.getTotalRefundAmount()
        StringLiveData viewModelTotalRefundAmount = null;
        // viewModel.getTotalRefundAmount().getValue()
        java.lang.String viewModelTotalRefundAmountValue = null;
        // viewModel.getNickname()
        StringLiveData viewModelNickname = null;
        // viewModel.getNickname().getValue()
        java.lang.String viewModelNicknameValue = null;
        // viewModel.getPoints()
        StringLiveData viewModelPoints = null;
        // viewModel.getPoints().getValue()
        java.lang.String viewModelPointsValue = null;
        // viewModel.getTotalAmount()
        StringLiveData viewModelTotalAmount = null;
        // viewModel.getTotalAmount().getValue()
        java.lang.String viewModelTotalAmountValue = null;
        // viewModel
        CustomerDetailViewModel viewModel = mViewModel;

        // The mask is bit 0 | bit 16 | bit 17, so firstVipLevel is re-read on its own change, on a
        // new view model or on a full invalidation. For example, a nickname change alone gives
        // 0x2000, which matches only the 0x32000 blocks.
        if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFirstVipLevel()
                    viewModelFirstVipLevel = viewModel.getFirstVipLevel();
                }
                // Puts this LiveData, or null when the model or the getter returns none, into slot
                // 0 in place of whatever was observed there, so observation follows the current
                // model.
                updateLiveDataRegistration(0, viewModelFirstVipLevel);


                if (viewModelFirstVipLevel != null) {
                    // read viewModel.getFirstVipLevel().getValue()
                    viewModelFirstVipLevelValue = viewModelFirstVipLevel.getValue();
                }
                // A null value leaves the flag false, so emptyFrame receives setGone(false) for a
                // missing level. Only "" yields true.
                if (viewModelFirstVipLevelValue != null) {
                    viewModelFirstVipLevelValueEmpty = viewModelFirstVipLevelValue.isEmpty();
                }
        }
        if ((dirtyFlags & 0x30002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBarWidth()
                    viewModelBarWidth = viewModel.getBarWidth();
                }
                updateLiveDataRegistration(1, viewModelBarWidth);


                // read viewModel.getBarWidth().getValue()
                viewModelBarWidthValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBarWidth != null ? viewModelBarWidth.getValue() : null);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMobile()
                    viewModelMobile = viewModel.getMobile();
                }
                updateLiveDataRegistration(2, viewModelMobile);


                if (viewModelMobile != null) {
                    // read viewModel.getMobile().getValue()
                    viewModelMobileValue = viewModelMobile.getValue();
                }
        }
        if ((dirtyFlags & 0x30008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCardsCount()
                    viewModelCardsCount = viewModel.getCardsCount();
                }
                updateLiveDataRegistration(3, viewModelCardsCount);


                if (viewModelCardsCount != null) {
                    // read viewModel.getCardsCount().getValue()
                    viewModelCardsCountValue = viewModelCardsCount.getValue();
                }
        }
        if ((dirtyFlags & 0x30010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSecondVipLevel()
                    viewModelSecondVipLevel = viewModel.getSecondVipLevel();
                }
                updateLiveDataRegistration(4, viewModelSecondVipLevel);


                if (viewModelSecondVipLevel != null) {
                    // read viewModel.getSecondVipLevel().getValue()
                    viewModelSecondVipLevelValue = viewModelSecondVipLevel.getValue();
                }
                // The same null rule as for the first level applies here: only an empty, non-null
                // second level passes true to setGone for contentFrame.
                if (viewModelSecondVipLevelValue != null) {
                    viewModelSecondVipLevelValueEmpty = viewModelSecondVipLevelValue.isEmpty();
                }
        }
        if ((dirtyFlags & 0x30020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAtvAmount()
                    viewModelAtvAmount = viewModel.getAtvAmount();
                }
                updateLiveDataRegistration(5, viewModelAtvAmount);


                if (viewModelAtvAmount != null) {
                    // read viewModel.getAtvAmount().getValue()
                    viewModelAtvAmountValue = viewModelAtvAmount.getValue();
                }
        }
        if ((dirtyFlags & 0x30040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCouponCount()
                    viewModelCouponCount = viewModel.getCouponCount();
                }
                updateLiveDataRegistration(6, viewModelCouponCount);


                if (viewModelCouponCount != null) {
                    // read viewModel.getCouponCount().getValue()
                    viewModelCouponCountValue = viewModelCouponCount.getValue();
                }
        }
        if ((dirtyFlags & 0x30080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAvatar()
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateLiveDataRegistration(7, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.getAvatar().getValue()
                    viewModelAvatarValue = viewModelAvatar.getValue();
                }
        }
        if ((dirtyFlags & 0x30100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTotalRefundOrderCount()
                    viewModelTotalRefundOrderCount = viewModel.getTotalRefundOrderCount();
                }
                updateLiveDataRegistration(8, viewModelTotalRefundOrderCount);


                if (viewModelTotalRefundOrderCount != null) {
                    // read viewModel.getTotalRefundOrderCount().getValue()
                    viewModelTotalRefundOrderCountValue = viewModelTotalRefundOrderCount.getValue();
                }
        }
        if ((dirtyFlags & 0x30200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTotalOrderCount()
                    viewModelTotalOrderCount = viewModel.getTotalOrderCount();
                }
                updateLiveDataRegistration(9, viewModelTotalOrderCount);


                if (viewModelTotalOrderCount != null) {
                    // read viewModel.getTotalOrderCount().getValue()
                    viewModelTotalOrderCountValue = viewModelTotalOrderCount.getValue();
                }
        }
        if ((dirtyFlags & 0x30400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRemark()
                    viewModelRemark = viewModel.getRemark();
                }
                updateLiveDataRegistration(10, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.getRemark().getValue()
                    viewModelRemarkValue = viewModelRemark.getValue();
                }
        }
        if ((dirtyFlags & 0x30800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getForbidSwitch()
                    viewModelForbidSwitch = viewModel.getForbidSwitch();
                }
                updateLiveDataRegistration(11, viewModelForbidSwitch);


                // read viewModel.getForbidSwitch().getValue()
                viewModelGetForbidSwitchValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelForbidSwitch != null ? viewModelForbidSwitch.getValue() : null);


                // read !viewModel.getForbidSwitch().getValue()
                viewModelGetForbidSwitchValueViewModelForbidTipNotViewModelBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelGetForbidSwitchValue));
        }
        if ((dirtyFlags & 0x31000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTotalRefundAmount()
                    viewModelTotalRefundAmount = viewModel.getTotalRefundAmount();
                }
                updateLiveDataRegistration(12, viewModelTotalRefundAmount);


                if (viewModelTotalRefundAmount != null) {
                    // read viewModel.getTotalRefundAmount().getValue()
                    viewModelTotalRefundAmountValue = viewModelTotalRefundAmount.getValue();
                }
        }
        if ((dirtyFlags & 0x32000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNickname()
                    viewModelNickname = viewModel.getNickname();
                }
                updateLiveDataRegistration(13, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.getNickname().getValue()
                    viewModelNicknameValue = viewModelNickname.getValue();
                }
        }
        if ((dirtyFlags & 0x34000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPoints()
                    viewModelPoints = viewModel.getPoints();
                }
                updateLiveDataRegistration(14, viewModelPoints);


                if (viewModelPoints != null) {
                    // read viewModel.getPoints().getValue()
                    viewModelPointsValue = viewModelPoints.getValue();
                }
        }
        if ((dirtyFlags & 0x38000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTotalAmount()
                    viewModelTotalAmount = viewModel.getTotalAmount();
                }
                updateLiveDataRegistration(15, viewModelTotalAmount);


                if (viewModelTotalAmount != null) {
                    // read viewModel.getTotalAmount().getValue()
                    viewModelTotalAmountValue = viewModelTotalAmount.getValue();
                }
        }

        // Checked state and tip visibility are written together. Their values come from the same
        // read, so the two cannot drift apart within one pass.
        if ((dirtyFlags & 0x30800L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.forbidSwitch, viewModelGetForbidSwitchValue);
            ViewBindingAdapters.setGone(this.forbidTip, viewModelGetForbidSwitchValueViewModelForbidTipNotViewModelBooleanTrue);
        }
        // The listener is attached only on a full invalidation (bit 17), not when the view model
        // changes, because it reads mViewModel every time it fires.
        if ((dirtyFlags & 0x20000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.forbidSwitch, null, forbidSwitchListener);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // The URL may be null. The same default avatar drawable, loaded from the avatar view's
            // context, is passed for both drawable arguments of setImageUrl.
            ImageUrlKt.setImageUrl(this.avatar, viewModelAvatarValue, 0.0f, 0.0f, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), com.mibevo.mall.R.drawable.app_ic_avatar_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), com.mibevo.mall.R.drawable.app_ic_avatar_default));
        }
        // The visibility of contentFrame and the text of txtLevelTwo both come from secondVipLevel
        // in one pass. The block for emptyFrame and firstVipLevel below is built the same way.
        if ((dirtyFlags & 0x30010L) != 0) {
            ViewBindingAdapters.setGone(this.contentFrame, viewModelSecondVipLevelValueEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLevelTwo, viewModelSecondVipLevelValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            ViewBindingAdapters.setGone(this.emptyFrame, viewModelFirstVipLevelValueEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLevelOne, viewModelFirstVipLevelValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelRemarkValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponCountText, viewModelCouponCountValue);
        }
        // One points value is written to two views, pointsText and tvPoints.
        if ((dirtyFlags & 0x34000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, viewModelPointsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, viewModelPointsValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, viewModelMobileValue);
        }
        // Only the maximum width is changed here. The nickname text follows its own bit 0x2000 in
        // the next block.
        if ((dirtyFlags & 0x30002L) != 0) {
            this.nicknameText.setMaxWidth(viewModelBarWidthValueInt0);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atvAmountText, viewModelAtvAmountValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardsCountText, viewModelCardsCountValue);
        }
        // One totalAmount value is written to two views, tvRefundAmount and tvAmount.
        if ((dirtyFlags & 0x38000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundAmount, viewModelTotalAmountValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelTotalAmountValue);
        }
        // The total order count is shown in tvType.
        if ((dirtyFlags & 0x30200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelTotalOrderCountValue);
        }
        // The total refund amount is shown in tvRefund, and the refund order count in
        // tvRefundCount below.
        if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefund, viewModelTotalRefundAmountValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundCount, viewModelTotalRefundOrderCountValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.firstVipLevel
        flag 1 (0x2L): viewModel.barWidth
        flag 2 (0x4L): viewModel.mobile
        flag 3 (0x8L): viewModel.cardsCount
        flag 4 (0x10L): viewModel.secondVipLevel
        flag 5 (0x20L): viewModel.atvAmount
        flag 6 (0x40L): viewModel.couponCount
        flag 7 (0x80L): viewModel.avatar
        flag 8 (0x100L): viewModel.totalRefundOrderCount
        flag 9 (0x200L): viewModel.totalOrderCount
        flag 10 (0x400L): viewModel.remark
        flag 11 (0x800L): viewModel.forbidSwitch
        flag 12 (0x1000L): viewModel.totalRefundAmount
        flag 13 (0x2000L): viewModel.nickname
        flag 14 (0x4000L): viewModel.points
        flag 15 (0x8000L): viewModel.totalAmount
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
