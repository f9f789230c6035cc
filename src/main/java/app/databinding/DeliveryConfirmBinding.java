/*
 * Holds fifteen views of a delivery form inside a NestedScrollView: an NToolbar, a tracking-number
 * EditText with clear and scan ImageViews, two LinearLayouts and several TextViews. It also
 * declares a bindable CombineDeliveryViewModel stored as baseViewModel. The concrete binding
 * passes the views once in field order and implements setViewModel. getBaseViewModel reads the
 * field back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;
import delivery.CombineDeliveryViewModel;

/**
 * Base of OrderAddressBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class DeliveryConfirmBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final EditText trackNoEdit;

    /**
     * ivClearTrackNo and clearTrackNoImage are two separate ImageViews, so changing the visibility
     * or listener of one leaves the other untouched.
     */
    @NonNull
    public final ImageView ivClearTrackNo;

    @NonNull
    public final ImageView clearTrackNoImage;

    @NonNull
    public final ImageView ivScan;

    /**
     * The LinearLayout for the delivery type, distinct from deliveryTypeText, which is a TextView.
     */
    @NonNull
    public final LinearLayout llDeliveryType;

    @NonNull
    public final LinearLayout trackNoLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView pendingSubmitText;

    @NonNull
    public final TextView tvConfirmSend;

    /**
     * Typed TextView, unlike llDeliveryType and trackNoLayout, which are LinearLayouts.
     */
    @NonNull
    public final TextView llLogisticsCompany;

    @NonNull
    public final TextView loadingCompanyText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView deliveryTypeText;

    @NonNull
    public final TextView companyNameText;

    /**
     * Written through the abstract setViewModel and read through getBaseViewModel. This class
     * never assigns it, so it is null until subclass code does.
     */
    @Bindable
    @Nullable
    protected CombineDeliveryViewModel baseViewModel;

    public DeliveryConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , EditText trackNoEdit
            , ImageView ivClearTrackNo
            , ImageView clearTrackNoImage
            , ImageView ivScan
            , LinearLayout llDeliveryType
            , LinearLayout trackNoLayout
            , NestedScrollView scrollView
            , TextView pendingSubmitText
            , TextView tvConfirmSend
            , TextView llLogisticsCompany
            , TextView loadingCompanyText
            , TextView addressText
            , TextView deliveryTypeText
            , TextView companyNameText) {
        // Superclass setup comes first. Each of the fifteen views is then stored unchanged, with
        // no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.trackNoEdit = trackNoEdit;
        this.ivClearTrackNo = ivClearTrackNo;
        this.clearTrackNoImage = clearTrackNoImage;
        this.ivScan = ivScan;
        this.llDeliveryType = llDeliveryType;
        this.trackNoLayout = trackNoLayout;
        this.scrollView = scrollView;
        this.pendingSubmitText = pendingSubmitText;
        this.tvConfirmSend = tvConfirmSend;
        this.llLogisticsCompany = llLogisticsCompany;
        this.loadingCompanyText = loadingCompanyText;
        this.addressText = addressText;
        this.deliveryTypeText = deliveryTypeText;
        this.companyNameText = companyNameText;
    }

    /**
     * Abstract; accepts null, and the concrete binding supplies the body.
     */
    public abstract void setViewModel(@Nullable CombineDeliveryViewModel viewModel);

    @Nullable
    public CombineDeliveryViewModel getBaseViewModel() {
        return baseViewModel;
    }
}
