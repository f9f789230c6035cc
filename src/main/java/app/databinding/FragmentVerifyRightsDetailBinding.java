/*
 * Declares the nineteen view references of a detail layout (a toolbar, a header row, three
 * ImageViews, a NestedScrollView and thirteen TextViews) plus a bindable
 * VerifyRecordDetailViewModel slot. A concrete subclass finds the views in its inflated layout,
 * hands them to the constructor in parameter order and implements setViewModel. This base only
 * stores the references and exposes the model through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.verify2.VerifyRecordDetailViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of VerifyDetailBinding2: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FragmentVerifyRightsDetailBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final ImageView ivOperatorPhone;

    @NonNull
    public final ImageView image13;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvBuyerName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTimeRange;

    @NonNull
    public final TextView text18;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView text15;

    @NonNull
    public final TextView tvBuyerMobile;

    @NonNull
    public final TextView text16;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView text19;

    @NonNull
    public final TextView labelTertiary;

    @NonNull
    public final TextView tvRightsName;

    @NonNull
    public final TextView text17;

    @Bindable
    @Nullable
    protected VerifyRecordDetailViewModel viewModel;

    /**
     * Public on an abstract class, so only a subclass can call it. _localFieldCount goes to
     * ViewDataBinding to size the observed-field slots, and each view is stored as given.
     */
    public FragmentVerifyRightsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , LinearLayout header
            , ImageView ivPhone
            , ImageView ivOperatorPhone
            , ImageView image13
            , NestedScrollView scrollView
            , TextView tvBuyerName
            , TextView tvTitle
            , TextView tvTimeRange
            , TextView text18
            , TextView tvCardName
            , TextView text15
            , TextView tvBuyerMobile
            , TextView text16
            , TextView tvNum
            , TextView text19
            , TextView labelTertiary
            , TextView tvRightsName
            , TextView text17) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.header = header;
        this.ivPhone = ivPhone;
        this.ivOperatorPhone = ivOperatorPhone;
        this.image13 = image13;
        this.scrollView = scrollView;
        this.tvBuyerName = tvBuyerName;
        this.tvTitle = tvTitle;
        this.tvTimeRange = tvTimeRange;
        this.text18 = text18;
        this.tvCardName = tvCardName;
        this.text15 = text15;
        this.tvBuyerMobile = tvBuyerMobile;
        this.text16 = text16;
        this.tvNum = tvNum;
        this.text19 = text19;
        this.labelTertiary = labelTertiary;
        this.tvRightsName = tvRightsName;
        this.text17 = text17;
    }

    /**
     * The concrete binding supplies the body. The parameter is nullable, so clearing the model
     * with null is allowed.
     */
    public abstract void setViewModel(@Nullable VerifyRecordDetailViewModel ViewModel);

    @Nullable
    public VerifyRecordDetailViewModel getViewModel() {
        return viewModel;
    }
}
