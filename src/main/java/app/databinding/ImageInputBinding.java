/*
 * Abstract binding base for a screen with an NToolbar, a NoEmojiEditText input, an icon and a
 * label, bound to one ShareTitleViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vendor2.ShareTitleViewModel;

import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

public abstract class ImageInputBinding extends ViewDataBinding {

    /**
     * View model variable, null until assigned; setViewModel is the abstract setter that
     * subclasses implement.
     */
    @Bindable
    public ShareTitleViewModel mViewModel;

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final NoEmojiEditText input;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * Passes the first three arguments to ViewDataBinding and keeps the four views in parameter
     * order.
     */
    public ImageInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, NoEmojiEditText input, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.input = input;
        this.icon = icon;
        this.label = label;
    }
    public abstract void setViewModel(@Nullable ShareTitleViewModel viewModel);

}
