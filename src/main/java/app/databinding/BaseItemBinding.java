/*
 * Holds typed references to eighteen views of one list-item layout with text input, check and
 * label cells, plus a nullable DistributionSkuEntity slot. A concrete subclass passes the views up
 * in field order; the entity is written through the abstract setViewModel and read back through
 * getMViewModel, both working on mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import distribution.DistributionSkuEntity;

/**
 * Base of FormItemBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    /**
     * Only input is an EditText; everything after the first four fields is a TextView or
     * CheckedTextView.
     */
    @NonNull
    public final EditText input;

    @NonNull
    public final FrameLayout frameInput;

    @NonNull
    public final ImageView llContent;

    @NonNull
    public final LinearLayout firstRowStart;

    /**
     * Thirteen TextView fields are declared here with checkText among them, so most order errors
     * in the subclass call compile and just point fields at the wrong views.
     */
    @NonNull
    public final TextView inputLayout;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView secondRowEnd;

    @NonNull
    public final TextView topText;

    @NonNull
    public final TextView ivCheck;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView linearBottom;

    @NonNull
    public final TextView topLinear;

    @NonNull
    public final TextView secondRowStart;

    /**
     * CheckedTextView extends TextView, so a check view shifted one place into a TextView slot
     * still compiles, while a plain TextView passed here does not.
     */
    @NonNull
    public final CheckedTextView checkText;

    @NonNull
    public final TextView ivLine;

    @NonNull
    public final TextView firstRowEnd;

    /**
     * Despite the field name, the bindable slot holds a DistributionSkuEntity; nothing in this
     * class assigns it, so it stays null until the subclass writes it.
     */
    @Bindable
    @Nullable
    protected DistributionSkuEntity mViewModel;

    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText input
            , FrameLayout frameInput
            , ImageView llContent
            , LinearLayout firstRowStart
            , TextView inputLayout
            , TextView bottomText
            , TextView leftText
            , TextView rightText
            , TextView secondRowEnd
            , TextView topText
            , TextView ivCheck
            , TextView totalText
            , TextView linearBottom
            , TextView topLinear
            , TextView secondRowStart
            , CheckedTextView checkText
            , TextView ivLine
            , TextView firstRowEnd) {
        // The base constructor keeps _root as the view getRoot() returns and sizes its table of
        // observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.frameInput = frameInput;
        this.llContent = llContent;
        this.firstRowStart = firstRowStart;
        this.inputLayout = inputLayout;
        this.bottomText = bottomText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.secondRowEnd = secondRowEnd;
        this.topText = topText;
        this.ivCheck = ivCheck;
        this.totalText = totalText;
        this.linearBottom = linearBottom;
        this.topLinear = topLinear;
        this.secondRowStart = secondRowStart;
        this.checkText = checkText;
        this.ivLine = ivLine;
        this.firstRowEnd = firstRowEnd;
    }

    /**
     * The setter is named setViewModel while the getter is getMViewModel; both refer to
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable DistributionSkuEntity ViewModel);

    @Nullable
    public DistributionSkuEntity getMViewModel() {
        // Returns null until the subclass has stored an entity.
        return mViewModel;
    }
}
