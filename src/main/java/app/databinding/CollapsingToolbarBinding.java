/*
 * Binds six text and image values from a GroupDetailViewModel onto a collapsing profile header
 * layout. The constructor maps seventeen views, hands them to the parent binding and marks
 * everything dirty. setProfileModel and the LiveData callbacks then set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, re-reads and re-registers
 * only the LiveData whose bits (or the model or full-refresh bits) are set, and pushes the new
 * values into the matching views. Every read and write of mDirtyFlags after construction holds
 * this object's monitor, so a setter on another thread and a binding pass cannot lose each other's
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solbebex.baselib.widget.RoundImageView;
import com.solbebex.baselib.widget.vp.StaticViewPager;

import github.xuqk.kdtablayout.KDTabLayout;

import app.common.state.StringLiveData;
import groupbuy.GroupDetailViewModel;
import app.imageload.ImageUrlKt;

/**
 * Extends CollapsingProfileBinding, which holds the view fields and mProfileModel; this class adds
 * the dirty-bit bookkeeping and the expressions that fill coverImage and the five text views.
 */
public class CollapsingToolbarBinding extends CollapsingProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending work as bits: bits 0–5 track the six LiveData slots, bit 6 (0x40) the model and bit
     * 7 (0x80) a full refresh, as listed in the mapping at the end of the class. It starts at -1
     * (all bits set) until the constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.app_bar, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.header_layout, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar_2, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.avatar, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.action_text_2, 14);
        sViewsWithIds.put(com.mibevo.mall.R.id.tab_layout, 15);
        sViewsWithIds.put(com.mibevo.mall.R.id.view_pager, 16);
    }

    public CollapsingToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one slot for each index from 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public CollapsingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching registration indices 0–5 in
        // executeBindings; each cast must match the view type the layout places at that index.
        super(bindingComponent, root, 6
                , (AppBarLayout) bindings[7]
                , (FrameLayout) bindings[12]
                , (View) bindings[9]
                , (RelativeLayout) bindings[10]
                , (CollapsingToolbarLayout) bindings[8]
                , (ImageView) bindings[13]
                , (RoundImageView) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (KDTabLayout) bindings[15]
                , (Toolbar) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (StaticViewPager) bindings[16]
        );
        // These views carried layout tags so that mapBindings could find them; each tag is cleared
        // once the view is held in its field.
        this.coverImage.setTag(null);
        this.coordinator.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.followingCount.setTag(null);
        this.followerCount.setTag(null);
        this.likeCount.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass reads every value even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: 0x80 alone passes every mask in executeBindings, because
            // each mask includes bit 7.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including a LiveData bit set by a callback
            // after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the id of the profileModel variable; any other id returns false and leaves the
        // model untouched.
        if (9 == variableId) {
            setProfileModel((GroupDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfileModel(@Nullable GroupDetailViewModel ProfileModel) {
        // The old model's LiveData are not released here; they are swapped out in executeBindings,
        // because bit 0x40 is part of every per-value mask there.
        this.mProfileModel = ProfileModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Uses the same variable id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 image URL, 1 group
        // size, 2 SPU name, 3 activity time, 4 activity price, 5 activity name. A true result
        // makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onLiveData0Changed((StringLiveData) object, fieldId);
            case 1:
                return onLiveData1Changed((StringLiveData) object, fieldId);
            case 2:
                return onLiveData2Changed((StringLiveData) object, fieldId);
            case 3:
                return onLiveData3Changed((StringLiveData) object, fieldId);
            case 4:
                return onLiveData4Changed((StringLiveData) object, fieldId);
            case 5:
                return onLiveData5Changed((StringLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the LiveData value itself changed, sets the bit; any other fieldId
     * returns false. The five methods below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10
     * and 0x20.
     */
    public final boolean onLiveData0Changed(StringLiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLiveData1Changed(StringLiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLiveData2Changed(StringLiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLiveData3Changed(StringLiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLiveData4Changed(StringLiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLiveData5Changed(StringLiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen under the lock, so a change that arrives while views are
            // being updated sets a new bit and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringLiveData spuImgUrlLiveData = null;
        StringLiveData groupSizeLiveData = null;
        StringLiveData spuNameLiveData = null;
        String activityTimeLiveDataGetValue = null;
        String spuImgUrlLiveDataGetValue = null;
        StringLiveData activityPriceLiveData = null;
        StringLiveData activityNameLiveData = null;
        String groupSizeLiveDataGetValue = null;
        String activityNameLiveDataGetValue = null;
        StringLiveData activityTimeLiveData = null;
        String activityPriceLiveDataGetValue = null;
        String spuNameLiveDataGetValue = null;
        // The field is read once, so the whole pass works on one model even if setProfileModel
        // runs meanwhile.
        GroupDetailViewModel profileModel = mProfileModel;

        // 0xff covers all eight bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is full refresh 0x80 + model 0x40 + image URL 0x1. Example: after
            // setProfileModel the flags are 0x40, 0x40 & 0xc1 is non-zero, and the image URL
            // LiveData is fetched again from the new model. The other five blocks use the same
            // scheme with 0x2, 0x4, 0x8, 0x10 and 0x20.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.spuImgUrlLiveData
                        spuImgUrlLiveData = profileModel.getSpuImgUrl();
                    }
                    // Points slot 0 at whatever LiveData the current model returns, so later value
                    // changes reach onLiveData0Changed; with a null model it passes null.
                    updateLiveDataRegistration(0, spuImgUrlLiveData);

                // A missing model or LiveData leaves the value null, and the view then receives
                // null below.
                if (spuImgUrlLiveData != null) {
                    // read profileModel.spuImgUrlLiveData.getValue()
                    spuImgUrlLiveDataGetValue = spuImgUrlLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.groupSizeLiveData
                        groupSizeLiveData = profileModel.getGroupSizeText();
                    }
                    updateLiveDataRegistration(1, groupSizeLiveData);

                if (groupSizeLiveData != null) {
                    // read profileModel.groupSizeLiveData.getValue()
                    groupSizeLiveDataGetValue = groupSizeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.spuNameLiveData
                        spuNameLiveData = profileModel.getSpuName();
                    }
                    updateLiveDataRegistration(2, spuNameLiveData);

                if (spuNameLiveData != null) {
                    // read profileModel.spuNameLiveData.getValue()
                    spuNameLiveDataGetValue = spuNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.activityTimeLiveData
                        activityTimeLiveData = profileModel.getActivityTime();
                    }
                    updateLiveDataRegistration(3, activityTimeLiveData);

                if (activityTimeLiveData != null) {
                    // read profileModel.activityTimeLiveData.getValue()
                    activityTimeLiveDataGetValue = activityTimeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.activityPriceLiveData
                        activityPriceLiveData = profileModel.getActivityPrice();
                    }
                    updateLiveDataRegistration(4, activityPriceLiveData);

                if (activityPriceLiveData != null) {
                    // read profileModel.activityPriceLiveData.getValue()
                    activityPriceLiveDataGetValue = activityPriceLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.activityNameLiveData
                        activityNameLiveData = profileModel.getActivityName();
                    }
                    updateLiveDataRegistration(5, activityNameLiveData);

                if (activityNameLiveData != null) {
                    // read profileModel.activityNameLiveData.getValue()
                    activityNameLiveDataGetValue = activityNameLiveData.getValue();
                }
            }
        }
        // Views are updated under the same masks as the reads, so a view changes only when its own
        // value, the model or a full refresh is dirty. Example: a change to the activity name
        // alone (0x20) updates nameText and nothing else.
        if ((dirtyFlags & 0xc1L) != 0) {
            // Loads the image at that URL into coverImage; the numeric and flag arguments are
            // fixed for this view.
            ImageUrlKt.setImageUrl(this.coverImage, spuImgUrlLiveDataGetValue, 90f, 90f, false, null, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The mapping from values to views: nameText shows the activity name, idText the
            // activity time, followingCount the SPU name, followerCount the activity price and
            // likeCount the group size.
            TextViewBindingAdapter.setText(this.nameText, activityNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.idText, activityTimeLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.followingCount, spuNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.followerCount, activityPriceLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.likeCount, groupSizeLiveDataGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): profileModel.spuImgUrlLiveData
        flag 1 (0x2L): profileModel.groupSizeLiveData
        flag 2 (0x4L): profileModel.spuNameLiveData
        flag 3 (0x8L): profileModel.activityTimeLiveData
        flag 4 (0x10L): profileModel.activityPriceLiveData
        flag 5 (0x20L): profileModel.activityNameLiveData
        flag 6 (0x40L): profileModel
        flag 7 (0x80L): null
    flag mapping end*/
}
