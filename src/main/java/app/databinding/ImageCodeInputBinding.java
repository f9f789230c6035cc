/*
 * Holds final references to six views (an EditText, an ImageView and four TextViews) supplied by a
 * generated subclass, and passes the binding component, root and local field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ImageCodeInputBindingImpl: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class ImageCodeInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView imageCode;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView bestText;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView right;

    /**
     * The four TextView parameters come last, in the order footerText, bestText, tvConfirm, right;
     * a subclass that swaps two of them still compiles but binds the wrong views.
     */
    public ImageCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText input
            , ImageView imageCode
            , TextView footerText
            , TextView bestText
            , TextView tvConfirm
            , TextView right) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.imageCode = imageCode;
        this.footerText = footerText;
        this.bestText = bestText;
        this.tvConfirm = tvConfirm;
        this.right = right;
    }
}
