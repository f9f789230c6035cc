/*
 * Holds two plain Views, an EditText and three TextViews for a small form layout, with no bindable
 * variable.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeLabelFormBinding extends ViewDataBinding {
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView labelPrimary;
    @NonNull
    public final TextView labelSecondary;
    @NonNull
    public final TextView labelTertiary;

    /**
     * The two Views share a type, and so do the three TextViews, so only argument order keeps
     * topDivider and bottomDivider, and the three labels, apart. The local field count passes to
     * ViewDataBinding unchanged.
     */
    public ThreeLabelFormBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, View bottomDivider, EditText inputField, TextView labelPrimary, TextView labelSecondary, TextView labelTertiary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.inputField = inputField;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.labelTertiary = labelTertiary;
    }
}
