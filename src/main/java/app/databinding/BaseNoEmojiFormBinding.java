/*
 * Holds direct references to seven views of a form: two plain Views, a NoEmojiEditText and four
 * TextViews. A concrete binding creates the views and hands them to the constructor once. The
 * fields are final, so the set of views stays fixed for the binding's life. No bindable variable
 * is declared, so the binding carries no data of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NoEmojiEditText;

/**
 * Base of NoEmojiFormBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class BaseNoEmojiFormBinding extends ViewDataBinding {

    @NonNull
    public final View divTop;

    @NonNull
    public final View divBottom;

    @NonNull
    public final NoEmojiEditText inputText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView menuTitleText;

    @NonNull
    public final TextView titleText;

    public BaseNoEmojiFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divTop
            , View divBottom
            , NoEmojiEditText inputText
            , TextView descText
            , TextView countText
            , TextView menuTitleText
            , TextView titleText) {
        // Java requires the super call before any field assignment, so ViewDataBinding receives
        // the root and local field count first. The views are then stored exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.divTop = divTop;
        this.divBottom = divBottom;
        this.inputText = inputText;
        this.descText = descText;
        this.countText = countText;
        this.menuTitleText = menuTitleText;
        this.titleText = titleText;
    }
}
