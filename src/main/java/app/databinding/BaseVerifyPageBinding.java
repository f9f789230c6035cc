/*
 * Exposes nine views of a verification page: an NToolbar, an EditText with a clear ImageView,
 * three TextViews besides the remark text, and two plain Views. It also declares two bindable
 * variables, a GTVerifier and a MobileVerifyViewModel. The subclass passes the views once through
 * the constructor and implements both setters. This class only reads the variables back through
 * its getters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.verify.MobileVerifyViewModel;
import com.mibevo.mall.utils.GTVerifier;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of VerifyPageBinding: the views it binds and its variables. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class BaseVerifyPageBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar container;

    @NonNull
    public final View submitButton4;

    @NonNull
    public final View submitLoading;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView submitText7;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView remark;

    @Bindable
    @Nullable
    protected GTVerifier mVerifier;

    @Bindable
    @Nullable
    protected MobileVerifyViewModel mViewModel;

    public BaseVerifyPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar container
            , View submitButton4
            , View submitLoading
            , EditText input
            , ImageView clearButton
            , TextView submitButton
            , TextView submitText7
            , TextView submitText
            , TextView remark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.submitButton4 = submitButton4;
        this.submitLoading = submitLoading;
        this.input = input;
        this.clearButton = clearButton;
        this.submitButton = submitButton;
        this.submitText7 = submitText7;
        this.submitText = submitText;
        this.remark = remark;
    }

    /**
     * Abstract, so the concrete binding supplies the body; null is an allowed argument.
     */
    public abstract void setVerifier(@Nullable GTVerifier Verifier);

    public abstract void setViewModel(@Nullable MobileVerifyViewModel viewModel);

    /**
     * Returns the field as it stands, so the result is null if no subclass code has set it yet.
     */
    @Nullable
    public GTVerifier getMVerifier() {
        return mVerifier;
    }

    @Nullable
    public MobileVerifyViewModel getMViewModel() {
        return mViewModel;
    }
}
