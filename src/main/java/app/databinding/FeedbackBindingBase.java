/*
 * Holds fourteen views of a data-bound form and a bindable AfterSaleRefundViewModel slot. The
 * subclass maps the layout and passes an NToolbar, one EditText, nine TextViews and three plain
 * Views up in field order, fixing each once. The model is written only through the abstract
 * setViewModel and read back by getViewModel, which returns the protected field unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import aftersale.AfterSaleRefundViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of FeedbackBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FeedbackBindingBase extends ViewDataBinding {

    /**
     * Typed as the project's NToolbar rather than a framework Toolbar, so its own methods are
     * reachable without a cast.
     */
    @NonNull
    public final NToolbar title;

    @NonNull
    public final EditText submitText;

    @NonNull
    public final TextView seeRecord;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView countText_view;

    @NonNull
    public final TextView descriptionHint;

    @NonNull
    public final TextView goodsNumView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView nameEdit;

    @NonNull
    public final TextView sv;

    @NonNull
    public final TextView descriptionHint2;

    /**
     * The last three views are typed only as View, so code that needs a TextView or layout method
     * on them must cast.
     */
    @NonNull
    public final View description;

    @NonNull
    public final View count;

    @NonNull
    public final View refundTypeView;

    @Bindable
    @Nullable
    protected AfterSaleRefundViewModel viewModel;

    public FeedbackBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar title
            , EditText submitText
            , TextView seeRecord
            , TextView typeText
            , TextView countText_view
            , TextView descriptionHint
            , TextView goodsNumView
            , TextView subtitleText
            , TextView nameEdit
            , TextView sv
            , TextView descriptionHint2
            , View description
            , View count
            , View refundTypeView) {
        // ViewDataBinding is set up before any field is assigned; since every field is final, each
        // is assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.submitText = submitText;
        this.seeRecord = seeRecord;
        this.typeText = typeText;
        this.countText_view = countText_view;
        this.descriptionHint = descriptionHint;
        this.goodsNumView = goodsNumView;
        this.subtitleText = subtitleText;
        this.nameEdit = nameEdit;
        this.sv = sv;
        this.descriptionHint2 = descriptionHint2;
        this.description = description;
        this.count = count;
        this.refundTypeView = refundTypeView;
    }

    public abstract void setViewModel(@Nullable AfterSaleRefundViewModel ViewModel);

    @Nullable
    public AfterSaleRefundViewModel getViewModel() {
        return viewModel;
    }
}
