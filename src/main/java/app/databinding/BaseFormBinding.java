/*
 * Holds typed references to fourteen views of a verification form, with three checkable type
 * options, a mobile-number input and a confirm control, plus a nullable PromoterVerifyViewModel
 * slot. A concrete subclass passes the views up in field order, and the model is written through
 * the abstract setViewModel and read back through getMViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.promoter.PromoterVerifyViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of EditFormBinding2: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class BaseFormBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final FrameLayout typeThreeLayout;

    @NonNull
    public final TextView codeText;

    /**
     * typeOneCheck, typeTwoCheck and typeThreeCheck are CheckedTextView, which tracks a checked
     * state; all three share one type, so a swapped order compiles silently.
     */
    @NonNull
    public final CheckedTextView typeOneCheck;

    @NonNull
    public final CheckedTextView typeTwoCheck;

    @NonNull
    public final CheckedTextView typeThreeCheck;

    /**
     * Eight TextView fields sit between the checks and mobileEdit; because CheckedTextView extends
     * TextView, a check view passed one slot late would still compile here.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView text10;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView typeTwoText;

    @NonNull
    public final TextView text12;

    @NonNull
    public final TextView typeThreeText;

    @NonNull
    public final TextView text13;

    @NonNull
    public final EditText mobileEdit;

    @Bindable
    @Nullable
    protected PromoterVerifyViewModel mViewModel;

    public BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , FrameLayout typeThreeLayout
            , TextView codeText
            , CheckedTextView typeOneCheck
            , CheckedTextView typeTwoCheck
            , CheckedTextView typeThreeCheck
            , TextView confirmButton
            , TextView text10
            , TextView text11
            , TextView typeTwoText
            , TextView text12
            , TextView typeThreeText
            , TextView text13
            , EditText mobileEdit) {
        // The base constructor keeps _root as the view getRoot() returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.typeThreeLayout = typeThreeLayout;
        this.codeText = codeText;
        this.typeOneCheck = typeOneCheck;
        this.typeTwoCheck = typeTwoCheck;
        this.typeThreeCheck = typeThreeCheck;
        this.confirmButton = confirmButton;
        this.text10 = text10;
        this.text11 = text11;
        this.typeTwoText = typeTwoText;
        this.text12 = text12;
        this.typeThreeText = typeThreeText;
        this.text13 = text13;
        this.mobileEdit = mobileEdit;
    }

    /**
     * The setter is named setViewModel while the getter is getMViewModel; both refer to the
     * mViewModel field.
     */
    public abstract void setViewModel(@Nullable PromoterVerifyViewModel ViewModel);

    @Nullable
    public PromoterVerifyViewModel getMViewModel() {
        // Returns null until the subclass has stored a model.
        return mViewModel;
    }
}
