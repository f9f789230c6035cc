/*
 * Holds the root, image and two text views of an info layout and a bindable
 * CustomerIntegralViewModel. Subclasses must implement setViewModel to store the model and trigger
 * a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.buyer.label.CustomerIntegralViewModel;

public abstract class ConstraintInfoBinding extends ViewDataBinding {


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * Implementations are expected to store the model in viewModel and schedule a rebind. Null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable CustomerIntegralViewModel viewModel);

    @Bindable
    public CustomerIntegralViewModel viewModel;

    /**
     * localFieldCount sizes the table of observables. The views are stored as given.
     */
    public ConstraintInfoBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
