/*
 * Binds a GiftDataViewModel to a collapsing-header layout. Eight LiveData values from the view
 * model feed one image view and seven text views. Each observed LiveData has a local field id from
 * 0 to 7 and its own bit in mDirtyFlags, from 0x1 to 0x80. Setting the view model adds bit 0x100,
 * and invalidateAll sets bit 0x200. Change callbacks only set bits and ask for a rebind.
 * executeBindings later takes those bits, re-reads and re-registers only the LiveData whose mask
 * matches a set bit, and writes their values into the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.state.StringLiveData;
import app.gift.GiftDataViewModel;
import app.imageload.ImageUrlKt;

public class DetailBinding extends CollapsingHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids without bindings, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indexes 9 to 18 hold views found by id. Indexes 0 to 8 hold views the layout tags for
        // binding. Both ranges share the same 19-slot array, so an index may appear in only one of
        // them.
        sViewsWithIds.put(com.mibevo.mall.R.id.app_bar, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.header_layout, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.status_text, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar_2, 14);
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 15);
        sViewsWithIds.put(com.mibevo.mall.R.id.avatar, 16);
        sViewsWithIds.put(com.mibevo.mall.R.id.action_text_2, 17);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 18);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200.
     * Every later read and write below holds the lock on this binding.
     */
    public long mDirtyFlags = -1L;

    public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 19-slot array. Tagged views go in by
        // their tag index, and untagged ones by the indexes in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, matching ids 0 to 7 in onFieldChange and
        // updateLiveDataRegistration. Each cast ties an array slot to a superclass view field, so
        // any change to the layout's indexes must be mirrored here.
        super(bindingComponent, root, 8
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[15]
                , (android.view.View) bindings[11]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (com.solbebex.baselib.widget.RoundImageView) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.appcompat.widget.Toolbar) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
        );
        // Clears the tags that mapBindings used to locate these views; the root instead receives
        // its binding tag through setRootTag.
        this.roundAvatar.setTag(null);
        this.coordinator.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        this.countText.setTag(null);
        this.tagText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so every view is filled once even if no LiveData ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x200 alone matches every mask in
            // executeBindings, which makes any bits already set redundant.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any field bit, the view-model bit or the full-refresh bit is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the same id this class reports through notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (9 == variableId) {
            setViewModel((GiftDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GiftDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is part of all eight read masks. A new view model, including null,
            // therefore makes every LiveData be re-read and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, and each
        // cast relies on that pairing. For example, getHintText() is registered as id 3, so its
        // changes arrive here as case 3.
        switch (localFieldId) {
            case 0:
                return onNicknameChanged((StringLiveData) object, fieldId);
            case 1:
                return onPhoneChanged((StringLiveData) object, fieldId);
            case 2:
                return onAddressChanged((StringLiveData) object, fieldId);
            case 3:
                return onOrderCountChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 4:
                return onOrderPriceChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 5:
                return onOrderTotalChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 6:
                return onAvatarChanged((StringLiveData) object, fieldId);
            case 7:
                return onRemarkChanged((StringLiveData) object, fieldId);
        }
        // Returning false reports that no bound value changed, so no rebind is requested.
        return false;
    }

    /**
     * LiveData observers report changes with field id 0, which is the only id these handlers
     * accept. Bit 0x1 is tested only by mask 0x301, so it refreshes roundAvatar alone.
     */
    public final boolean onNicknameChanged(StringLiveData ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is tested only by mask 0x302, so only subtitleText is rewritten.
     */
    public final boolean onPhoneChanged(StringLiveData ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is tested only by mask 0x304, so only stockText is rewritten.
     */
    public final boolean onAddressChanged(StringLiveData ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is tested only by mask 0x308, so only countText is rewritten.
     */
    public final boolean onOrderCountChanged(MutableLiveData<CharSequence> ViewModelOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is tested only by mask 0x310, so only tagText is rewritten.
     */
    public final boolean onOrderPriceChanged(MutableLiveData<CharSequence> ViewModelOrderPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is tested only by mask 0x320, so only dateText is rewritten.
     */
    public final boolean onOrderTotalChanged(MutableLiveData<CharSequence> ViewModelOrderTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is tested only by mask 0x340, so only priceText is rewritten.
     */
    public final boolean onAvatarChanged(StringLiveData ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is tested only by mask 0x380, so only the titleText view is rewritten.
     */
    public final boolean onRemarkChanged(StringLiveData ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means that a change arriving during
        // this pass sets fresh bits for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from a single view model reference.
        GiftDataViewModel viewModel = mViewModel;
        String viewModelNicknameValue = null;
        String viewModelSubTitleValue = null;
        String viewModelStatusFilterValue = null;
        CharSequence viewModelOrderTotalText = null;
        CharSequence viewModelOrderTitleValue = null;
        CharSequence viewModelOrderTotalValue = null;
        String viewModelLoadingStateValue = null;
        String viewModelEmptyStateValue = null;

        // 0x3ff covers all ten bits. Each inner mask is 0x300 (new view model or full refresh)
        // plus one field bit. For example, flags of 0x8 enter only the 0x308 block, while 0x100
        // enters all eight.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.refreshingState
                StringLiveData viewModelNickname = viewModel != null ? viewModel.getRefreshingState() : null;
                // Registering on every pass moves the observer to whatever LiveData the current
                // view model returns, or drops it when that is null. In that case the value stays
                // null.
                updateLiveDataRegistration(0, viewModelNickname);
                if (viewModelNickname != null) {
                    viewModelNicknameValue = viewModelNickname.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.loadMoreState
                StringLiveData viewModelSubTitle = viewModel != null ? viewModel.getLoadMoreState() : null;
                updateLiveDataRegistration(1, viewModelSubTitle);
                if (viewModelSubTitle != null) {
                    viewModelSubTitleValue = viewModelSubTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.statusFilter
                StringLiveData viewModelStatusFilter = viewModel != null ? viewModel.getStatusFilter() : null;
                updateLiveDataRegistration(2, viewModelStatusFilter);
                if (viewModelStatusFilter != null) {
                    viewModelStatusFilterValue = viewModelStatusFilter.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.hintText
                LiveData<CharSequence> viewModelHintText = viewModel != null ? viewModel.getHintText() : null;
                updateLiveDataRegistration(3, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelOrderTotalText = viewModelHintText.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.titleText
                LiveData<CharSequence> viewModelTitleText = viewModel != null ? viewModel.getTitleText() : null;
                updateLiveDataRegistration(4, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelOrderTitleValue = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.subtitleText
                LiveData<CharSequence> viewModelSubtitleText = viewModel != null ? viewModel.getSubtitleText() : null;
                updateLiveDataRegistration(5, viewModelSubtitleText);
                if (viewModelSubtitleText != null) {
                    viewModelOrderTotalValue = viewModelSubtitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.loadingState
                StringLiveData viewModelLoadingState = viewModel != null ? viewModel.getLoadingState() : null;
                updateLiveDataRegistration(6, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    viewModelLoadingStateValue = viewModelLoadingState.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.emptyState
                StringLiveData viewModelEmptyState = viewModel != null ? viewModel.getEmptyState() : null;
                updateLiveDataRegistration(7, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateValue = viewModelEmptyState.getValue();
                }
            }
        }
        // The avatar loads from the refreshingState string, using the fixed 90.0f arguments and a
        // placeholder drawable from resources. A null string is still passed through to
        // setImageUrl.
        if ((dirtyFlags & 0x301L) != 0) {
            ImageUrlKt.setImageUrl(this.roundAvatar, viewModelNicknameValue, 90.0f, 90.0f, false, AppCompatResources.getDrawable(roundAvatar.getContext(), com.mibevo.mall.R.drawable.app_bg_holder), null);
        }
        // The write masks mirror the read masks, so a view is touched only when its own source,
        // the view model or a full refresh is dirty. For example, flags of 0x80 rewrite only
        // titleText, with the emptyState value.
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelEmptyStateValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubTitleValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelLoadingStateValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.stockText, viewModelStatusFilterValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelOrderTotalText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, viewModelOrderTitleValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelOrderTotalValue);
        }
    }
}
