/*
 * Declares the view fields and the bindable rights-card model for a scrolling detail screen; a
 * subclass supplies the views through the constructor and implements setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;

import app.rights.RightsCardViewModel;

public abstract class DetailScrollBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView actionText;

    @Bindable
    public RightsCardViewModel model;

    /**
     * Views are stored in parameter order. Six of them are TextViews, so a caller that swaps two
     * of them still compiles but binds the wrong view. The local field count is passed on to size
     * the parent's observed-field tracking.
     */
    public DetailScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, ImageView coverImage, ScrollView scrollView, TextView titleText, TextView subtitleText, TextView footerText, TextView priceText, TextView noteText, TextView tagText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.coverImage = coverImage;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.tagText = tagText;
        this.actionText = actionText;
    }

    public abstract void setModel(@Nullable RightsCardViewModel model);
}
