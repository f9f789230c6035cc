/*
 * Holds direct references to the check view, three image views and a text view of a checkable row
 * layout. The subclass that binds them supplies the views through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.CheckedTextView checkedView;
    @NonNull
    public final android.widget.ImageView firstImageView;
    @NonNull
    public final android.widget.ImageView secondImageView;
    @NonNull
    public final android.widget.ImageView thirdImageView;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Each view comes from the subclass's bindings array. localFieldCount sizes the table of
     * observables the binding can watch.
     */
    public CheckableRowBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckedTextView checkedView
        , android.widget.ImageView firstImageView
        , android.widget.ImageView secondImageView
        , android.widget.ImageView thirdImageView
        , android.widget.TextView textView
    ) {
        // The superclass is set up first, then every view reference is stored once in a final
        // field.
        super(bindingComponent, root, localFieldCount);
        this.checkedView = checkedView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.textView = textView;
    }

}
