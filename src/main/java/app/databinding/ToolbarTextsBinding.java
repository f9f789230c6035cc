/*
 * Holds the toolbar and five TextViews of one layout, plus a bindable WorkerDetailViewModel. A
 * concrete subclass resolves the views, passes them in and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.picker.WorkerDetailViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarTextsBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView footerText;
    /**
     * Holds null until a model is assigned.
     */
    @Bindable
    public WorkerDetailViewModel mViewModel;
    /**
     * All five texts are TextViews, so argument order alone decides which field each view fills.
     */
    public ToolbarTextsBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, TextView titleText, TextView subtitleText, TextView hintText, TextView actionText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.footerText = footerText;
    }
    public abstract void setViewModel(@Nullable WorkerDetailViewModel viewModel);
}
