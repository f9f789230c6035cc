/*
 * Declares the thirty-eight bound views of a customer detail screen and its
 * CustomerDetailViewModel variable for data binding. A subclass builds it by passing every view to
 * the constructor, which stores each in a final field, and implements setViewModel. getMViewModel
 * reads the mViewModel field back, so it reflects only what that setter or a same-package class
 * has stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.buyer.label.CustomerDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;
import github.xuqk.kdtablayout.KDTabLayout;

/**
 * Base of ProductDetailBindingImpl: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout blockCustomerInfo;

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final ConstraintLayout tab;

    /**
     * This is the checkable control. cbForbid, despite its prefix, is declared as an ImageView.
     */
    @NonNull
    public final AppCompatCheckBox forbidSwitch;

    @NonNull
    public final CoordinatorLayout vp;

    @NonNull
    public final ImageView ivEditRemark;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView ivEditLabel;

    @NonNull
    public final ImageView cbForbid;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final RecyclerView rvLabels;

    @NonNull
    public final KDTabLayout tabLayout;

    @NonNull
    public final TextView tvRightsCardNum;

    @NonNull
    public final TextView tvRefund;

    @NonNull
    public final TextView tvIntegralNum;

    @NonNull
    public final TextView atvAmountText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView tvCouponNum;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView cardsCountText;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvSettingIntegral;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView tvToChat;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvRefundAmount;

    /**
     * btnCancel and btnConfirm are declared as TextViews, so Button-specific methods need a cast.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView tvRefundCount;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView txtLevelTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView txtLevelOne;

    @NonNull
    public final TextView subtitleText;

    /**
     * Declared as a TextView, so EditText methods need a cast.
     */
    @NonNull
    public final TextView etNum;

    @NonNull
    public final TextView forbidTip;

    @NonNull
    public final TextView couponCountText;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    @Nullable
    protected CustomerDetailViewModel mViewModel;

    /**
     * The constructor is public, but it can only be used as a subclass's super call, since the
     * class is abstract.
     */
    public ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout blockCustomerInfo
            , NToolbar toolbar
            , ConstraintLayout tab
            , AppCompatCheckBox forbidSwitch
            , CoordinatorLayout vp
            , ImageView ivEditRemark
            , RoundImageView avatar
            , ImageView ivEditLabel
            , ImageView cbForbid
            , LinearLayout actionRow
            , RecyclerView rvLabels
            , KDTabLayout tabLayout
            , TextView tvRightsCardNum
            , TextView tvRefund
            , TextView tvIntegralNum
            , TextView atvAmountText
            , TextView pointsText
            , TextView tvCouponNum
            , TextView mobileText
            , TextView cardsCountText
            , TextView tvType
            , TextView tvSettingIntegral
            , TextView nicknameText
            , TextView tvToChat
            , TextView tvPoints
            , TextView tvAmount
            , TextView tvRefundAmount
            , TextView btnCancel
            , TextView tvRefundCount
            , TextView btnConfirm
            , TextView txtLevelTwo
            , TextView titleText
            , TextView txtLevelOne
            , TextView subtitleText
            , TextView etNum
            , TextView forbidTip
            , TextView couponCountText
            , ViewPager viewPager) {
        // Runs before any field is set. The watched-field count tells ViewDataBinding how many
        // observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        // Values land in fields by name, and the constructor takes twenty-five TextViews in a row,
        // from tvRightsCardNum to couponCountText. Swapping two of them compiles but shows data in
        // the wrong view, so keep the subclass's argument order in step with this list.
        this.blockCustomerInfo = blockCustomerInfo;
        this.toolbar = toolbar;
        this.tab = tab;
        this.forbidSwitch = forbidSwitch;
        this.vp = vp;
        this.ivEditRemark = ivEditRemark;
        this.avatar = avatar;
        this.ivEditLabel = ivEditLabel;
        this.cbForbid = cbForbid;
        this.actionRow = actionRow;
        this.rvLabels = rvLabels;
        this.tabLayout = tabLayout;
        this.tvRightsCardNum = tvRightsCardNum;
        this.tvRefund = tvRefund;
        this.tvIntegralNum = tvIntegralNum;
        this.atvAmountText = atvAmountText;
        this.pointsText = pointsText;
        this.tvCouponNum = tvCouponNum;
        this.mobileText = mobileText;
        this.cardsCountText = cardsCountText;
        this.tvType = tvType;
        this.tvSettingIntegral = tvSettingIntegral;
        this.nicknameText = nicknameText;
        this.tvToChat = tvToChat;
        this.tvPoints = tvPoints;
        this.tvAmount = tvAmount;
        this.tvRefundAmount = tvRefundAmount;
        this.btnCancel = btnCancel;
        this.tvRefundCount = tvRefundCount;
        this.btnConfirm = btnConfirm;
        this.txtLevelTwo = txtLevelTwo;
        this.titleText = titleText;
        this.txtLevelOne = txtLevelOne;
        this.subtitleText = subtitleText;
        this.etNum = etNum;
        this.forbidTip = forbidTip;
        this.couponCountText = couponCountText;
        // viewPager comes last in both the parameter list and the fields. A view added to the list
        // must go in at the same position in the subclass's call.
        this.viewPager = viewPager;
    }

    /**
     * Abstract. The subclass decides how the model reaches the views, and getMViewModel sees the
     * value only if that setter stores it in mViewModel.
     */
    public abstract void setViewModel(@Nullable CustomerDetailViewModel ViewModel);

    /**
     * Named getMViewModel, not getViewModel, so callers must use that name even though the setter
     * is setViewModel.
     */
    @Nullable
    public CustomerDetailViewModel getMViewModel() {
        return mViewModel;
    }
}
