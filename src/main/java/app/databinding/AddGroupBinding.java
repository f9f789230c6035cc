/*
 * Abstract binding base for a form layout: it holds 30 views as final fields and a
 * GroupEditViewModel variable. A subclass maps the views, passes them to the constructor in the
 * order of the fields and implements setViewModel. The model is read back through getMViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;
import groupbuy.GroupEditViewModel;

/**
 * Base of FormSettingsBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class AddGroupBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor from the view the subclass passes
     * at the same position.
     */
    @NonNull
    public final NToolbar topBar;

    /**
     * The three check boxes share a type, so swapping two of them in the subclass's argument list
     * compiles but binds the wrong widget; only position tells them apart.
     */
    @NonNull
    public final AppCompatCheckBox preheatCheckBox;

    @NonNull
    public final AppCompatCheckBox simulateCheckBox;

    @NonNull
    public final AppCompatCheckBox gatherCheckBox;

    /**
     * Four EditText fields follow, and the parameter types require EditText views at these
     * positions.
     */
    @NonNull
    public final EditText regionText;

    @NonNull
    public final EditText settingsLabelText;

    @NonNull
    public final EditText limitedQuantityEdit;

    @NonNull
    public final EditText groupSizeEdit;

    @NonNull
    public final FrameLayout refreshLayout;

    @NonNull
    public final ImageView coverImg;

    /**
     * goodsImg is the baselib RoundImageView, not a plain ImageView like coverImg.
     */
    @NonNull
    public final RoundImageView goodsImg;

    @NonNull
    public final RelativeLayout info;

    @NonNull
    public final ScrollView goodsPreview;

    /**
     * Seventeen TextView fields run from here to noticeViewGroup, in the same order as the last
     * seventeen constructor parameters.
     */
    @NonNull
    public final TextView emailEmptyTipText;

    @NonNull
    public final TextView titleFlagText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView zipText;

    @NonNull
    public final TextView nestedScrollView;

    @NonNull
    public final TextView activityNameEdit;

    @NonNull
    public final TextView groupPriceEdit;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailEmptyText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView promotionViewGroup;

    @NonNull
    public final TextView scheduleViewGroup;

    @NonNull
    public final TextView feeViewGroup;

    @NonNull
    public final TextView dcViewGroup;

    @NonNull
    public final TextView validityViewGroup;

    @NonNull
    public final TextView noticeViewGroup;

    @Bindable
    @Nullable
    protected GroupEditViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observables the subclass
     * tracks. The 30 views follow in field order, topBar first and noticeViewGroup last.
     */
    public AddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar topBar
            , AppCompatCheckBox preheatCheckBox
            , AppCompatCheckBox simulateCheckBox
            , AppCompatCheckBox gatherCheckBox
            , EditText regionText
            , EditText settingsLabelText
            , EditText limitedQuantityEdit
            , EditText groupSizeEdit
            , FrameLayout refreshLayout
            , ImageView coverImg
            , RoundImageView goodsImg
            , RelativeLayout info
            , ScrollView goodsPreview
            , TextView emailEmptyTipText
            , TextView titleFlagText
            , TextView emailText
            , TextView zipText
            , TextView nestedScrollView
            , TextView activityNameEdit
            , TextView groupPriceEdit
            , TextView phoneText
            , TextView emailEmptyText
            , TextView addressText
            , TextView cityText
            , TextView promotionViewGroup
            , TextView scheduleViewGroup
            , TextView feeViewGroup
            , TextView dcViewGroup
            , TextView validityViewGroup
            , TextView noticeViewGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.preheatCheckBox = preheatCheckBox;
        this.simulateCheckBox = simulateCheckBox;
        this.gatherCheckBox = gatherCheckBox;
        this.regionText = regionText;
        this.settingsLabelText = settingsLabelText;
        this.limitedQuantityEdit = limitedQuantityEdit;
        this.groupSizeEdit = groupSizeEdit;
        this.refreshLayout = refreshLayout;
        this.coverImg = coverImg;
        this.goodsImg = goodsImg;
        this.info = info;
        this.goodsPreview = goodsPreview;
        this.emailEmptyTipText = emailEmptyTipText;
        this.titleFlagText = titleFlagText;
        this.emailText = emailText;
        this.zipText = zipText;
        this.nestedScrollView = nestedScrollView;
        this.activityNameEdit = activityNameEdit;
        this.groupPriceEdit = groupPriceEdit;
        this.phoneText = phoneText;
        this.emailEmptyText = emailEmptyText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.promotionViewGroup = promotionViewGroup;
        this.scheduleViewGroup = scheduleViewGroup;
        this.feeViewGroup = feeViewGroup;
        this.dcViewGroup = dcViewGroup;
        this.validityViewGroup = validityViewGroup;
        this.noticeViewGroup = noticeViewGroup;
    }

    /**
     * Implemented by the subclass, so callers can set the model through this base type without
     * knowing the subclass.
     */
    public abstract void setViewModel(@Nullable GroupEditViewModel viewModel);

    /**
     * Named after the field, so it is getMViewModel rather than getViewModel; it returns null
     * before setViewModel.
     */
    @Nullable
    public GroupEditViewModel getMViewModel() {
        return mViewModel;
    }
}
