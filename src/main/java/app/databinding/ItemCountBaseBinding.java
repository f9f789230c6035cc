/*
 * Holds an ImageView and two TextViews supplied by a generated subclass, plus a
 * UsualQuestionViewModel variable that the subclass's setViewModel implements and getMViewModel
 * reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.UsualQuestionViewModel;

/**
 * Base of ItemCountBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class ItemCountBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView progressBar;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView toggleText;

    @Bindable
    @Nullable
    protected UsualQuestionViewModel mViewModel;

    public ItemCountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView progressBar
            , TextView hintText
            , TextView toggleText) {
        // The field count goes to ViewDataBinding unchanged; hintText and toggleText share a type,
        // so their order must match the subclass's arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.hintText = hintText;
        this.toggleText = toggleText;
    }

    public abstract void setViewModel(@Nullable UsualQuestionViewModel viewModel);

    @Nullable
    public UsualQuestionViewModel getMViewModel() {
        return mViewModel;
    }
}
