package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.imageload.ImageUrlKt;
import app.seckill.SecKillDataViewModel;
import com.mibevo.mall.repository.entity.SecKillDataEntity;
import com.solbebex.baselib.widget.RoundImageView;

public class SecKillItemBinding extends SecKillHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8 to 11 come from these ids and slots 0 to 7 are the tagged views, giving the 12
        // in the array.
        sViewsWithIds.put(com.mibevo.mall.R.id.text_086a, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_07f8, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_07e3, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_06a8, 11);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public SecKillItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SecKillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local id 0 is the detail LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (RoundImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.ivSpuImg.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPayAmount.setTag(null);
        this.tvSpuName.setTag(null);
        this.tvActivityPrice.setTag(null);
        this.tvPayOrderNum.setTag(null);
        this.tvPayNum.setTag(null);
        this.tvSaleNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit.
                mDirtyFlags = 0x4L;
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
        // Only id 9 is accepted, the same id notified in setViewModel.
        if (9 == variableId) {
            setViewModel((SecKillDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecKillDataViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onSecKillDataChanged((MutableLiveData<SecKillDataEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onSecKillDataChanged(MutableLiveData<SecKillDataEntity> object, int fieldId) {
        // Only a change of the LiveData value itself, field id 0, marks the detail bit; other
        // field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so a LiveData change during this pass stays
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secKillPrice = null;
        LiveData<SecKillDataEntity> detail = null;
        String secKillSaleNum = null;
        SecKillDataEntity value = null;
        String secKillTitle = null;
        String secKillPayNum = null;
        String secKillPayOrderNum = null;
        String secKillOriPrice = null;
        SecKillDataViewModel viewModel = this.viewModel;
        String portraitUrl = null;

        // Mask 0x7 covers the detail, view-model and full-refresh bits, so any of them rebinds
        // every view.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.detail
                    detail = viewModel.getDetail();
                }
                // Called even when detail is null, so a null view model or one without detail
                // drops the previous observation instead of keeping the old LiveData watched.
                updateLiveDataRegistration(0, detail);


                // A null view model, detail or value leaves every string null, which clears the
                // texts and passes a null URL to the image loader.
                if (detail != null) {
                    // read viewModel.detail.getValue()
                    value = detail.getValue();
                }


                // secKillPrice holds getPayAmount and secKillOriPrice holds getActivityPrice; the
                // calls below show which view each one reaches, so trace by getter when changing a
                // field.
                if (value != null) {
                    // read viewModel.detail.getValue().getSpuImgUrl()
                    portraitUrl = value.getSpuImgUrl();
                    // read viewModel.detail.getValue().getPayAmount()
                    secKillPrice = value.getPayAmount();
                    // read viewModel.detail.getValue().getSpuName()
                    secKillTitle = value.getSpuName();
                    // read viewModel.detail.getValue().getActivityPrice()
                    secKillOriPrice = value.getActivityPrice();
                    // read viewModel.detail.getValue().getPayOrderNum()
                    secKillPayOrderNum = value.getPayOrderNum();
                    // read viewModel.detail.getValue().getPayNum()
                    secKillPayNum = value.getPayNum();
                    // read viewModel.detail.getValue().getSaleNum()
                    secKillSaleNum = value.getSaleNum();

                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageUrlKt.setImageUrl(this.ivSpuImg, portraitUrl, 0f, 0f, false, null, null);
            TextViewBindingAdapter.setText(this.tvPayAmount, secKillPrice);
            TextViewBindingAdapter.setText(this.tvSpuName, secKillTitle);
            TextViewBindingAdapter.setText(this.tvActivityPrice, secKillOriPrice);
            TextViewBindingAdapter.setText(this.tvPayOrderNum, secKillPayOrderNum);
            TextViewBindingAdapter.setText(this.tvPayNum, secKillPayNum);
            TextViewBindingAdapter.setText(this.tvSaleNum, secKillSaleNum);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
