package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.share.ViewBindingAdapters;
import app.verify2.VerifyRecordDetailViewModel;
import com.mibevo.mall.repository.entity.VerifyEntity;
import com.mibevo.mall.repository.entity.VerifyRightsEntity;
import com.mibevo.mall.widget.NToolbar;

public class VerifyDetailBinding2 extends FragmentVerifyRightsDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 10 to 21 come from these ids and slots 0 to 9 are the tagged views, giving the 22
        // slots mapped below.
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_view, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_tertiary, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.header, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_0455, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_title, 14);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_07bd, 15);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_07c5, 16);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_090a, 17);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_06cd, 18);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_08ce, 19);
        sViewsWithIds.put(com.mibevo.mall.R.id.iv_phone, 20);
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 21);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView operatorNameView;
    @NonNull
    public final TextView confirmTimeView;

    public VerifyDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public VerifyDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, which is the record LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (NToolbar) bindings[21]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[20]
            , (ImageView) bindings[2]
            , (ImageView) bindings[13]
            , (NestedScrollView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            );
        this.ivOperatorPhone.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The operator name and confirmation time views live in this class's own fields, taken
        // from slots 1 and 3.
        this.operatorNameView = (TextView) bindings[1];
        this.operatorNameView.setTag(null);
        this.confirmTimeView = (TextView) bindings[3];
        this.confirmTimeView.setTag(null);
        this.tvBuyerName.setTag(null);
        this.tvCardName.setTag(null);
        this.tvBuyerMobile.setTag(null);
        this.tvRightsName.setTag(null);
        this.tvTimeRange.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-refresh bit, so the next pass rebinds every
                // view.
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
        // Only id 9 is accepted; it matches the id notified in setViewModel.
        if (9 == variableId) {
            setViewModel((VerifyRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyRecordDetailViewModel ViewModel) {
        // The view model is stored before the bit is set, so the pass started by requestRebind
        // reads the new one.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onVerifyDataChanged((MutableLiveData<VerifyEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onVerifyDataChanged(MutableLiveData<VerifyEntity> object, int fieldId) {
        // Only field id 0, a new LiveData value, sets the record bit; other ids return false and
        // trigger nothing.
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
        // Bits are read and cleared in one locked step, so a record update during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<VerifyEntity> verifyDataRecordEntity = null;
        VerifyRightsEntity rights = null;
        VerifyEntity.OperatorEntity operator = null;
        String verifyRightsNum = null;
        String cardName = null;
        String goodsTitle = null;
        String timeRange = null;
        String operatorName = null;
        String operatorMobile = null;
        boolean operatorMobileEmpty = false;
        String confirmTime = null;
        VerifyRecordDetailViewModel viewModel = this.viewModel;
        String buyerMobile = null;
        String buyerName = null;
        VerifyEntity verifyEntity = null;
        VerifyEntity.BuyerEntity buyer = null;

        // Mask 0x7 joins all three bits; any of them rebinds every view below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.recordEntity
                    verifyDataRecordEntity = viewModel.getRecordEntity();
                }
                // Registration runs even when the LiveData is null, dropping any earlier
                // observation, so a replaced view model does not keep feeding the old record.
                updateLiveDataRegistration(0, verifyDataRecordEntity);


                if (verifyDataRecordEntity != null) {
                    // read viewModel.recordEntity.getValue()
                    verifyEntity = verifyDataRecordEntity.getValue();
                }


                // For example, a record with rights but no buyer fills the card name, rights name
                // and time range, while the buyer name and mobile views are set to null.
                if (verifyEntity != null) {
                    rights = verifyEntity.getRights();
                    buyer = verifyEntity.getBuyer();
                    operator = verifyEntity.getOperator();
                    verifyRightsNum = verifyEntity.getNum();
                    confirmTime = verifyEntity.getConfirmTime();
                }


                if (rights != null) {
                    cardName = rights.getCardName();
                    goodsTitle = rights.getName();
                    timeRange = rights.getTimeRangeStr();
                }


                if (buyer != null) {
                    buyerMobile = buyer.getMobile();
                    buyerName = buyer.getName();
                }


                if (operator != null) {
                    operatorName = operator.getName();
                    operatorMobile = operator.getMobile();
                }

                // operatorMobileEmpty is true only for an empty string; a null mobile, a missing
                // operator or a missing record all leave it false.
                if (operatorMobile != null) {
                    operatorMobileEmpty = operatorMobile.isEmpty();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setGone receives the empty-string test, so the phone icon's state depends only on
            // whether the mobile is exactly empty.
            ViewBindingAdapters.setGone(this.ivOperatorPhone, operatorMobileEmpty);
            TextViewBindingAdapter.setText(this.operatorNameView, operatorName);
            TextViewBindingAdapter.setText(this.confirmTimeView, confirmTime);
            TextViewBindingAdapter.setText(this.tvBuyerName, buyerName);
            TextViewBindingAdapter.setText(this.tvCardName, cardName);
            TextViewBindingAdapter.setText(this.tvBuyerMobile, buyerMobile);
            // tvRightsName shows the rights' getName, and tvNum the record's getNum.
            TextViewBindingAdapter.setText(this.tvRightsName, goodsTitle);
            TextViewBindingAdapter.setText(this.tvTimeRange, timeRange);
            TextViewBindingAdapter.setText(this.tvNum, verifyRightsNum);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recordEntity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
