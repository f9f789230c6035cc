/*
 * Binds this layout to an AddGoodsGroupLevel2ViewModel whose name, imageUrl, goodsCount and title
 * LiveData holders occupy local slots 0 to 3. A change to any holder sets one dirty bit, which
 * selects the views executeBindings refreshes. contentEditText is two-way: the model's name is
 * written into it, and textListener, attached on a full invalidation, writes edits back into name.
 * executeBindings also derives two labels, an image-count label from whether imageUrl is empty and
 * a goods-count label from goodsCount. mDirtyFlags is read and cleared under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.goods3.AddGoodsGroupLevel2ViewModel;
import app.imageload.ImageUrlKt;
import app.common.state.StringLiveData;

import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;

public class GroupEditBinding extends UserInfoBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 10 hold views that are only referenced. Slots 0 to 5 are the root and the
        // five views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.address_text, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.rating_text, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.price_text, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_view_2, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText contentEditText;
    /**
     * Reads contentEditText through the static accessor and writes its text into the name holder.
     * Edits are dropped while mData or its name holder is null. Because the same holder feeds
     * contentEditText, the write comes back as a slot 0 change.
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into data.name
            String enteredName = TextViewBindingAdapter.getTextString(getContentEditText(GroupEditBinding.this));
            AddGoodsGroupLevel2ViewModel data = GroupEditBinding.this.mData;
            if (data != null) {
                StringLiveData nameLiveData = data.getName();
                if (nameLiveData != null) {
                    nameLiveData.setValue(enteredName);
                }
            }
        }
    };

    public GroupEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 slots, indexed 0 to 10 as sViewsWithIds and the binding tags assign them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public GroupEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the observable slot count for local ids 0 to 3. rootLayout, titleView and
        // contentEditText are kept in this class rather than passed to the base.
        super(bindingComponent, root, 4
            , (NToolbar) bindings[6]
            , (RoundImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleView and contentEditText come from slots 1 and 2.
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentEditText = (EditText) bindings[2];
        this.contentEditText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x20 and schedules the first full pass.
        invalidateAll();
    }

    public static EditText getContentEditText(GroupEditBinding binding) {
        return binding.contentEditText;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside each holder mask (0x31, 0x32, 0x34, 0x38), so a full pass
                // re-reads all four holders.
                mDirtyFlags = 0x20L;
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
        // Only variable id 9 is handled. Any other id returns false and changes nothing.
        if (9 == variableId) {
            setData((AddGoodsGroupLevel2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AddGoodsGroupLevel2ViewModel data) {
        // Bit 0x10 is part of every holder mask, so the next pass re-registers all four holders on
        // the new data, or unregisters them when data is null.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order follows the registrations in executeBindings: 0 name, 1 imageUrl, 2
        // goodsCount, 3 title.
        switch (localFieldId) {
            case 0 :
                return onChangeDataName((StringLiveData) object, fieldId);
            case 1 :
                return onChangeDataImageUrl((StringLiveData) object, fieldId);
            case 2 :
                return onChangeDataGoodsCount((StringLiveData) object, fieldId);
            case 3 :
                return onChangeDataTitle((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataName(StringLiveData LiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is the slot's bit set and true
        // returned, which makes the base class request a rebind. The next three handlers use 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataImageUrl(StringLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataGoodsCount(StringLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataTitle(StringLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during this pass raises
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddGoodsGroupLevel2ViewModel data = this.mData;
        String dataNameValue = null;
        String dataImageUrlValue = null;
        String imageCountText = null;
        String dataGoodsCountValue = null;
        boolean dataGoodsCountValueIsEmpty = false;
        String dataTitleValue = null;

        // Bits 0x1 to 0x8 match slots 0 to 3, 0x10 is a new data object and 0x20 a full
        // invalidation. Higher bits are added only to the local copy during this pass.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                StringLiveData dataName = null;
                if (data != null) {
                    dataName = data.getName();
                }
                updateLiveDataRegistration(0, dataName);
                if (dataName != null) {
                    dataNameValue = dataName.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                StringLiveData dataImageUrl = null;
                if (data != null) {
                    dataImageUrl = data.getImageUrl();
                }
                updateLiveDataRegistration(1, dataImageUrl);
                if (dataImageUrl != null) {
                    dataImageUrlValue = dataImageUrl.getValue();
                }
                // Only an empty string counts as empty here. A null holder or null value picks the
                // label ending 1/1, just as a non-empty URL does.
                boolean dataImageUrlValueIsEmpty = false;
                if (dataImageUrlValue != null) {
                    dataImageUrlValueIsEmpty = dataImageUrlValue.isEmpty();
                }
                if(dataImageUrlValueIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if (dataImageUrlValueIsEmpty) {
                    imageCountText = "二级分组图片(0/1)";
                } else {
                    imageCountText = "二级分组图片(1/1)";
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                StringLiveData dataGoodsCount = null;
                if (data != null) {
                    dataGoodsCount = data.getGoodsCount();
                }
                updateLiveDataRegistration(2, dataGoodsCount);
                if (dataGoodsCount != null) {
                    dataGoodsCountValue = dataGoodsCount.getValue();
                }
                // A null value leaves dataGoodsCountValueIsEmpty false, so it takes the non-empty
                // path.
                if (dataGoodsCountValue != null) {
                    dataGoodsCountValueIsEmpty = dataGoodsCountValue.isEmpty();
                }
                if(dataGoodsCountValueIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                StringLiveData dataTitle = null;
                if (data != null) {
                    dataTitle = data.getTitle();
                }
                updateLiveDataRegistration(3, dataTitle);
                if (dataTitle != null) {
                    dataTitleValue = dataTitle.getValue();
                }
            }
        }
        boolean goodsCountIsZero = false;
        // 0x400 is set above only when goodsCount was re-read and found non-empty. A value equal
        // to "0" then counts as zero.
        if ((dirtyFlags & 0x400L) != 0 && dataGoodsCountValue != null) {
            goodsCountIsZero = dataGoodsCountValue.contentEquals("0");
        }
        // Traces: "" is forced to zero here, "0" is zero from the check above, and "12" is not
        // zero, which sets 0x40.
        if ((dirtyFlags & 0x34L) != 0) {
            if (dataGoodsCountValueIsEmpty) {
                goodsCountIsZero = true;
            }
            if(goodsCountIsZero) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        } else {
            goodsCountIsZero = false;
        }
        String goodsCountText = null;
        if ((dirtyFlags & 0x40L) != 0) {
            // For "12" the label is the value followed by the fixed suffix.
            goodsCountText = (dataGoodsCountValue) + ("个商品");
        }
        // A zero or empty count replaces the composed label with the fixed placeholder. Outside
        // 0x34 the label is dropped, but nameText is only written under 0x34 anyway.
        if ((dirtyFlags & 0x34L) != 0) {
            if (goodsCountIsZero) {
                goodsCountText = "未添加";
            }
        } else {
            goodsCountText = null;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // avatarView shows imageUrl through setImageUrl at 70 by 70, with the add-image
            // drawable passed alongside. phoneText gets the image-count label under the same bit.
            ImageUrlKt.setImageUrl(this.avatarView, dataImageUrlValue, 70F, 70F, false, AppCompatResources.getDrawable(avatarView.getContext(), com.mibevo.mall.R.drawable.app_ic_add_image), null);
            TextViewBindingAdapter.setText(this.phoneText, imageCountText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dataTitleValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // This runs before the watcher is attached below, so on the first, full pass the
            // initial name is not echoed through textListener.
            TextViewBindingAdapter.setText(this.contentEditText, dataNameValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.contentEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, goodsCountText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
