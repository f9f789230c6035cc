/*
 * Keeps a home screen layout in step with two bound objects: a HomeViewModel set through setUser
 * and a MainViewModel set through setViewModel. Each setter, and each change to one of thirteen
 * observed LiveData values, ORs a bit into dirtyFlags and leads to a rebind. executeBindings then
 * reads and clears those bits under the object's lock, re-registers the LiveData it reads, and
 * writes text, visibility and an avatar image only to the views whose bits are set. Bits 0x1 to
 * 0x1000 stand for LiveData ids 0–12, 0x2000 for the user, 0x4000 for the view model, and 0x8000
 * for a full refresh from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.imageload.ImageUrlKt;
import app.share.ViewBindingAdapters;
import com.mibevo.mall.R;
import com.mibevo.mall.ui.main.MainViewModel;
import com.solbebex.baselib.widget.RoundImageView;
import ui.home.HomeViewModel;

/**
 * The superclass supplies layoutMenu, bannerContainer, imageHead, recyclerGoods, textNotice,
 * textPoints, user and viewModel, all of which this class writes. The nine text and layout fields
 * below are views that only this class declares.
 */
@SuppressWarnings("unchecked")
public class HomeContentBinding extends HomeFragmentBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Fixes slots 16–29 of the bindings array, one per layout id. The constructor also casts slots
     * 0–15, so mapBindings must fill those slots without this map.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.guideline, 16);
        viewIdMap.put(R.id.segment, 17);
        viewIdMap.put(R.id.pageIndicator, 18);
        viewIdMap.put(R.id.toPaid, 19);
        viewIdMap.put(R.id.iconToBePaid, 20);
        viewIdMap.put(R.id.textToBePaid, 21);
        viewIdMap.put(R.id.textMenu0, 22);
        viewIdMap.put(R.id.textMenu1, 23);
        viewIdMap.put(R.id.iconToBeDelivered, 24);
        viewIdMap.put(R.id.iconIcon, 25);
        viewIdMap.put(R.id.textMenu2, 26);
        viewIdMap.put(R.id.textPoints, 27);
        viewIdMap.put(R.id.toRefund, 28);
        viewIdMap.put(R.id.iconIcon2, 29);
    }
    /**
     * Slot 0; the same object as root, with its tag cleared in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout priceRow;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView remarkText;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to
     * 0x8000. Every read and write in this class happens inside synchronized(this).
     */
    public long dirtyFlags = -1L;


    /**
     * Allocates 30 slots, enough for the indices 0–29 that the second constructor casts; a smaller
     * count would make those casts go out of range.
     */
    public HomeContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includes, viewIdMap));
    }


    public HomeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 13 as the count of observed local fields, matching ids 0–12 in onFieldChange and
        // executeBindings. Each slot index must match the view type in the layout, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 13
            , (com.solbebex.baselib.widget.FakeStatusBar) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (com.solbebex.baselib.widget.RoundImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.mibevo.mall.widget.MarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]);
        // Every view that executeBindings writes, plus the root, has its tag cleared once it has
        // been taken from the bindings array.
        this.layoutMenu.setTag(null);
        this.bannerContainer.setTag(null);
        this.imageHead.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[10];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);
        this.priceRow = (LinearLayout) bindings[13];
        this.priceRow.setTag(null);
        this.subtitleText = (TextView) bindings[15];
        this.subtitleText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.labelText = (TextView) bindings[6];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[7];
        this.valueText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.remarkText = (TextView) bindings[9];
        this.remarkText.setTag(null);
        this.recyclerGoods.setTag(null);
        this.textNotice.setTag(null);
        this.textPoints.setTag(null);
        // setRootTag links root to this binding before invalidateAll marks 0x8000, so the first
        // pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8000 is part of every mask in executeBindings, so the next pass recomputes every
            // value; for example, 0x8000 & 0xa001 is non-zero for the guide block. Assignment
            // instead of OR drops pending bits, but 0x8000 already covers them.
            dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 that is present before the constructor's
            // invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 9 goes to setUser and id 4 to setViewModel, the same ids that each setter passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException, while null is accepted and clears that variable.
        boolean variableSet = true;
        if (9 == variableId) {
            setUser((ui.home.HomeViewModel) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.mibevo.mall.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable ui.home.HomeViewModel ViewState) {
        // Sets bit 0x2000, which every user mask (0xa… and 0xb000) contains and no view-model mask
        // (0xc…) does, so only the views driven by the user refresh. The old object's LiveData
        // stays registered until executeBindings re-registers ids 0–4, 6–9 and 12.
        this.user = ViewState;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mibevo.mall.ui.main.MainViewModel ViewModel) {
        // Sets bit 0x4000, which appears only in 0xcc20, 0xc020, 0xc400 and 0xc800, so the next
        // pass re-registers ids 5, 10 and 11 and redraws the subtitle, avatar and points views.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives the local id that was given to updateLiveDataRegistration when that LiveData
        // changes. Each id from 0 to 12 goes to a handler that sets bit 1 << id, and an unknown id
        // returns false. A true return is what makes the binding schedule a rebind. Each cast must
        // match the type registered under that id in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onStateField0Changed((app.common.state.ToggleLiveData) object, fieldId);
            case 1 :
                return onStateField1Changed((app.common.state.StringLiveData) object, fieldId);
            case 2 :
                return onStateField2Changed((app.common.state.StringLiveData) object, fieldId);
            case 3 :
                return onStateField3Changed((app.common.state.ToggleLiveData) object, fieldId);
            case 4 :
                return onStateField4Changed((app.common.state.StringLiveData) object, fieldId);
            case 5 :
                return onStateField5Changed((app.common.state.StringLiveData) object, fieldId);
            case 6 :
                return onStateField6Changed((app.common.state.StringLiveData) object, fieldId);
            case 7 :
                return onStateField7Changed((app.common.state.StringLiveData) object, fieldId);
            case 8 :
                return onStateField8Changed((app.common.state.StringLiveData) object, fieldId);
            case 9 :
                return onStateField9Changed((app.common.state.StringLiveData) object, fieldId);
            case 10 :
                return onVmField10Changed((app.common.state.StringLiveData) object, fieldId);
            case 11 :
                return onVmField11Changed((app.common.state.StringLiveData) object, fieldId);
            case 12 :
                return onStateField12Changed((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that a LiveData value update reports; any other fieldId
     * returns false, so no rebind follows. Bit 0x1 is read through mask 0xa001 for priceRow
     * visibility.
     */
    public final boolean onStateField0Changed(app.common.state.ToggleLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is read through 0xa002 for the valueText text and the layoutMenu visibility.
     */
    public final boolean onStateField1Changed(app.common.state.StringLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is read through 0xa004 for remarkText.
     */
    public final boolean onStateField2Changed(app.common.state.StringLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is read through 0xa008 for recyclerGoods visibility.
     */
    public final boolean onStateField3Changed(app.common.state.ToggleLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is read through 0xa010 for countText.
     */
    public final boolean onStateField4Changed(app.common.state.StringLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * executeBindings registers id 5 to the view model's subtitle LiveData, so bit 0x20 sits in
     * the view-model masks 0xcc20 and 0xc020 and not in the user mask 0xb3df.
     */
    public final boolean onStateField5Changed(app.common.state.StringLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is read through 0xa040 for labelText.
     */
    public final boolean onStateField6Changed(app.common.state.StringLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is read through 0xa080 for the textNotice text and visibility.
     */
    public final boolean onStateField7Changed(app.common.state.StringLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is read through 0xa100 for statusText.
     */
    public final boolean onStateField8Changed(app.common.state.StringLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is read through 0xa200 for nameText.
     */
    public final boolean onStateField9Changed(app.common.state.StringLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is the view model's avatar LiveData; bit 0x400 is read through 0xc400 to redraw
     * imageHead.
     */
    public final boolean onVmField10Changed(app.common.state.StringLiveData Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is the view model's points LiveData; bit 0x800 is read through 0xc800 for textPoints.
     */
    public final boolean onVmField11Changed(app.common.state.StringLiveData Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the only id bit in mask 0xb000, which drives priceText.
     */
    public final boolean onStateField12Changed(app.common.state.StringLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots dirtyFlags and clears it under the lock, so a change signalled during this
        // pass sets bits for the next pass instead of being lost. Values are computed first and
        // views written afterwards. Each write uses the same mask as its value, so the null or
        // false defaults of skipped branches never reach a view.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both variables are read once into locals, so the compute phase and the write phase use
        // the same objects.
        HomeViewModel user = this.user;
        MainViewModel viewModel = this.viewModel;
        boolean priceRowFlag;
        String valueTextValue;
        String remarkTextValue;
        boolean goodsListFlag;
        String countTextValue;
        String labelTextValue;
        String statusTextValue;
        String nameTextValue;
        String priceTextValue;
        boolean valueTextEmpty;
        boolean noticeEmpty;
        String noticeValue;
        // fields of the view state
        if ((dirtyFlags & 0xb3dfL) != 0L) {
            // This block runs when dirtyFlags hits 0xb3df, the OR of every user mask below. A lone
            // 0x400 from the avatar skips the whole block and falls to the default else branch.
            if ((dirtyFlags & 0xa001L) != 0L) {
                ToggleLiveData priceRowState = (user != null) ? user.getHasGuides() : null;
                // Re-registering id 0 against the current LiveData, or against null when user is
                // null, moves observation to the new object and drops the old one's observer.
                // LiveData is observed only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, priceRowState);
                // The guide block shows while there are guides; safeUnbox turns a null value into
                // false.
                priceRowFlag = ViewDataBinding.safeUnbox((priceRowState != null) ? priceRowState.getValue() : null);
            } else {
                // This value is only a default: the priceRow write uses the same 0xa001 guard, so
                // this false is never applied.
                priceRowFlag = false;
            }
            if ((dirtyFlags & 0xa002L) != 0L) {
                StringLiveData valueTextData = (user != null) ? user.getGoodsTag() : null;
                updateLiveDataRegistration(1, valueTextData);
                valueTextValue = (valueTextData != null) ? valueTextData.getValue() : null;
                // An empty string makes this true, so setVisible later receives false for
                // layoutMenu. A null value, including the case where user is null, leaves it
                // false, so setVisible receives true and valueText gets null text.
                valueTextEmpty = (valueTextValue != null) ? valueTextValue.isEmpty() : false;
            } else {
                valueTextValue = null;
                valueTextEmpty = false;
            }
            if ((dirtyFlags & 0xa004L) != 0L) {
                StringLiveData remarkTextData = (user != null) ? user.getGoodsDescription() : null;
                updateLiveDataRegistration(2, remarkTextData);
                remarkTextValue = (remarkTextData != null) ? remarkTextData.getValue() : null;
            } else {
                remarkTextValue = null;
            }
            if ((dirtyFlags & 0xa008L) != 0L) {
                ToggleLiveData goodsListState = (user != null) ? user.getHasApps() : null;
                updateLiveDataRegistration(3, goodsListState);
                // The module grid shows while there are modules.
                goodsListFlag = ViewDataBinding.safeUnbox((goodsListState != null) ? goodsListState.getValue() : null);
            } else {
                goodsListFlag = false;
            }
            if ((dirtyFlags & 0xa010L) != 0L) {
                StringLiveData countTextData = (user != null) ? user.getSendCount() : null;
                updateLiveDataRegistration(4, countTextData);
                countTextValue = (countTextData != null) ? countTextData.getValue() : null;
            } else {
                countTextValue = null;
            }
            // Id 5 is skipped here because it belongs to the view-model block.
            if ((dirtyFlags & 0xa040L) != 0L) {
                StringLiveData labelTextData = (user != null) ? user.getRefundCount() : null;
                updateLiveDataRegistration(6, labelTextData);
                labelTextValue = (labelTextData != null) ? labelTextData.getValue() : null;
            } else {
                labelTextValue = null;
            }
            if ((dirtyFlags & 0xa080L) != 0L) {
                StringLiveData noticeData = (user != null) ? user.getAnnouncement() : null;
                updateLiveDataRegistration(7, noticeData);
                noticeValue = (noticeData != null) ? noticeData.getValue() : null;
                // Same empty-versus-null rule as the goods tag: "" passes false to setVisible for
                // textNotice, while null passes true with null text.
                noticeEmpty = (noticeValue != null) ? noticeValue.isEmpty() : false;
            } else {
                noticeValue = null;
                noticeEmpty = false;
            }
            if ((dirtyFlags & 0xa100L) != 0L) {
                // Today's order count; today's amount goes into textBalance (HomeFragment).
                StringLiveData statusTextData = (user != null) ? user.getCount() : null;
                updateLiveDataRegistration(8, statusTextData);
                statusTextValue = (statusTextData != null) ? statusTextData.getValue() : null;
            } else {
                statusTextValue = null;
            }
            if ((dirtyFlags & 0xa200L) != 0L) {
                StringLiveData nameTextData = (user != null) ? user.getToBePaidCount() : null;
                updateLiveDataRegistration(9, nameTextData);
                nameTextValue = (nameTextData != null) ? nameTextData.getValue() : null;
            } else {
                nameTextValue = null;
            }
            // 0xb000 is 0x1000 | 0x2000 | 0x8000, the id-12 bit plus the user and full-refresh
            // bits; every user mask follows this pattern.
            if ((dirtyFlags & 0xb000L) != 0L) {
                StringLiveData priceTextData = (user != null) ? user.getToBeDeliveredCount() : null;
                updateLiveDataRegistration(12, priceTextData);
                priceTextValue = (priceTextData != null) ? priceTextData.getValue() : null;
            } else {
                priceTextValue = null;
            }
        } else {
            // No user bit is set, so every value takes its default here; the view writes below are
            // skipped as well.
            priceTextValue = null;
            statusTextValue = null;
            nameTextValue = null;
            priceRowFlag = false;
            remarkTextValue = null;
            goodsListFlag = false;
            countTextValue = null;
            labelTextValue = null;
            noticeValue = null;
            noticeEmpty = false;
            valueTextValue = null;
            valueTextEmpty = false;
        }
        String avatarUrl;
        boolean subtitleEmpty;
        String subtitleValue;
        String pointsValue;
        // fields of the view model
        if ((dirtyFlags & 0xcc20L) != 0L) {
            // The enclosing mask 0xcc20 is 0x20 | 0x400 | 0x800 plus 0x4000 and 0x8000. Each inner
            // mask adds one of those id bits to 0xc000.
            if ((dirtyFlags & 0xc020L) != 0L) {
                StringLiveData subtitleData = (viewModel != null) ? viewModel.getSubtitleText() : null;
                updateLiveDataRegistration(5, subtitleData);
                subtitleValue = (subtitleData != null) ? subtitleData.getValue() : null;
                // When viewModel or its value is null, subtitleEmpty stays false, so
                // bannerContainer later receives true from setVisible; only "" passes false.
                subtitleEmpty = (subtitleValue != null) ? subtitleValue.isEmpty() : false;
            } else {
                subtitleValue = null;
                subtitleEmpty = false;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                StringLiveData avatarData = (viewModel != null) ? viewModel.getAvatarUrl() : null;
                updateLiveDataRegistration(10, avatarData);
                // avatarUrl is null when viewModel or its LiveData value is null, and it is passed
                // on unchanged.
                avatarUrl = (avatarData != null) ? avatarData.getValue() : null;
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                StringLiveData pointsData = (viewModel != null) ? viewModel.getPointsText() : null;
                updateLiveDataRegistration(11, pointsData);
                pointsValue = (pointsData != null) ? pointsData.getValue() : null;
            } else {
                pointsValue = null;
            }
        } else {
            // These defaults are never written, because each view-model write has its own mask.
            subtitleEmpty = false;
            subtitleValue = null;
            pointsValue = null;
            avatarUrl = null;
        }
        if ((dirtyFlags & 0xa002L) != 0L) {
            // The goods-change block shows while its tag (valueText) has content.
            ViewBindingAdapters.setVisible(this.layoutMenu, !valueTextEmpty);
            TextViewBindingAdapter.setText(this.valueText, valueTextValue);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            ViewBindingAdapters.setVisible(this.bannerContainer, !subtitleEmpty);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            RoundImageView imageHead = this.imageHead;
            // The fallback drawable is resolved from imageHead's context on every pass that
            // touches the avatar.
            ImageUrlKt.setImageUrl(imageHead, avatarUrl, 36.0F, 36.0F, false,
                    AppCompatResources.getDrawable(imageHead.getContext(), R.drawable.app_ic_vendor_logo_default), null);
        }
        if ((dirtyFlags & 0xa200L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, nameTextValue);
        }
        if ((dirtyFlags & 0xb000L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
        if ((dirtyFlags & 0xa001L) != 0L) {
            // priceRow visibility comes from the guide toggle computed under 0xa001, not from
            // priceText.
            ViewBindingAdapters.setVisible(this.priceRow, priceRowFlag);
        }
        if ((dirtyFlags & 0xa010L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countTextValue);
        }
        if ((dirtyFlags & 0xa040L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, labelTextValue);
        }
        if ((dirtyFlags & 0xa100L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0xa004L) != 0L) {
            TextViewBindingAdapter.setText(this.remarkText, remarkTextValue);
        }
        if ((dirtyFlags & 0xa008L) != 0L) {
            ViewBindingAdapters.setVisible(this.recyclerGoods, goodsListFlag);
        }
        if ((dirtyFlags & 0xa080L) != 0L) {
            ViewBindingAdapters.setVisible(this.textNotice, !noticeEmpty);
            TextViewBindingAdapter.setText(this.textNotice, noticeValue);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            // textPoints changes only when 0x800, 0x4000 or 0x8000 is set.
            TextViewBindingAdapter.setText(this.textPoints, pointsValue);
        }
    }
}
