/*
 * Holds the thirteen views and the single bindable FeedbackViewModel of a data-bound edit form,
 * each fixed once when the binding is built so screen code can reach them without lookups. A
 * subclass maps the inflated layout, passes the views up with the binding component, root view and
 * tracked-field count, and implements setViewModel. getViewModel only reads the protected field
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;
import userprofile.FeedbackViewModel;

/**
 * Base of ProfileEditBinding4: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class EditFormBindingBase extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final View view7;

    @NonNull
    public final View view10;

    @NonNull
    public final EditText imageCountText;

    @NonNull
    public final EditText contactInput;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView specList;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView text12;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text14;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView contentInput;

    @Bindable
    @Nullable
    protected FeedbackViewModel viewModel;

    public EditFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , View view7
            , View view10
            , EditText imageCountText
            , EditText contactInput
            , FrameLayout contentFrame
            , RecyclerView specList
            , TextView text11
            , TextView text12
            , TextView text6
            , TextView text14
            , TextView text8
            , TextView contentInput) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register, so it must match the field ids the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.view7 = view7;
        this.view10 = view10;
        this.imageCountText = imageCountText;
        this.contactInput = contactInput;
        this.contentFrame = contentFrame;
        this.specList = specList;
        this.text11 = text11;
        this.text12 = text12;
        this.text6 = text6;
        this.text14 = text14;
        this.text8 = text8;
        this.contentInput = contentInput;
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel ViewModel);

    /**
     * Returns the protected field as is, so the result is null whenever no model has been stored.
     */
    @Nullable
    public FeedbackViewModel getViewModel() {
        return viewModel;
    }
}
